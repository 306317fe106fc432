/*
 * Configures apmStatistics on the Description it is invoked with, passing a list holding Crash and
 * an empty block that changes no setting.
 */
package com.example.kotlinfurion.init

import com.dallevex.mtp.furiondsl.Crash
import com.dallevex.mtp.furiondsl.apmStatistics
import com.dallevex.mtp.furiondsl.core.Description

internal object InitApmStatisticPrescript : (Description) -> Unit {
    override fun invoke(description: Description) {
        description.apmStatistics(listOf(Crash)) {

        }
    }
}
