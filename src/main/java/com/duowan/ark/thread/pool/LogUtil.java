/*
 * One process-wide logger slot: setLogger stores a Logger in a volatile field, and error forwards
 * to it, doing nothing while none is set.
 */
package com.duowan.ark.thread.pool;

/**
 * Where the pools report a task that failed.
 */
public class LogUtil {

    public interface Logger {
        void error(String tag, String msg, Throwable t);
    }

    private static volatile Logger sLogger;

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    static void error(String tag, String msg, Throwable t) {
        Logger logger = sLogger;
        if (logger != null) {
            logger.error(tag, msg, t);
        }
    }
}
