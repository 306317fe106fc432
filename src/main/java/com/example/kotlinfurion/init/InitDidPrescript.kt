/*
 * Configures the did module on the passed Description, passing a list holding Crash and an empty
 * block.
 */
package com.example.kotlinfurion.init

import com.dallevex.mtp.furiondsl.Crash
import com.dallevex.mtp.furiondsl.did
import com.dallevex.mtp.furiondsl.core.Description

internal object InitDidPrescript : (Description) -> Unit {
    override fun invoke(description: Description) {
        description.did(listOf(Crash)) {

        }
    }
}
