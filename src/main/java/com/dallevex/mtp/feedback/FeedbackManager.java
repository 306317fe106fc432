/*
 * Sends feedback from one background thread. sendFeedback queues send, which picks the attachment:
 * a given file, a given folder zipped, or else the recent log files zipped. send rejects
 * attachments over MAX_FILE_SIZE, then upload sends the text with the attachment in PART_SIZE
 * parts, one blocking call per part. Results reach the listener through the main-thread handler.
 * Any temporary zip is deleted when send ends. init must come first.
 */
package com.dallevex.mtp.feedback;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.jce.FeedbackUI;
import com.dallevex.mtp.feedback.jce.SendFeedbackReq;
import com.dallevex.mtp.feedback.jce.SendFeedbackRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.utils.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Sends feedback to the feedback server: the text, and an attachment in parts. The attachment is
 * the file given, a folder given (zipped), or without either the app's log files of the last
 * setLogFileTimeLength milliseconds (zipped). The listener is told on the main thread.
 */
public class FeedbackManager {

    private static final String TAG = "FeedbackManager";
    /**
     * 256 * 1024 = 262144 bytes per part.
     */
    static final int PART_SIZE = 256 * 1024;
    /**
     * 20 * 1024 * 1024 = 20971520 bytes.
     */
    static final long MAX_FILE_SIZE = 20L * 1024 * 1024;

    private static final FeedbackManager sInstance = new FeedbackManager();

    /**
     * A single thread sends feedbacks one after another and keeps the blocking file and network
     * work off the caller.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, TAG));
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile FeedbackInitCallback initCallback;
    /**
     * 24 * 3600 * 1000 = 86400000 ms, one day.
     */
    private volatile long logFileTimeLength = 24L * 3600 * 1000;

    public static FeedbackManager getInstance() {
        return sInstance;
    }

    public void init(FeedbackInitCallback callback) {
        initCallback = callback;
    }

    /**
     * How far back (ms) the log files sent without an attachment reach.
     */
    public void setLogFileTimeLength(long millis) {
        logFileTimeLength = millis;
    }

    public void sendFeedback(final String type, final String content, final String category, final String attachmentPath,
                             final IProgressListener listener) {
        // Returns at once; all outcomes arrive through the listener.
        executor.execute(() -> send(type, content, category, attachmentPath, listener));
    }

    private void send(String type, String content, String category, String attachmentPath, IProgressListener listener) {
        FeedbackInitCallback callback = initCallback;
        if (callback == null) {
            // Code -1 with no request sent.
            fail(listener, -1, "FeedbackManager is not initialised");
            return;
        }
        FeedbackInitInfo info = callback.getInitInfo();
        File zipped = null;
        try {
            File attachment = null;
            if (attachmentPath != null && !attachmentPath.isEmpty()) {
                attachment = new File(attachmentPath);
                // A folder becomes a zip of its direct files only; subfolders are left out. A
                // plain file is sent as it is and never deleted.
                if (attachment.isDirectory()) {
                    // listFiles returns null on an I/O error; that case is zipped as an empty
                    // list.
                    File[] files = attachment.listFiles(File::isFile);
                    zipped = zip(files == null ? new ArrayList<File>() : Arrays.asList(files), attachment.getName());
                    attachment = zipped;
                }
            } else if (info != null && info.logDirectory != null && !info.logDirectory.isEmpty()) {
                zipped = zip(recentLogs(info), "logs");
                attachment = zipped;
            }
            // A missing or nonexistent attachment counts as size 0, which sends the text alone in
            // one part.
            long size = attachment == null || !attachment.exists() ? 0 : attachment.length();
            // For example, a 25000000-byte zip is over 20971520, so nothing is sent and only
            // onLogFileSizeTooLarge fires; the finally block still deletes the zip.
            if (size > MAX_FILE_SIZE) {
                final long tooLarge = size;
                mainHandler.post(() -> listener.onLogFileSizeTooLarge(tooLarge));
                return;
            }
            upload(callback, info, type, content, category, size == 0 ? null : attachment, size, listener);
        } catch (IOException e) {
            // Local I/O failures use the one-argument onFail; server and NS failures use
            // onFail(code, msg).
            MTPApi.LOGGER.error(TAG, "feedback failed", e);
            mainHandler.post(() -> listener.onFail(e.getMessage()));
        } finally {
            // Runs on every exit, including too large and failed uploads. A caller's own file is
            // untouched because zipped stays null for it.
            if (zipped != null) {
                zipped.delete();
            }
        }
    }

    private void upload(FeedbackInitCallback callback, FeedbackInitInfo info, String type, String content, String category,
                        File attachment, long size, IProgressListener listener) throws IOException {
        // Ceiling division with at least one part. For example, 600000 bytes gives (600000 +
        // 262143) / 262144 = 3 parts, and size 0 gives 1 part with no file bytes.
        int total = (int) Math.max(1, (size + PART_SIZE - 1) / PART_SIZE);
        // All parts of one feedback share this id.
        String feedbackId = UUID.randomUUID().toString();
        InputStream in = attachment == null ? null : new FileInputStream(attachment);
        try {
            long sent = 0;
            for (int index = 0; index < total; index++) {
                SendFeedbackReq req = new SendFeedbackReq();
                req.sAppId = info == null ? "" : info.appId;
                req.sDeviceId = callback.getDeviceId() == null ? "" : callback.getDeviceId();
                req.lUid = callback.getUid();
                req.bInter = callback.isInter();
                req.sType = type == null ? "" : type;
                req.sContent = content == null ? "" : content;
                req.sCategory = category == null ? "" : category;
                req.sFeedbackId = feedbackId;
                req.sFileName = attachment == null ? "" : attachment.getName();
                req.iIndex = index;
                req.iTotal = total;
                // Parts are read from one stream in order, so they must be sent in index order.
                req.vFile = in == null ? new byte[0] : readPart(in);
                SendFeedbackRsp rsp;
                try {
                    // Blocking call on the executor thread.
                    rsp = NS.get(FeedbackUI.class).sendFeedback(req).execute().getData();
                } catch (NSException e) {
                    // The first failed part ends the upload; later parts are not read or sent, and
                    // onSuccess never fires.
                    fail(listener, e.getCode(), e.getMessage());
                    return;
                }
                if (rsp == null || rsp.iCode != 0) {
                    fail(listener, rsp == null ? -1 : rsp.iCode, rsp == null ? "empty response" : rsp.sMessage);
                    return;
                }
                // Progress is cumulative. For 600000 bytes it reports 262144, 524288, then 600000,
                // each out of 600000.
                sent += req.vFile.length;
                final long current = sent;
                mainHandler.post(() -> listener.onProgress(current, size));
            }
            mainHandler.post(listener::onSuccess);
        } finally {
            IOUtils.close(in);
        }
    }

    private static byte[] readPart(InputStream in) throws IOException {
        byte[] buffer = new byte[PART_SIZE];
        int filled = 0;
        int read;
        // read may return fewer bytes than asked, so the loop keeps filling until the part is full
        // or the stream ends.
        while (filled < PART_SIZE && (read = in.read(buffer, filled, PART_SIZE - filled)) > 0) {
            filled += read;
        }
        // A full part returns the buffer itself. The last part is trimmed, for example 600000 -
        // 524288 = 75712 bytes.
        return filled == PART_SIZE ? buffer : Arrays.copyOf(buffer, filled);
    }

    private void fail(IProgressListener listener, int code, String msg) {
        MTPApi.LOGGER.warn(TAG, "feedback failed: " + code + " " + msg);
        mainHandler.post(() -> listener.onFail(code, msg));
    }

    private List<File> recentLogs(FeedbackInitInfo info) {
        // A length of zero or less turns off the age check, so every matching file is taken.
        long since = System.currentTimeMillis() - logFileTimeLength;
        // An empty prefix or suffix matches every name.
        File[] files = new File(info.logDirectory).listFiles((dir, name) ->
                name.startsWith(info.logNamePrefix) && name.endsWith(info.logNameSuffix));
        List<File> result = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && (logFileTimeLength <= 0 || file.lastModified() >= since)) {
                    result.add(file);
                }
            }
        }
        return result;
    }

    private File zip(List<File> files, String name) throws IOException {
        // The app cache directory, or the JVM temp directory when there is no context.
        File dir = MTPApi.CONTEXT != null ? MTPApi.CONTEXT.getApplicationContext().getCacheDir()
                : new File(System.getProperty("java.io.tmpdir"));
        // A millisecond timestamp in the name keeps repeated zips from sharing a file.
        File zip = new File(dir, "feedback_" + name + "_" + System.currentTimeMillis() + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                // Entries hold bare file names, with no folder path.
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            // A half-written zip is removed before the error reaches send.
            zip.delete();
            throw e;
        }
        return zip;
    }
}
