/*
 * Builds the report description that KotlinFurion returns from its child-process init block. It
 * registers a crash section, then NS, APM monitor and APM statistics sections that each take
 * listOf(Crash), and a push section that takes listOf(NS). Each section is filled by its matching
 * config object.
 */
package com.example.kotlinfurion

import com.dallevex.mtp.furiondsl.NS
import com.dallevex.mtp.furiondsl.crash
import com.dallevex.mtp.furiondsl.core.Description
import com.dallevex.mtp.furiondsl.apmMonitor
import com.dallevex.mtp.furiondsl.apmStatistics
import com.dallevex.mtp.furiondsl.ns
import com.dallevex.mtp.furiondsl.push
import com.dallevex.mtp.furiondsl.Crash

/**
 * furion 上报配置
 */
internal object FurionDescriptionConfig : (Description) -> Unit {

    /**
     * crash takes a lambda that calls CrashConfig with this. The other four take their config
     * objects directly, because each object is itself a function of its receiver type.
     */
    override fun invoke(receiver: Description) {
        // 崩溃
        receiver.crash { CrashConfig(this) }

        // NS
        receiver.ns(listOf(Crash), NsConfig)

        // 性能
        receiver.apmMonitor(listOf(Crash), ApmMonitorConfig)

        // 统计
        receiver.apmStatistics(listOf(Crash), ApmStatisticsConfig)

        // push
        receiver.push(listOf(NS), PushConfig)
    }
}
