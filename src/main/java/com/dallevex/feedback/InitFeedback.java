/*
 * Packages a log directory for a feedback upload and hands it to FeedbackManager. A callable run
 * through an Observable does the packaging. It flushes KLog, clears old archives from the
 * directory, optionally places a copy of the caller's attachment in the log path, zips the
 * directory and returns the zip path. The subscriber then sends that path with the feedback type,
 * content and category. Send results and any exception from the callable are only logged through
 * Timber.
 */
package com.dallevex.feedback;

import com.synolix.ox.utils.FileUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.ox.utils.ZipUtil;
import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.logwrapper.KLog;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class InitFeedback {
    /**
     * Builds the path to upload inside fromCallable, then passes it as the attachment path to
     * FeedbackManager.sendFeedback. If logDirectory fails Kits.File.isDirectoryPath, the directory path itself
     * is sent.
     */
    public static void sendFeedbackWithLogs(final String feedbackType, final String feedbackContent, final String attachmentPath, final String category, final String logDirectory) {
        Observable.fromCallable(
                () -> {
                    String uploadPath = logDirectory;
                    // Flushed first so buffered log lines are in the files that get zipped.
                    KLog.flushToDisk();
                    if (Kits.File.isDirectoryPath(uploadPath)) {
                        List<String> filePaths = Kits.File.listFilePaths(uploadPath);
                        List<String> deleteFiles = new ArrayList<String>();
                        for (String filePath : filePaths) {
                            // Old zips and any path containing "logs-channel" are removed so
                            // earlier archives are not packed into the new one; a path matching
                            // both is listed once because of the else.
                            if (filePath.endsWith("zip")) {
                                deleteFiles.add(filePath);
                            } else if (filePath.indexOf("logs-channel") != -1) {
                                deleteFiles.add(filePath);
                            }
                        }
                        for (String filePath : deleteFiles) {
                            Kits.File.deleteRecursively(filePath);
                        }
                        File attachmentFile = null;
                        // Skipped for an empty attachmentPath; otherwise any earlier copy with the
                        // same file name in Kits.Path.getLogPath() is deleted before the fresh
                        // copy is made.
                        if (Kits.NonEmpty.isNotEmpty(attachmentPath)) {
                            String saveAttachmentName = FileUtil.getFileName(attachmentPath);
                            attachmentFile = new File(Kits.Path.getLogPath(), saveAttachmentName);
                            if (attachmentFile.exists()) {
                                attachmentFile.delete();
                            }
                            FileUtil.copyFile(attachmentPath, attachmentFile.getPath());
                        }
                        // No separator is added, so for "/a/logs" and time 123 the zip is
                        // "/a/logs123.zip", beside the directory rather than inside the one being
                        // zipped.
                        String zipPath = uploadPath + System.currentTimeMillis() + ".zip";
                        ZipUtil.zipDirectory(uploadPath, zipPath);
                        // The attachment copy exists only for the zip and is removed once the
                        // archive is written.
                        if (attachmentFile != null) {
                            Kits.File.deleteRecursively(attachmentFile.getAbsolutePath());
                        }
                        uploadPath = zipPath;
                    }
                    return uploadPath;
                }).compose(RxThreadUtil.threadTransformer()).subscribe(value -> FeedbackManager.getInstance().sendFeedback(feedbackType, feedbackContent, category, value, new IProgressListener() {
            @Override
            public void onFail(String msg) {
                Timber.tag("initFeedback")
                        .e("sendFeedback failed + msg = " + msg + " code");
            }

            @Override
            public void onLogFileSizeTooLarge(long l) {

            }

            @Override
            public void onProgress(long l, long l1) {

            }

            @Override
            public void onSuccess() {
                Timber.tag("initFeedback")
                        .i("sendFeedback onSuccess");
            }

            @Override
            public void onFail(int code, String msg) {
                Timber.tag("initFeedback")
                        .e("sendFeedback failed + msg = " + msg + " code = " + code);
            }
        }), throwable -> Timber.tag("initFeedback")
                .e(throwable, "sendFeedback failed"));
    }

}
