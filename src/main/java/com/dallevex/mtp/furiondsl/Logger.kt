package com.dallevex.mtp.furiondsl

import com.dallevex.mtp.furiondsl.core.Job

/**
 * The log wrapper's job.
 */
object Logger : Job("com.dallevex.mtp.logger.wrapper.api.ILoggerWrapper")
