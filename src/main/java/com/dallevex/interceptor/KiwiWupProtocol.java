/*
 * An NSHttpProtocol whose overrides do no work: accept answers false for every class, while
 * getFunction and getMethod return null whatever arguments they receive.
 */
package com.dallevex.interceptor;

import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSTransporter;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

public class KiwiWupProtocol extends NSHttpProtocol {
    @Override
    public boolean accept(Class<?> clazz) {
        return false;
    }

    @NotNull
    @Override
    public <T> NSFunction<T> getFunction(@NotNull NSMethod nsMethod, NSTransporter nsTransporter) {
        return null;
    }

    @NotNull
    @Override
    public <T> NSMethod getMethod(Class<T> aClass, Object o, Method method, Object[] objects) {
        return null;
    }
}
