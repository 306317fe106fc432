/*
 * Declares an empty generic callback interface with type parameter P and no methods.
 */
package com.synolix.ox.utils;

public interface ACallbackSP<P>{
}
