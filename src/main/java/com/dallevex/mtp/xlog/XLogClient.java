package com.dallevex.mtp.xlog;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

/**
 * 基于 XLog 的 Libs
 */
public final class XLogClient {

    // 异步模式
    public static final int AppednerModeAsync = 0;
    // 同步模式
    public static final int AppednerModeSync = 1;

    /**
     * Valid levels run from 0 to 6, the range checkConfig accepts; LEVEL_VERBOSE shares 0 with
     * LEVEL_ALL.
     */
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_NONE = 6;


    /**
     * Set only by a successful init and never reset, so init succeeds at most once per process;
     * appenderClose does not clear it.
     */
    private static boolean sInited=false;

    private static final String TAG = "XLogClient";

    private XLogClient() {
    }

    /**
     * 关闭日志
     */
    public static void appenderClose() {
        Log.appenderClose();
    }

    /**
     * 立即将尚未处理完的日志输出到日志文件中
     *
     * @param isSync 是否同步
     */
    public static void appenderFlush(boolean isSync) {
        Log.appenderFlush(isSync);
    }

    /**
     * 打开Xlog 日志
     */
    public static void appenderOpen(int level,int mode,String cacheDir,String logDir,String namePrefix) {
        // Does nothing when the native library failed to load.
        if(Xlog.loadLibSuccess) Xlog.appenderOpen(level,mode,cacheDir,logDir,namePrefix,null);
    }

    /**
     * Accepts levels 0 to 6 and modes 0 to 1, and requires a non-null logDir and namePrefix and a
     * non-negative size and count. Empty strings, zero limits and a null cacheDir all pass.
     */
    private static boolean checkConfig(XLogConfig config){

        if(null==config){
            Log.e(TAG, "xlog config is null, return");
            return false;
        }

        if(config.level<LEVEL_ALL||config.level>LEVEL_NONE){
            Log.e(TAG, "xlog config level is wrong, return");
            return false;
        }

        if(config.mode<AppednerModeAsync||config.mode>AppednerModeSync){
            Log.e(TAG, "xlog config mode is wrong, return");
            return false;
        }

        if(null==config.logDir){
            Log.e(TAG, "xlog config logDir is null, return");
            return false;
        }

        if(null==config.namePrefix){
            Log.e(TAG, "xlog config namePrefix is null, return");
            return false;
        }

        if(config.maxFileByteSize<0L){
            Log.e(TAG, "xlog config maxFileSize<0, return");
            return false;
        }

        if(config.maxFileCount<0){
            Log.e(TAG, "xlog config maxFileCount<0, return");
            return false;
        }

        return true;
    }

    /**
     * Log a message at the DEBUG level.
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void d(final String tag, final String msg) {
        // A literal null here binds as a null args array, not as an array holding one null.
        d(tag, msg, null);
    }

    /**
     * Log a message at the ERROR level.
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void e(final String tag, final String msg) {
        e(tag, msg, null);
    }

    /**
     * Log a message at FATAL level.
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void f(final String tag, final String msg) {
        f(tag, msg, null);
    }

    /**
     * 当前log等级
     */
    public static int getLogLevel() {
        return Log.getLogLevel();
    }

    /**
     * 初始化XLog
     */
    public synchronized  static boolean init(XLogConfig config){
        // A repeat call returns false and leaves the first configuration in place.
        if(sInited){
            Log.e(TAG, "has init, return");
            return false;
        }
        if (checkConfig(config)){
            //Log设置
            Log.setConsoleLogOpen(config.isConsoleLogOpen);
            // Zero limits pass checkConfig, and zero is the Builder default for both.
            if(Xlog.loadLibSuccess) Xlog.setMaxFileSize(config.maxFileByteSize);
            if(Xlog.loadLibSuccess) Xlog.setMaxFileCount(config.maxFileCount);
            if(Xlog.loadLibSuccess) Xlog.appenderOpen(config.level,config.mode,config.cacheDir,config.logDir,config.namePrefix,null);
            // Without the native library, Log keeps its previous implementation, yet sInited still
            // becomes true and blocks any later init.
            if(Xlog.loadLibSuccess) Log.setLogImp(new Xlog());
            sInited=true;
        }else {
            Log.e(TAG, "check config false, return");
            return false;
        }

        return true;
    }

    /**
     * Log a message at the INFO level.
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void i(final String tag, final String msg) {
        i(tag, msg, null);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, final Object... args) {
        Log.printErrStackTrace(tag, tr, format, args);
    }

    /**
     * 设置异步或同步的日志模式
     *
     * @param mode @see XLogClient.AppednerModeAsync 或者 @see XLogClient.AppednerModeSync
     */
    public static void setAppenderMode(int mode) {
        // Not checked against the two mode constants, unlike init.
        Log.setAppenderMode(mode);
    }

    /**
     * 设置控制台日志是否启用
     *
     * @param isOpen 是否启用控制台日志
     */
    public static void setConsoleLogOpen(boolean isOpen) {
        Log.setConsoleLogOpen(isOpen);
    }

    /**
     * 设置日志的log等级
     *
     * @param level @see XLogClient.LEVEL_DEBUG,
     */
    public static void setLogLevel(int level) {
        // Unlike init, this makes no range check against LEVEL_ALL to LEVEL_NONE.
        Log.setLevel(level);
    }

    /**
     * 设置日志最大文件数目
     */
    public static void setMaxFileCount(int num){
        // Applied without the non-negative check that init performs.
        Xlog.setMaxFileCount(num);
    }

    /**
     * 设置日志最大文件尺寸
     */
    public static void setMaxFileSize(long size){
        Xlog.setMaxFileSize(size);
    }

    /**
     * Log a message at the VERBOSE level.
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void v(final String tag, final String msg) {
        v(tag, msg, null);
    }

    /**
     * Log a message at the WARNING level.
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void w(final String tag, final String msg) {
        w(tag, msg, null);
    }

    /**
     * Log a message at the DEBUG level.
     *
     * @param tag  标签
     * @param msg  日志内容
     * @param args 额外的参数
     */
    public static void d(final String tag, final String msg, final Object... args) {
        Log.d(tag, msg, args);
    }

    /**
     * Log a message at the ERROR level.
     *
     * @param tag  标签
     * @param msg  日志内容
     * @param args 额外的参数
     */
    public static void e(final String tag, final String msg, final Object... args) {
        Log.e(tag, msg, args);
    }

    /**
     * Log a message at FATAL level.
     *
     * @param tag  标签
     * @param msg  日志内容
     * @param args 额外的参数
     */
    public static void f(final String tag, final String msg, final Object... args) {
        Log.f(tag, msg, args);
    }

    /**
     * Log a message at the INFO level.
     *
     * @param tag  标签
     * @param msg  日志内容
     * @param args 额外的参数
     */
    public static void i(final String tag, final String msg, final Object... args) {
        Log.i(tag, msg, args);
    }

    /**
     * Log a message at the VERBOSE level
     *
     * @param tag  标签
     * @param msg  日志内容
     * @param args 额外的参数
     */
    public static void v(final String tag, final String msg, final Object... args) {
        Log.v(tag, msg, args);
    }

    /**
     * Log a message at the WARNING level.
     *
     * @param tag  标签
     * @param msg  日志内容
     * @param args 额外的参数
     */
    public static void w(final String tag, final String msg, final Object... args) {
        Log.w(tag, msg, args);
    }
}
