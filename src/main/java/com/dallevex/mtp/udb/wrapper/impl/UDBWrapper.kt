/*
 * Sets up the UDB login component and exposes login state to other services. init configures
 * LoginProxy from Warehouse, the app manifest and the optional UDB settings, then registers
 * UDBModule as a handler so later login events update its fields. isLogin, getLoginToken and
 * getLoginTokenType only read that module, so they report defaults until a successful login event
 * has been handled.
 */
package com.dallevex.mtp.udb.wrapper.impl

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import com.dallevex.mtp.furion.core.Furion
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.message.INecessaryMessage
import com.dallevex.mtp.furiondsl.UDB
import com.dallevex.mtp.udb.wrapper.api.IUDBWrapper
import com.dallevex.mtp.udb.wrapper.api.UDBInitDone
import com.dallevex.oak.componentkit.service.AbsXService
import com.sydarel.HuyaAuth
import com.sydarel.bean.ResGetTicket
import com.sydarel.inter.IHuyaAuthLogCallback
import com.hy.HyDeviceProxy
import com.hysdkproxy.LoginProxy

/**
 * 描述:UDB登录组件初始化, 实现{@link com.dallevex.mtp.udb.wrapper.api.IUDBWrapper}中内容
 *
 */
open class UDBWrapper : AbsXService(), IUDBWrapper {
    /**
     * One module per wrapper, created with the main looper; it is registered in init and is the
     * sole source for the login getters below.
     */
    private val mUDBModule: UDBModule = UDBModule(Looper.getMainLooper())

    override fun getInitDoneMsg(): INecessaryMessage {
        return UDBInitDone()
    }

    override fun getTicket(): ResGetTicket? {
        return LoginProxy.getInstance().defaultToken
    }

    override fun init() {
        LoginProxy.getInstance().setDeveloper(Warehouse.testEnv)
        val metaData: Bundle? = Furion.appContext.packageManager.getApplicationInfo(Furion.appContext.packageName,
                PackageManager.GET_META_DATA).metaData
        // A missing meta-data bundle or missing HY_APPID key both yield an empty app id, which is
        // still passed to HyDeviceProxy.
        val appIdHY = metaData?.getString("HY_APPID") ?: ""
        Log.e("UDBWrapper", "udb HY_APPID is $appIdHY")
        HyDeviceProxy.instance().setAppInfoId(appIdHY, Warehouse.guid, Warehouse.androidId)
        // Callbacks and handlers are attached only after LoginProxy.init, keeping the setup order
        // intact.
        LoginProxy.getInstance().init(Furion.appContext, "")
        UDB.trustInfoCallback?.apply {
            LoginProxy.getInstance().setRegTrustCallBack(this)
        }
        // Logging is forbidden by default when UDB.forbidLog is unset.
        LoginProxy.getInstance().setForbidLog(UDB.forbidLog ?: true)
        UDB.handler?.apply {
            LoginProxy.getInstance().addHandler(this)
        }
        // Added after any custom UDB.handler, so both receive login events.
        LoginProxy.getInstance().addHandler(mUDBModule)
        // Without a configured callback, auth logs are discarded
        HuyaAuth.getInstance().setLogCallBack(UDB.logCallback ?: IHuyaAuthLogCallback { })
    }

    override fun setUid(uid: Long) {
        Warehouse.uid = uid
    }

    override fun isLogin(): Boolean = mUDBModule.isLogin
    public override fun getLoginToken(): String  = mUDBModule.loginToken
    public override fun getLoginTokenType(): Int = mUDBModule.loginTokenType

    override fun supportHandler(): Boolean {
        return super.supportHandler()
    }

    /**
     * Restricts initialisation to the main application process, whose name equals the package
     * name.
     */
    override fun initProcessCluster(): MutableList<String> {
        return mutableListOf(Furion.appContext.packageName)
    }

    override fun initInMainThread(): Boolean {
        return true
    }
}
