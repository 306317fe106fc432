package com.dallevex.mtp.hyns;

import java.util.Map;

/**
 * The answer of a call: the decoded data and the protocol's result code (the bytes it came from
 * and the response headers are not kept).
 */
public class NSResponse<T> {

    private final T data;
    private final int code;

    public NSResponse(T data, byte[] rawData, int code, Map<String, String> headers) {
        this.data = data;
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
