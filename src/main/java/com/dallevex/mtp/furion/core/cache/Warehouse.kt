/*
 * Process-wide start-up values kept as plain mutable fields, with no locking. Writes to uid and
 * guid also pass the new value to a DependencyProperty, so code holding that property gets it as
 * well.
 */
package com.dallevex.mtp.furion.core.cache

import com.dallevex.mtp.utils.bind.DependencyProperty

/**
 * Ids and environment values the wrappers read; the host fills them before Furion starts.
 */
object Warehouse {
    var testEnv = false
    var oversea = false
    var debug = false

    val dependencyUid = DependencyProperty(0L)
    private val mDependencyGUID = DependencyProperty("")

    var uid: Long = 0L
        set(value) {
            // The field is written before set is called, so anything reached from set that reads
            // uid already gets the new value.
            field = value
            dependencyUid.set(value)
        }
    var guid: String = ""
        set(value) {
            field = value
            mDependencyGUID.set(value)
        }

    var app_market = ""
    var appId = ""
    var crashAppId = ""
    var bId = ""
    var feedbackId = ""
    var appSrc = ""
    var logDir = ""
    var ua = ""
    var imei = ""
    var deviceId = ""
    var androidId = ""
    var versionName = ""
    var versionCode = 0
    var manufacturer = ""

    /**
     * Returns the same property the guid setter writes to.
     */
    fun getDependencyGUID(): DependencyProperty<String> = mDependencyGUID
}
