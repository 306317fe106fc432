/*
 * Hands MTPApi two adapters, one for the application and its context, one for build and
 * environment values. Every getter reads Kernel or Warehouse each time it is called, not once when
 * init registers it. So the values track later changes, but Kernel.onAttachContext must have
 * stored the application before any context getter is used.
 */
package com.dallevex.mtp.furion.core.env

import android.app.Application
import android.content.Context
import com.dallevex.mtp.api.ContextApi
import com.dallevex.mtp.api.EnvVarApi
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel

object MtpDelegate {

    private const val TAG = "MtpDelegate"

    fun init() {
        MTPApi.setContextApi(object : ContextApi {
            override fun getApplication(): Application {
                return Kernel.application
            }

            override fun getApplicationContext(): Context {
                return Kernel.application.applicationContext
            }
        })
        MTPApi.setEnvVarApi(object : EnvVarApi {
            override fun getChannelName(): String {
                return Warehouse.app_market
            }

            override fun getVersionCode(): Int {
                // Warehouse.versionCode is converted with toInt on every call rather than cached.
                return Warehouse.versionCode.toInt()
            }

            override fun getVersionName(): String {
                return Warehouse.versionName
            }

            override fun isDebuggable(): Boolean {
                return Warehouse.debug
            }

            override fun isSnapshot(): Boolean {
                // The match ignores case, so a version name such as "1.0-SNAPSHOT" reports
                // true.
                return Warehouse.versionName.contains("snapshot", ignoreCase = true)
            }

            override fun isTestEnv(): Boolean {
                return Warehouse.testEnv
            }

            // Always reports 0, whatever is stored in Warehouse.
            override fun getHotFixVersionCode(): Int {
                return 0
            }
        })
    }

}
