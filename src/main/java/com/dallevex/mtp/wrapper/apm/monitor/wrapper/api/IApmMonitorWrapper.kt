package com.dallevex.mtp.wrapper.apm.monitor.wrapper.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

/**
 * apm monitor wrapper
 */
interface IApmMonitorWrapper : ISDKWrapper
