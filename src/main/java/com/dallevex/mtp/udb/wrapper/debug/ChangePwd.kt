/*
 * Three buttons drive a password reset: one sends a code to the phone entered, one verifies phone
 * and code, and one sets the new password, sent as its SHA-1, for Helper's username. Answers come
 * back through a main-looper handler that is registered only while the page is resumed. The
 * handler keeps only message 110004 with server code 4 and passes the inner event to OnEvent.
 * OnEvent shows each result as a toast and, after a successful change, saves the typed password
 * through Helper.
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
import com.sydarel.util.Sha1Util
import com.hysdkproxy.LoginProxy

/**
 * Changes the password of the account this page last logged in (Helper's username): a code goes
 * to the account's phone, is checked, and then the new password is set.
 */
class ChangePwd : Activity() {

    /**
     * A uiAction of 0 means success. The saved password is read from the field when the answer
     * arrives, so editing it after tapping the button changes what is saved.
     */
    fun OnEvent(event: AuthEvent.AuthBaseEvent?) {
        if (event is AuthEvent.SendSmsEvent) {
            ToastUtils.showTips(if (event.uiAction == 0) "发送成功" else "错误信息：" + event.description)
        } else if (event is AuthEvent.VerifySmsCodeEvent) {
            ToastUtils.showTips(if (event.uiAction == 0) "验证成功" else "错误信息：" + event.description)
        } else if (event is AuthEvent.SmsModPwdEvent) {
            if (event.uiAction == 0) {
                Helper.setPassword(this, findViewById<EditText>(R.id.edit_password).text.toString())
                ToastUtils.showTips("改密成功")
            } else {
                ToastUtils.showTips("错误信息：" + event.description)
            }
        }
    }

    /**
     * Runs on the main looper, so OnEvent can touch views and show toasts.
     */
    var myYYHandler: HYHandler = object : HYHandler(Looper.getMainLooper()) {
        @HYHandler.MessageHandler(message = 110004)
        fun onAuthRes(et: LoginEvent.LoginResNGEvent) {
            // Only server code 4 is handled as one of these answers, and the cast requires such
            // events to be ProxyLoginResNGEvent.
            if (et.uSrvResCode == 4) {
                OnEvent((et as ProxyEventHandlerEx.ProxyLoginResNGEvent).event)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pwd)
        val phone = findViewById<EditText>(R.id.edit_phone)
        val sms = findViewById<EditText>(R.id.edit_sms)
        val password = findViewById<EditText>(R.id.edit_password)
        findViewById<Button>(R.id.btn_send).setOnClickListener {
            LoginProxy.getInstance().findPwd_sendSms(phone.text.toString())
        }
        findViewById<Button>(R.id.btn_verify).setOnClickListener {
            LoginProxy.getInstance().findPwd_verifySms(phone.text.toString(), sms.text.toString(), "")
        }
        findViewById<Button>(R.id.btn_modify).setOnClickListener {
            // The account comes from Helper, not from the phone field, and the password is sent as
            // its SHA-1 hash.
            LoginProxy.getInstance().findPwd(Helper.getUsername(this), Sha1Util.SHA1(password.text.toString()))
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and removed in onPause, so answers that arrive while the page is
        // paused are neither shown nor saved.
        LoginProxy.getInstance().addHandler(myYYHandler)
    }

    override fun onPause() {
        super.onPause()
        LoginProxy.getInstance().removeHandler(myYYHandler)
    }
}
