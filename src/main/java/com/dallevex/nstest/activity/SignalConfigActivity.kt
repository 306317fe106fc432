/*
 * A test screen for group push registration: its buttons call joinGroup, outofGroup and
 * updateAppsrc with the text typed into the screen's edit fields, and showMessage reports each
 * register or unregister outcome. Joining a group also attaches one push listener to the long
 * link. That listener is kept in pushListener, counts incoming messages in msgCount and prints a
 * line for each one. Leaving a group only unregisters it, and the listener stays attached.
 */
package com.dallevex.nstest.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtp.hyns.api.NSRegisterApi
import com.dallevex.mtp.hyns.api.NSUserInfoApi
import com.dallevex.mtpdemo.http.R

class SignalConfigActivity : Activity() {
    val TAG = "SignalConfigActivity"
    /**
     * Counts pushes for all groups since the first join; nothing resets it, so the count keeps
     * rising after leaving and rejoining.
     */
    var msgCount = 0
    /**
     * Non-null once joinGroup has attached the listener, which keeps repeated joins from adding a
     * second listener.
     */
    private var pushListener: NSLongLinkApi.PushListener? = null

    /**
     * Logs at error level, then on the UI thread prepends content to the message view, so the
     * newest line is on top; because of this it can be called from any thread, including the
     * register and push callbacks.
     */
    fun showMessage(content: String) {
        Log.e(TAG, content)
        runOnUiThread {
            findViewById<TextView>(R.id.tv_msg_show).also { location ->
                location.text = "$content\n${findViewById<TextView>(R.id.tv_msg_show).text}"
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signal_config)
    }

    fun joinGroup(view: View) {
        // The registry takes a list, and here it holds exactly the one group typed in the edit
        // field, which may be empty.
        val groupId = ArrayList<String>()
        groupId.add(findViewById<EditText>(R.id.edt_signalconfig_group).text.toString())
        NS.get(NSRegisterApi::class.java).registerGroup(
            groupId,
            object : NSRegisterApi.RegisterPushMsgListener {
                override fun onRegisterSucceed(info: NSRegisterApi.RegistResultInfo?) {
                    MTPApi.LOGGER.info(
                        TAG,
                        "进组成功"
                    )
                    showMessage("进组成功")
                }

                override fun onRegisterFailed(info: NSRegisterApi.RegistResultInfo?) {
                    MTPApi.LOGGER.info(
                        TAG,
                        "进组失败"
                    )
                    showMessage("进组失败")
                }

            })

        // Runs after every join attempt, whether or not registration succeeds, and only the first
        // call gets past this check.
        if (pushListener != null) return
        val listener = object : NSLongLinkApi.PushListener {
            override fun onPush(mesage: NSLongLinkApi.HySignalMessage?) {
                // Example line for the third push: count:3 followed by that message's msgId, iUri
                // and payload size.
                msgCount++
                showMessage(
                    String.format(
                        "count:%d, msgId:%d, uri:%d, length:%d",
                        msgCount,
                        mesage?.msgId,
                        mesage?.iUri,
                        mesage?.sMsg?.size
                    )
                )
            }

            override fun onLinkStateChange(state: Int) {
            }

        }
        pushListener = listener
        NS.get(NSLongLinkApi::class.java).addPushListener(listener)
    }

    fun outofGroup(view: View) {
        val groupId = ArrayList<String>()
        // Reads the same field as joinGroup, so the group left is whatever the field holds now,
        // not necessarily the group joined.
        groupId.add(findViewById<EditText>(R.id.edt_signalconfig_group).text.toString())

        NS.get(NSRegisterApi::class.java).unRegisterGroup(
            groupId,
            object : NSRegisterApi.UnRegisterPushMsgListener {
                override fun onUnRegisterSucceed(info: NSRegisterApi.RegistResultInfo?) {
                    MTPApi.LOGGER.info(
                        TAG,
                        "退组成功"
                    )
                    showMessage("退组成功")
                }

                override fun onUnRegisterFailed(info: NSRegisterApi.RegistResultInfo?) {
                    MTPApi.LOGGER.info(
                        TAG,
                        "退组失败"
                    )
                    showMessage("退组失败")
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Sends the app source field text to the user info API exactly as typed, with no check for an
     * empty value.
     */
    fun updateAppsrc(view: View) {
        NS.get(NSUserInfoApi::class.java)
            .updateAppSrc(findViewById<EditText>(R.id.edt_appsrc).text.toString())
    }
}
