/*
 * Adds Warehouse.qImei(), which returns one map created lazily on first call; every call returns
 * that same instance.
 */
@file:JvmName("IDeviceIDSDKWrapperKt")

package com.dallevex.mtp.wrapper.did.api

import com.dallevex.mtp.furion.core.cache.Warehouse

fun Warehouse.qImei(): Map<String, String> = qImei

private val qImei: Map<String, String> by lazy {
    HashMap<String, String>()
}
