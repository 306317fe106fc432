package com.dallevex.mtp.furiondsl

import com.dallevex.mtp.furiondsl.core.Job

/**
 * The APM monitor wrapper's job.
 */
object ApmMonitor : Job("com.dallevex.mtp.wrapper.apm.monitor.wrapper.api.IApmMonitorWrapper")
