/*
 * Holds a fixed lookup from the fully qualified names of wrapper interfaces to the
 * group:artifact:version coordinates of the modules that supply them. One value offers two
 * alternative artifacts, with bracketed notes, inside a single string.
 */
package com.dallevex.mtp.furion.core

object ErrorMessageMap {
    /**
     * Keys are plain strings rather than class references, so renaming or moving an interface
     * breaks its lookup silently, and get then returns null.
     */
    val depMap = mapOf(
        "com.dallevex.mtp.crash.wrapper.api.ICrashWrapper" to "com.dallevex.mtp:crashreport-wrapper:1.10.202",
        "com.dallevex.mtp.udb.wrapper.api.IUDBWrapper" to "com.dallevex.mtp:udb-wrapper:1.3.450[示例] or com.dallevex.mtp:udb-idt-wrapper:1.3.449[海外||独立]",
        "com.dallevex.mtp.wrapper.did.api.IDeviceIDSDKWrapper" to "com.dallevex.mtp:did-wrapper:2.1.100",
        "com.dallevex.mtp.ns.wrapper.api.INSWrapper" to "com.dallevex.mtp:hyns-wrapper:1.10.101",
        "com.dallevex.mtp.logger.wrapper.api.ILoggerWrapper" to "com.dallevex.mtp:logger-wrapper:1.2.101",
        "com.dallevex.mtp.dynamicconfig.wrapper.api.IDynamicConfigWrapper" to "com.dallevex.mtp:dynamicconfig-wrapper:1.1.111",
        "com.dallevex.mtp.feedback.wrapper.api.IFeedbackWrapper" to "com.dallevex.mtp:feedback-wrapper:1.1.200",
        "com.dallevex.mtp.wrapper.apm.monitor.wrapper.api.IApmMonitorWrapper" to "com.dallevex.mtp:apm-monitor-wrapper:1.5.318",
        "com.dallevex.mtp.wrapper.apm.statistics.wrapper.api.IApmStatisticsWrapper" to "com.dallevex.mtp:apm-statistics-wrapper:1.5.318"
    )
}
