/*
 * Functional callback that takes one value of type P and returns nothing.
 */
package com.synolix.ox.utils;

@FunctionalInterface
public interface ACallbackP<P> {
    void accept(P p);
}
