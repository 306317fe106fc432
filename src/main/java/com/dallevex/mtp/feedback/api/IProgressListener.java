package com.dallevex.mtp.feedback.api;

/**
 * Progress of one feedback upload, told on the main thread.
 */
public interface IProgressListener {
    void onProgress(long current, long total);

    void onSuccess();

    void onLogFileSizeTooLarge(long size);

    void onFail(String msg);

    void onFail(int code, String msg);
}
