/*
 * Passed as the ApmMonitor block of the report description; its body sets nothing on the receiver.
 */
package com.example.kotlinfurion

import com.dallevex.mtp.furiondsl.ApmMonitor

/**
 * 性能
 */
internal object ApmMonitorConfig : (ApmMonitor) -> Unit {
    override fun invoke(receiver: ApmMonitor) {
        with(receiver) {

        }
    }
}
