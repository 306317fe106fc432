package com.dallevex.mtp.wrapper.apm.monitor.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Posted when the APM monitor wrapper has run its init.
 */
class ApmSetupDone : INecessaryMessage
