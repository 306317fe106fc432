package com.dallevex.mtp.furion.core

/**
 * Start-up values the host passes to Furion: the app source name, the folder the logs go to and
 * whether worker threads are pinned to physical cores.
 */
class Parameters(val appSrc: String, val logDir: String, val physicalCore: Boolean = false)
