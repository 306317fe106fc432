/*
 * Configures the push module on the passed Description with a list holding NS and an empty block.
 */
package com.example.kotlinfurion.init

import com.dallevex.mtp.furiondsl.NS
import com.dallevex.mtp.furiondsl.core.Description
import com.dallevex.mtp.furiondsl.push

internal object InitPushPrescript : (Description) -> Unit {
    override fun invoke(description: Description) {
        description.push(listOf(NS)) {

        }
    }
}
