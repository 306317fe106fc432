/*
 * post sends the url through resolve, gzips the body when it is over the configured size, and runs
 * the call synchronously on one shared OkHttp client, which blocks the calling thread. It returns
 * the response bytes, or null after logging through MTPApi.LOGGER. isNetworkAvailable only checks
 * the active network and is separate from post.
 */
package com.dallevex.mtp.httputils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallevex.mtp.api.MTPApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain HTTP posts of binary bodies (WUP packets) for the reporting SDKs. When the app's
 * "hyHalConfig" setting is on (enable, ip, port), posts go to that address instead, keeping the
 * url's path.
 */
public final class NetworkUtil {

    private static final String TAG = "NetworkUtil";
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    /**
     * One client is built once and reused by every post, with a 10 s connect timeout and a 15 s
     * read timeout.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives false when the connectivity service or the active network is missing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Posts the bytes to the url and returns the response body's bytes, or null when the call
     * fails or the server answers with an error status.
     */
    public static byte[] post(String url, byte[] body, NetConfig config) {
        try {
            Request.Builder builder = new Request.Builder().url(resolve(url));
            byte[] sent = body;
            // The size check is strict: with a threshold of 1024, a 2000-byte body is gzipped but
            // a 1024-byte body is not. A null config never gzips.
            if (config != null && config.contentLengthGzip > 0 && body.length > config.contentLengthGzip) {
                sent = gzip(body);
                // Tells the server the body must be decompressed.
                builder.header("Content-Encoding", "gzip");
            }
            builder.post(RequestBody.create(OCTET, sent));
            // try-with-resources closes the response, which releases its connection.
            try (Response response = CLIENT.newCall(builder.build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    MTPApi.LOGGER.warn(TAG, "post " + url + " failed: " + response.code());
                    return null;
                }
                return response.body().bytes();
            }
        } catch (IOException | IllegalArgumentException e) {
            MTPApi.LOGGER.warn(TAG, "post " + url + " failed: " + e);
            return null;
        }
    }

    static String resolve(String url) {
        // Without MTPApi.CONTEXT the preferences cannot be read, so the url is used unchanged.
        if (MTPApi.CONTEXT == null) {
            return url;
        }
        SharedPreferences sp = MTPApi.CONTEXT.getApplicationContext().getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE);
        if (!sp.getBoolean("enable", false)) {
            return url;
        }
        String path = android.net.Uri.parse(url).getEncodedPath();
        return "http://" + sp.getString("ip", "") + ":" + sp.getInt("port", 0) + (path == null ? "/" : path);
    }

    private static byte[] gzip(byte[] data) throws IOException {
        // The starting size is only a guess (half the input plus 16); the stream grows as needed.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length / 2 + 16);
        // Closing the gzip stream writes its trailer, so bos is read only after this block.
        try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
            gz.write(data);
        }
        return bos.toByteArray();
    }
}
