/*
 * Runs one test request per button on a chosen channel, keeps a growing HTML log of each start and
 * finish, and polls the ws and quic link status every 500 ms. onCreate finds the views, reads the
 * Hal config to decide whether QUIC is enabled (disabling its button if not), then starts the
 * status loop through refreshLinkStatus. A click goes from onClick to runChannelTest to
 * enqueueRequest, and the Callback returns to the UI thread to re-enable the button, hide the
 * progress bar and append the outcome. requestLog is shared by all four channels, and onDestroy
 * clears the handler queue, which ends the polling loop.
 */
package com.dallevex.nstest.activity.hysignalbasetest

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.duowan.jce.wup.UniPacket
import com.dallevex.hal.Hal
import com.dallevex.hal.HalConfig
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.Callback
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtp.hyns.api.NSNetUtilApi
import com.dallevex.mtp.hyns.api.Request
import com.dallevex.mtpdemo.http.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * hysignal基础请求测试
 */
class HySignalBaseRequestActivity : Activity(), View.OnClickListener {

    /**
     * Https请求按钮
     */
    private var httpsButton: Button? = null

    /**
     * Ws请求按钮
     */
    private var wsButton: Button? = null

    /**
     * Quic请求按钮
     */
    private var quicButton: Button? = null

    /**
     * Ws Push通道按钮
     */
    private var wsPushButton: Button? = null
    /**
     * Https请求进度条
     */
    private var httpsProgressBar: ProgressBar? = null

    /**
     * Ws请求进度条
     */
    private var wsProgressBar: ProgressBar? = null

    /**
     * Quic请求进度条
     */
    private var quicProgressBar: ProgressBar? = null

    /**
     * Ws Push通道 请求进度条
     */
    private var wsPushProgressBar: ProgressBar? = null

    /**
     * Holds the ws and quic status text, which is fully rewritten on each 500 ms tick of
     * refreshLinkStatus.
     */
    private var longLinkStatusView: TextView? = null

    /**
     * Displays requestLog rendered as HTML, so it holds the start and finish lines of every
     * channel in one place.
     */
    private var requestInfoView: TextView? = null

    /**
     * Self-rescheduling handler created in refreshLinkStatus; it is kept as a field so onDestroy
     * can clear its pending messages.
     */
    private var statusHandler: Handler? = null

    /**
     * 请求日志
     */
    private var requestLog = ""

    /**
     * 渲染html文本到View
     */
    private fun setStatusHtml(text: String, view: TextView?) {
        // API 24 and above use the overload that takes flags, and older devices fall back to the
        // single-argument form.
        val span: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else Html.fromHtml(text)
        view?.text = span
    }

    /**
     * 获取当前时间(时分秒，以便查看)
     */
    private fun formatTime(): String {
        val date = Date(System.currentTimeMillis())
        // Produces, for example, 09:05:07:042, with milliseconds padded to three digits, so the
        // start and finish of fast requests can still be told apart.
        return SimpleDateFormat("HH:mm:ss:SSS", Locale.SIMPLIFIED_CHINESE).format(date)
    }

    /**
     * 获取当前长连接服务器(ws)和(quic)连接状态
     */
    private fun refreshLinkStatus(isSetWsCdn: Boolean, isQuicEnable: Boolean) {
        // Each run reads both link codes and maps them to labels; because the handler runs on the
        // main looper, runOnUiThread executes the block immediately.
        val statusTask = Runnable {
            //主线程刷新
            this@HySignalBaseRequestActivity.runOnUiThread {
                val wsLinkStatus = NS.get(NSNetUtilApi::class.java).getLinkStatus(2)
                val quicLinkStatus = NS.get(NSNetUtilApi::class.java).getLinkStatus(4)
                NS.get(NSLongLinkApi::class.java).getLinkStatus()
                // Any code not listed here, for example 7, falls into the else branch and shows
                // the error label.
                val wsStatusStr = when (wsLinkStatus) {
                    -1 -> "未知状态"
                    0 -> "连接不可用"
                    4 -> "已连接"
                    3 -> "连接中"
                    2 -> "服务器异常"
                    5 -> "服务器故障"
                    1 -> "网关错误"
                    else -> "Ws状态异常！"
                }
                var quicStatusStr = when (quicLinkStatus) {
                    0 -> "连接空闲"
                    2 -> "正在连接"
                    3 -> "正在握手"
                    4 -> "已建立连接"
                    5 -> "连接断开"
                    6 -> "连接失败"
                    1 -> "进行DNS中"
                    else -> "quic状态异常！"
                }
                // Only the label changes when QUIC is off; the quic status is still read and shown
                // on every tick.
                if (!isQuicEnable) {
                    quicStatusStr = "$quicStatusStr (QUIC未开启)"
                }
                val stringBuilder = StringBuilder()
                // With ws code 4 and quic code 0, the view shows "Ws: 已连接" and "quic: 连接空闲" in
                // blue on separate lines.
                stringBuilder.append("长连接状态(500ms刷新)").append(":<br>")
                        .append("Ws: <font color = '#2962ff'>").append(wsStatusStr).append("</font>")
                        .append(";<br>")
                        .append("quic: <font color = '#2962ff'>").append(quicStatusStr).append("</font> <br>")
                        .append("(日志有打印，Info Logcat TAG: hySignalStatus)")
                setStatusHtml(stringBuilder.toString(), longLinkStatusView)

                MTPApi.LOGGER.info("hySignalStatus", "长连接状态(每500ms刷新一次): Ws状态:" + wsStatusStr
                        + ", quic状态: " + quicStatusStr)
            }
        }
        // Each message runs the task and then queues the next one 500 ms later, so the loop keeps
        // going until onDestroy removes the pending message; the handler binds to the looper of
        // the thread that creates it, which is the main thread here.
        statusHandler = object: Handler() {
            override fun handleMessage(msg: Message) {
                statusTask.run()
                sendEmptyMessageDelayed(0, 500L)
            }
        }
        // The first message is sent with no delay, so the status appears as soon as the screen
        // opens.
        statusHandler?.sendEmptyMessage(0)
    }

    /**
     * 运行测试通道
     *
     * @param channel        通道值
     * @param channelButton  通道按钮
     * @param progressBar    进度条
     */
    private fun runChannelTest(channel: Int, channelButton: Button?, progressBar: ProgressBar?) {
        // The values 1, 2, 4 and 5 match those passed by onClick; any other value is logged with
        // the unknown-channel label.
        val channelStr = when (channel) {
            1 -> "Https"
            2 -> "ws"
            4 -> "Quic"
            5 -> "Push"
            else -> "未知通道"
        }
        // 设置请求日志信息
        requestLog = (requestLog + "&lt;-开始" + " [<font color = '#00bfa5'>" + formatTime()
                + "</font>]通道: <font color = '#2962ff'>" + channelStr + "</font><br>")
        // The log only grows, and the whole text is re-rendered on every start and finish. The
        // arrows are written as &lt; and &gt; so the HTML parser shows them instead of reading
        // them as a tag.
        setStatusHtml(requestLog, requestInfoView)

        // 设置请求时候一些按钮的 enable 状态
        channelButton?.isEnabled = false
        // The button stays disabled until the callback returns, so each channel has at most one
        // request in flight, while different channels can run at the same time.
        progressBar?.visibility = View.VISIBLE

        // 请求
        enqueueRequest(channel, object: Callback {
            // UI changes are wrapped in runOnUiThread, so this callback may be invoked on any
            // thread.
            override fun onResponse(data: ByteArray?, errorType: Int, errorCode: Int) {
                this@HySignalBaseRequestActivity.runOnUiThread {
                    channelButton?.isEnabled = true
                    if (progressBar != null) {
                        progressBar.visibility = View.INVISIBLE
                    }
                    // Success requires both values to be zero; for example, errorType 0 with
                    // errorCode 5 is logged as false.
                    val success = errorCode == 0 && errorType == 0
                    // 设置请求日志信息
                    requestLog = requestLog + "-&gt;结束" + " [<font color = '#00bfa5'>" + formatTime() +
                            "</font>]通道: <font color = '#2962ff'>" +
                            channelStr + "</font>, 成功: <font color = '#2962ff'>" +
                            success.toString() + "</font>, 错误码: <font color = '#2962ff'>" + errorCode.toString() +
                            "</font>, 错误类型: <font color = '#2962ff'>" + errorType.toString() + "</font><br>"
                    setStatusHtml(requestLog, requestInfoView)
                }
            }
        })
    }

    /**
     * 入列请求
     *
     * @param channel   请求使用的通道
     * @param callback  应答回调
     */
    private fun enqueueRequest(channel: Int, callback: Callback) {
        // No request data is placed in the packet before it is encoded; only the servant name and
        // function name are set.
        val uniPacket = UniPacket()
        uniPacket.setServantName("onlineui")
        uniPacket.setFuncName("OnUserEvent")
        val content = uniPacket.encode()
        // Every channel sends this identical request, and only the channel value differs between
        // the buttons.
        val onlineuiReqBuilder = Request.Builder()
                .cmdId(3)
                .cgi("/onlineui/OnUserEvent")
                .channel(channel)
                .body(content)
                .limitFlow(false)
                .limitFrequency(false)
                .networkStatusSensitive(true)
        val onlineuiRequest =  onlineuiReqBuilder.build()
        // The call is asynchronous, and the callback supplied by runChannelTest receives the
        // result.
        NS.get(NSLongLinkApi::class.java).newCall(onlineuiRequest).enqueue(callback)
    }

    override fun onClick(v: View?) {
        // A null view or an unmatched id matches no branch, so nothing happens.
        when (v?.id) {
            R.id.bt_hysignal_request_https -> runChannelTest(1,
                    httpsButton, httpsProgressBar)
            R.id.bt_hysignal_request_ws -> runChannelTest(2,
                    wsButton, wsProgressBar)
            R.id.bt_hysignal_request_quic -> runChannelTest(4,
                    quicButton, quicProgressBar)
            R.id.bt_hysignal_request_ws_push -> runChannelTest(5,
                    wsPushButton, wsPushProgressBar)
        }
    }

    /**
     * The views must be found before the listeners are attached, and the QUIC check runs before
     * refreshLinkStatus so the disabled button label is already set when polling starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hy_signal_base_request)
        httpsButton = findViewById(R.id.bt_hysignal_request_https)
        wsButton = findViewById(R.id.bt_hysignal_request_ws)
        quicButton = findViewById(R.id.bt_hysignal_request_quic)
        wsPushButton = findViewById(R.id.bt_hysignal_request_ws_push)
        httpsProgressBar = findViewById(R.id.pb_hysignal_reques_https)
        wsProgressBar = findViewById(R.id.pb_hysignal_reques_ws)
        quicProgressBar = findViewById(R.id.pb_hysignal_reques_quic)
        wsPushProgressBar = findViewById(R.id.pb_hysignal_reques_ws_push)
        longLinkStatusView = findViewById(R.id.tv_long_link_status)
        requestInfoView = findViewById(R.id.tv_request_info)
        httpsButton?.setOnClickListener(this)
        wsButton?.setOnClickListener(this)
        quicButton?.setOnClickListener(this)
        wsPushButton?.setOnClickListener(this)
        // 初始化长连接状态刷新
        val halConfig: HalConfig = Hal.halConfig
        // && binds tighter than ||. This is true when wsHost is either of the first two values and
        // wupHost matches, or when both wsHost and wupHost equal the third value.
        val isSetWsCdn = (halConfig.wsHost == "cdnws.api.example"
                || halConfig.wsHost == "wswup.cdn.example") &&
                halConfig.wupHost == "cdn.wup.example" ||
                halConfig.wsHost == "testws.va.example" &&
                halConfig.wupHost == "testws.va.example"
        val netConfig: Map<String, String>? = halConfig.extraConfig
        // On a nullable String, equals returns false for null, so a missing key counts as off; for
        // example, an extraConfig holding only "ns.hysignal_quic_enable" = "1" still enables QUIC,
        // while a null map disables it.
        val isQuicEnable = netConfig != null && (netConfig["hysignal_quic_enable"].equals("1") ||
                         netConfig["ns.hysignal_quic_enable"].equals("1"))
        if (!isQuicEnable) {
            // The disabled button cannot be clicked, so onClick never starts a QUIC test in this
            // case.
            quicButton?.text = "QUIC未开启, 无法测试发送QUIC请求"
            quicButton?.isEnabled = false
        }
        refreshLinkStatus(isSetWsCdn, isQuicEnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing all messages breaks the 500 ms chain; without this step the handler would keep
        // reposting itself and updating views after the activity is destroyed.
        statusHandler?.removeCallbacksAndMessages(null)
    }

}
