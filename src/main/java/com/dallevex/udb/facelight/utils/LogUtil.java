/*
 * Thin wrappers over android.util.Log that build the message with String.format when format
 * arguments are given.
 */
package com.dallevex.udb.facelight.utils;

import android.util.Log;

public class LogUtil {
    /**
     * msg always goes through String.format here, so a literal percent sign must be written as %%.
     */
    public static void debug(String tag, String msg, Object... obj){
        Log.d(tag, String.format(msg, obj));
    }

    public static void info(String tag, String msg, Object... obj){
        Log.i(tag, String.format(msg, obj));
    }

    /**
     * With no extra arguments Java picks this overload over the varargs one, so msg is logged as
     * is and is not formatted.
     */
    public static void info(String tag, String msg){
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg, Object... obj){
        Log.w(tag, String.format(msg, obj));
    }

    public static void error(String tag, String msg, Object... obj){
        Log.e(tag, String.format(msg, obj));
    }

    public static void error(String tag, String msg){
        Log.e(tag, msg);
    }
}
