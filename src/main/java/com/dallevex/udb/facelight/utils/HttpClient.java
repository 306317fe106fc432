package com.dallevex.udb.facelight.utils;

import java.util.List;
import java.util.Map;

public class HttpClient {
    public static void post(String url, RequestParams requestParams, HttpHandler httpHandler) {
    }

    public static class RequestParams {
        public void putBody(byte[] bytes) {}
        public void setBodyContentType(String type) {}
    }

    /**
     * Override both callbacks. onFailure gets the same status, headers and body as onSuccess, plus
     * the exception.
     */
    public static class HttpHandler {
        public void onSuccess(int i, Map<String, List<String>> maps, byte[] bytes) {}
        public void onFailure(int i, Map<String, List<String>> maps, byte[] bytes, Exception e) {}
    }
}
