/*
 * Configures dynamicConfig on the passed Description with a list holding NS and ApmMonitor, in
 * that order, and an empty block.
 */
package com.example.kotlinfurion.init

import com.dallevex.mtp.furiondsl.ApmMonitor
import com.dallevex.mtp.furiondsl.NS
import com.dallevex.mtp.furiondsl.core.Description
import com.dallevex.mtp.furiondsl.dynamicConfig

internal object InitDynamicPrescript : (Description) -> Unit {
    override fun invoke(description: Description) {
        description.dynamicConfig(listOf(NS, ApmMonitor)) {

        }
    }
}
