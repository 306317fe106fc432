/*
 * Configures feedBack on the passed Description with a list holding Logger and NS and an empty
 * block that changes no setting.
 */
package com.example.kotlinfurion.init

import com.dallevex.mtp.furiondsl.Logger
import com.dallevex.mtp.furiondsl.NS
import com.dallevex.mtp.furiondsl.core.Description
import com.dallevex.mtp.furiondsl.feedBack

internal object InitFeedBackPrescript : (Description) -> Unit {
    override fun invoke(description: Description) {
        description.feedBack(listOf(Logger, NS)) {

        }
    }
}
