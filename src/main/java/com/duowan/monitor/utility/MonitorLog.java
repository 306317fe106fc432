/*
 * Sends debug and error messages to an optional ILog and, when the enabled flag is set, also to
 * Android's Log, so one call can reach both sinks. Neither sink is used while logger is null and
 * enabled is false.
 */
package com.duowan.monitor.utility;

import android.util.Log;

import com.duowan.monitor.core.ILog;

public final class MonitorLog {

    private static ILog logger;
    private static boolean enabled;

    public static void debug(String tag, String message) {
        // Passes a null Throwable.
        debug(tag, message, null);
    }

    public static void debug(String tag, String message, Throwable e) {
        if (logger != null) {
            logger.d(tag, message, e);
        }
        if (enabled) {
            Log.d(tag, message, e);
        }
    }

    public static void error(String tag, String message, Throwable e) {
        if (logger != null) {
            logger.e(tag, message, e);
        }
        if (enabled) {
            Log.e(tag, message, e);
        }
    }
}
