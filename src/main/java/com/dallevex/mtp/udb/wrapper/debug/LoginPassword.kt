/*
 * Runs password, credential and SMS-binding logins through the LoginProxy singleton and handles
 * their results on the main looper. Button listeners set up in onCreate save the typed name and
 * password through Helper before a login starts, and the credential button reuses the uid that
 * Helper holds. Results reach myYYHandler, which is attached to LoginProxy only between onResume
 * and onPause. For message 110004 with code 4, the handler unwraps an AuthEvent and passes it to
 * OnEvent, which writes uid and passport back into Helper and keeps the credit in mCred.
 * loginH5Data separately turns an H5 login payload into a credLogin call.
 */
package com.dallevex.mtp.udb.wrapper.debug

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.dallevex.mtp.udb.wrapper.debug.utils.ToastUtils
import com.sydarel.HuyaAuth
import com.sydarel.core.AuthEvent
import com.sydarel.core.LoginEvent
import com.sydarel.handler.HYHandler
import com.sydarel.handler.ProxyEventHandlerEx
import com.sydarel.util.HuyaCfgUtil
import com.sydarel.util.Sha1Util
import com.hysdkproxy.LoginHYProxy
import com.hysdkproxy.LoginProxy
import java.net.URLDecoder
import java.util.Date

/**
 * Demo class
 *
 */
class LoginPassword : Activity() {
    /**
     * Reads the "resjson" extra without using it; a null data intent makes the !! throw before
     * super runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data!!.getStringExtra("resjson")
        super.onActivityResult(requestCode, resultCode, data)
    }

    var mAccessToken: String? = null
    /**
     * Reset to 0 just before each password login.
     */
    var mType: Int = 0
    /**
     * Holds the credit from the last LoginEvent whose uiAction was 0, and is empty until then.
     */
    var mCred = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_password)
        val edit_name = findViewById(R.id.edit_name) as EditText
        val edit_password = findViewById(R.id.edit_password) as EditText
        val btn_ok = findViewById(R.id.btn_ok) as Button
        val btn_cred = findViewById(R.id.btn_cred) as Button

        edit_name.setText("")
        edit_password.setText("")

        btn_ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val name = edit_name.text.toString()
                val password = edit_password.text.toString()
                Helper.setUsername(this@LoginPassword, name)
                Helper.setPassword(this@LoginPassword, password)
                mType = 0
                // Only the SHA-1 of the password goes to the proxy, while the plain text was
                // stored through Helper above.
                LoginProxy.getInstance().loginPassport(name, Sha1Util.SHA1(password), false)
            }
        })

        btn_cred.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This uid is the one OnEvent saved after an earlier login, so a credential login
                // depends on a prior successful login.
                val uid: Long = Helper.getUid(this@LoginPassword)
                ToastUtils.showTips("uid:$uid")
                LoginProxy.getInstance().credLogin(Helper.getUid(this@LoginPassword), false)
            }
        })

        val thirdPlogin = findViewById(R.id.btn_thirdLogin) as Button
        thirdPlogin.setOnClickListener {
            val name = edit_name.text.toString()
            val password = edit_password.text.toString()
            LoginProxy.getInstance().bindMobile_VerifySms(Helper.getUid(this@LoginPassword), "08600000000000", "123456", "")

        }

        val btn_quick_login = findViewById<View>(R.id.quick_login)
        btn_quick_login.setOnClickListener {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with addHandler in onResume, so myYYHandler is registered only while the activity
        // is resumed.
        LoginProxy.getInstance().removeHandler(myYYHandler)
    }

    override fun onResume() {
        super.onResume()
        LoginProxy.getInstance().addHandler(myYYHandler)
    }

    // 监听返回的事件
    var myYYHandler: HYHandler = object : HYHandler(Looper.getMainLooper()) {


        // Chosen by message id through the annotation. Code 4 carries a wrapped AuthEvent for
        // OnEvent, code 200 starts follow-up requests, and any other code only shows a failure
        // tip.
        @HYHandler.MessageHandler(message = 110004)
        fun onAuthRes(et: LoginEvent.LoginResNGEvent) {
            Helper.getUid(this@LoginPassword)
            when (et.uSrvResCode) {


                4 -> {
                    // The cast assumes that every code-4 event is a ProxyLoginResNGEvent; any
                    // other subclass throws ClassCastException.
                    val bt = (et as ProxyEventHandlerEx.ProxyLoginResNGEvent).event
                    this@LoginPassword.OnEvent(bt)

                    return

                }

                200 -> {
                    ToastUtils.showTips("ap 登录成功 ")
                    // After success, this requests H5 info, the default token and a ticket for the
                    // app id read from HuyaCfgUtil.
                    LoginProxy.getInstance().getH5Info()
                    LoginProxy.getInstance().getH5InfoEx()
                    LoginProxy.getInstance().getDefaultToken()
                    HuyaAuth.getInstance().getTicket(0, HuyaCfgUtil.getAppId(this@LoginPassword))
                }

                else -> {
                    ToastUtils.showTips("登录失败 ")
                    return
                }

            }
        }

        // 被踢下线的通知：提示原因并返回
        @HYHandler.MessageHandler(message = 10019)
        fun onKickOff(et: LoginEvent.ETLoginKickoff) {
            var bout = et.strReason
            // strReason arrives as bytes and is decoded as UTF-8 for display; the screen is then
            // closed.
            var out = String(bout, Charsets.UTF_8)
            ToastUtils.showTips(out)
            onBackPressed()
        }
    }

    /**
     * Dispatches on the event's runtime subtype, and a null event matches no branch. An empty uid
     * or passport is skipped, so Helper keeps its earlier value. A non-numeric uid makes toLong
     * throw.
     */
    fun OnEvent(event: AuthEvent.AuthBaseEvent?) {
        if (event is AuthEvent.LoginEvent) {
            getUrlFromDes(event.description)
            if (event.uid.isNotEmpty()) {
                Helper.setUid(this, event.uid.toLong())
                ToastUtils.showTips("et.getUid():${event.uid}")
            }
            if (event.passport.isNotEmpty()) {
                Helper.setUsername(this, event.passport)
            }
            // uiAction 0 counts as success, and any value other than 0 or 2 shows the description
            // as a failure.
            if (event.uiAction == 0) {
                val dt = Date(HuyaAuth.getInstance().loginTime) //登录时间
                mCred = event.credit
                val tok = LoginProxy.getInstance().getDefaultToken()
                Log.d(TAG, "OnEvent: ${tok.token}")
                ToastUtils.showTips("登录成功, 时间为$dt")
            } else if (event.uiAction == 2) {
                for (verify in event.nextVerifies) {
                }
            } else {
                ToastUtils.showTips("登录失败:${event.description}")
            }
        } else if (event is AuthEvent.TimeoutEvent) {

        } else if (event is AuthEvent.SendSmsEvent) {
            if (event.uiAction == 0) {
                ToastUtils.showTips("发送成功")
            } else {
                ToastUtils.showTips("错误信息：${event.description}")
            }
        } else if (event is AuthEvent.VerifySmsCodeEvent) {
            if (event.uiAction == 0) {
                ToastUtils.showTips("成功")
            } else {
                ToastUtils.showTips("错误信息：${event.description}")
            }
        } else if (event is AuthEvent.AnonymousEvent) {
            // On anonymous success, tokens are requested for the event's uid and for the fixed uid
            // 1234.
            if (event.uiAction == 0) {
                LoginProxy.getInstance().getToken(java.lang.Long.valueOf(event.uid))
                LoginProxy.getInstance().getToken(1234L)
            }
        }

    }


    /**
     * Returns false when decodeH5Info yields null or header.ret is non-zero. Otherwise it issues
     * credLogin and returns true.
     */
    fun loginH5Data(strH5Data: String): Boolean {
        var tempJson = strH5Data
        // URL-decoding runs only when a '%' is present; if decoding fails, the raw string is
        // parsed as is.
        if (strH5Data.contains("%")) {
            try {
                tempJson = URLDecoder.decode(strH5Data, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        var loginData = HuyaAuth.getInstance().decodeH5Info(tempJson)
        if (loginData != null && loginData.header.ret == 0) {
            var cred = ""
            // Bypass (2,2) is set, and the yy credit is used, only when yyloginData exists with a
            // non-zero yyuid; every other case sets (3,3).
            if (loginData.loginData.yyloginData != null) {
                if (loginData.loginData.yyloginData.yyuid != 0L) {
                    LoginProxy.getInstance().setBypass(2, 2)
                    cred = loginData.loginData.yyloginData.credit
                } else {
                    LoginProxy.getInstance().setBypass(3, 3)
                }
            } else {
                LoginProxy.getInstance().setBypass(3, 3)
            }
            var xcd = ""
            if (loginData.loginData.apploginData != null) {
                xcd = loginData.loginData.apploginData.cred
            }
            // The uid falls back from yyuid to apploginData.uid, and to 0 if both are absent. For
            // example, with no yyloginData and apploginData uid 55 with cred "x", the call is
            // credLogin(55, "", "x", false, "").
            var yyuid = loginData.loginData.yyloginData?.yyuid ?: 0L
            if (yyuid == 0L) {
                yyuid = loginData.loginData.apploginData?.uid ?: 0L
            }

            LoginHYProxy.getInstance().credLogin(yyuid, cred, xcd, false, "")
            return true
        }
        return false
    }


    fun getUrlFromDes(sourceStr: String?) {
    }

    companion object {
        private val TAG = LoginPassword::class.java.simpleName
    }
}
