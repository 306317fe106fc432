/*
 * Generic callback that hands two values, of types P and Q, to its listener.
 */
package com.synolix.ox.utils;

/**
 * Two-argument callback.
 */
@FunctionalInterface
public interface ACallbackPQ<P, Q> {
    void call(P p, Q q);
}
