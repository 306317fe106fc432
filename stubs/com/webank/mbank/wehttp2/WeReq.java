// Stand-in for the face-verification SDK's HTTP client (not served): one JSON request over OkHttp.
package com.webank.mbank.wehttp2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WeReq {
    public enum ErrType { NETWORK, HTTP, SERVER }

    /** Called on the main thread: onStart, then onSuccess or onFailed, then onFinish. */
    public interface Callback<T> {
        void onStart(WeReq req);

        void onSuccess(WeReq req, T result);

        void onFailed(WeReq req, ErrType errType, int errCode, String message, IOException e);

        void onFinish();
    }

    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;
    private final String url;
    private final Object body;

    WeReq(OkHttpClient client, String url, Object body) {
        this.client = client;
        this.url = url;
        this.body = body;
    }

    /** Sends the request and reads the JSON answer as type. */
    public <T> void execute(final Class<T> type, final Callback<T> callback) {
        MAIN.post(() -> callback.onStart(this));
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), GSON.toJson(body)))
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, () -> callback.onFailed(WeReq.this, ErrType.NETWORK, -1, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                int code = response.code();
                response.close();
                if (!response.isSuccessful()) {
                    finish(callback, () -> callback.onFailed(WeReq.this, ErrType.HTTP, code, response.message(), null));
                    return;
                }
                try {
                    T result = GSON.fromJson(text, type);
                    finish(callback, () -> callback.onSuccess(WeReq.this, result));
                } catch (JsonParseException e) {
                    finish(callback, () -> callback.onFailed(WeReq.this, ErrType.SERVER, code, e.getMessage(), null));
                }
            }
        });
    }

    private static void finish(Callback<?> callback, Runnable outcome) {
        MAIN.post(() -> {
            outcome.run();
            callback.onFinish();
        });
    }
}
