/*
 * Configures the apmMonitor module on the passed Description, with a list holding Crash and an
 * empty block.
 */
package com.example.kotlinfurion.init

import com.dallevex.mtp.furiondsl.Crash
import com.dallevex.mtp.furiondsl.apmMonitor
import com.dallevex.mtp.furiondsl.core.Description

internal object InitApmMonitorPrescript : (Description) -> Unit {
    override fun invoke(description: Description) {
        description.apmMonitor(listOf(Crash)) {

        }
    }
}
