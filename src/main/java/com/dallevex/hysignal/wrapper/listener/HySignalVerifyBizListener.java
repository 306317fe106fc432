package com.dallevex.hysignal.wrapper.listener;

/**
 * Result of a verify or unverify: success, else the reason.
 */
public interface HySignalVerifyBizListener {
    void onResult(boolean success, String error);
}
