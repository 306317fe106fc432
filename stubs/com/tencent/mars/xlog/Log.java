// Stand-in for Mars xlog's Log front (not served): hands each line to the installed LogImp; until Xlog is installed the lines go to android.util.Log.
package com.tencent.mars.xlog;

/**
 * Filters lines by a level held in Java, formats them with String.format and hands them to the
 * installed LogImp, which falls back to android.util.Log.
 */
public final class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    /**
     * Where a log line goes.
     */
    public interface LogImp {
        /**
         * Gets one call per line with only level, tag and message, while the library's LogImp has
         * a method for each level that also takes file, function, line and process and thread ids.
         */
        void log(int level, String tag, String msg);

        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    private static final LogImp CONSOLE = new LogImp() {
        @Override
        public void log(int level, String tag, String msg) {
            console(level, tag, msg);
        }

        @Override
        public void appenderClose() {
        }

        @Override
        public void appenderFlush(boolean isSync) {
        }
    };

    private static volatile LogImp sImp = CONSOLE;
    private static volatile int sLevel = LEVEL_VERBOSE;
    private static volatile boolean sConsoleOpen = false;
    private static volatile int sAppenderMode = 0;

    private Log() {
    }

    public static void setLogImp(LogImp imp) {
        sImp = imp == null ? CONSOLE : imp;
    }

    public static void setLevel(int level) {
        sLevel = level;
    }

    public static int getLogLevel() {
        return sLevel;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        sConsoleOpen = isOpen;
    }

    static boolean isConsoleLogOpen() {
        return sConsoleOpen;
    }

    /**
     * 0: lines are buffered and written on flush; 1: each line is written at once.
     */
    public static void setAppenderMode(int mode) {
        sAppenderMode = mode;
    }

    static int getAppenderMode() {
        return sAppenderMode;
    }

    public static void appenderClose() {
        sImp.appenderClose();
    }

    public static void appenderFlush(boolean isSync) {
        sImp.appenderFlush(isSync);
    }

    public static void v(String tag, String format, Object... args) {
        write(LEVEL_VERBOSE, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        write(LEVEL_DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        write(LEVEL_INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        write(LEVEL_WARNING, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        write(LEVEL_ERROR, tag, format, args);
    }

    public static void f(String tag, String format, Object... args) {
        write(LEVEL_FATAL, tag, format, args);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        String msg = format(format, args) + "  " + android.util.Log.getStackTraceString(tr);
        if (LEVEL_ERROR >= sLevel) {
            sImp.log(LEVEL_ERROR, tag, msg);
        }
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    private static void write(int level, String tag, String format, Object... args) {
        if (level < sLevel) {
            return;
        }
        sImp.log(level, tag, format(format, args));
    }

    static void console(int level, String tag, String msg) {
        switch (level) {
            case LEVEL_VERBOSE:
                android.util.Log.v(tag, msg);
                break;
            case LEVEL_DEBUG:
                android.util.Log.d(tag, msg);
                break;
            case LEVEL_INFO:
                android.util.Log.i(tag, msg);
                break;
            case LEVEL_WARNING:
                android.util.Log.w(tag, msg);
                break;
            default:
                android.util.Log.e(tag, msg);
                break;
        }
    }
}
