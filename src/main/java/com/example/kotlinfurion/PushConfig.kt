package com.example.kotlinfurion

import com.dallevex.mtp.furiondsl.Push

/**
 * push config
 */
internal object PushConfig : (Push) -> Unit {
    /**
     * The block is empty, so nothing on the receiver changes here.
     */
    override fun invoke(receiver: Push) {
        with(receiver) {

        }
    }
}
