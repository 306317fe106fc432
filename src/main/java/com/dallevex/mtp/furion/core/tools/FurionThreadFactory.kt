/*
 * Creates named, maximum-priority threads that can pin themselves to a CPU core when they start
 * and can prepare a Looper before running their task. When Kernel.physicalCore is set, a
 * lock-guarded counter assigns cores in round-robin order and steps past the core recorded for the
 * main thread.
 */
package com.dallevex.mtp.furion.core.tools

import android.os.Looper
import android.util.Log

import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.jni.ThreadAffinity

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock

class FurionThreadFactory(threadName: String, private val looperThread: Boolean = false) : ThreadFactory {

    private val name: String = threadName
    private val count = AtomicInteger(1)
    private val lock = ReentrantLock()
    /**
     * Round-robin position shared by every thread from this factory; it is read and advanced only
     * while holding lock.
     */
    private var calculate = 0

    /**
     * Stays -1 unless physicalCore is set, and only that case reaches the modulo below.
     */
    @Volatile
    private var cpuCount = -1

    init {
        if (Kernel.physicalCore) cpuCount = ThreadAffinity.getCpuCores().toInt()
    }


    override fun newThread(r: Runnable): Thread {

        Log.i(Kernel.TAG, "FurionThreadFactory new thread, name is--->$name-Thread-${count}")

        return Thread({

            if (Kernel.physicalCore) {
                lock.lock()
                try {
                    var core = calculate % cpuCount

                    // skip the core the main thread is bound to
                    if (core == Kernel.mainThreadProcessor && cpuCount > 1) {
                        // Example: with cpuCount 4, main thread on core 0 and calculate 4, core
                        // becomes 5 % 4 = 1 and calculate ends at 6.
                        core = (++calculate) % cpuCount
                        ++calculate
                    } else {
                        ++calculate
                    }

                    ThreadAffinity.attachToCpu(core)
                } finally {
                    lock.unlock()
                }
            }

            if (looperThread) {
                // Prepared on the new thread before r runs, so r can create a Handler or call
                // Looper.loop().
                Looper.prepare()
            }

            r.run()

        }, "$name-Thread-${count.getAndIncrement()}")
                .apply {
                    this.priority = Thread.MAX_PRIORITY
                }

    }


}
