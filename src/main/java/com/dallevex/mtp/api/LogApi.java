/*
 * Six levels, each offered in five shapes: a message under the logger's own tag, a tag and
 * message, a tag and format with args, a tag and message with a throwable, and a tag with a
 * throwable. isLogLevelEnabled lets callers skip building messages. flushToDisk and
 * uncaughtException cover buffered output and crashes.
 */
package com.dallevex.mtp.api;

/**
 * Logger the MTP layer writes through; set with {@link MTPApi#setLogger(LogApi)}.
 */
public interface LogApi {
    /**
     * The default SysLogApi passes this int to Log.isLoggable, so there it is an android.util.Log
     * level such as Log.DEBUG.
     */
    boolean isLogLevelEnabled(int level);

    void verbose(String msg);

    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void error(String msg);

    void fatal(String msg);

    /**
     * The tag is an Object. SysLogApi turns a Class into its simple name and anything else into
     * its string form.
     */
    void verbose(Object tag, String msg);

    void debug(Object tag, String msg);

    void info(Object tag, String msg);

    void warn(Object tag, String msg);

    void error(Object tag, String msg);

    void fatal(Object tag, String msg);

    /**
     * In SysLogApi the args are applied with String.format only when at least one is given.
     */
    void verbose(Object tag, String format, Object... args);

    void debug(Object tag, String format, Object... args);

    void info(Object tag, String format, Object... args);

    void warn(Object tag, String format, Object... args);

    void error(Object tag, String format, Object... args);

    void fatal(Object tag, String format, Object... args);

    void verbose(Object tag, String msg, Throwable throwable);

    void debug(Object tag, String msg, Throwable throwable);

    void info(Object tag, String msg, Throwable throwable);

    void warn(Object tag, String msg, Throwable throwable);

    void error(Object tag, String msg, Throwable throwable);

    void fatal(Object tag, String msg, Throwable throwable);

    void verbose(Object tag, Throwable throwable);

    void debug(Object tag, Throwable throwable);

    void info(Object tag, Throwable throwable);

    void warn(Object tag, Throwable throwable);

    void error(Object tag, Throwable throwable);

    void fatal(Object tag, Throwable throwable);

    void flushToDisk();

    void uncaughtException(Throwable throwable);
}
