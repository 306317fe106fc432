// Stand-in for the hysignal long-link SDK (not served): its log, written to the Android log.
package com.dallevex.hysignal.util;

import android.util.Log;

public final class HySignalLog {

    private HySignalLog() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errorFormat(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
