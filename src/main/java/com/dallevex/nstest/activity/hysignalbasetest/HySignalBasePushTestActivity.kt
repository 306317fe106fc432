/*
 * Test screen that drives HySignal authorization (verify/unverify) and group push registration
 * (join/quit), and shows the long-link state and incoming pushes. Clicks go through onClick to one
 * of four request methods. Each request appends a "<-" line to logText, disables its pair of
 * buttons and shows a spinner. The wrapper's callback then hops to the UI thread, re-enables the
 * buttons and appends the matching "->" line. Two self-rescheduling handlers started in onCreate
 * poll the link state every 500 ms and sample the push counters every 5 s. onDestroy stops both
 * loops.
 */
package com.dallevex.nstest.activity.hysignalbasetest

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.dallevex.hysignal.core.HySignalClient
import com.dallevex.hysignal.wrapper.HySignalWrapper
import com.dallevex.hysignal.wrapper.RegistResultInfo
import com.dallevex.hysignal.wrapper.listener.HySignalVerifyBizListener
import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener
import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtpdemo.http.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 使用HySignal进行基础长连加入, 退出房间相关操作测试
 */
class HySignalBasePushTestActivity : Activity(), View.OnClickListener {

    /**
     * verifyButton/unverifyButton are disabled and re-enabled as a pair, as are
     * joinGroupButton/quitGroupButton, so a screen has at most one request of each pair pending.
     */
    private var verifyButton: Button? = null
    private var unverifyButton: Button? = null
    private var joinGroupButton: Button? = null
    private var quitGroupButton: Button? = null
    private var clearButton: Button? = null

    /**
     * Each bar is made VISIBLE when its request starts and INVISIBLE in every callback branch of
     * that request.
     */
    private var verifyProgressBar: ProgressBar? = null
    private var unverifyProgressBar: ProgressBar? = null
    private var joinGroupProgressBar: ProgressBar? = null
    private var quitGroupProgressBar: ProgressBar? = null

    private var groupIdInput: EditText? = null

    private var longLinkStatusView: TextView? = null
    private var requestInfoView: TextView? = null
    private var pushInfoView: TextView? = null

    /**
     * pushCount rises in onPush; lastPushCount is the snapshot from the previous 5 s tick. For
     * example, 120 now against 100 before gives 20 pushes in that window.
     */
    private var lastPushCount = 0
    private var pushCount: Int = 0
    /**
     * Byte totals are Doubles so bandDelta / 1024 keeps fractions; 1536 new bytes logs 1.5.
     */
    private var lastTotalBytes = 0.0
    private var totalBytes = 0.0

    /**
     * Both handlers are created with the no-arg Handler() in onCreate, so they bind to the main
     * thread's looper.
     */
    private var qpsHandler: Handler? = null
    private var statusHandler: Handler? = null

    /**
     * Both strings only grow, except pushLogText, which the clear button resets. The whole string
     * is re-parsed as HTML on every update.
     */
    private var logText: String = ""
    private var pushLogText: String = ""

    @SuppressLint("SimpleDateFormat")
    private fun formatNow(): String {
        val date = Date(System.currentTimeMillis())
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss:SSS", Locale.SIMPLIFIED_CHINESE)
        return simpleDateFormat.format(date)
    }

    /**
     * 使用ns长连查看推送状态
     */
    private fun refreshSignalStatus() {
        // Each message repaints the status and posts the next one 500 ms later, so the loop runs
        // until onDestroy removes the pending message.
        statusHandler = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                runOnUiThread {
                    val nsLongLinkApi: NSLongLinkApi = NS.get(NSLongLinkApi::class.java)
                    // Known linkStatus codes map to labels; any code outside -1..5 falls into the
                    // else label.
                    val status: String =
                        when (nsLongLinkApi.linkStatus) {
                            3 -> "连接中"
                            0 -> "连接不可用"
                            4 -> "已连接"
                            2 -> "服务器异常"
                            5 -> "服务器故障"
                            1 -> "网关错误"
                            -1 -> "未知状态"
                            else -> "Ws状态异常！"
                        }
                    val statusiText = "使用WS通道推送, 连接状态(500ms刷新):<br>" +
                            "WS: <font color = '#2962ff'>$status</font>"
                    setHtmlText(statusiText, longLinkStatusView)
                }
                // The next poll is queued after the repaint has been posted; without it the status
                // would be shown only once.
                sendEmptyMessageDelayed(0, 500)
            }
        }
        // The first message is sent with no delay, so the status appears on the first pass of the
        // looper.
        statusHandler?.sendEmptyMessage(0)
    }

    private fun joinGroup() {
        val groupName: String = groupIdInput?.text.toString()
        // An empty name only logs a failure line and returns; buttons and spinner stay untouched
        // and the wrapper is not called.
        if (groupName.isEmpty()) {
            // "&lt;" is escaped because the log is parsed by Html.fromHtml; a raw "<-" would be
            // read as the start of a tag.
            logText += "&lt;-开始请求进组失败, 输入组名为空!<br>"
            setHtmlText(logText, requestInfoView)
            return
        }

        // Both join and quit add the same prefix, so typing "room1" targets "chat:room1" in either
        // action.
        val groupId = "chat:$groupName"

        logText += "&lt;-开始请求进组 [<font color = '#00bfa5'>${formatNow()}</font>], 组名: "
        logText += "<font color = '#2962ff'>$groupId</font><br>"
        setHtmlText(logText, requestInfoView)

        // Quit is disabled too, so a join and a quit for this screen never overlap.
        joinGroupButton?.isEnabled = false
        quitGroupButton?.isEnabled = false
        joinGroupProgressBar?.visibility = View.VISIBLE

        // The wrapper takes a list; this screen always sends exactly one group.
        val groupList = ArrayList<String>()
        groupList.add(groupId)
        HySignalWrapper.getInstance().registerPushMsg(
            groupList,
            object : RegisterPushMsgListener {
                // The callback may arrive off the main thread; runOnUiThread keeps both the view
                // changes and the logText appends on the UI thread.
                override fun onRegisterFailed(registResultInfo: RegistResultInfo?) {
                    runOnUiThread {
                        joinGroupButton?.isEnabled = true
                        quitGroupButton?.isEnabled = true

                        joinGroupProgressBar?.visibility = View.INVISIBLE

                        // A null registResultInfo is rendered as the text "null" in the error
                        // field.
                        logText += "-&gt;结束请求进组 [<font color = '#00bfa5'>${formatNow()}</font>]," +
                                "组名: <font color = '#2962ff'>$groupId</font>, " +
                                "结果: <font color = '#2962ff'>失败</font>, 错误: <font color = '#2962ff'>${registResultInfo?.error}</font><br>"
                        setHtmlText(logText, requestInfoView)
                    }
                }

                override fun onRegisterSucceed(registResultInfo: RegistResultInfo?) {
                    runOnUiThread {
                        joinGroupButton?.isEnabled = true
                        quitGroupButton?.isEnabled = true

                        joinGroupProgressBar?.visibility = View.INVISIBLE

                        logText += "-&gt;结束请求进组 [<font color = '#00bfa5'>${formatNow()}</font>]," +
                                "组名: <font color = '#2962ff'>$groupId</font>, " +
                                "结果: <font color = '#2962ff'>成功</font><br>"
                        setHtmlText(logText, requestInfoView)
                    }
                }
            }
        )
    }

    /**
     * Same flow as joinGroup, but through unregisterPushMsgs and with the quit spinner.
     */
    private fun quitGroup() {
        val groupName: String = groupIdInput?.text.toString()
        if (groupName.isEmpty()) {
            logText += "&lt;-开始请求退组失败, 输入组名为空！<br>"
            setHtmlText(logText, requestInfoView)
            return
        }

        val groupId = "chat:$groupName"
        logText += "&lt;-开始请求退组 [<font color = '#00bfa5'>${formatNow()}</font>], 组名: "
        logText += "<font color = '#2962ff'>$groupId</font><br>"
        setHtmlText(logText, requestInfoView)

        joinGroupButton?.isEnabled = false
        quitGroupButton?.isEnabled = false
        quitGroupProgressBar?.visibility = View.VISIBLE

        val groupList = ArrayList<String>()
        groupList.add(groupId)
        // The same disable, spinner and log pattern applies. Both callback branches restore the
        // buttons, so a failure does not leave them locked.
        HySignalWrapper.getInstance().unregisterPushMsgs(
            groupList, object : UnRegisterPushMsgListener {
                override fun onUnRegisterFailed(registResultInfo: RegistResultInfo?) {
                    runOnUiThread {
                        joinGroupButton?.isEnabled = true
                        quitGroupButton?.isEnabled = true

                        quitGroupProgressBar?.visibility = View.INVISIBLE

                        logText += "-&gt;结束请求退组 [<font color = '#00bfa5'>${formatNow()}</font>]," +
                                " 组名: <font color = '#2962ff'>$groupId</font>, " +
                                "结果: <font color = '#2962ff'>失败</font>, " +
                                "错误: <font color = '#2962ff'>${registResultInfo?.error}</font><br>"
                        setHtmlText(logText, requestInfoView)
                    }
                }

                override fun onUnRegisterSucceed(registResultInfo: RegistResultInfo?) {
                    runOnUiThread {
                        joinGroupButton?.isEnabled = true
                        quitGroupButton?.isEnabled = true

                        quitGroupProgressBar?.visibility = View.INVISIBLE

                        logText += "-&gt;结束请求退组 [<font color = '#00bfa5'>${formatNow()}</font>]," +
                                " 组名: <font color = '#2962ff'>$groupId</font>, " +
                                "结果: <font color = '#2962ff'>成功</font><br>"
                        setHtmlText(logText, requestInfoView)
                    }
                }

            }
        )
    }

    /**
     * Authorization requests lock verify and unverify together, independently of the group
     * buttons.
     */
    private fun requestUnverify() {

        logText += "&lt;-开始请求反授信 [<font color = '#00bfa5'>${formatNow()}</font>]<br>"
        setHtmlText(logText, requestInfoView)

        verifyButton?.isEnabled = false
        unverifyButton?.isEnabled = false
        unverifyProgressBar?.visibility = View.VISIBLE

        HySignalWrapper.getInstance().unVerify(
            object : HySignalVerifyBizListener {
                // A single callback reports both outcomes; success is printed as true or false
                // next to the error string.
                override fun onResult(success: Boolean, error: String) {
                    runOnUiThread {
                        verifyButton?.isEnabled = true
                        unverifyButton?.isEnabled = true

                        unverifyProgressBar?.visibility = View.INVISIBLE

                        logText += "-&gt;结束请求反授信 [<font color = '#00bfa5'>${formatNow()}</font>]" +
                                "结果: <font color = '#2962ff'>$success</font>," +
                                "错误: <font color = '#2962ff'>$error</font><br>"
                        setHtmlText(logText, requestInfoView)
                    }
                }
            }
        )
    }

    /**
     * Mirrors requestUnverify, using verify() and the verify spinner.
     */
    private fun requestVerify() {
        logText += "&lt;-开始请求授信 [<font color = '#00bfa5'>${formatNow()}</font>]<br>"
        setHtmlText(logText, requestInfoView)

        verifyButton?.isEnabled = false
        unverifyButton?.isEnabled = false
        verifyProgressBar?.visibility = View.VISIBLE

        HySignalWrapper.getInstance().verify(
            object : HySignalVerifyBizListener {
                override fun onResult(success: Boolean, error: String) {
                    runOnUiThread {
                        verifyButton?.isEnabled = true
                        unverifyButton?.isEnabled = true

                        verifyProgressBar?.visibility = View.INVISIBLE

                        logText += "-&gt;结束请求授信 [<font color = '#00bfa5'>${formatNow()}</font>]" +
                                "结果: <font color = '#2962ff'>$success</font>,错误: <font color = '#2962ff'>$error</font><br>"
                        setHtmlText(logText, requestInfoView)
                    }
                }

            }
        )
    }

    /**
     * On API 24 and above the mode-taking overload is used; older devices use the one-argument
     * form. A null textView makes the whole assignment a no-op.
     */
    private fun setHtmlText(htmlText: String, textView: TextView?) {
        textView?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlText)
        }
    }

    /**
     * Clear only empties the push log; the request log and the QPS counters keep their values.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_hysignal_requset_verify -> {
                requestVerify()
            }

            R.id.bt_hysignal_request_unverify -> {
                requestUnverify()
            }

            R.id.bt_hysignal_request_join_group -> {
                joinGroup()
            }

            R.id.bt_hysignal_request_quit_group -> {
                quitGroup()
            }

            R.id.bt_clear -> {
                pushLogText = ""
                setHtmlText("", pushInfoView)
            }
        }
    }

    /**
     * Views are bound before the status loop and the push listener start, because both write into
     * these views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hy_signal_base_push_test)

        verifyButton = findViewById(R.id.bt_hysignal_requset_verify)
        unverifyButton = findViewById(R.id.bt_hysignal_request_unverify)
        joinGroupButton = findViewById(R.id.bt_hysignal_request_join_group)
        quitGroupButton = findViewById(R.id.bt_hysignal_request_quit_group)
        clearButton = findViewById(R.id.bt_clear)

        verifyProgressBar = findViewById(R.id.pb_hysignal_request_verify)
        unverifyProgressBar = findViewById(R.id.pb_hysignal_request_unverify)
        joinGroupProgressBar = findViewById(R.id.pb_hysignal_request_jion_group)
        quitGroupProgressBar = findViewById(R.id.pb_hysignal_request_quit_group)

        groupIdInput = findViewById(R.id.et_hysignal_join_group_id)

        longLinkStatusView = findViewById(R.id.tv_long_link_status)
        requestInfoView = findViewById(R.id.tv_request_info)
        pushInfoView = findViewById(R.id.tv_push_info)

        verifyButton?.setOnClickListener(this)
        unverifyButton?.setOnClickListener(this)
        joinGroupButton?.setOnClickListener(this)
        quitGroupButton?.setOnClickListener(this)
        clearButton?.setOnClickListener(this)

        refreshSignalStatus()

        // The next tick is queued before the work, so the 5 s cadence holds even if the body
        // throws. The tick also repaints pushInfoView, which onPush itself never does.
        qpsHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                sendEmptyMessageDelayed(0, 5000)

                val delta = pushCount - lastPushCount
                lastPushCount = pushCount

                // For example, totalBytes 10240 against lastTotalBytes 8192 gives bandDelta 2048,
                // logged as 2.0.
                val bandDelta = totalBytes - lastTotalBytes
                lastTotalBytes = totalBytes

                Log.i("hysignalPushQps", "current qps=$delta, bandWidth= ${bandDelta / 1024}")

                runOnUiThread {
                    setHtmlText(pushLogText, pushInfoView)
                }
            }
        } as Handler
        // The first tick runs at once with both deltas 0, which sets the baselines.
        qpsHandler?.sendEmptyMessage(0)

        // The listener feeds both the link-state log and the counters that qpsHandler samples.
        HySignalClient.getInstance().addPushListener(
            object : NSLongLinkApi.PushListener {

                // Link-state changes are appended and repainted at once, with the raw integer code
                // rather than the label used by the status poll.
                override fun onLinkStateChange(linkState: Int) {
                    runOnUiThread {
                        pushLogText += "[<font color = '#00bfa5'>${formatNow()}</font>]" +
                                " 连接状态变化: <font color = '#2962ff'>$linkState</font><br>"
                        setHtmlText(pushLogText, pushInfoView)
                    }
                }

                // A null push or null sMsg still counts as one push but adds 0 bytes.
                override fun onPush(push: NSLongLinkApi.HySignalMessage?) {
                    pushCount++

                    totalBytes += push?.sMsg?.size ?: 0

                    // Message details only go to the logger; pushLogText is not touched, so pushes
                    // do not show up in pushInfoView.
                    MTPApi.LOGGER.info(
                        "hysignalPush",
                        "接收到推送消息: uri: ${push?.iUri}" +
                                ", 组名: ${push?.sGroupId}" +
                                ", 消息长度:${push?.sMsg?.size}"
                    )
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending message and callback, which ends both rescheduling
        // loops; otherwise they would keep firing and writing into the views after the activity is
        // gone.
        statusHandler?.removeCallbacksAndMessages(null)
        qpsHandler?.removeCallbacksAndMessages(null)
    }
}
