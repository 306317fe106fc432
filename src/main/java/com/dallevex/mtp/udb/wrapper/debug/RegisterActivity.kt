/*
 * A debug screen for account registration: three buttons send the typed name to LoginProxy to
 * check whether it can register, to request a registration SMS, or to register with the SMS code
 * and the SHA-1 of the password. Replies come back asynchronously on myYYHandler, which is
 * attached to LoginProxy only between onResume and onPause, so replies that arrive while the
 * screen is paused are not seen here. The handler forwards server code 4 events to OnEvent, which
 * saves any returned uid through Helper and shows a toast with either a success message or the
 * server's description.
 */
package com.dallevex.mtp.udb.wrapper.debug

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.dallevex.mtp.udb.wrapper.debug.utils.ToastUtils
import com.sydarel.core.AuthEvent
import com.sydarel.core.LoginEvent
import com.sydarel.handler.HYHandler
import com.sydarel.handler.ProxyEventHandlerEx
import com.sydarel.util.Sha1Util
import com.hysdkproxy.LoginProxy

class RegisterActivity : Activity() {

    /**
     * These views are looked up in onCreate, and the click handlers dereference them with !!, so
     * no click handler can run before setContentView and findViewById have filled them.
     */
    private var editName: EditText? = null
    private var editPassword: EditText? = null
    private var editSms: EditText? = null

    private var btnCheck: Button? = null
    private var btnSendsms: Button? = null
    private var btnRegister: Button? = null

    private fun checkUser() {

        val name: String = editName!!.text.toString()

        // 检查账号是否可以注册
        LoginProxy.getInstance().checkUserRegister(name)
    }

    private fun register() {

        val name: String = editName!!.text.toString()
        val password: String = editPassword!!.text.toString()
        val sms: String = editSms!!.text.toString()

        // 使用短信验证码注册，密码以 SHA1 传递
        LoginProxy.getInstance().register_sms(name, sms, Sha1Util.SHA1(password))
    }

    private fun sendRegSms() {
        val name: String = editName!!.text.toString()

        // 发送注册短信
        LoginProxy.getInstance().register_sendsms(name)
    }

    /**
     * Built on the main looper so the handler methods, and the toasts raised in OnEvent, run on
     * the UI thread; the annotation routes message 110004 to onAuthRes.
     */
    var myYYHandler: HYHandler = object : HYHandler(Looper.getMainLooper()) {
        // 响应错误事件
        @HYHandler.MessageHandler(message = 110004)
        fun onAuthRes(et: LoginEvent.LoginResNGEvent) {
            val errorCode = et.uSrvResCode
            // Only server result code 4 is forwarded; any other code is dropped here, so, for
            // example, a code of 200 shows nothing on this screen.
            if (errorCode == 4) {
                // Code-4 events are expected to be ProxyLoginResNGEvent instances, and the wrapped
                // AuthBaseEvent carries the actual check, SMS or register result.
                val errorEvent = et as ProxyEventHandlerEx.ProxyLoginResNGEvent
                OnEvent(errorEvent.event)
            }
        }
    }

    /**
     * Dispatches on the runtime event type; a null or unrecognised event matches no branch and has
     * no effect.
     */
    fun OnEvent(evt: AuthEvent.AuthBaseEvent?) {
        if (evt is AuthEvent.CheckRegisterEvent) {
            val checkRegisterEvent = evt as AuthEvent.CheckRegisterEvent
            val uid = checkRegisterEvent.uid

            if (uid != null) {
                // The uid arrives as a string and is converted before saving; "12345" is stored as
                // 12345L, and a non-numeric value makes toLong throw NumberFormatException.
                Helper.setUid(this, uid.toLong())
            }

            // A uiAction of 0 means the request was accepted; any other value shows the
            // description sent back by the server.
            if (checkRegisterEvent.uiAction == 0) {
                Toast.makeText(this, "该账号可以用于注册", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "错误信息：" + checkRegisterEvent.description, Toast.LENGTH_SHORT).show()
            }

        } else if (evt is AuthEvent.SendSmsEvent) {
            val sendSmsEvent = evt as com.sydarel.core.AuthEvent.SendSmsEvent
            if (sendSmsEvent.uiAction == 0) {
                ToastUtils.showTips(this, "发送成功")
            } else {
                ToastUtils.showTips(this, "错误信息：" + sendSmsEvent.description)
            }

        } else if (evt is AuthEvent.LoginEvent) {
            val uid = evt.getUid()

            if (uid != null) {
                Helper.setUid(this, uid.toLong())
            }

            val loginEvent = evt as com.sydarel.core.AuthEvent.LoginEvent
            if (loginEvent.uiAction == 0) {
                ToastUtils.showTips(this, "注册成功")
            } else {
                ToastUtils.showTips(this, "错误信息：" + loginEvent.description)
            }

        } else if (evt is AuthEvent.TimeoutEvent) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        editName = findViewById(R.id.edit_name)
        editPassword = findViewById(R.id.edit_password)
        editSms = findViewById(R.id.edit_sms)

        btnCheck = findViewById(R.id.btn_check)
        btnSendsms = findViewById(R.id.btn_sendsms)
        btnRegister = findViewById(R.id.btn_register)

        btnCheck!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkUser()
            }
        })

        btnSendsms!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sendRegSms()
            }
        })

        btnRegister!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                register()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with addHandler in onResume, so each resume and pause cycle registers the handler
        // once and removes it once.
        LoginProxy.getInstance().removeHandler(myYYHandler)
    }

    override fun onResume() {
        super.onResume()
        LoginProxy.getInstance().addHandler(myYYHandler)
    }
}
