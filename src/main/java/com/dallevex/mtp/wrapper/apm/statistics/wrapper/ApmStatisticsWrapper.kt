/*
 * Starts the statistics SDK as an AbsXService on the main thread. init builds a StatisticsOption
 * from Warehouse values and an app type, then hands it to LiveStaticsicsSdk. The SDK is then
 * initialised, started and given the guid, in that order. ApmSetupDone is the message returned to
 * mark completion.
 */
package com.dallevex.mtp.wrapper.apm.statistics.wrapper

import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.wrapper.apm.statistics.wrapper.api.ApmSetupDone
import com.dallevex.mtp.wrapper.apm.statistics.wrapper.api.IApmStatisticsWrapper
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.statistics.LiveStaticsicsSdk
import com.dallevex.statistics.core.StatisticsOption

/**
 * statistics wrapper
 */
class ApmStatisticsWrapper : AbsXService(), IApmStatisticsWrapper {

    override fun init() {
        initStatistics(Warehouse.oversea)
    }

    override fun getInitDoneMsg(): INecessaryMessage = ApmSetupDone()

    override fun initProcessCluster(): List<String> = ArrayList()

    private fun initStatistics(oversea: Boolean) {
        // The first matching branch wins. The two listed package names keep their own type even
        // when Warehouse.oversea is true. Any other package gets outlive if oversea, otherwise
        // pas.
        val appType = when {
            Kernel.application.applicationInfo.packageName == "com.dallevex.kiwi" -> {
                "live"
            }
            Kernel.application.applicationInfo.packageName == "com.dallevex.yome" -> {
                "yome"
            }
            Warehouse.oversea -> {
                "outlive"
            }
            else -> {
                "pas"
            }
        }
        val statics = StatisticsOption(
                Warehouse.appId,
                Warehouse.app_market,
                Warehouse.versionName,
                appType
        )
        if (Warehouse.oversea) {
            statics.setReportUrl("https://stats-log.example/m.gif")
        }
        statics.setOversea(oversea)
        LiveStaticsicsSdk.init(
                Kernel.application,
                statics
        ) { }
        LiveStaticsicsSdk.start()
        LiveStaticsicsSdk.setGuid(Warehouse.guid)
    }

    override fun initInMainThread(): Boolean = true

}
