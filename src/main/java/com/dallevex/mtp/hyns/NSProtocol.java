package com.dallevex.mtp.hyns;

/**
 * A protocol makes the implementation of the API interfaces that name it in {@link NSApi}.
 */
public interface NSProtocol {

    boolean accept(Class<?> clazz);

    <T> T getService(Class<T> clazz);
}
