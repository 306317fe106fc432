/*
 * Holds one intercepted interface call for a protocol to encode; toString gives its short name,
 * e.g. FooApi.bar, which NSFunction prints.
 */
package com.dallevex.mtp.hyns;

import java.lang.reflect.Method;

/**
 * An invocation of an API interface method: the interface, the method and its arguments.
 */
public class NSMethod {

    private final Class<?> apiClass;
    private final Method method;
    private final Object[] args;

    public NSMethod(Class<?> apiClass, Method method, Object[] args) {
        this.apiClass = apiClass;
        this.method = method;
        // A no-argument method reaches a proxy with null args; the empty array keeps getArgs
        // non-null.
        this.args = args == null ? new Object[0] : args;
    }

    public Class<?> getApiClass() {
        return apiClass;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return apiClass.getSimpleName() + "." + method.getName();
    }
}
