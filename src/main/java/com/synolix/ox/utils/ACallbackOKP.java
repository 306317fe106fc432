/*
 * Result callback that takes an int outcome code, a request code and two values of type P.
 */
package com.synolix.ox.utils;

public interface ACallbackOKP<P> {

    void onResult(int result0OK1Cancel2Failed, int requestCode, P data, P extra);
}
