/*
 * Implements LogApi by forwarding each call unchanged to the KLog static method with the same name
 * and arguments. Nothing is kept, filtered or formatted here: level checks, formatting of format
 * strings and file writing all happen inside KLog. Because the class holds no state, any number of
 * instances behave the same and can be used from any thread that KLog itself accepts.
 */
package com.dallevex.mtp.logwrapper;

import com.dallevex.mtp.api.LogApi;

/**
 * The MTP logger over KLog: every call goes to the KLog method of the same form.
 */
public class KLogImpl implements LogApi {
    @Override
    public boolean isLogLevelEnabled(int level) {
        // Callers can ask this before building a costly message and skip it when KLog would drop
        // that level anyway.
        return KLog.isLogLevelEnabled(level);
    }

    /**
     * Forms without a tag: only the message goes to KLog.
     */
    @Override
    public void verbose(String msg) {
        KLog.verbose(msg);
    }

    @Override
    public void debug(String msg) {
        KLog.debug(msg);
    }

    @Override
    public void info(String msg) {
        KLog.info(msg);
    }

    @Override
    public void warn(String msg) {
        KLog.warn(msg);
    }

    @Override
    public void error(String msg) {
        KLog.error(msg);
    }

    @Override
    public void fatal(String msg) {
        KLog.fatal(msg);
    }

    /**
     * Tagged forms: the tag object is forwarded as it is, and KLog turns it into text.
     */
    @Override
    public void verbose(Object tag, String msg) {
        KLog.verbose(tag, msg);
    }

    @Override
    public void debug(Object tag, String msg) {
        KLog.debug(tag, msg);
    }

    @Override
    public void info(Object tag, String msg) {
        KLog.info(tag, msg);
    }

    @Override
    public void warn(Object tag, String msg) {
        KLog.warn(tag, msg);
    }

    @Override
    public void error(Object tag, String msg) {
        KLog.error(tag, msg);
    }

    @Override
    public void fatal(Object tag, String msg) {
        KLog.fatal(tag, msg);
    }

    @Override
    public void verbose(Object tag, String format, Object... args) {
        // The varargs array is handed on as the array; if KLog's parameter is also Object..., Java
        // passes it through rather than wrapping it in a new array.
        KLog.verbose(tag, format, args);
    }

    @Override
    public void debug(Object tag, String format, Object... args) {
        KLog.debug(tag, format, args);
    }

    @Override
    public void info(Object tag, String format, Object... args) {
        KLog.info(tag, format, args);
    }

    @Override
    public void warn(Object tag, String format, Object... args) {
        KLog.warn(tag, format, args);
    }

    @Override
    public void error(Object tag, String format, Object... args) {
        KLog.error(tag, format, args);
    }

    @Override
    public void fatal(Object tag, String format, Object... args) {
        KLog.fatal(tag, format, args);
    }

    /**
     * Forms with a message and a Throwable forward both, leaving the stack trace output to KLog.
     */
    @Override
    public void verbose(Object tag, String msg, Throwable throwable) {
        KLog.verbose(tag, msg, throwable);
    }

    @Override
    public void debug(Object tag, String msg, Throwable throwable) {
        KLog.debug(tag, msg, throwable);
    }

    @Override
    public void info(Object tag, String msg, Throwable throwable) {
        KLog.info(tag, msg, throwable);
    }

    @Override
    public void warn(Object tag, String msg, Throwable throwable) {
        KLog.warn(tag, msg, throwable);
    }

    @Override
    public void error(Object tag, String msg, Throwable throwable) {
        KLog.error(tag, msg, throwable);
    }

    @Override
    public void fatal(Object tag, String msg, Throwable throwable) {
        KLog.fatal(tag, msg, throwable);
    }

    /**
     * Throwable-only forms: no message text goes to KLog.
     */
    @Override
    public void verbose(Object tag, Throwable throwable) {
        KLog.verbose(tag, throwable);
    }

    @Override
    public void debug(Object tag, Throwable throwable) {
        KLog.debug(tag, throwable);
    }

    @Override
    public void info(Object tag, Throwable throwable) {
        KLog.info(tag, throwable);
    }

    @Override
    public void warn(Object tag, Throwable throwable) {
        KLog.warn(tag, throwable);
    }

    @Override
    public void error(Object tag, Throwable throwable) {
        KLog.error(tag, throwable);
    }

    @Override
    public void fatal(Object tag, Throwable throwable) {
        KLog.fatal(tag, throwable);
    }

    @Override
    public void flushToDisk() {
        // Forwarded so that anything KLog holds back gets written out on request.
        KLog.flushToDisk();
    }

    @Override
    public void uncaughtException(Throwable throwable) {
        // Hands a crash's Throwable to KLog.
        KLog.uncaughtException(throwable);
    }
}
