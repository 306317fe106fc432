/*
 * Routes log calls through a level and enable check, formats each message on the calling thread
 * with pid, thread, tag and an optional caller file:line, then posts the write to one background
 * HandlerThread that forwards it to XLogClient by level. While paused, posted messages are stamped
 * with the time and held in a queue. The next unpaused write, or flushToDisk, drains that queue
 * first, so output keeps call order. init builds a file-name prefix from the process name,
 * configures XLogClient and records the log directory, which getNewestLogFiles later lists and
 * sorts.
 */
package com.dallevex.mtp.logwrapper;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Log;

import com.dallevex.mtp.xlog.XLogClient;
import com.dallevex.mtp.xlog.XLogConfig;
import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * KLog is a logger that writes through {@link XLogClient}.
 * Most of all the log methods have few overloads.
 * The first parameter is the {@code Tag} of the Log, while we use the simple classname as the tag.
 */
public class KLog {

    /**
     * Java-side threshold in android.util.Log units; a call passes only at or above it, so the
     * INFO default drops VERBOSE and DEBUG.
     */
    public static int LOG_LEVEL = Log.INFO;
    /**
     * Cached messages carry no tag, so when the cache is drained they are written under this tag.
     */
    public static String TAG = "KLog";
    /**
     * Sets whether the tagged overloads add file:line; the throwable overloads, and the one-arg
     * debug, verbose and info, always add it.
     */
    public static boolean sLineNumEnabled;
    /**
     * Read once at class load from the external storage state; setIsStorageExist can override it,
     * and only uncaughtException checks it.
     */
    public static  boolean isStoreExist =
            Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
    private static final String DEBUG_TAG = "Klog_Debug";
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss.SSS");

    // 超过PauseDelay时间，日志系统自动重启。
    public static long sPauseDelay = Long.MAX_VALUE;
    /**
     * Pause nesting count: each pause adds one and resume removes one down to zero, so two pauses
     * need two resumes. Volatile because caller threads and KLogThread both read it.
     */
    private static volatile int pauseLogState = 0;
    /**
     * Time of the latest pause() call; each new pause restarts the sPauseDelay window.
     */
    private static long sPauseStartedTime = 0L;

    public static  boolean mLogEnable = true;
    /**
     * Extra stack frames to skip when getLogInfo looks for the caller's file and line.
     */
    private static int sWrapperCount = 0;
    /**
     * Process id, cached on first use by msgForTextLog and zero until then.
     */
    public static int sPid;

    /**
     * Timeout in milliseconds used by the no-arg flushToDisk.
     */
    private static long msMaxWait = 3000L;

    /**
     * Kept from init so _getLogFiles knows whether to add the file that has no underscore in its
     * name.
     */
    private static KLogCfg.LogFileNameStyle sLogFileNameStyle = KLogCfg.LogFileNameStyle.defaultStyle;

    /**
     * Directory given to init; null until init runs, and read back through getLogPath when files
     * are listed.
     */
    private static String sLogPath = null;

    /**
     * Prefix built by init from the process name; log file names are matched against it.
     */
    static String sPrefix = null;

    /**
     * Messages logged while paused, oldest first. offer and poll are called only inside runnables
     * posted to the dispatcher, so they run one at a time on KLogThread.
     */
    private static Queue<LogInfo> sLogCacheQueue = new LinkedList<>();

    /**
     * Handler of the single background thread; every _logByLevel call from this class runs on it,
     * so writes keep their posting order.
     */
    private static final Handler mLogHandler;
    private static Handler sDispatcherHandler;

    static {
        // Started at class load, and nothing here quits it, so it lives as long as the process.
        HandlerThread thread = new HandlerThread("KLogThread");
        thread.start();
        mLogHandler = new Handler(thread.getLooper());
        // The one-argument setThreadPriority changes the calling thread, so it is posted to run on
        // KLogThread itself.
        Runnable priorityTask = new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            }
        };
        mLogHandler.post(priorityTask);
        LogToES.mLogHandler = mLogHandler;
        sDispatcherHandler = mLogHandler;
    }

    public static void setTag(String tag) {
        TAG = tag;
    }

    /**
     * 当多级封装了KLog的实现的时候，需要调用KLog打印HOST函数名 行号，则需要对KLog做次封装。此时，KLog的日志输出基于上层封装的函数来调用。 KLogWrapper
     * 的含义是封装了KLog的方法的封装层级深度。
     * 
     * @param sWrapperCount
     */
    @Deprecated
    public static void setWrapperCount(int sWrapperCount) {
        KLog.sWrapperCount = sWrapperCount;
    }

    /**
     * Get log state
     * 
     * @return true / false
     */
    public static boolean isLogEnable() {
        return mLogEnable;
    }

    /**
     * Enable / disable log
     * 
     * @param isEnable
     */
    public static void setLogEnable(boolean isEnable) {
        mLogEnable = isEnable;
    }

    public static void setLogLevel(int level) {
        int originLevel = level;
        LOG_LEVEL = level;
        // xlog uses its own level scale: for example, Log.WARN (5) becomes 3.
        level = nativeLogLevel(level);
        Log.i(DEBUG_TAG, "setLogLevel, java=" + originLevel + " native=" + level);
        XLogClient.setLogLevel(level);
    }

    public static int getLogLevel() {
        return LOG_LEVEL;
    }

    /**
     * Example: with LOG_LEVEL at INFO (4), debug (3) fails and warn (5) passes; while logging is
     * disabled every level fails.
     */
    public static boolean isLogLevelEnabled(int level) {
        return (LOG_LEVEL <= level) && isLogEnable();
    }

    @Deprecated
    public static void uncaughtException(Throwable throwable) {
        // Returns at once when storage was not mounted at class load or has been marked missing.
        if (!isStoreExist) {
            return;
        }

        StringWriter stringWriter = new StringWriter();
        stringWriter.write("\n");

        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
    }


    /**
     * Generate debug string for text mode
     * 
     * @param objOrStr
     * @param msg
     * @param ex
     * @return
     */
    private static String msgForTextLog(Object objOrStr, String fileName, final int lineNumber, String msg,
            Throwable ex, boolean showLineNum) {
        // Example: msg "hi" from thread main (tid 123) in pid 123 with tag "Foo" and line numbers
        // on gives "hi(P:123)(T:main-123)(C:Foo)at (Foo.java:42)".
        StringBuilder sb = new StringBuilder(64);
        sb.append(msg);
        if (sPid == 0) {
            sPid = android.os.Process.myPid();
        }
        sb.append("(P:").append(sPid).append(")");
        // Thread name and tid belong to the caller, because doLog formats the text before it posts
        // to KLogThread.
        sb.append("(T:").append(Thread.currentThread().getName()).append("-").append(android.os.Process.myTid())
                .append(")");
        sb.append("(C:").append(objClassName(objOrStr)).append(")");

        if (showLineNum) {
            sb.append("at (").append(fileName).append(":").append(lineNumber).append(")");
        }

        // The stack trace starts on its own line after the message header.
        if (ex != null) {
            sb.append('\n');
            String exstr = Log.getStackTraceString(ex);
            sb.append(exstr);
        }

        return sb.toString();

    }

    /**
     * Sorts files newest first by modification time. Equal times compare as 0, and
     * Collections.sort is stable, so such files keep their listing order.
     */
    private static class XLogComparator implements Comparator<File> {

        public int compare(File file0, File file1) {// 降序排列
            long t0 = file0.lastModified();
            long t1 = file1.lastModified();
            if (t0 > t1) {
                return -1;
            } else if (t0 < t1) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * A String is used as is, a Tags value by toString, a Class by its simple name, and any other
     * object by the simple name of its runtime class. doLog replaces a null tag before this is
     * called.
     */
    private static String objClassName(Object obj) {

        if (obj instanceof String) {
            return (String) obj;
        }

        if (obj instanceof Tags) {
            return obj.toString();
        }

        if (obj instanceof Class) {
            return ((Class<?>) obj).getSimpleName();
        }

        return obj.getClass().getSimpleName();
    }

    /**
     * The one-arg forms log under DEBUG_TAG. debug, verbose and info always add file:line, while
     * error and warn follow sLineNumEnabled.
     */
    public static void debug(String msg) {
        if (!isLogLevelEnabled(Log.DEBUG)) {
            return;
        }
        doLog(Log.DEBUG, null ,msg, null, true);
    }

    public static void verbose(String msg) {
        if (!isLogLevelEnabled(Log.VERBOSE)) {
            return;
        }
        doLog(Log.VERBOSE,null, msg, null, true);
    }

    public static void error(String msg) {
        if (!isLogLevelEnabled(Log.ERROR)) {
            return;
        }
        doLog(Log.ERROR, null,msg, null, sLineNumEnabled);
    }

    public static void warn(String msg) {
        if (!isLogLevelEnabled(Log.WARN)) {
            return;
        }
        doLog(Log.WARN,null, msg, null, sLineNumEnabled);
    }

    public static void info(String msg) {
        if (!isLogLevelEnabled(Log.INFO)) {
            return;
        }
        doLog(Log.INFO, null,msg, null, true);
    }

    /**
     * fatal has no level of its own and logs at ERROR, as does every fatal overload.
     */
    public static void fatal(String msg) {
        error(msg);
    }

    /**
     * Builds the same text as msgForTextLog without file:line, using sPid as already cached; doLog
     * calls it only while paused.
     */
    private static String getLogInfo(Object tag, String msg, Throwable ex) {
        StringBuilder sb = new StringBuilder(64);
        sb.append(msg);
        sb.append("(P:").append(sPid).append(")");
        sb.append("(T:").append(Thread.currentThread().getName()).append("-").append(Process.myTid()).append(")");
        sb.append("(C:").append(objClassName(tag)).append(")");

        if (ex != null) {
            sb.append('\n');
            String exstr = Log.getStackTraceString(ex);
            sb.append(exstr);
        }

        return sb.toString();
    }

    /**
     * Deepens the pause count and restarts the timer; until it is undone, logged messages are
     * cached instead of written.
     */
    public static void pause() {
        Log.i(DEBUG_TAG, "pause log");
        pauseLogState += 1;
        sPauseStartedTime = System.currentTimeMillis();
    }
    /**
     * Never takes the count below zero. Cached messages are written on the next unpaused log or
     * flush, not here.
     */
    public static void resume() {
        Log.i(DEBUG_TAG, "resume log");
        if (pauseLogState > 0) {
            pauseLogState--;
        }
    }

    private static void doLog(final int logLevel, Object tagObj, String msg, final Throwable throwable, boolean showLineNum) {
        // Auto-resume example: with sPauseDelay at 60000 and the last pause at t=1000 ms, a call
        // at t=61001 clears the whole count, however many pauses were nested. The default of
        // Long.MAX_VALUE never triggers it.
        if (pauseLogState > 0) {
            if (System.currentTimeMillis() - sPauseStartedTime > sPauseDelay) {
                pauseLogState = 0;
            }
        }

        final Object tag = tagObj == null ? DEBUG_TAG : tagObj;
        // While paused, no file:line is captured whatever showLineNum says, so the stack walk is
        // skipped.
        final String logMsg = pauseLogState > 0 ? (showLineNum ? getLogInfo(tag, msg, throwable) : getLogInfo(tag, msg, throwable,
                            false)) : getLogInfo(tag, msg, throwable, showLineNum);
        getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                // The pause state is read again on KLogThread, since pause or resume may have run
                // between posting and running.
                if (pauseLogState > 0) {
                    // The timestamp is taken when the message is cached, because it may be written
                    // much later.
                    String msg = String.format("[%s]%s", TIME_FORMAT.format(new Date()), logMsg);
                    offer(new LogInfo(logLevel, msg));
                } else {
                    // Cached messages go out before this one, so the file keeps the order of the
                    // calls.
                    while (!isCacheEmpty()) {
                        _logByLevel(poll());
                    }
                    // The XLog tag is tag.toString(), which for a Class or other object can differ
                    // from the simple name in the (C:...) part.
                    _logByLevel(tag.toString(), logLevel, logMsg);
                }
            }
        });
    }

    private static  void offer(LogInfo info) {
        sLogCacheQueue.offer(info);
    }
    private static LogInfo poll() {
        return sLogCacheQueue.poll();
    }
    public static boolean isCacheEmpty() {
        return sLogCacheQueue.isEmpty();
    }
    /**
     * Levels outside VERBOSE..ERROR, such as Log.ASSERT passed to log(), pass isLogLevelEnabled
     * but are dropped here.
     */
    private static void _logByLevel(String tag, int logLevel, String msg) {
        switch (logLevel) {
            case Log.VERBOSE:
                XLogClient.v(tag, msg);
                break;
            case Log.DEBUG:
                XLogClient.d(tag, msg);
                break;
            case Log.INFO:
                XLogClient.i(tag, msg);
                break;
            case Log.WARN:
                XLogClient.w(tag, msg);
                break;
            case Log.ERROR:
                XLogClient.e(tag, msg);
                break;
            default:
                break;
        }
    }
    private static void _logByLevel(LogInfo infoFile) {
        _logByLevel(TAG , infoFile.logLevel , infoFile.msg);
    }

    /**
     * For an overload that calls doLog directly on Android, frames 0 and 1 are the stack walk
     * itself, 2 is this method, 3 is doLog and 4 is the public overload, so index 5 is the code
     * that called KLog. Each layer counted in sWrapperCount moves the index one frame further out.
     */
    private static String getLogInfo(Object tag, String msg, Throwable ex, boolean showLineNum) {
        final int depth = sWrapperCount + 5;
        String fileName = "";
        int lineNumber = 0;
        if (showLineNum) {
            StackTraceElement stackTraceElement = null;
            StackTraceElement stackTrace[] = Thread.currentThread().getStackTrace();
            // A shorter stack leaves fileName empty and lineNumber 0.
            if (stackTrace != null && stackTrace.length > depth) {
                stackTraceElement = stackTrace[depth];
            }
            if (stackTraceElement != null) {
                fileName = stackTraceElement.getFileName();
                lineNumber = stackTraceElement.getLineNumber();
            }
        }
        return msgForTextLog(tag, fileName, lineNumber, msg, ex, showLineNum);
    }

    private static Handler getDispatcher() {
        return sDispatcherHandler;
    }

    /**
     * @param msMaxWait
     *            等待刷新内存缓冲区日志超时时间,单位毫秒
     */
    public static void flushToDisk(long msMaxWait) {
        final CountDownLatch latch = new CountDownLatch(1);
        // Drains cached messages before the flush so they reach disk too, even if logging is still
        // paused.
        getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                while (!isCacheEmpty()) {
                    _logByLevel(poll());
                }
                XLogClient.appenderFlush(true);
                latch.countDown();
            }
        });
        try {
            // Returns after at most msMaxWait ms whether or not the flush has finished. On
            // KLogThread it waits the full timeout, because the posted runnable can run only after
            // this method returns.
            latch.await(msMaxWait, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Log.e("XLogProxy", "flushToDisk error ", e);
        }
        Log.e("XLogProxy", "flushToDisk finish");
    }

    /**
     * 日志刷入磁盘，不保证完成。 等待刷新内存缓冲区日志超时时间为{@link #msMaxWait}
     * 
     */
    public static void flushToDisk() {
        flushToDisk(msMaxWait);
    }

    public static String getUELogName() {
        return "uncaught_exception.txt";
    }

    public static String getFullUELogName() {
        return getUELogName();
    }

    public static String getLogPath() {
        return sLogPath;
    }

    /**
     * Tagged overloads follow sLineNumEnabled for the file:line part.
     */
    public static void verbose(Object tag, String msg) {
        if (!isLogLevelEnabled(Log.VERBOSE)) {
            return;
        }
        doLog(Log.VERBOSE, tag, msg, null, sLineNumEnabled);
    }

    public static void debug(Object tag, String msg) {
        if (!isLogLevelEnabled(Log.DEBUG)) {
            return;
        }
        doLog(Log.DEBUG, tag, msg, null, sLineNumEnabled);
    }

    public static void info(Object tag, String msg) {
        if (!isLogLevelEnabled(Log.INFO)) {
            return;
        }
        doLog(Log.INFO, tag, msg, null, sLineNumEnabled);
    }

    public static void warn(Object tag, String msg) {
        if (!isLogLevelEnabled(Log.WARN)) {
            return;
        }
        doLog(Log.WARN, tag, msg, null, sLineNumEnabled);
    }

    public static void error(Object tag, String msg) {
        if (!isLogLevelEnabled(Log.ERROR)) {
            return;
        }
        doLog(Log.ERROR, tag, msg, null, sLineNumEnabled);
    }

    public static void fatal(Object tag, String msg) {
        error(tag, msg);
    }

    /**
     * String.format runs only after the level check, so disabled levels never pay for formatting.
     */
    public static void verbose(Object tag, String format, Object... args) {
        if (!isLogLevelEnabled(Log.VERBOSE)) {
            return;
        }
        doLog(Log.VERBOSE, tag, String.format(format, args), null, sLineNumEnabled);
    }

    public static void debug(Object tag, String format, Object... args) {
        if (!isLogLevelEnabled(Log.DEBUG)) {
            return;
        }
        doLog(Log.DEBUG, tag, String.format(format, args), null, sLineNumEnabled);
    }

    public static void info(Object tag, String format, Object... args) {
        if (!isLogLevelEnabled(Log.INFO)) {
            return;
        }
        doLog(Log.INFO, tag, String.format(format, args), null, sLineNumEnabled);
    }

    public static void warn(Object tag, String format, Object... args) {
        if (!isLogLevelEnabled(Log.WARN)) {
            return;
        }
        doLog(Log.WARN, tag, String.format(format, args), null, sLineNumEnabled);
    }

    public static void error(Object tag, String format, Object... args) {
        if (!isLogLevelEnabled(Log.ERROR)) {
            return;
        }
        doLog(Log.ERROR, tag, String.format(format, args), null, sLineNumEnabled);
    }

    public static void fatal(Object tag, String format, Object... args) {
        error(tag, format, args);
    }

    /**
     * Overloads with a throwable always add file:line and put the stack trace on a new line.
     */
    public static void verbose(Object tag, String msg, Throwable throwable) {
        if (!isLogLevelEnabled(Log.VERBOSE)) {
            return;
        }
        doLog(Log.VERBOSE, tag, msg, throwable, true);
    }

    public static void debug(Object tag, String msg, Throwable throwable) {
        if (!isLogLevelEnabled(Log.DEBUG)) {
            return;
        }
        doLog(Log.DEBUG, tag, msg, throwable, true);
    }

    public static void info(Object tag, String msg, Throwable throwable) {
        if (!isLogLevelEnabled(Log.INFO)) {
            return;
        }
        doLog(Log.INFO, tag, msg, throwable, true);
    }

    public static void warn(Object tag, String msg, Throwable throwable) {
        if (!isLogLevelEnabled(Log.WARN)) {
            return;
        }
        doLog(Log.WARN, tag, msg, throwable, true);

    }

    public static void error(Object tag, String msg, Throwable throwable) {
        if (!isLogLevelEnabled(Log.ERROR)) {
            return;
        }
        doLog(Log.ERROR, tag, msg, throwable, true);
    }

    public static void fatal(Object tag, String msg, Throwable throwable) {
        error(tag, msg, throwable);
    }

    /**
     * Throwable-only overloads use the fixed message "Exception occurs at".
     */
    public static void verbose(Object tag, Throwable throwable) {
        if (!isLogLevelEnabled(Log.VERBOSE)) {
            return;
        }

        doLog(Log.VERBOSE, tag, "Exception occurs at", throwable, true);

    }

    public static void debug(Object tag, Throwable throwable) {
        if (!isLogLevelEnabled(Log.DEBUG)) {
            return;
        }

        doLog(Log.DEBUG, tag, "Exception occurs at", throwable, true);

    }

    public static void info(Object tag, Throwable throwable) {
        if (!isLogLevelEnabled(Log.INFO)) {
            return;
        }

        doLog(Log.INFO, tag, "Exception occurs at", throwable, true);

    }

    public static void warn(Object tag, Throwable throwable) {
        if (!isLogLevelEnabled(Log.WARN)) {
            return;
        }

        doLog(Log.WARN, tag, "Exception occurs at", throwable, true);

    }

    public static void error(Object tag, Throwable throwable) {
        if (!isLogLevelEnabled(Log.ERROR)) {
            return;
        }

        doLog(Log.ERROR, tag, "Exception occurs at", throwable, true);
    }

    public static void fatal(Object tag, Throwable throwable) {
        error(tag, throwable);
    }

    /**
     * Takes any android.util.Log level and an explicit choice about the line-number suffix.
     */
    public static void log(int logLevel, Object tag, String msg, Throwable throwable, boolean showLineNum) {
        if (!isLogLevelEnabled(logLevel)) {
            return;
        }
        doLog(logLevel, tag, msg, throwable, showLineNum);
    }

    /**
     * Writes straight on KLogThread, skipping the level and enable checks and the pause cache, and
     * leaves cached messages in place.
     */
    public static void logEmptyMsg() {
        getDispatcher().post(new Runnable() {
            @Override
            public void run() {
                _logByLevel("KLog", Log.DEBUG, "test");
            }
        });
    }

    public static void setSysLogEnabled(boolean isSysConsole) {
        XLogClient.setConsoleLogOpen(isSysConsole);
    }

    /**
     * Set max file size (in bytes unit) for log rotate
     * 
     * @param _max_file_size (in bytes unit)
     */
    public static void setMaxFileSize(int _max_file_size) {
        XLogClient.setMaxFileSize(_max_file_size);
    }

    public static void setMaxFileCount(int count) {
        XLogClient.setMaxFileCount(count);
    }

    /**
     * 设置是否输出 "at ..." 文件名，行号信息
     * 
     */
    public static void setLineNumEnabled(boolean enabled) {
        sLineNumEnabled = enabled;
    }

    public static void setIsStorageExist(boolean isExist) {
        isStoreExist = isExist;
    }

    // Maps android log levels to the native xlog levels.
    private static int nativeLogLevel(int logLevel) {
        // Unknown levels fall back to 2, the same as INFO.
        int level = 2;
        switch (logLevel) {
            case Log.VERBOSE:
                level = 0;
                break;
            case Log.DEBUG:
                level = 1;
                break;
            case Log.INFO:
                level = 2;
                break;
            case Log.WARN:
                level = 3;
                break;
            case Log.ERROR:
                level = 4;
                break;
            default:
                break;
        }
        return level;
    }



    public static void init(Context context , final String sLogPath) {
        // Example: process "app:push" gives the prefix "logs-push"; a name with no colon gives
        // "logs".
        String processName = Utils.getProcessName(context);
        if (processName.contains(":")) {
            sPrefix = "logs-" + processName.substring(processName.indexOf(":") + 1);
        } else {
            sPrefix = "logs";
        }


        // This overload always rotates at 4 MiB (4194304 bytes) and leaves the file-name style as
        // it was.
        XLogConfig cfg = new XLogConfig.Builder()
                .setNamePrefix(sPrefix)
                .setLogDir(sLogPath)
                .setMaxFileByteSize(4 * 1024 * 1024)
                .build();
        XLogClient.init(cfg);

        resetLogPath(sLogPath);

        // Stored only after XLogClient.init, so getLogPath returns null until init has run.
        KLog.sLogPath = sLogPath;
    }

    public static void init(Context context, KLogCfg cfg) {
        String processName = Utils.getProcessName(context);
        if (processName.contains(":")) {
            sPrefix = "logs-" + processName.substring(processName.indexOf(":") + 1);
        } else {
            sPrefix = "logs";
        }

        XLogConfig config = new XLogConfig.Builder()
                .setNamePrefix(sPrefix)
                .setLogDir(cfg.logPath)
                .setMaxFileByteSize(cfg.maxFileSize)
                .build();
        KLog.sLogFileNameStyle = cfg.logFileNameStyle;
        // defaultStyle changes neither switch; the Xlog switches are set before XLogClient.init
        // runs.
        if (KLogCfg.LogFileNameStyle.fileNameByTime == cfg.logFileNameStyle) {
            Xlog.setFileNameByTimeOpen(true);
        } else if (KLogCfg.LogFileNameStyle.fileNameNotByDate == cfg.logFileNameStyle) {
            Xlog.setFileNameByDateOpen(false);
        }
        XLogClient.init(config);
        resetLogPath(cfg.logPath);

        KLog.sLogPath = cfg.logPath;
    }

    public static void resetLogPath(final String sLogPath) {
        LogToES.sLogPath = sLogPath;
    }

    public static void resetLogName(final String sLogName) {
    }

    public static void resetRoot(final File sRootDir) {
        LogToES.sRootDir = sRootDir;
    }

    /**
     * Returns null, not an empty list, when File.listFiles gives null, as it does for a missing
     * path, a path that is not a directory, or an I/O error.
     */
    private static List<File> _getFiles(String sDir, FilenameFilter filter) {
        File logDir = new File(sDir);
        // logFiles out of folders.
        File[] logFiles = logDir.listFiles(filter);
        if (logFiles != null) {
            List<File> files = new ArrayList<File>();
            for (File file : logFiles) {
                files.add(file);
            }
            return files;
        }
        return null;
    }

    private static List<File> _getLogFiles() {
        String debugDir = KLog.getLogPath();

        // The filter is given the prefix plus "_" as its start and ".xlog" as its end.
        List<File> logFiles = KLog._getFiles(debugDir, new RenamedLogFilenameFilter().setStartLable(KLog.sPrefix + "_")
                .setEndLable(".xlog"));
        // A file named just prefix plus ".xlog" has no underscore, so the filter misses it; in
        // fileNameNotByDate style it is added here.
        if (KLogCfg.LogFileNameStyle.fileNameNotByDate.equals(KLog.sLogFileNameStyle)) {

            File lastFile = new File(debugDir, KLog.sPrefix + ".xlog");
            if (lastFile.exists()) {
                logFiles.add(lastFile);
            }
        }
        return logFiles;
    }

    /**
     * Returns null when no files are found; otherwise up to counts files, newest first. Zero or a
     * negative count gives an empty list. Example: five files and counts 2 return the two most
     * recently modified.
     */
    public static List<File> getNewestLogFiles(final int counts) {
        List<File> files = KLog._getLogFiles();
        if (files == null || files.size() <= 0) {
            return null;
        }
        List<File> filterFiles = new ArrayList<File>();
        // 检索出最近的counts个日志
        Collections.sort(files, new XLogComparator());
        int index = 0;
        for (File file : files) {
            if (index++ < counts) {
                filterFiles.add(file);
            } else {
                break;
            }
        }
        return filterFiles;
    }

}
