/*
 * Invoked on the Crash receiver from the crash block; its body sets nothing.
 */
package com.example.kotlinfurion

import com.dallevex.mtp.furiondsl.Crash

/**
 * 崩溃
 */
internal object CrashConfig : (Crash) -> Unit {
    override fun invoke(receiver: Crash) {
        with(receiver) {

        }
    }
}
