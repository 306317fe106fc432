package com.dallevex.mtp.hyns;

/**
 * Result of an enqueued call: exactly one of the three methods runs, on the transport's thread.
 */
public interface NSCallback<T> {

    void onResponse(NSResponse<T> response);

    void onError(NSException ex);

    void onCancelled();
}
