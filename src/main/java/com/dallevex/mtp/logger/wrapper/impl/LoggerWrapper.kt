/*
 * Sets up the KLog logging library when the component framework initializes this service, then
 * hands the logger to MTPApi. init reads the log directory from Warehouse and the file-name mode
 * and size cap from LoggerWrapperSetting, builds one KLogCfg from them, turns on system log output
 * and registers mLog. getInitDoneMsg supplies the LoggerInitDone message, and initInMainThread
 * returns true.
 */
package com.dallevex.mtp.logger.wrapper.impl

import android.util.Log
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.logger.wrapper.api.ILoggerWrapper
import com.dallevex.mtp.logger.wrapper.api.LoggerInitDone
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.logwrapper.KLogCfg
import com.dallevex.mtp.logwrapper.KLogImpl
import com.dallevex.oak.componentkit.service.AbsXService

open class LoggerWrapper : AbsXService(), ILoggerWrapper {

    /**
     * Created together with the service; kLog exposes this same instance, and init passes it to
     * MTPApi.setLogger.
     */
    private val mLog = KLogImpl()

    override fun getInitDoneMsg(): INecessaryMessage {
        return LoggerInitDone()
    }

    override val kLog: KLogImpl
        get() = mLog

    override fun init() {

        val logDir = Warehouse.logDir
        Log.d("ozl", "logDir= $logDir")
        // The stored cap defaults to 0L when none has been saved. A 0L cap means setMaxFileSize is
        // never called, which leaves KLogCfg's own size setting untouched.
        val maxFileSize = MTPApi.CONTEXT.run {
            LoggerWrapperSetting.getMaxFileSize(application)!!
        }
        // The mode picks the file-name style. NO_CUT gives fileNameNotByDate and TIME gives
        // fileNameByTime. Any other string, including FILENAME_MODE_DEFAULT, sets no style. For
        // example, mode TIME with a stored size of 1048576 gives the fileNameByTime config with
        // setMaxFileSize(1048576).
        if (LoggerWrapperSetting.FILENAME_MODE_NO_CUT == LoggerWrapperSetting.getFileNameMode(MTPApi.CONTEXT.application)) {
            Log.d(Kernel.TAG, "log mode no cut")
            if (0L == maxFileSize) {
                KLog.init(Kernel.application, KLogCfg().apply {
                    setLogPath(logDir)
                    setFileFileNameStyle(KLogCfg.LogFileNameStyle.fileNameNotByDate)
                })
            } else {
                KLog.init(Kernel.application, KLogCfg().apply {
                    setLogPath(logDir)
                    setFileFileNameStyle(KLogCfg.LogFileNameStyle.fileNameNotByDate)
                    setMaxFileSize(maxFileSize)
                })
            }
        } else if (LoggerWrapperSetting.FILENAME_MODE_TIME == LoggerWrapperSetting.getFileNameMode(MTPApi.CONTEXT.application)) {
            Log.d(Kernel.TAG, "log mode time")
            if (0L == maxFileSize) {
                KLog.init(Kernel.application, KLogCfg().apply {
                    setLogPath(logDir)
                    setFileFileNameStyle(KLogCfg.LogFileNameStyle.fileNameByTime)
                })
            } else {
                KLog.init(Kernel.application, KLogCfg().apply {
                    setLogPath(logDir)
                    setFileFileNameStyle(KLogCfg.LogFileNameStyle.fileNameByTime)
                    setMaxFileSize(maxFileSize)
                })
            }
        } else {
            Log.d(Kernel.TAG, "log mode normal")
            if (0L == maxFileSize) {
                KLog.init(Kernel.application, KLogCfg().apply {
                    setLogPath(logDir)
                })
            } else {
                KLog.init(Kernel.application, KLogCfg().apply {
                    setLogPath(logDir)
                    setMaxFileSize(maxFileSize)
                })
            }
        }

        // 设置Android的日志是否输出
        //此处默认是开的
        KLog.setSysLogEnabled(true)
        // This runs last, after KLog.init has been called with one of the six configurations
        // above.
        MTPApi.setLogger(mLog)
    }

    override fun initProcessCluster(): List<String> {
        // Returns no process names, unlike NSWrapper.
        return ArrayList()
    }

    /**
     * Only writes an error-level log line; nothing is torn down.
     */
    override fun testUnInit() {
        Log.e(Kernel.TAG, "it is invoke fun what ILoggerWrapper's testUnInit")
    }

    override fun testUnInit1(param: String) {
        Log.e(Kernel.TAG, "it is invoke fun what ILoggerWrapper's testUnInit1-->$param")
    }

    override fun initInMainThread(): Boolean {
        return true
    }
}
