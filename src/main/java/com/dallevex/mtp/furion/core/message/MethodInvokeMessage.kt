package com.dallevex.mtp.furion.core.message

/**
 * Cost of one call of a wrapper method.
 */
class MethodInvokeMessage(
    val sdkName: String,
    val className: String,
    val methodName: String,
    val methodSignature: String,
    val sdkVersion: String,
    val invokeTime: Long
)
