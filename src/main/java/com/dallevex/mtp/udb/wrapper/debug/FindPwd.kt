/*
 * An Activity that walks a password-recovery flow with four buttons. Each button reads the text
 * fields and sends one request through the LoginProxy singleton. Replies come back later on
 * myYYHandler, which is added in onResume and removed in onPause. The handler passes matching
 * replies to OnEvent, which shows a toast and may store a uid through Helper. The buttons work on
 * their own, so nothing makes the user check, send, verify and reset in that order.
 */
package com.dallevex.mtp.udb.wrapper.debug

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.dallevex.mtp.udb.wrapper.debug.utils.ToastUtils
import com.sydarel.core.AuthEvent
import com.sydarel.core.LoginEvent
import com.sydarel.handler.HYHandler
import com.sydarel.handler.ProxyEventHandlerEx
import com.sydarel.util.Sha1Util
import com.hysdkproxy.LoginProxy

class FindPwd : Activity() {

    /**
     * All views stay null until onCreate assigns them, so the !! uses in the click methods need
     * onCreate to have run first.
     */
    var edit_user : EditText? = null
    var edit_phone : EditText? = null
    var edit_password : EditText? = null
    var edit_sms : EditText? = null

    var btn_check : Button? = null
    var btn_send : Button? = null
    var btn_verify : Button? = null
    var btn_findpwd : Button? = null

    /**
     * Picks a branch by the event's subtype. uiAction 0 gives a success toast; any other value
     * shows the event's description. TimeoutEvent, other subtypes and null do nothing.
     */
    fun OnEvent(event: AuthEvent.AuthBaseEvent?) {
        if (event is AuthEvent.CheckModPwdEvent) {
            if ((event as AuthEvent.CheckModPwdEvent).uid != null) {
                // The uid is saved before the result is checked, so it is stored even when the
                // check reports an error. Helper.setUid skips 0 and unchanged values.
                Helper.setUid(this, (event as AuthEvent.CheckModPwdEvent).uid!!.toLong())
            }

            // The account check fails if either code is nonzero; the other three events look only
            // at uiAction.
            if ((event as AuthEvent.CheckModPwdEvent).errCode != 0 || (event as AuthEvent.CheckModPwdEvent).uiAction != 0 ) {
                ToastUtils.showTips("错误信息："+(event as AuthEvent.CheckModPwdEvent).description)
            } else {
                ToastUtils.showTips("该账号可以用于改密")
            }
        } else if (event is AuthEvent.SendSmsEvent) {
            if ((event as AuthEvent.SendSmsEvent).uiAction == 0) {
                ToastUtils.showTips("发送成功")
            } else {
                ToastUtils.showTips("错误信息："+(event as AuthEvent.SendSmsEvent).description)
            }
        } else if (event is AuthEvent.VerifySmsCodeEvent) {
            if ((event as AuthEvent.VerifySmsCodeEvent).uiAction == 0) {
                ToastUtils.showTips("验证成功")
            } else {
                ToastUtils.showTips("错误信息："+(event as AuthEvent.VerifySmsCodeEvent).description)
            }
        } else if (event is AuthEvent.SmsModPwdEvent) {
            if ((event as AuthEvent.SmsModPwdEvent).uiAction == 0) {
                ToastUtils.showTips("找密成功")
            } else {
                ToastUtils.showTips("错误信息："+(event as AuthEvent.SmsModPwdEvent).description)
            }
        } else if (event is AuthEvent.TimeoutEvent) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_pwd)

        edit_user = findViewById(R.id.edit_user) as EditText
        edit_phone = findViewById(R.id.edit_phone) as EditText
        edit_password = findViewById(R.id.edit_password) as EditText
        edit_sms = findViewById(R.id.edit_sms) as EditText

        btn_check = findViewById(R.id.btn_check) as Button
        btn_send = findViewById(R.id.btn_send) as Button
        btn_findpwd = findViewById(R.id.btn_findpwd) as Button
        btn_verify = findViewById(R.id.btn_verify) as Button

        // None of the four listeners checks whether an earlier step succeeded.
        btn_check!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                check()
            }
        })

        btn_send!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                sendMsg()
            }
        })

        btn_verify!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                verifySms()
            }
        })

        btn_findpwd!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findpwd()
            }
        })

    }

    /**
     * The handler is bound to the main looper, so OnEvent and its toasts run on the UI thread. The
     * annotation ties onAuthRes to message 110004.
     */
    var myYYHandler : HYHandler = object : HYHandler(Looper.getMainLooper()) {

        @HYHandler.MessageHandler(message = 110004)
        fun onAuthRes(et: LoginEvent.LoginResNGEvent) {
            // Only replies with uSrvResCode 4 are unwrapped and their inner event passed to
            // OnEvent. All other replies are dropped.
            if (et.uSrvResCode == 4) {
                OnEvent((et as ProxyEventHandlerEx.ProxyLoginResNGEvent).event)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // This pairs with addHandler in onResume, so replies that arrive while the screen is
        // paused never reach OnEvent.
        LoginProxy.getInstance().removeHandler(myYYHandler)

    }

    fun check() {
        var user: String?
        user = edit_user!!.getText().toString()

        LoginProxy.getInstance().checkPwdFP(user)
    }

    fun findpwd() {
        var user: String
        var sms: String
        var newpwd: String

        user = edit_user!!.text.toString()
        sms = edit_sms!!.text.toString()
        newpwd = edit_password!!.text.toString()

        // The new password is hashed with Sha1Util before it is sent, so the plain text is not
        // passed to findPwd.
        LoginProxy.getInstance().findPwd(user, Sha1Util.SHA1(newpwd))
    }

    override fun onResume() {
        super.onResume()

        LoginProxy.getInstance().addHandler(myYYHandler)
    }

    fun sendMsg() {
        var user: String
        var phone: String

        user = edit_user!!.text.toString()
        phone = edit_phone!!.text.toString()

        // Only the phone number goes to the proxy.
        LoginProxy.getInstance().findPwd_sendSms(phone)
    }

    fun verifySms() {
        var user: String
        var phone: String
        var sms: String

        user = edit_user!!.text.toString()
        phone = edit_phone!!.text.toString()
        sms = edit_sms!!.text.toString()

        // The phone number and the typed code go to the proxy along with a fixed third argument.
        LoginProxy.getInstance().findPwd_verifySms(phone, sms, "")
    }
}
