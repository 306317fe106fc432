/*
 * Shared helpers for the feedback demo: a single-thread executor for background work, the
 * external-storage log directory, and stream-copying utilities used to place asset files there.
 * Static fields are set in declaration order before the static block runs. That block fills a
 * FeedbackInitInfo with the directory and the log name prefix and suffix, and creates the
 * directory if absent.
 */
package com.dallevex.feedbackdemo;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CommonUtils {
    private final static FeedbackInitInfo  feedbackInitInfo = new FeedbackInitInfo();
    /**
     * One core and one maximum thread with an unbounded queue, so submitted tasks run one at a
     * time in submission order.
     */
    public static ExecutorService executor = new ThreadPoolExecutor(1, 1,
            0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    public static final String  logDirectory = MTPApi.CONTEXT.getApplicationContext().getExternalFilesDir(null).getPath() + "/logs";


    public static void closeQuietly(Closeable... closeables) {
        // A null array returns at once; a null entry or a failing close throws inside the try and
        // is skipped, so the remaining streams still close.
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    public static boolean copyAssetToFile(Context context, String fileName, String distFile) {
        if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(distFile)) {
            return false;
        }
        InputStream assetStream = null;
        OutputStream targetFile;
        try {
            assetStream = context.getAssets().open(fileName);
            File target = new File(distFile);
            // Parent directories are created first because FileOutputStream does not create them.
            if (!target.getParentFile().exists()) {
                target.getParentFile().mkdirs();
            }
            targetFile = new FileOutputStream(new File(distFile));
        } catch (IOException e) {
            e.printStackTrace();
            CommonUtils.closeQuietly(assetStream);
            return false;
        }
        // The result reflects only opening the streams: copyStream returns nothing, so errors
        // during the copy do not change the true returned here.
        copyStream(assetStream, targetFile);
        CommonUtils.closeQuietly(assetStream, targetFile);
        return true;
    }

    public static void copyStream(InputStream inputStream, OutputStream targetStream) {
        BufferedInputStream bis = new BufferedInputStream(inputStream);
        BufferedOutputStream bos = new BufferedOutputStream(targetStream);
        // Copies in 32 KB chunks and flushes but does not close; the caller closes both streams.
        byte[] buffer = new byte[32 * 1024];
        int c;
        try {
            while ((c = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, c);
            }
            bos.flush();
        } catch (Exception e) {
            return;
        }
    }

    static {
        feedbackInitInfo.appId = "FEEDBACK_APP_ID";
        feedbackInitInfo.logDirectory = logDirectory;
        feedbackInitInfo.logNamePrefix = "agora-";
        feedbackInitInfo.logNameSuffix = ".log";
        File file = new File(logDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
