/*
 * Points the app's default DynamicConfigManager at the ids held in Warehouse. init only installs
 * the callback and sends no request. The getters serve the cached or stored answer.
 */
package com.dallevex.mtp.dynamicconfig.wrapper.impl

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.mtp.dynamicconfig.api.InitCallback
import com.dallevex.mtp.dynamicconfig.api.InitInfo
import com.dallevex.mtp.dynamicconfig.wrapper.api.DynamicConfigInitDone
import com.dallevex.mtp.dynamicconfig.wrapper.api.IDynamicConfigWrapper
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.oak.componentkit.service.AbsXService

/**
 * 动态配置: sets up the app's DynamicConfigManager with the ids in Warehouse; the app asks for
 * the config itself (DynamicConfig.startPolling).
 */
open class DynamicConfigWrapper : AbsXService(), IDynamicConfigWrapper {

    override fun init() {
        DynamicConfigManager.getInstance().init(object : InitCallback {
            // Warehouse is read on every request, so an id set after init is still used.
            override fun getDeviceId(): String = Warehouse.deviceId

            // A fresh InitInfo for each request carries the current Warehouse values.
            override fun getInitInfo(): InitInfo = InitInfo().apply {
                appId = Warehouse.appId
                ua = Warehouse.ua
            }
        })
    }

    /**
     * The first call may load the stored JSON from preferences; the result is a read-only view.
     */
    override fun getDynamicConfig(): Map<String, String> = DynamicConfigManager.getInstance().paramsConfig.map

    override fun getExperimentConfig(): Map<String, String> = DynamicConfigManager.getInstance().experimentConfig.map

    override fun getInitDoneMsg(): INecessaryMessage = DynamicConfigInitDone()

    override fun initProcessCluster(): List<String> = ArrayList()

    override fun initInMainThread(): Boolean = false
}
