package com.dallevex.mtp.crash.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Posted when the crash-report wrapper has run its init.
 */
class CrashInitDone : INecessaryMessage
