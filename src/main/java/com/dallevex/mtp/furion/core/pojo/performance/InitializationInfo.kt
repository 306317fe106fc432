package com.dallevex.mtp.furion.core.pojo.performance

/**
 * How one wrapper's init ran: on which thread, as which one in order, when and for how long (ms).
 */
class InitializationInfo(
    val sdkName: String,
    val threadId: String,
    val sequence: Long,
    val launchTime: String,
    val costTime: Long
)
