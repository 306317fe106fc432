/*
 * Starts the APM monitor and keeps the event listener running. Construction creates an
 * ApmMonitorModule, which subscribes itself to the EventBus; init then builds a MonitorSDK config
 * from Warehouse and the UDB login token and starts the SDK.
 */
package com.dallevex.mtp.wrapper.apm.monitor.wrapper

import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.core.UserInfoProvider
import com.duowan.monitor.jce.UserId
import com.dallevex.mtp.furion.core.Furion
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.udb.wrapper.api.IUDBWrapper
import com.dallevex.mtp.wrapper.apm.monitor.wrapper.api.ApmSetupDone
import com.dallevex.mtp.wrapper.apm.monitor.wrapper.api.IApmMonitorWrapper
import com.dallevex.oak.componentkit.service.AbsXService

/**
 * 描述:apm 监控组件初始化，监听对应message  实现{@link  com.dallevex.mtp.wrapper.apm.monitor.wrapper.api.IApmMonitorWrapper}中内容
 *
 */
class ApmMonitorWrapper : AbsXService(), IApmMonitorWrapper {
    init {
        // The instance is not stored; it stays reachable only through its EventBus registration.
        ApmMonitorModule()
    }

    @Suppress("LocalVariableName")
    private fun initMonitor(h: Boolean) {
        // The token is read once here: it stays empty unless the UDB service finished init and is
        // logged in at this moment.
        var sToken = ""
        if (Furion.isSDKInitDone(IUDBWrapper::class.java)) {
            val service = Furion.getSDKService(IUDBWrapper::class.java)
            service?.apply { if (service.isLogin()) sToken = service.getLoginToken() }
        }

        val userInfoProvider = object : UserInfoProvider {
            override fun getUserId(): UserId {
                // Uid, guid and ua are read from Warehouse on every call, while the token stays
                // the value captured above.
                return UserId(Warehouse.uid, Warehouse.guid, sToken, Warehouse.ua)
            }
        }

        val config: MonitorSDK.MonitorConfig
        // The endpoint pair is chosen by Warehouse.oversea, the same value init passes as h for
        // config.oversea.
        if (Warehouse.oversea) {
            config = MonitorSDK.MonitorConfig(Kernel.application, Warehouse.bId, "https://configapi.overseas.example/", "https://statwup.overseas.example", userInfoProvider)
        } else {
            config = MonitorSDK.MonitorConfig(Kernel.application, Warehouse.bId, "https://configapi.domestic.example", "https://statwup.domestic.example", userInfoProvider)
        }
        config.oversea = h
        MonitorSDK.init(config)
        MonitorSDK.start(config)
    }

    override fun getInitDoneMsg(): INecessaryMessage {
        return ApmSetupDone()
    }

    override fun init() {
        initMonitor(Warehouse.oversea)
    }

    override fun supportHandler(): Boolean {
        return super.supportHandler()
    }

    override fun initProcessCluster(): MutableList<String> {
        // An empty process list, unlike UDBWrapper, which names the main package.
        return mutableListOf()
    }

    override fun initInMainThread(): Boolean {
        return true
    }
}
