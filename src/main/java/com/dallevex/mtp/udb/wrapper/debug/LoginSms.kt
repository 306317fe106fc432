/*
 * Phone-number and SMS-code login screen built on LoginProxy. sendsms requests a code for the
 * typed number, and login sends the number and code together. myYYHandler is registered only while
 * the activity is resumed. On code 200 it shows a success tip, and on code 4 it unwraps an
 * AuthEvent for OnEvent, which stores the uid in Helper and shows a tip based on uiAction.
 */
package com.dallevex.mtp.udb.wrapper.debug

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.dallevex.mtp.udb.wrapper.debug.utils.ToastUtils
import com.sydarel.core.AuthEvent
import com.sydarel.core.LoginEvent
import com.sydarel.handler.HYHandler
import com.sydarel.handler.ProxyEventHandlerEx
import com.hysdkproxy.LoginProxy

class LoginSms : Activity() {
    /**
     * These views are nullable but assigned in onCreate; the later !! accesses assume onCreate has
     * already run.
     */
    var edit_sms: EditText? = null
    var btn_sendsms: Button? = null
    var btn_ok: Button? = null
    var editPhone: EditText? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_sms)
        edit_sms = findViewById(R.id.edit_sms) as EditText
        editPhone = findViewById(R.id.edit_phone) as EditText?
        btn_sendsms = findViewById(R.id.btn_sendsms) as Button
        btn_ok = findViewById(R.id.btn_ok) as Button
        btn_sendsms!!.setOnClickListener {
            sendsms()
        }

        btn_ok!!.setOnClickListener {
            login()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with addHandler in onResume, so results are handled only while the activity is
        // resumed.
        LoginProxy.getInstance().removeHandler(myYYHandler)
    }

    override fun onResume() {
        super.onResume()
        LoginProxy.getInstance().addHandler(myYYHandler)
    }

    // 监听返回的事件
    var myYYHandler: HYHandler = object : HYHandler(Looper.getMainLooper()) {
        @HYHandler.MessageHandler(message = 110004)
        fun onAuthRes(et: LoginEvent.LoginResNGEvent) {
            when (et.uSrvResCode) {
                200 -> {
                    ToastUtils.showTips(this@LoginSms, "登陆成功 ")
                }

                4 -> {
                    // The cast assumes that every code-4 event is a ProxyLoginResNGEvent; any
                    // other subclass throws ClassCastException.
                    val myet = (et as ProxyEventHandlerEx.ProxyLoginResNGEvent).event
                    this@LoginSms.OnEvent(myet)
                }

                else -> {
                    ToastUtils.showTips(this@LoginSms, "登录失败 ")
                    return
                }
            }
        }
    }

    fun OnEvent(event: AuthEvent.AuthBaseEvent?) {
        if (event is AuthEvent.LoginEvent) {
            // Only null is screened here, so a non-null uid must still parse as a Long.
            if (event.getUid() != null) {
                Helper.setUid(this, event.uid.toLong())
                ToastUtils.showTips("et.getUid():${event.uid}")
            }
            if (event.uiAction == 0) {
                ToastUtils.showTips("登录成功")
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
        }
    }

    fun login() {
        // Any exception from the !! accesses or the proxy call is caught and shown as the same
        // input-format tip.
        try {
            var s = editPhone!!.text.toString()
            var c = edit_sms!!.text.toString()
            LoginProxy.getInstance().loginPhoneSms(s, c, false)
        } catch (e: Exception) {
            ToastUtils.showTips(this, "请输入正确的的手机号和验证码")
        }

    }

    fun sendsms() {
        // An empty number only shows a tip and sends nothing; no check is made beyond
        // non-emptiness.
        if (!editPhone!!.text.isNullOrEmpty()) {
            var phoneNumber = editPhone!!.text.toString()
            LoginProxy.getInstance().sendLoginPhoneSms(phoneNumber)
        } else
            ToastUtils.showTips(this, "请输入手机号")
    }
}
