/*
 * Drives an FSP socket from a test screen. onCreate creates the socket manager and adds a push
 * listener. Button handlers then connect, disconnect, join or leave a group, send one WUP request
 * and reset the push counter. Every result reaches the message view through appendMessage, which
 * switches to the UI thread, so callbacks may arrive on any thread. onDestroy ends the manager's
 * use.
 */
package com.dallevex.nstest.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.duowan.jce.wup.UniPacket
import com.dallevex.hysignal.core.Callback
import com.dallevex.hysignal.core.HySignalError
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSLaunchApi
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtp.hyns.api.NSRegisterApi
import com.dallevex.mtp.hyns.fsp.NSFspSocketApi
import com.dallevex.mtp.hyns.fsp.config.FspConfig
import com.dallevex.mtp.hyns.fsp.presenter.FspPushListener
import com.dallevex.mtp.hyns.fsp.socket.IFspSocketManager
import com.dallevex.mtp.hyns.wup.WupUtil
import com.dallevex.mtpdemo.http.R
import com.dallevex.niko.taf.RecommendModuleReq
import com.dallevex.oversea.nimo.server.model.wup.Show.HomePageRsp

class FspSocketActivity : Activity() {

    /**
     * Null until onCreate; each handler calls through ?., so calls made before that do nothing.
     */
    private var socketManager: IFspSocketManager? = null
    /**
     * Formatted and then incremented on each successful response, so the first response shows 0.
     */
    private var requestCount = 0
    private var pushCount = 0
    private val tag = "FspSocketActivity"
    /**
     * Each of these view getters calls findViewById on every access, so they only work after
     * setContentView in onCreate.
     */
    private val btn_isTest: CheckBox get() = findViewById<CheckBox>(R.id.btn_isTest)
    private val tv_all_count: TextView get() = findViewById<TextView>(R.id.tv_all_count)
    private val tv_group: EditText get() = findViewById<EditText>(R.id.tv_group)
    private val tv_rev_message: TextView get() = findViewById<TextView>(R.id.tv_rev_message)

    fun getRequestCount(): Int {
        return requestCount
    }

    fun getPushCount(): Int {
        return pushCount
    }

    fun getTag(): String {
        return tag
    }

    fun setRequestCount(requestCount: Int) {
        this.requestCount = requestCount
    }

    fun setPushCount(pushCount: Int) {
        this.pushCount = pushCount
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fsp_socket)
        // The manager must exist before setupPushListener runs, because adding the listener is
        // skipped while it is null.
        socketManager = NS.get(NSFspSocketApi::class.java).newInstance(null, this)
        // The test environment is the default until the box is unchecked before connecting.
        btn_isTest.isChecked = true

        setupPushListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the socket manager along with the screen.
        socketManager?.destroy()
    }

    private fun setupPushListener() {
        socketManager?.addPushListener(object : FspPushListener {
            override fun onPush(hyMessage: NSLongLinkApi.HySignalMessage?) {
                // ++pushCount yields the value after the increment, so the label shows the real
                // total.
                runOnUiThread { tv_all_count.text = "推送消息总数：${++pushCount}" }
                // A null message still raises pushCount but adds no line.
                hyMessage?.apply {
                    appendMessage(
                            String.format(
                                    "group:%s, uri:%d, msgid:%d.",
                                    sGroupId,
                                    iUri,
                                    msgId
                            )
                    )
                }
            }
        })
    }

    fun connect(view: View) {
        // Fixed header values plus the guid from NSLaunchApi, read again on each connect.
        val header = HashMap<String, String>().apply {
            put("HUYA_OEXP", "")
            put("HUYA_UID", "50042533")
            put("HUYA_GUID", (NS.get(NSLaunchApi::class.java)).getGuid())
            put("HUYA_UA", "mtpdemo_android&1.0.3-SNAPSHOT&official&9")
            put("HUYA_DEVICEID", "")
            put("HUYA_APPSRC", "huya&null&null")
        }
        // The checkbox value at the moment of connecting is what goes into the config.
        val fspConfig = FspConfig.Builder()
                .setTest(btn_isTest.isChecked)
                .setHeader(header)
                .build()
        socketManager?.connectForDns(fspConfig, object : ISocketStateListener {
            override fun onSocketConnected() {
                Log.e(tag, "onSocketConnected")
                // The checkbox is read again when this callback fires, so the label can differ
                // from the environment given to connect.
                appendMessage(if (btn_isTest.isChecked) "测试环境连接成功" else "正式环境连接成功")
            }

            override fun onSocketInitCompleted() {
                Log.e(tag, "onSocketInitCompleted")
            }

            override fun onSocketError(errCode: Int, throwable: Throwable?) {
                Log.e(tag, "onSocketError")
                appendMessage("连接错误")
            }

            override fun onSocketDisconnected() {
                appendMessage("连接断开")
            }
        })
    }

    fun disconnect(view: View) {
        socketManager?.disconnect()
    }

    fun registerGroup(view: View) {
        // The group field's text goes in as a one-element list, including when it is empty.
        val groupList = ArrayList<String>()
        groupList.add(tv_group.text.toString())
        socketManager?.registerGroup(groupList, object : NSRegisterApi.RegisterPushMsgListener {
            override fun onRegisterSucceed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                appendMessage("进组成功:${registResultInfo?.groupId}")
            }

            override fun onRegisterFailed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                appendMessage("进组失败:${registResultInfo?.groupId}")
            }
        })
    }

    fun unregisterGroup(view: View) {
        val groupList = ArrayList<String>()
        groupList.add(tv_group.text.toString())
        socketManager?.unRegisterGroup(groupList, object : NSRegisterApi.UnRegisterPushMsgListener {
            override fun onUnRegisterSucceed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                appendMessage("注销组成功:${registResultInfo?.groupId}")
            }

            override fun onUnRegisterFailed(registResultInfo: NSRegisterApi.RegistResultInfo?) {
                appendMessage("注销组失败:${registResultInfo?.groupId}")
            }
        })
    }

    fun request(view: View) {
        val request: UniPacket =
                WupUtil.create<RecommendModuleReq>("publicui", "getHomePageHotLiveTars", "tReq", RecommendModuleReq(), null)
        socketManager?.request(request.encode(), object : Callback {
            override fun onResponse(resp: ByteArray?, error: HySignalError?) {
                // A null body, or an error whose errType is not 0, counts as a failure. An error
                // with errType 0 is treated as success.
                if (resp == null || (error != null && error.errType != 0)) {
                    appendMessage("请求失败")
                    return
                }
                runOnUiThread {
                    UniPacket().apply {
                        request.decode(resp)
                        //解wup包
                        WupUtil.getCode(request, "")
                        val rsp: HomePageRsp = WupUtil.getObject(request, "tRsp", HomePageRsp())
                        // requestCount++ formats the count before incrementing it, so responses
                        // are numbered 0, 1, 2 and so on.
                        appendMessage(
                                String
                                        .format("%s.请求成功, 回包长度：%s",
                                                requestCount++,
                                                resp?.size
                                        )
                        )
                    }
                }
            }
        })
    }

    /**
     * Runs from a click on the UI thread, so it sets the label directly without runOnUiThread.
     */
    fun clearCount(view: View) {
        // The label and the counter are reset together, so the next push shows 1.
        tv_all_count.text = "0"
        pushCount = 0
    }

    /**
     * Prepends a line to the received message view on the UI thread.
     */
    fun appendMessage(message: String) {
        runOnUiThread {
            // The old text follows each new line. Appending A and then B to an empty view gives B,
            // a newline, A, a newline.
            tv_rev_message.text = "$message\n${tv_rev_message.text}"
        }
    }

}
