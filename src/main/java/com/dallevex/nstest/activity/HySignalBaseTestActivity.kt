/*
 * Shows a test menu for the signalling layer. onCreate binds six buttons to this activity's one
 * onClick handler. One button shows the HAL init config in a dialog, and the other five each open
 * a sub-test activity. onCreate also builds a status panel from Hal.halConfig and the NSNetUtilApi
 * local IP stack, then renders it as HTML into envTextView.
 */
package com.dallevex.nstest.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.dallevex.hal.Hal
import com.dallevex.hal.HalConfig
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSCloudGameApi
import com.dallevex.mtp.hyns.api.NSNetUtilApi
import com.dallevex.mtpdemo.http.R
import com.dallevex.nstest.activity.hysignalbasetest.HySignalBaseHttpDnsTestActivity
import com.dallevex.nstest.activity.hysignalbasetest.HySignalBasePushTestActivity
import com.dallevex.nstest.activity.hysignalbasetest.HySignalBaseRequestActivity
import com.dallevex.nstest.activity.hysignalbasetest.HySignalBaseSguidTestActivity
import com.dallevex.nstest.activity.hysignalbasetest.HySignalBaseTestTimeSyncActivity

class HySignalBaseTestActivity : Activity(), View.OnClickListener {
    private var showInitButton: Button? = null
    private var requestButton: Button? = null
    private var pushButton : Button? = null
    private var sguidButton: Button? = null
    private var timeSyncButton: Button? = null
    private var httpDnsButton: Button? = null
    private var envTextView: TextView? = null

    /**
     * Released in onDestroy when it is non-null.
     */
    private var socketItem: NSCloudGameApi.ICloudSocketItem? = null

    /**
     * On API 24 and above this uses the overload that takes legacy-mode flags, and on older
     * versions the deprecated one-argument form. A null textView makes the call a no-op.
     */
    private fun setHtmlText(text: String, textView: TextView?) {
        val htmlContent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
        textView?.text = htmlContent
    }

    /**
     * Trimming drops leading and trailing characters at or below a space, including newlines, so "
     * a=b\n" is copied as "a=b".
     */
    @Suppress("DEPRECATION")
    private fun copyTrimmedToClipboard(text: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.text = text.trim { it <= ' ' }
    }

    /**
     * When halConfig is null, the dialog shows a fallback error message, and that same text is
     * what gets copied. The copy button also logs both the readable form and toString before
     * showing a toast, and the neutral button only closes the dialog.
     */
    private fun showInitParams() {
        val config: HalConfig? = Hal.halConfig
        val readable = config?.readableString() ?: "初始化参数为空, 异常! 请停止测试并反馈！"
        AlertDialog.Builder(this)
            .setMessage(readable)
            .setTitle("信令Hal初始化参数")
            .setPositiveButton(
                "复制参数到剪切板",
                DialogInterface.OnClickListener { _, _ ->
                    copyTrimmedToClipboard(readable, this)
                    MTPApi.LOGGER.info("{HySignalBaseTestActivity}readable初始化参数:$readable")
                    MTPApi.LOGGER.info("{HySignalBaseTestActivity}:${config.toString()}")
                    Toast.makeText(this, "复制成功, 同时日志中也有打印初始化参数", Toast.LENGTH_SHORT).show()
                })
            .setNeutralButton("关闭", null)
            .create()
            .show()
    }

    /**
     * Every button uses this one listener and is routed by view id. A null view or an unmatched id
     * does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.bt_show_init_para -> showInitParams()
            R.id.bt_test_signal_request -> { startActivity(Intent(this, HySignalBaseRequestActivity::class.java)) }
            R.id.bt_test_signal_push -> { startActivity(Intent(this, HySignalBasePushTestActivity::class.java)) }
            R.id.bt_test_signal_sguid -> { startActivity(Intent(this, HySignalBaseSguidTestActivity::class.java)) }
            R.id.bt_test_signal_time_sync -> { startActivity(Intent(this, HySignalBaseTestTimeSyncActivity::class.java)) }
            R.id.bt_test_http_dns -> { startActivity(Intent(this, HySignalBaseHttpDnsTestActivity::class.java)) }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setContentView(R.layout.activity_hysignal_base_test)
        envTextView = findViewById(R.id.tv_now_env)
        showInitButton = findViewById(R.id.bt_show_init_para)
        requestButton = findViewById(R.id.bt_test_signal_request)
        pushButton = findViewById(R.id.bt_test_signal_push)
        sguidButton = findViewById(R.id.bt_test_signal_sguid)
        timeSyncButton = findViewById(R.id.bt_test_signal_time_sync)
        httpDnsButton = findViewById(R.id.bt_test_http_dns)

        // The safe calls skip any button the layout does not contain, instead of throwing.
        showInitButton?.setOnClickListener(this)
        requestButton?.setOnClickListener(this)
        pushButton?.setOnClickListener(this)
        sguidButton?.setOnClickListener(this)
        timeSyncButton?.setOnClickListener(this)
        httpDnsButton?.setOnClickListener(this)

        val config = Hal.halConfig
        var initInfo = ""
        // Both wsHost and wupHost must match one known pair to get that environment's label.
        // Domestic production accepts either of two ws hosts. Any partial match, such as a known
        // ws host paired with a different wup host, falls through to the error label.
        val nowEnv =
            if ((config.wsHost == "ws.overseas-prod.example") && (config.wupHost == "ws.overseas-prod.example")) {
                "海外正式"
            } else if ((config.wsHost == "ws.domestic-prod.example" || config.wsHost == "ws2.domestic-prod.example") && (config.wupHost == "http.domestic-prod.example")) {
                "国内正式"
            } else if ((config.wsHost == "ws.overseas-test.example") && (config.wupHost == "ws.overseas-test.example")) {
                "海外测试"
            } else if ((config.wsHost == "ws.domestic-test.example") && (config.wupHost == "ws.domestic-test.example")) {
                    "国内测试"
            } else {
                "环境异常, 请停止测试并反馈!"
            }
        // initInfo stays empty outside debug mode. In debug mode the debug IP and port appear
        // inside the same coloured span as the environment label.
        if (config.isDebug) {
            initInfo = "Debug环境, 将会使用IP: ${config.debugIp} \n端口: ${config.debugPort}"
        }

        // True only if either key, with or without the "ns." prefix, is exactly "1". A value such
        // as "true", or a null extraConfig, gives false.
        val quicEnabled = config.extraConfig?.let { params ->
            params["hysignal_quic_enable"] == "1" ||
                params["ns.hysignal_quic_enable"] == "1"
        } ?: false

        val localIPStack = NS.get(NSNetUtilApi::class.java).localIPStack
        // A null stack and any value other than the three known ones both show the "unknown"
        // label.
        val stackString = when (localIPStack) {
            NSNetUtilApi.HySignalIPStack.IPv4 -> "IPv4 Only"
            NSNetUtilApi.HySignalIPStack.IPv6 -> "IPv6 Only"
            NSNetUtilApi.HySignalIPStack.Dual -> "IPv4+IPv6 双栈"
            null -> "未知"
            else -> "未知"
        }

        // The channel line always shows a fixed literal, while the QUIC line reflects quicEnabled.
        setHtmlText(
            "当前渠道(是否支持QUIC):  <font color = '#2962ff'>quic</font>" +
            "<br>当前环境: <font color = '#2962ff'>${nowEnv}<br>$initInfo</font>" +
            "<br>是否开启使用QUIC: <font color = '#2962ff'>$quicEnabled</font>" +
            "<br>本地IP栈: <font color = '#2962ff'>$stackString</font>",
            envTextView
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        socketItem?.destroy()
    }
}
