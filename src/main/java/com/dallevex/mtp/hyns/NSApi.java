package com.dallevex.mtp.hyns;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface as a network service API and names the protocol class (an {@link NSProtocol})
 * that implements it for {@link NS#get(Class)}.
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface NSApi {
    Class<? extends NSProtocol> value();
}
