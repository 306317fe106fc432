/*
 * Downloads a URL to a file through one lazily created OkHttpClient. The call is made with
 * enqueue, so the listener runs on OkHttp's callback thread rather than the main thread. The body
 * is streamed in 2 KiB chunks with percentage progress, followed by either onSuccess or
 * onFailure2.
 */
package com.synolix.ox.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    private final OkHttpClient client;

    private static DownloadUtil instance;

    private DownloadUtil() {
        client = new OkHttpClient();
    }

    public static DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * Returns at once. file and listener are used inside the callbacks without null checks.
     */
    public void download(String url, final File file, final OnDownloadListener listener) {
        final Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure2();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // The old file is removed before the status check, so a failed request leaves
                // nothing at this path.
                if (file.exists()) {
                    file.delete();
                }
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        listener.onFailure2();
                        return;
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // reported.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // For example, 1024 of 4096 bytes gives 0.25 * 100 = 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onProgress(progress);
                        }
                    }
                    fos.flush();
                    listener.onSuccess(file);
                } catch (Exception e) {
                    listener.onFailure2();
                } finally {
                    // Both streams are closed on every path, and any close error is ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }

            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 成功
         */
        void onSuccess(File file);

        /**
         * 下载进度
         */
        void onProgress(int progress);

        /**
         * 失败
         */
        void onFailure2();
    }


}
