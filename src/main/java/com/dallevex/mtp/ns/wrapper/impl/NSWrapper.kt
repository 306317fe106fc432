/*
 * Initializes the network signal layer through NSEasy. init gathers identity and environment
 * values from Warehouse, config maps from the dynamic-config service and login state from the UDB
 * service into a HalConfigWrapper builder. It then applies any optional NS overrides, builds the
 * config and starts the layer. GUIDs reported back through the listener are written to Warehouse,
 * to mDependencyGUID and to NS.guidListener.
 */
package com.dallevex.mtp.ns.wrapper.impl

import com.dallevex.hysignal.listener.HySignalGuidListener
import com.dallevex.mtp.dynamicconfig.wrapper.api.IDynamicConfigWrapper
import com.dallevex.mtp.furion.core.Furion
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.hub.Kernel
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.furion.core.tools.StorageUtils
import com.dallevex.mtp.furiondsl.NS
import com.dallevex.mtp.hyns.NSEasy
import com.dallevex.mtp.hyns.api.NSUserInfoApi
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper
import com.dallevex.mtp.ns.wrapper.api.INSWrapper
import com.dallevex.mtp.ns.wrapper.api.NsInitDone
import com.dallevex.mtp.udb.wrapper.api.IUDBWrapper
import com.dallevex.mtp.utils.bind.DependencyProperty
import com.dallevex.oak.componentkit.service.AbsXService
import java.io.File
import android.util.Log

open class NSWrapper : AbsXService(), INSWrapper {


    /**
     * Holds an empty string until the GUID listener first fires.
     */
    private val mDependencyGUID = DependencyProperty("")

    override fun init() {
        val cacheFile = File(StorageUtils.getCacheDir(Kernel.application), "HttpDnsCache")

        val dc = Furion.getSDKService(IDynamicConfigWrapper::class.java)
        // The config is copied into a mutable map. A missing service or a null config gives an
        // empty LinkedHashMap.
        val dynamicConfig = dc?.getDynamicConfig()?.toMutableMap() ?: LinkedHashMap()

        val builder = HalConfigWrapper.Builder(Kernel.application.applicationContext)
                .setGuidListener(HySignalGuidListener { guid ->
                    Log.e(Kernel.TAG, "current gid is $guid")
                    // Every reported GUID is stored in both places. NS.guidListener is called only
                    // if one has been set.
                    Warehouse.guid = guid
                    mDependencyGUID.set(guid)
                    NS.guidListener?.invoke(guid)
                })
                .setUserInfo(userInfo)
                .setCacheDir(cacheFile.absolutePath)
                .setAppSrc(Warehouse.appSrc)
                .setGuid(Warehouse.guid)
                .setUa(Warehouse.ua)
                .setImei(Warehouse.imei)
                .setDeviceId(Warehouse.deviceId)
                .setExperimentConfig(Furion.getSDKService(IDynamicConfigWrapper::class.java)?.getExperimentConfig()
                        ?: LinkedHashMap())
                .setDynamicConfig(dynamicConfig)
                .setSimpleConfig(Warehouse.oversea, Warehouse.testEnv)


        // Each override is applied only when it is non-null in NS. The proxy is passed as its
        // three components.
        NS.isUnableLostMsg?.run { builder.isUnableLostMsg(this) }
        NS.proxy?.run { builder.setEnableProxy(first, second, third) }
        NS.unableLostMsgUris?.run { builder.setUnableLostMsgUris(this) }

        NSEasy.initNSSignal(builder.build(), Warehouse.oversea, Warehouse.testEnv)
    }

    override fun getInitDoneMsg(): INecessaryMessage {
        return NsInitDone()
    }

    override fun initProcessCluster(): List<String> {
        val result = ArrayList<String>()
        // A single entry: the application's package name.
        result.add(Kernel.application.packageName)
        return result
    }

    /**
     * Returns the same instance on every call, the one the GUID listener updates.
     */
    override fun getGUID(): DependencyProperty<String> {
        return mDependencyGUID
    }

    override fun initInMainThread(): Boolean {
        return true
    }

    /**
     * Rebuilt on every read, so it reflects the UDB login state at the moment init builds the
     * config.
     */
    private val userInfo: NSUserInfoApi.NSUserInfo
        get() {
            val builder = NSUserInfoApi.NSUserInfo.Builder()
            builder.setUid(Warehouse.dependencyUid.get())
            // Without a UDB service, the user counts as logged out.
            val isLogin = Furion.getSDKService(IUDBWrapper::class.java)?.isLogin() ?: false
            builder.setLogin(isLogin)
            if (isLogin) {
                // The token defaults to an empty string and the token type to 10 if the service
                // call yields null. Logged-out users always get type 10.
                val token = Furion.getSDKService(IUDBWrapper::class.java)?.getLoginToken() ?: ""
                builder.setToken(token)
                val tokenType =
                        Furion.getSDKService(IUDBWrapper::class.java)?.getLoginTokenType() ?: 10
                builder.setTokenType(tokenType)
            } else {
                builder.setTokenType(10)
            }

            return builder.build()
        }
}
