package com.dallevex.mtp.wrapper.apm.statistics.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Posted when the statistics wrapper has run its init.
 */
class ApmSetupDone : INecessaryMessage
