/*
 * Sends one asynchronous POST per call and maps OkHttp's callback onto the two methods of
 * HttpHandler, which callers override. RequestParams carries the body bytes and content type. Both
 * have defaults, so an empty octet-stream body is sent if neither setter is called.
 */
package com.dallevex.udb.facelight.utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the body with OkHttp to the url given (the callers pass the address set in CommonParams). The handler is
 * called on OkHttp's thread.
 */
public class HttpClient {
    /**
     * One client shared by every request, so OkHttp's connection pool and threads are reused
     * across calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void post(String url, RequestParams requestParams, HttpHandler httpHandler) {
        RequestBody body = RequestBody.create(MediaType.parse(requestParams.contentType), requestParams.body);
        CLIENT.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No response arrived, so this reports status 0, an empty header map and a null
                // body, which callers can tell apart from HTTP errors.
                httpHandler.onFailure(0, Collections.emptyMap(), null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully and the response is closed before the handler runs, so
                // handlers get plain bytes and close nothing; a missing body becomes an empty
                // array.
                byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                Map<String, List<String>> headers = response.headers().toMultimap();
                response.close();
                // isSuccessful covers codes 200 to 299; a 404, for example, goes to onFailure with
                // its body and an IOException reading "HTTP 404".
                if (response.isSuccessful()) {
                    httpHandler.onSuccess(response.code(), headers, bytes);
                } else {
                    httpHandler.onFailure(response.code(), headers, bytes, new IOException("HTTP " + response.code()));
                }
            }
        });
    }

    public static class RequestParams {
        private byte[] body = new byte[0];
        private String contentType = "application/octet-stream";

        public void putBody(byte[] bytes) { body = bytes; }
        public void setBodyContentType(String type) { contentType = type; }
    }

    /**
     * Both methods do nothing by default, so a caller overrides only the outcome it needs.
     */
    public static class HttpHandler {
        public void onSuccess(int i, Map<String, List<String>> maps, byte[] bytes) {}
        public void onFailure(int i, Map<String, List<String>> maps, byte[] bytes, Exception e) {}
    }
}
