/*
 * Passed to apmStatistics as the ApmStatistics block; its body leaves the receiver unchanged.
 */
package com.example.kotlinfurion

import com.dallevex.mtp.furiondsl.ApmStatistics

/**
 * 统计
 */
internal object ApmStatisticsConfig : (ApmStatistics) -> Unit {
    override fun invoke(receiver: ApmStatistics) {
        with(receiver) {

        }
    }
}
