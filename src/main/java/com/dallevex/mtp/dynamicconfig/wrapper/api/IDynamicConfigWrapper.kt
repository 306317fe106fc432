package com.dallevex.mtp.dynamicconfig.wrapper.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

/**
 * 动态配置
 */
interface IDynamicConfigWrapper : ISDKWrapper {
    /**
     * The parameters last received (kept across starts).
     */
    fun getDynamicConfig(): Map<String, String>

    /**
     * The experiments last received (kept across starts).
     */
    fun getExperimentConfig(): Map<String, String>
}
