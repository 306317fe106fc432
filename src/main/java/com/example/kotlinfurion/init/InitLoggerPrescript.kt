/*
 * Configures the logger module on the passed Description, passing a list holding Crash and an
 * empty block.
 */
package com.example.kotlinfurion.init

import com.dallevex.mtp.furiondsl.Crash
import com.dallevex.mtp.furiondsl.core.Description
import com.dallevex.mtp.furiondsl.logger

internal object InitLoggerPrescript : (Description) -> Unit {
    override fun invoke(description: Description) {
        description.logger(listOf(Crash)) {

        }
    }
}
