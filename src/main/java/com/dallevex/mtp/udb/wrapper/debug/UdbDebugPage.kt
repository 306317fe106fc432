/*
 * A debug home screen for the login wrapper: it fills the uid, guid, phone and password fields
 * from values saved by Helper, shows the GUID that Warehouse publishes, requests storage and phone
 * permissions, and opens the other login screens. While resumed it registers myYYHandler and, if
 * Helper holds the logged-in flag, logs in again with the saved credentials. Code-4 events are
 * unwrapped into OnEvent, which on success sets the flag, passes the uid to the IUDBWrapper
 * service and asks NSVerifyApi to verify the token; logout clears what Helper keeps.
 */
package com.dallevex.mtp.udb.wrapper.debug

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.Furion
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSVerifyApi
import com.dallevex.mtp.udb.wrapper.api.IUDBWrapper
import com.dallevex.mtp.udb.wrapper.debug.utils.ToastUtils
import com.dallevex.mtp.utils.bind.DependencyProperty
import com.sydarel.core.AuthEvent
import com.sydarel.core.LoginEvent
import com.sydarel.handler.HYHandler
import com.sydarel.handler.ProxyEventHandlerEx
import com.sydarel.util.Sha1Util
import com.hysdkproxy.LoginProxy

class UdbDebugPage : Activity() {

    fun register(view: View) {
        val intent = Intent(this@UdbDebugPage, RegisterActivity::class.java)
        startActivity(intent)
    }

    private val TAG = "UdbDebugPage"
    private var mCred: String = ""

    /**
     * Uses the same main-looper pattern as the register screen: message 110004 goes to onAuthRes
     * with a LoginResNGEvent, and message 10019 goes to onKickOff with an ETLoginKickoff event.
     */
    private var myYYHandler: HYHandler = object : HYHandler(Looper.getMainLooper()) {
        // 错误事件
        @HYHandler.MessageHandler(message = 110004)
        fun onAuthRes(et: LoginEvent.LoginResNGEvent) {
            val errorCode = et.uSrvResCode
            // Code 200 reads h5Info and h5InfoEx from LoginProxy, code 4 unwraps the nested event
            // into OnEvent, and any other code is ignored.
            when (errorCode) {
                200 -> {
                    // 刷新用户信息
                    LoginProxy.getInstance().h5Info
                    LoginProxy.getInstance().h5InfoEx
                }
                4 -> {
                    val errorEvent = et as ProxyEventHandlerEx.ProxyLoginResNGEvent
                    this@UdbDebugPage.OnEvent(errorEvent.event)
                }
            }
        }

        @HYHandler.MessageHandler(message = 10019)
        fun onKickOff(et: LoginEvent.ETLoginKickoff) {
            val strReason = et.strReason

            strReason.toString(Charsets.UTF_8)
        }
    }

    private fun initUidAndGuid(context: Context) {

        val last_uid = Helper.getUid(context)
        val last_guid = Helper.getGuid(context)
        // The !! requires Helper to return a non-null guid; trimming keeps a whitespace-only value
        // from counting as present, since "  " becomes empty and is skipped below.
        val guid = last_guid!!.trim()

        // Zero is the value logout writes, so it means that no uid is saved.
        if (last_uid != 0L) {
            findViewById<EditText>(R.id.tv_uid)!!.setText(last_uid.toString())
            MTPApi.LOGGER.debug(TAG, "use last uid: $last_uid")
        }

        if (!TextUtils.isEmpty(guid)) {
            findViewById<EditText>(R.id.tv_guid)!!.setText(guid)
            MTPApi.LOGGER.debug(TAG, "use last guid: $guid")
        }
    }

    private fun initUsernameAndPassword(context: Context) {
        val last_username = Helper.getUsername(context)
        val last_password = Helper.getPassword(context)

        // A null or empty saved value leaves the field as the layout set it.
        if (!TextUtils.isEmpty(last_username)) {
            findViewById<EditText>(R.id.tv_phone).setText(last_username)
            MTPApi.LOGGER.debug(TAG, "use last username: $last_username")
        }

        if (!TextUtils.isEmpty(last_password)) {
            findViewById<EditText>(R.id.tv_password).setText(last_password)
            MTPApi.LOGGER.debug(TAG, "use last password")
        }
    }

    //权限检测，获取动态权限
    private val REQUEST_EXTERNAL_STORAGE = 1
    /**
     * Only the write permission is checked, but when it is missing all three of these permissions
     * are requested together under request code 1.
     */
    private val PERMISSIONS_STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)

    private fun verifyStoragePermissions() {
        // Runtime permissions start at API 23 (M); on older versions they are granted at install,
        // so there is nothing to ask for.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        try {
            val pers = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (pers != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请权限，会弹出对话框
                requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE)
            }
        } catch (e: Exception) {
            MTPApi.LOGGER.error(TAG, "verify permission error:", e)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Only the first entry, which matches READ_EXTERNAL_STORAGE in the requested order, is
            // examined, and a denial produces no log line.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MTPApi.LOGGER.debug(TAG, "request permission successfully!")
            }
        }
    }

    fun OnEvent(evt: AuthEvent.AuthBaseEvent) {
        if (evt is AuthEvent.LoginEvent) {

            var uid: String? = evt.getUid()

            // The uid is shown even when uiAction later reports failure, because this runs before
            // the success check.
            if (uid != null) {
                findViewById<EditText>(R.id.tv_uid)!!.setText(uid)
            }

            var passport: CharSequence? = evt.passport
            if (passport != null && passport.isNotEmpty()) {

            }

            val loginEvent = evt as com.sydarel.core.AuthEvent.LoginEvent
            if (loginEvent.uiAction == 0) {
                Toast.makeText(this, "login success!", Toast.LENGTH_LONG).show()
                // Saving this flag makes onResume log in again automatically the next time this
                // page resumes.
                Helper.setIsLogin(this, true)

                // Looks up the wrapper service registered with Furion; the !! throws if no such
                // service is registered.
                val sdkService = Furion.getSDKService(IUDBWrapper::class.java)!! as IUDBWrapper

                sdkService.setUid(evt.getUid().toLong())

                val token = LoginProxy.getInstance().defaultToken
                val shortToken = token.token
                val tokenLen = shortToken.length

                val otp: String = LoginProxy.getInstance().hyOtp

                val url: String = LoginProxy.getInstance().getBusinessUrl("www.baidu.com", "1234", "1.0.0", "test")

                /**
                 * 验证票据，如果票据过期，去获取新的票据
                 */
                (NS.get(NSVerifyApi::class.java)).verifyTokenIfNeed(object : NSVerifyApi.VerifyBizListener {
                    // The listener only logs the outcome; a failed verification still leaves the
                    // logged-in flag set.
                    override fun onResult(success: Boolean, error: String) {
                        MTPApi.LOGGER.debug(TAG, "verifyTokenIfNeed -- success: $success, error: $error")
                    }
                })
            }
        } else if (evt is com.sydarel.core.AuthEvent.TimeoutEvent) {
        } else if (evt is com.sydarel.core.AuthEvent.SendSmsEvent) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_udb)

        MTPApi.LOGGER.debug(TAG, "onCreate start -- set Helper")

        // show guid(設備ID)
        Warehouse.getDependencyGUID()
                .bind(object : DependencyProperty.Observer<String> {
                    // Runs on each GUID change. Depending on when it fires, this value and the
                    // saved guid that initUidAndGuid writes can replace each other in tv_guid.
                    override fun onPropChange(s: String?) {
                        findViewById<EditText>(R.id.tv_guid).setText(s)
                        MTPApi.LOGGER.debug(TAG, "set guid: $s")
                    }
                })

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            verifyStoragePermissions()
        }

        // init uid & guid (last one)
        val context = MTPApi.CONTEXT.applicationContext
        initUidAndGuid(context)
        initUsernameAndPassword(context)
    }

    override fun onPause() {
        super.onPause()
        LoginProxy.getInstance().removeHandler(myYYHandler)
        MTPApi.LOGGER.debug(TAG, "remove handler")
    }

    override fun onResume() {
        super.onResume()
        LoginProxy.getInstance().addHandler(myYYHandler)
        MTPApi.LOGGER.debug(TAG, "add handler")

        val application = MTPApi.CONTEXT.applicationContext
        // Auto-login runs on every resume while the flag is set, including when the user returns
        // from the login screens this page opens.
        if (Helper.isLogin(application)) {
            val username = Helper.getUsername(application)
            val password = Helper.getPassword(application)

            // The saved password is hashed with SHA-1 before sending, the same way the register
            // screen hashes the typed one.
            LoginProxy.getInstance().loginPassport(username, Sha1Util.SHA1(password), false)
        }
    }

    fun logout(view: View) {
        // Resetting the uid to 0 and blanking the credentials means the init methods fill nothing
        // on the next create, and clearing the flag stops auto-login in onResume.
        LoginProxy.getInstance().loginOut()
        Helper.setIsLogin(this, false)
        Helper.setUid(this, 0L)
        Helper.setUsername(this, "")
        Helper.setPassword(this, "")

        ToastUtils.showTips(this, "logout!")

        MTPApi.LOGGER.debug(TAG, "done logout action")
    }

    fun loginPwd(view: View) {
        val intent = Intent(this@UdbDebugPage, LoginPassword::class.java)
        startActivity(intent)
    }

    fun loginSms(view: View) {
        val intent = Intent(this@UdbDebugPage, LoginSms::class.java)
        startActivity(intent)
    }

    fun modifyPwd(view: View) {
        val intent = Intent(this@UdbDebugPage, ChangePwd::class.java)
        startActivity(intent)
    }

    fun findPwdBack(view: View) {
        val intent = Intent(this@UdbDebugPage, FindPwd::class.java)
        startActivity(intent)
    }
}
