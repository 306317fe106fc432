package com.dallevex.mtp.feedback.wrapper.impl

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Thread of the debug page's test feedback.
 */
internal object TestUtils {
    val sExecutor: ExecutorService = Executors.newSingleThreadExecutor()
}
