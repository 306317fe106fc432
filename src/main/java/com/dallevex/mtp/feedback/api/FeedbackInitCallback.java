package com.dallevex.mtp.feedback.api;

/**
 * Who sends feedback: device, user, region, and the app's feedback settings.
 */
public interface FeedbackInitCallback {
    String getDeviceId();

    boolean isInter();

    long getUid();

    FeedbackInitInfo getInitInfo();
}
