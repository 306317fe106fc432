/*
 * Configures udb on the passed Description with a list holding NS and Crash, setting inWhatThread
 * to Dispatchers.Main inside the block.
 */
package com.example.kotlinfurion.init

import com.dallevex.mtp.furiondsl.Crash
import com.dallevex.mtp.furiondsl.NS
import com.dallevex.mtp.furiondsl.core.Description
import com.dallevex.mtp.furiondsl.core.Dispatchers
import com.dallevex.mtp.furiondsl.udb

internal object InitUDBPrescript : (Description) -> Unit {
    override fun invoke(description: Description) {
        description.udb(listOf(NS, Crash)) {
            //重新设置回调线程;
            inWhatThread = Dispatchers.Main
        }
    }
}
