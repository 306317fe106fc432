/*
 * Configures the crash module on the passed Description with an empty block and no list argument.
 */
package com.example.kotlinfurion.init

import com.dallevex.mtp.furiondsl.crash
import com.dallevex.mtp.furiondsl.core.Description

internal object InitCrashPrescript : (Description) -> Unit {
    override fun invoke(description: Description) {
        description.crash {

        }
    }
}
