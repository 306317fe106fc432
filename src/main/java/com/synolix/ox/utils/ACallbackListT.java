/*
 * Functional callback that takes any number of arguments of one type T.
 */
package com.synolix.ox.utils;

@FunctionalInterface
public interface ACallbackListT<T> {

    void call(T... t);
}
