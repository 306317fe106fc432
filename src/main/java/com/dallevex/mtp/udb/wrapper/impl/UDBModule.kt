/*
 * Handler that watches login responses and stores the result of the latest successful proxied
 * login. On a qualifying event it writes the uid into Warehouse and copies the default token from
 * LoginProxy into its public fields, which UDBWrapper reads back.
 */
package com.dallevex.mtp.udb.wrapper.impl

import android.os.Looper
import android.util.Log
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.sydarel.core.AuthEvent
import com.sydarel.core.LoginEvent
import com.sydarel.handler.HYHandler
import com.sydarel.handler.ProxyEventHandlerEx
import com.hysdkproxy.LoginProxy

/**
 * 描述:用于接收登录成功事件
 *
 */
class UDBModule(looper: Looper) : HYHandler(looper) {
    private var TAG = "UDBModule"

    /**
     * These three fields keep their defaults (false, empty string, 10) until a qualifying login
     * event arrives; nothing here resets them afterwards.
     */
    var isLogin = false
    var loginToken: String = ""
    var loginTokenType: Int = 10

    @HYHandler.MessageHandler(message = 110004)
    fun onAuthRes(et: LoginEvent.LoginResNGEvent) {
        // Only code 4 from a proxied auth LoginEvent that succeeded (uiAction 0) and carries a uid
        // counts. Anything else leaves the state unchanged.
        if (et.uSrvResCode == 4) {
            if (et is ProxyEventHandlerEx.ProxyLoginResNGEvent) {
                val event = et.event
                if (event is AuthEvent.LoginEvent) {
                    val uid = event.uid
                    if (uid != null && event.uiAction == 0) {
                        Warehouse.uid = uid.toLong()
                        Log.d(TAG, "login success uid--------" + Warehouse.uid)
                        // The token is read from LoginProxy at event time rather than from the
                        // event itself, so it reflects whatever default token the proxy holds
                        // then.
                        val defaultToken = LoginProxy.getInstance().defaultToken
                        loginToken = defaultToken.token
                        loginTokenType = defaultToken.tokenType
                        isLogin = true
                    }
                }
            }
        }
    }
}
