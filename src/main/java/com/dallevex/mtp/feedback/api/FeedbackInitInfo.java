package com.dallevex.mtp.feedback.api;

/**
 * The feedback app id and where the log files to send lie: folder, name prefix and suffix.
 */
public class FeedbackInitInfo {
    public String appId = "";
    public String logDirectory = "";
    public String logNamePrefix = "";
    public String logNameSuffix = "";
}
