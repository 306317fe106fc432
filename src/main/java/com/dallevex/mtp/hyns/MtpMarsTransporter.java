/*
 * Execute sends synchronously and enqueue sends through OkHttp's dispatcher. Both retry only on
 * IOException, up to the settings' retry count. Every attempt builds a new Call through newCall,
 * so the address is resolved again and the settings' timeout is applied each time. A non-2xx reply
 * becomes an NSException carrying the HTTP code and is never retried. Enqueue keeps the attempt in
 * flight in a shared reference, so its Exchange cancels whichever retry is current.
 */
package com.dallevex.mtp.hyns;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends each call's bytes by HTTP POST with OkHttp. The address is the one the "hyHalConfig"
 * setting gives (enable, ip, port; read at each call, so a change applies to the next call), else
 * the proxy the config was built with, else the url the protocol asks for.
 */
public class MtpMarsTransporter implements NSTransporter {

    public static final String HAL_CONFIG_PREFS = "hyHalConfig";

    private static final MediaType BODY_TYPE = MediaType.parse("application/multipart-formdata");
    /**
     * The base client for newCall, which derives a per-call client with its own timeout that
     * shares this client's pool.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    private final HalConfigWrapper config;

    public MtpMarsTransporter(HalConfigWrapper config) {
        this.config = config;
    }

    /**
     * The address a call is sent to, or null when neither the setting nor the protocol gives one.
     */
    String resolveUrl(String url) {
        // Without a context, the setting is skipped.
        Context context = config.context;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(HAL_CONFIG_PREFS, Context.MODE_PRIVATE);
            if (sp.getBoolean("enable", false)) {
                return "http://" + sp.getString("ip", "") + ":" + sp.getInt("port", 0) + "/";
            }
        }
        if (config.enableProxy) {
            return "http://" + config.proxyIp + ":" + config.proxyPort + "/";
        }
        return url;
    }

    private Call newCall(String url, byte[] body, NSSettings settings) throws NSException {
        String address = resolveUrl(url);
        // A null or empty address fails before any request is built.
        if (address == null || address.isEmpty()) {
            throw new NSException("no server address: set " + HAL_CONFIG_PREFS);
        }
        Request request;
        try {
            request = new Request.Builder().url(address).post(RequestBody.create(BODY_TYPE, body)).build();
        } catch (IllegalArgumentException e) {
            throw new NSException("bad server address " + address, e);
        }
        // callTimeout bounds the whole call, from connecting to reading the body, and getTimeOut()
        // is taken as milliseconds.
        OkHttpClient client = sClient.newBuilder().callTimeout(settings.getTimeOut(), TimeUnit.MILLISECONDS).build();
        return client.newCall(request);
    }

    private static Result toResult(Response response) throws IOException, NSException {
        try {
            // Non-2xx replies fail with their status code, and callers do not retry them.
            if (!response.isSuccessful()) {
                throw new NSException(response.code(), "HTTP " + response.code() + " from " + response.request().url());
            }
            Map<String, String> headers = new HashMap<>();
            for (String name : response.headers().names()) {
                // response.header(name) keeps only the last value of a repeated header.
                headers.put(name, response.header(name));
            }
            return new Result(response.body().bytes(), headers);
        } finally {
            // The response is closed in every case, which releases the connection even when the
            // body was never read.
            response.close();
        }
    }

    private static NSException toNSException(IOException e, Call call) {
        // OkHttp signals timeouts as InterruptedIOException, so only those are labelled timeout.
        String what = e instanceof InterruptedIOException ? "timeout" : "network error";
        return new NSException(what + " calling " + call.request().url(), e);
    }

    @Override
    public Result execute(String url, byte[] body, NSSettings settings) throws NSException {
        int attempt = 0;
        while (true) {
            Call call = newCall(url, body, settings);
            try {
                return toResult(call.execute());
            } catch (IOException e) {
                // attempt counts the retries used. With a retry count of 2, the failures at
                // attempts 0 and 1 retry and the third failure throws, so there are at most three
                // sends. A cancelled call is never retried.
                if (attempt++ >= settings.getRetryCount() || call.isCanceled()) {
                    throw toNSException(e, call);
                }
            }
        }
    }

    @Override
    public Exchange enqueue(String url, byte[] body, NSSettings settings, Callback callback) {
        // Holds the attempt in flight. Each retry replaces it, so cancel reaches the latest one.
        final AtomicReference<Call> current = new AtomicReference<>();
        try {
            send(newCall(url, body, settings), url, body, settings, callback, current, 0);
        } catch (NSException e) {
            // A bad address is reported synchronously through the callback, and the Exchange then
            // has nothing to cancel.
            callback.onError(e);
        }
        return new Exchange() {
            @Override
            public void cancel() {
                Call call = current.get();
                // This loops because a retry can swap in a new Call while cancel runs. It stops
                // once the reference stays the same after a cancel.
                while (call != null) {
                    call.cancel();
                    Call next = current.get();
                    call = next == call ? null : next;
                }
            }
        };
    }

    private void send(Call call, final String url, final byte[] body, final NSSettings settings,
                      final Callback callback, final AtomicReference<Call> current, final int attempt) {
        Call previous = current.getAndSet(call);
        // If cancel hit the previous attempt just before this swap, the retry is cancelled as
        // well.
        if (previous != null && previous.isCanceled()) {
            call.cancel();
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // attempt starts at 0, so the retry limit matches execute: a retry count of 2
                // means up to three sends.
                if (attempt < settings.getRetryCount() && !call.isCanceled()) {
                    try {
                        send(newCall(url, body, settings), url, body, settings, callback, current, attempt + 1);
                    } catch (NSException ex) {
                        callback.onError(ex);
                    }
                    return;
                }
                callback.onError(toNSException(e, call));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Result result;
                try {
                    result = toResult(response);
                } catch (NSException e) {
                    callback.onError(e);
                    return;
                } catch (IOException e) {
                    callback.onError(toNSException(e, call));
                    return;
                }
                callback.onResponse(result);
            }
        });
    }
}
