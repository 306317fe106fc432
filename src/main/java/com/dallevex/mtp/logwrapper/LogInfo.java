package com.dallevex.mtp.logwrapper;

/**
 * A log line held back while logging is paused.
 */
class LogInfo {
    final int logLevel;
    final String msg;

    LogInfo(int logLevel, String msg) {
        this.logLevel = logLevel;
        this.msg = msg;
    }
}
