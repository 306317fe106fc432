/*
 * Tests the GUID service: one button asks for a GUID update, another copies the current GUID, and
 * a 500 ms loop shows the current GUID and client IP. onCreate finds the views, attaches the
 * listeners and starts the loop, and onDestroy clears the handler queue to end it. requestGuid
 * appends a start line to the HTML log, disables its button and calls queryGuid; the callback
 * returns to the UI thread to restore the button and append the result.
 */
package com.dallevex.nstest.activity.hysignalbasetest

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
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
import android.widget.Toast
import com.dallevex.hysignal.bizreq.HySignalLaunch
import com.dallevex.hysignal.wrapper.HySignalWrapper
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtpdemo.http.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * hysignal sguid测试
 *
 */
class HySignalBaseSguidTestActivity : Activity(), View.OnClickListener {

    /**
     * 请求guid按钮
     */
    private var requestGuidButton: Button? = null
    /**
     * 拷贝guid按钮
     */
    private var copyGuidButton: Button? = null
    /**
     * 请求guid进度条
     */
    private var requestGuidProgressBar: ProgressBar? = null

    /**
     * Holds the GUID and user IP text, which is fully rewritten on every 500 ms tick.
     */
    private var currentGuidView: TextView? = null

    /**
     * Displays the accumulated requestLog rendered as HTML.
     */
    private var requestInfoView: TextView? = null

    /**
     * Polling handler created in onCreate and cleared in onDestroy.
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
        // API 24 and above use the overload that takes flags; older devices use the
        // single-argument form.
        val span: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else Html.fromHtml(text)
        view?.text = span
    }

    /**
     * 拷贝guid到剪切板
     */
    private fun copyGuidToClipboard() {
        val guid = HySignalWrapper.getInstance().guid
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Leading and trailing characters up to and including space are trimmed before copying,
        // while the toast shows the untrimmed value.
        cm.text = guid.trim { it <= ' ' }
        Toast.makeText(this@HySignalBaseSguidTestActivity,
                "复制GUID:" + guid + " 到剪切板成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 格式化系统时间
     */
    private fun formatTime(): String {
        val date = Date(System.currentTimeMillis())
        // Produces, for example, 14:30:02:007, with milliseconds so that a start line and its
        // result line can be compared.
        return SimpleDateFormat("HH:mm:ss:SSS", Locale.SIMPLIFIED_CHINESE).format(date)
    }

    /**
     * 请求guid的更新
     */
    private fun requestGuid() {
        HySignalWrapper.getInstance().guid
        // 设置请求日志信息
        requestLog = (requestLog + "&lt;-" + "[<font color = '#00bfa5'>" + formatTime()
                + "</font>] 开始请求更新guid<br>")
        setStatusHtml(requestLog, requestInfoView)
        // The button is re-enabled only in the callback, so this screen runs one GUID query at a
        // time.
        requestGuidButton?.isEnabled = false
        requestGuidProgressBar?.visibility = View.VISIBLE
        HySignalLaunch.getInstance().queryGuid(object: HySignalLaunch.QueryGuidCallback {
            override fun onResult(success: Boolean, cause: String?) {
                // UI updates are posted through runOnUiThread, so the result may arrive on any
                // thread.
                this@HySignalBaseSguidTestActivity.runOnUiThread {
                    requestGuidButton?.isEnabled = true
                    if (null != requestGuidProgressBar) {
                        requestGuidProgressBar?.visibility = View.INVISIBLE
                    }
                    // A null cause is concatenated as the text "null" inside the brackets.
                    requestLog = requestLog + "-&gt;" + "[<font color = '#00bfa5'>" + formatTime() +
                            "</font>] 结束请求,请求成功: <font color = '#2962ff'>" +
                            success.toString() + "</font>,错误信息:【 <font color = '#2962ff'>" + cause +
                            "</font>】<br>"
                    setStatusHtml(requestLog, requestInfoView)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_hysignal_requset_guid -> requestGuid()
            R.id.bt_hysignal_copy_guid -> copyGuidToClipboard()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hy_signal_base_sguid_test)
        requestGuidButton = findViewById(R.id.bt_hysignal_requset_guid)
        copyGuidButton = findViewById(R.id.bt_hysignal_copy_guid)
        requestGuidProgressBar = findViewById(R.id.pb_hysignal_request_guid)
        currentGuidView = findViewById(R.id.tv_current_guid)
        requestInfoView = findViewById(R.id.tv_request_info)
        requestGuidButton?.setOnClickListener(this)
        copyGuidButton?.setOnClickListener(this)

        // Reads the GUID and client IP on each tick, renders them into currentGuidView and logs
        // them under the hysignalGuid tag.
        val statusTask: Runnable = Runnable {
            this@HySignalBaseSguidTestActivity.runOnUiThread {
                var guid = HySignalWrapper.getInstance().guid
                val userIp = HySignalWrapper.getInstance().clientIp
                    val stringBuilder = StringBuilder()
                stringBuilder.append("当前Guid(日志关键字:hysignalGuid): ").append("<font color = '#2962ff'>")
                    .append(guid).append("</font>").append("<br>")
                    .append("用户IP: ").append("<font color = '#2962ff'>")
                    .append(userIp).append("</font>").append("<br>")
                    .append("(500ms刷新)")
                setStatusHtml(stringBuilder.toString(), currentGuidView)
                MTPApi.LOGGER.info("hysignalGuid",
                    "当前Guid: " + guid + ", 用户IP: " + userIp + " (500ms刷新)")
            }
        }
        // Each message runs the task and then queues the next one 500 ms later, on the main looper
        // that onCreate runs on.
        statusHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                statusTask.run()
                sendEmptyMessageDelayed(0, 500L)
            }
        }
        // The first tick is sent immediately, so values appear as soon as the screen opens.
        statusHandler?.sendEmptyMessage(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing all messages breaks the self-reposting chain, so no updates reach the views
        // after destruction.
        statusHandler?.removeCallbacksAndMessages(null)
    }
}
