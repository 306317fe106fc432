package com.dallevex.mtp.crash.wrapper.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

/**
 * 崩溃上报
 */
interface ICrashWrapper : ISDKWrapper {
    /**
     * Makes a native crash, for the debug page.
     */
    fun testCrash()
}
