package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The class the response is read into and the key it is read from in the WUP packet. Without it
 * the response is read from "tRsp" into the type argument of the method's return type.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface WupRsp {
    Class<?>[] classes();

    String[] keys();
}
