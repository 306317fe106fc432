/*
 * Runs the device ID SDKs as an AbsXService off the main thread. init attaches a client whose
 * callbacks only write debug logs, then initialises HuyaDidSdk and HuyaQimeiSdk; the latter gets
 * the shared Warehouse.qImei() map. getOaid and getQimei read back from those SDKs, and
 * DeviceIDSetupDone marks completion.
 */
package com.dallevex.mtp.wrapper.did.wrapper

import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.deviceid.HuyaDidClient
import com.dallevex.mtp.deviceid.HuyaDidSdk
import com.dallevex.mtp.deviceid.HuyaDidSdkBuilder
import com.dallevex.mtp.deviceid.HuyaQimeiSdk
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.wrapper.did.api.DeviceIDSetupDone
import com.dallevex.mtp.wrapper.did.api.IDeviceIDSDKWrapper
import com.dallevex.mtp.wrapper.did.api.qImei
import com.dallevex.oak.componentkit.service.AbsXService

/**
 * did wrapper
 */
class DIDSDKWrapper : AbsXService(), IDeviceIDSDKWrapper {

    companion object {
        const val TAG = "DIDSDKWrapper"
    }

    /**
     * A null OAID from the SDK comes back as an empty string.
     */
    override fun getOaid(): String = HuyaDidSdk.getInstance().oaid ?: ""

    /**
     * Whatever map is passed, the SDK is queried with null.
     */
    override fun getQimei(map: Map<String, String>?): List<String> {
        return HuyaQimeiSdk.getQimei(null)
    }

    override fun init() {
        // The client is attached through the builder before the SDK instance is initialised, so it
        // is in place for the OAID and Qimei callbacks.
        HuyaDidSdkBuilder()
                .setClient(object : HuyaDidClient {
                    override fun onOaidReceived(oaid: String) {
                        MTPApi.LOGGER.debug(TAG, "onOaidReceived: $oaid")
                    }

                    override fun onQimeiReceived(q16: String, q36: String) {
                        MTPApi.LOGGER.debug(TAG, "onQimeiReceived: $q16, $q36")
                    }
                })
                .build()
        HuyaDidSdk.getInstance().init(Kernel.application)
        HuyaQimeiSdk.init(MTPApi.CONTEXT.applicationContext, Warehouse.qImei())
    }

    override fun getInitDoneMsg(): INecessaryMessage = DeviceIDSetupDone()

    override fun initProcessCluster(): List<String> = ArrayList()

    override fun initInMainThread(): Boolean = false

}
