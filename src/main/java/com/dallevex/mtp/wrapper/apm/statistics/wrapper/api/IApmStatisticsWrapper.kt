package com.dallevex.mtp.wrapper.apm.statistics.wrapper.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

/**
 * statistics wrapper
 */
interface IApmStatisticsWrapper : ISDKWrapper
