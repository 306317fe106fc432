// Stand-in for the hysignal long-link SDK (not served): the callback of a request.
package com.dallevex.hysignal.core;

/**
 * Told the answer of a request: its body (null on failure) and the error (type 0 on success).
 */
public interface Callback {
    void onResponse(byte[] data, HySignalError error);
}
