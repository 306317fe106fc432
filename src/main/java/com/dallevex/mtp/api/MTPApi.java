/*
 * Keeps the host services in public static fields that callers read on every use, so a setter
 * affects only calls made after it. The debugger and monitor defaults log through LOGGER as it
 * stands at call time, so setting a logger redirects them too. CONTEXT and ENV_VAR have no default
 * and stay null until their setters run.
 */
package com.dallevex.mtp.api;

import android.util.Log;

/**
 * The host-provided services the MTP layer calls: context, logger, debugger, environment and
 * monitor. Until the host sets them, the logger writes to android.util.Log, the debugger logs
 * instead of crashing and the monitor drops metrics with a log line.
 */
public final class MTPApi {

    /**
     * null until setContextApi.
     */
    public static ContextApi CONTEXT;

    public static LogApi LOGGER = new SysLogApi();

    public static DebugApi DEBUGGER = new DebugApi() {
        @Override
        public void crashIfDebug(String format, Object... args) {
            // Passes format and args to the logger's format overload. With SysLogApi, a call
            // without args keeps the text verbatim.
            LOGGER.error("MTPApi", format, args);
        }

        @Override
        public void crashIfDebug(Throwable throwable, String format, Object... args) {
            // String.format runs here before the logger sees the text, because this overload takes
            // a message and a throwable.
            LOGGER.error("MTPApi", String.format(format, args), throwable);
        }

        @Override
        public void crashIfDebug(boolean condition, String format, Object... args) {
            // Logs only when the condition is false. For example, crashIfDebug(list != null, "no
            // list") logs when list is null.
            if (!condition) {
                LOGGER.error("MTPApi", format, args);
            }
        }
    };

    /**
     * null until setEnvVarApi.
     */
    public static EnvVarApi ENV_VAR;

    /**
     * Reads only sMetricName and logs it as a warning. The metric itself goes nowhere.
     */
    public static MonitorApi MONITOR = reqData -> LOGGER.warn("MTPApi", "no monitor set, metric dropped: " + reqData.sMetricName);

    /**
     * Static holder, never instantiated.
     */
    private MTPApi() {
    }

    public static void setContextApi(ContextApi contextApi) {
        CONTEXT = contextApi;
    }

    public static void setLogger(LogApi logger) {
        LOGGER = logger;
    }

    public static void setDebugger(DebugApi debugger) {
        DEBUGGER = debugger;
    }

    public static void setEnvVarApi(EnvVarApi envVarApi) {
        ENV_VAR = envVarApi;
    }

    public static void setMonitor(MonitorApi monitor) {
        MONITOR = monitor;
    }

    /**
     * Default logger: android.util.Log with the tag's string form.
     */
    static final class SysLogApi implements LogApi {
        /**
         * Tag for the overloads that take no tag, and the only tag isLogLevelEnabled checks.
         */
        private static final String DEFAULT_TAG = "MTP";

        /**
         * Examples: String.class gives "String", "Net" stays "Net", and null gives "null".
         */
        private static String tag(Object tag) {
            if (tag instanceof Class) {
                return ((Class<?>) tag).getSimpleName();
            }
            return tag instanceof String ? (String) tag : String.valueOf(tag);
        }

        private static String format(String format, Object... args) {
            // With no args the text is used as is, so a message such as "50%" is never parsed as a
            // format.
            return args == null || args.length == 0 ? format : String.format(format, args);
        }

        @Override
        public boolean isLogLevelEnabled(int level) {
            // Checks the fixed "MTP" tag, not the tags passed to the other calls.
            return Log.isLoggable(DEFAULT_TAG, level);
        }

        @Override
        public void verbose(String msg) {
            Log.v(DEFAULT_TAG, msg);
        }

        @Override
        public void debug(String msg) {
            Log.d(DEFAULT_TAG, msg);
        }

        @Override
        public void info(String msg) {
            Log.i(DEFAULT_TAG, msg);
        }

        @Override
        public void warn(String msg) {
            Log.w(DEFAULT_TAG, msg);
        }

        @Override
        public void error(String msg) {
            Log.e(DEFAULT_TAG, msg);
        }

        @Override
        public void fatal(String msg) {
            // fatal maps to Log.wtf throughout.
            Log.wtf(DEFAULT_TAG, msg);
        }

        @Override
        public void verbose(Object tag, String msg) {
            Log.v(tag(tag), msg);
        }

        @Override
        public void debug(Object tag, String msg) {
            Log.d(tag(tag), msg);
        }

        @Override
        public void info(Object tag, String msg) {
            Log.i(tag(tag), msg);
        }

        @Override
        public void warn(Object tag, String msg) {
            Log.w(tag(tag), msg);
        }

        @Override
        public void error(Object tag, String msg) {
            Log.e(tag(tag), msg);
        }

        @Override
        public void fatal(Object tag, String msg) {
            Log.wtf(tag(tag), msg);
        }

        @Override
        public void verbose(Object tag, String format, Object... args) {
            Log.v(tag(tag), format(format, args));
        }

        @Override
        public void debug(Object tag, String format, Object... args) {
            Log.d(tag(tag), format(format, args));
        }

        @Override
        public void info(Object tag, String format, Object... args) {
            Log.i(tag(tag), format(format, args));
        }

        @Override
        public void warn(Object tag, String format, Object... args) {
            Log.w(tag(tag), format(format, args));
        }

        @Override
        public void error(Object tag, String format, Object... args) {
            Log.e(tag(tag), format(format, args));
        }

        @Override
        public void fatal(Object tag, String format, Object... args) {
            Log.wtf(tag(tag), format(format, args));
        }

        @Override
        public void verbose(Object tag, String msg, Throwable throwable) {
            Log.v(tag(tag), msg, throwable);
        }

        @Override
        public void debug(Object tag, String msg, Throwable throwable) {
            Log.d(tag(tag), msg, throwable);
        }

        @Override
        public void info(Object tag, String msg, Throwable throwable) {
            Log.i(tag(tag), msg, throwable);
        }

        @Override
        public void warn(Object tag, String msg, Throwable throwable) {
            Log.w(tag(tag), msg, throwable);
        }

        @Override
        public void error(Object tag, String msg, Throwable throwable) {
            Log.e(tag(tag), msg, throwable);
        }

        @Override
        public void fatal(Object tag, String msg, Throwable throwable) {
            Log.wtf(tag(tag), msg, throwable);
        }

        @Override
        public void verbose(Object tag, Throwable throwable) {
            // An empty message goes with the throwable here. warn and fatal below use the Log
            // overloads that take the throwable alone.
            Log.v(tag(tag), "", throwable);
        }

        @Override
        public void debug(Object tag, Throwable throwable) {
            Log.d(tag(tag), "", throwable);
        }

        @Override
        public void info(Object tag, Throwable throwable) {
            Log.i(tag(tag), "", throwable);
        }

        @Override
        public void warn(Object tag, Throwable throwable) {
            Log.w(tag(tag), throwable);
        }

        @Override
        public void error(Object tag, Throwable throwable) {
            Log.e(tag(tag), "", throwable);
        }

        @Override
        public void fatal(Object tag, Throwable throwable) {
            Log.wtf(tag(tag), throwable);
        }

        /**
         * Log writes straight through, so there is nothing to flush and the call returns at once.
         */
        @Override
        public void flushToDisk() {
        }

        @Override
        public void uncaughtException(Throwable throwable) {
            // Only logs the throwable. It neither rethrows nor ends the process.
            Log.e(DEFAULT_TAG, "uncaught exception", throwable);
        }
    }
}
