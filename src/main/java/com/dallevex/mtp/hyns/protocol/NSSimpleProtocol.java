package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.NSProtocol;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A protocol whose API (the type argument of the subclass) is implemented by a local class: the
 * class named like the API with "Impl" in place of its "Api" ending, in the same package (e.g.
 * NSFspSocketApi and NSFspSocketImpl), made once.
 */
public abstract class NSSimpleProtocol<T> implements NSProtocol {

    private volatile T impl;

    @Override
    public boolean accept(Class<?> clazz) {
        return clazz == getApiClass();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S> S getService(Class<S> clazz) {
        if (impl == null) {
            synchronized (this) {
                if (impl == null) {
                    impl = createImpl();
                }
            }
        }
        return (S) impl;
    }

    @SuppressWarnings("unchecked")
    protected T createImpl() {
        String apiName = getApiClass().getName();
        String implName = (apiName.endsWith("Api") ? apiName.substring(0, apiName.length() - 3) : apiName) + "Impl";
        try {
            return (T) Class.forName(implName).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + implName, e);
        }
    }

    private Class<?> getApiClass() {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        return arg instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) arg).getRawType() : (Class<?>) arg;
    }
}
