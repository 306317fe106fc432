// Stand-in for the Aliyun VOD upload SDK (not served): a small working replacement that copies each file into a
// local upload folder (system property "vodupload.dir", default <files dir>/vod-upload) under <bucket>/<object>,
// which UploadHost serves on loopback as http://<bucket>.<endpoint host>/<object>.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stores the queued files one after another on its own thread: started, progress per 8 KB, then succeeded; a
 * missing file fails, an expired token stops the run with onUploadTokenExpired, a write error is retried each
 * second (onUploadRetry, then onUploadRetryResume once it goes through) until stop().
 */
public class VODUploadClientImpl implements VODUploadClient {
    public static final String DIR_PROPERTY = "vodupload.dir";
    private static final int CHUNK = 8 * 1024;
    private static final long RETRY_INTERVAL_MS = 1000;

    private final File uploadDir;
    private final List<UploadFileInfo> files = new ArrayList<>();
    private volatile Status status = Status.INIT;
    private String accessKeyId;
    private String expiration;
    private VODUploadCallback callback;
    private Thread worker;

    public VODUploadClientImpl(Context context) {
        String dir = System.getProperty(DIR_PROPERTY);
        uploadDir = dir != null && !dir.isEmpty() ? new File(dir) : new File(context.getFilesDir(), "vod-upload");
    }

    @Override
    public void init(String accessKeyId, String accessKeySecret, String securityToken, String expiration,
                     VODUploadCallback callback) {
        // Only the key id (used for the masked ids in onUploadRetry) and the expiration are kept,
        // and the secret and security token are ignored, whereas the Aliyun SDK signs its storage
        // requests with those credentials.
        this.accessKeyId = accessKeyId;
        this.expiration = expiration;
        this.callback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, String endpoint, String bucket, String object) {
        files.add(new UploadFileInfo(filePath, endpoint, bucket, object));
    }

    @Override
    public synchronized void start() {
        if (status == Status.STARTED) {
            return;
        }
        status = Status.STARTED;
        final List<UploadFileInfo> queue = new ArrayList<>(files);
        worker = new Thread(() -> run(queue), "vod-upload");
        worker.start();
    }

    @Override
    public synchronized void stop() {
        status = Status.STOPPED;
        if (worker != null && worker != Thread.currentThread()) {
            worker.interrupt();
        }
    }

    @Override
    public synchronized void clearFiles() {
        files.clear();
    }

    @Override
    public synchronized List<UploadFileInfo> listFiles() {
        return new ArrayList<>(files);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    private void run(List<UploadFileInfo> queue) {
        for (UploadFileInfo info : queue) {
            if (status != Status.STARTED) {
                return;
            }
            if (isExpired(expiration)) {
                callback.onUploadTokenExpired();
                status = Status.STOPPED;
                return;
            }
            callback.onUploadStarted(info);
            File source = new File(info.getFilePath());
            if (!source.isFile()) {
                callback.onUploadFailed(info, "FileNotExist", "file not found: " + info.getFilePath());
                continue;
            }
            boolean retrying = false;
            while (true) {
                try {
                    store(info, source);
                    if (retrying) {
                        callback.onUploadRetryResume();
                    }
                    callback.onUploadSucceed(info);
                    break;
                } catch (IOException e) {
                    if (status != Status.STARTED) {
                        return;
                    }
                    if (!retrying) {
                        retrying = true;
                        callback.onUploadRetry(mask(accessKeyId), mask(accessKeyId));
                    }
                    try {
                        Thread.sleep(RETRY_INTERVAL_MS);
                    } catch (InterruptedException ie) {
                        return;
                    }
                }
            }
        }
        if (status == Status.STARTED) {
            status = Status.FINISHED;
        }
    }

    private void store(UploadFileInfo info, File source) throws IOException {
        File target = new File(new File(uploadDir, info.getBucket()), info.getObject());
        File parent = target.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long total = source.length();
        long done = 0;
        byte[] buffer = new byte[CHUNK];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                callback.onUploadProgress(info, done, total);
            }
        }
        UploadHost.serve(info.getEndpoint(), info.getBucket(), new File(uploadDir, info.getBucket()));
    }

    /** STS expiration, ISO 8601 in UTC (2020-01-01T00:00:00Z); one that can't be read counts as expired. */
    static boolean isExpired(String expiration) {
        if (expiration == null) {
            return true;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(expiration).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return true;
        }
    }

    private static String mask(String keyId) {
        if (keyId == null || keyId.length() <= 4) {
            return "****";
        }
        return keyId.substring(0, 4) + "****";
    }
}
