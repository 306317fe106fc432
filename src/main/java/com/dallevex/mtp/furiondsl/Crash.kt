package com.dallevex.mtp.furiondsl

import com.dallevex.mtp.furiondsl.core.Job

/**
 * The crash-report wrapper's job; other jobs name it in their dependency lists.
 */
object Crash : Job("com.dallevex.mtp.crash.wrapper.api.ICrashWrapper")
