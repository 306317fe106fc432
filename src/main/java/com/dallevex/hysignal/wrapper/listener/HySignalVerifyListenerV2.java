package com.dallevex.hysignal.wrapper.listener;

/**
 * Result of a verify with its code: 0 on success, -13 no push link, -14 the request failed, -15
 * an unreadable answer, else the server's iValidate.
 */
public interface HySignalVerifyListenerV2 {
    void onResult(boolean success, int code, String error);
}
