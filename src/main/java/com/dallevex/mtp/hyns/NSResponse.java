package com.dallevex.mtp.hyns;

import java.util.Map;

/**
 * The answer of a call: the decoded data, the bytes it came from, the protocol's result code and
 * the response headers.
 */
public class NSResponse<T> {

    private final T data;
    private final byte[] rawData;
    private final int code;
    private final Map<String, String> headers;

    public NSResponse(T data, byte[] rawData, int code, Map<String, String> headers) {
        this.data = data;
        this.rawData = rawData;
        this.code = code;
        this.headers = headers;
    }

    public T getData() {
        return data;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public int getCode() {
        return code;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
