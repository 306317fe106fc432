package com.dallevex.mtp.furiondsl

import com.dallevex.mtp.furiondsl.core.Job

/**
 * The push wrapper's job.
 */
object Push : Job("com.dallevex.mtp.push.wrapper.api.IPushWrapper")
