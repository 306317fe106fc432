package com.dallevex.mtp.furiondsl

import com.dallevex.mtp.furiondsl.core.Job

/**
 * The statistics wrapper's job.
 */
object ApmStatistics : Job("com.dallevex.mtp.wrapper.apm.statistics.wrapper.api.IApmStatisticsWrapper")
