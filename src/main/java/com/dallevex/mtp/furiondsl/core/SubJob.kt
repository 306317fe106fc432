package com.dallevex.mtp.furiondsl.core

/**
 * An action bound to a job, run on the given thread.
 */
class SubJob(val run: (() -> Unit)?, val dispatcher: Dispatchers = Dispatchers.Default)

fun SubJob.inMainThread(): Boolean = dispatcher == Dispatchers.Main

fun SubJob.inLooperThread(): Boolean = dispatcher == Dispatchers.Looper
