package com.example.kotlinfurion

import com.dallevex.mtp.furiondsl.NS

/**
 * NS
 */
internal object NsConfig : (NS) -> Unit {
    /**
     * The block is empty, so nothing on the receiver changes here.
     */
    override fun invoke(receiver: NS) {
        with(receiver) {

        }
    }
}
