/*
 * Callback with no arguments and no result, run for an event.
 */
package com.synolix.ox.utils;

@FunctionalInterface
public interface ACallback {
    void call();
}
