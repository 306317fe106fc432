/*
 * Declares the device ID service: a Qimei lookup with an optional map, and an OAID getter.
 */
package com.dallevex.mtp.wrapper.did.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

/**
 * did wrapper
 */
interface IDeviceIDSDKWrapper : ISDKWrapper {

    fun getQimei(map: Map<String, String>? = null): List<String>
    fun getOaid(): String

}
