/*
 * Debug activity for trying push binding by hand. It fills the uid and guid fields from Warehouse,
 * binds the typed or stored identity through TokenSyncHelper.syncAllToken, unbinds every token,
 * and opens PushCfgActivity. While it exists it is subscribed to the default EventBus.
 * Push-message events and token events update two text views, and each update replaces the
 * previous text. It also holds a helper that asks for storage and phone-state permissions at
 * runtime, together with the callback that logs the result.
 */
package com.dallevex.mtp.push.wrapper.debug

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.furion.core.Furion
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.push.PushEntity
import com.dallevex.mtp.push.PushEnum
import com.dallevex.mtp.push.TokenSyncHelper
import com.dallevex.mtp.push.UserIdBean
import com.dallevex.mtp.push.wrapper.api.IPushWrapper
import com.dallevex.mtp.push.wrapper.impl.PushMessageReceivedMessage
import com.dallevex.mtp.push.wrapper.impl.TokenReceivedMessage

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe

class PushDebugPage : Activity() {
    private val TAG = "PushDebugPage"
    private var mCred = ""

    /**
     * Builds a one-line summary. The label "type" appears twice: first for the PushEnum argument,
     * then for msg.type.
     */
    fun msg2Text(msg: PushEntity, type: PushEnum, pushId: Long): String {
        return "msg received: type=" + type + " pushId=" + pushId + " title=" + msg.title + " action=" + msg.action + " imgUrl=" + msg.imageUrl + " type=" + msg.type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is paired with the EventBus call in onDestroy, and both go through the same
        // EventBus.getDefault() instance.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_debug_push)
        MTPApi.LOGGER.debug(TAG, "onCreate start -- set Helper")
        Furion.getSDKService(IPushWrapper::class.java)

        // The fields are filled in advance so that pressing bind without editing uses the stored
        // identity. The uid is shown as its decimal text.
        findViewById<EditText>(R.id.tv_uid).setText(Warehouse.uid.toString())
        findViewById<EditText>(R.id.tv_guid).setText(Warehouse.guid)
        findViewById<Button>(R.id.btn_bind_app).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // This predicate strips spaces and control characters from both ends, the same as
                // Java's String.trim, so " 42 " becomes "42".
                val sUid = findViewById<EditText>(R.id.tv_uid).getText().toString().trim { it <= ' ' }


                val sGuid = findViewById<EditText>(R.id.tv_guid).getText().toString().trim { it <= ' ' }


                var uid: Long = -1
                // An empty field falls back to Warehouse.uid. Otherwise the typed text is parsed,
                // so "42" gives 42.
                if (TextUtils.isEmpty(sUid)) {
                    uid = Warehouse.uid
                } else {
                    uid = java.lang.Long.parseLong(sUid)
                }

                val guid = if (TextUtils.isEmpty(sGuid)) Warehouse.guid else sGuid

                // Only 0 is refused here. This happens, for example, when the field is left empty
                // and Warehouse.uid is 0.
                if (0L == uid) {
                    Toast.makeText(this@PushDebugPage, "Uid should not be empty", Toast.LENGTH_LONG).show()
                    return
                }
                // The guid can only be empty when both the field and Warehouse.guid are empty.
                if (TextUtils.isEmpty(guid)) {
                    Toast.makeText(this@PushDebugPage, "Guid should not be empty", Toast.LENGTH_LONG).show()
                    return
                }

                val userIdBean = UserIdBean()
                userIdBean.lUid = uid
                userIdBean.sGuid = guid
                // The user-agent always comes from Warehouse and cannot be edited on this screen.
                userIdBean.sHuyaUa = Warehouse.ua

                // The sync gets the application context, not this activity, so the context it
                // holds is not tied to this screen's lifetime.
                TokenSyncHelper.syncAllToken(MTPApi.CONTEXT.applicationContext, userIdBean)
            }
        })

        findViewById<Button>(R.id.btn_unbind_app).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Unbinding takes no uid or guid from the fields. Only a log line records that it
                // ran.
                TokenSyncHelper.unbindAllToken()
                MTPApi.LOGGER.debug(TAG, "onUnBindAppClick")

            }
        })

        findViewById<Button>(R.id.btn_push_cfg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(this@PushDebugPage, PushCfgActivity::class.java))
            }
        })


    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the bus would keep this activity and keep calling its handlers after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMsgReceived(ev: PushMessageReceivedMessage) {
        // Each message replaces the previous text, so only the latest one stays visible.
        val msg = "msg received, pushId=" + ev.pushId + " pushType=" + ev.pushType + " title=" + ev.entity!!.title
        findViewById<TextView>(R.id.tv_msg).text = msg
        MTPApi.LOGGER.debug(TAG, msg)
    }

    private val REQUEST_EXTERNAL_STORAGE = 1
    /**
     * All three permissions are requested together under REQUEST_EXTERNAL_STORAGE.
     */
    private val PERMISSIONS_STORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")

    public override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Only the first result is checked, which is the read-storage entry when the request
            // comes from PERMISSIONS_STORAGE. A denial logs nothing.
            if (grantResults.size > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MTPApi.LOGGER.debug(TAG, "request permission successfully!")
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }


    @Subscribe
    fun onTokenReceived(ev: TokenReceivedMessage) {
        // The shown text is rebuilt from the wrapper's whole token list, so every known token is
        // listed. The event's own token only goes to the log.
        findViewById<TextView>(R.id.tv_token).text = token2Text((Furion.getSDKService(IPushWrapper::class.java) as IPushWrapper).pushTokenList)
        MTPApi.LOGGER.debug(TAG, "onTokenReceived token=" + ev.token + " type=" + ev.pushType)
    }

    fun token2Text(token: String, pushType: PushEnum?): String {
        return "token received: $token type=$pushType"
    }



    fun verifyStoragePermissions() {
        // Runtime permission checks start at API 23. Below that, permissions are granted when the
        // app is installed.
        if (Build.VERSION.SDK_INT < 23) {
            return
        }
        try {
            // The decision rests on write permission alone. When it is missing, all three
            // permissions in PERMISSIONS_STORAGE are requested.
            val permission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            //如果没有写入权限则申请
            if (permission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE)
            }
        } catch (e: Exception) {
            // Any exception is logged and not rethrown, so the caller carries on.
            MTPApi.LOGGER.error(TAG, "verify permission error:", e)
        }

    }


    /**
     * Writes one line per map entry, with the key printed as the type. For example, {1="abc"}
     * gives "token received:\n abc type=1\n". The lines follow HashMap iteration order, which is
     * not sorted.
     */
    fun token2Text(tokenMap: HashMap<Int, String>): String {
        val sb = StringBuilder()
        sb.append("token received:\n")
        for ((key, value) in tokenMap) {
            sb.append(" $value type=$key\n")
        }
        return sb.toString()

    }
}
