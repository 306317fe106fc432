package com.dallevex.mtp.logger.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

/**
 * Posted when the log wrapper has run its init.
 */
class LoggerInitDone : INecessaryMessage
