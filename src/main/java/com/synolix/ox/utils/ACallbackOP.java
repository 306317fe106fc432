/*
 * Declares an empty generic callback interface with type parameter P.
 */
package com.synolix.ox.utils;

public interface ACallbackOP<P> {
}
