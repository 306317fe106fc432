/*
 * Declares the logger SDK wrapper contract: a KLogImpl accessor whose getter is marked
 * UnSafeInvoke, plus two test methods.
 */
package com.dallevex.mtp.logger.wrapper.api

import com.dallevex.mtp.furion.core.annotation.UnSafeInvoke
import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.logwrapper.KLogImpl

/**
 * 日志接口
 */
interface ILoggerWrapper : ISDKWrapper {

    /**
     * 获取LoggerObject
     */
    @get:UnSafeInvoke
    val kLog: KLogImpl


    fun testUnInit()

    fun testUnInit1(input: String)
}
