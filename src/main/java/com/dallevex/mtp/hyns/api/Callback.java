package com.dallevex.mtp.hyns.api;

/**
 * Result of a signalling request: the answer's body (null on failure), the error type and the
 * error code (both 0 on success).
 */
public interface Callback {
    void onResponse(byte[] data, int errType, int errCode);
}
