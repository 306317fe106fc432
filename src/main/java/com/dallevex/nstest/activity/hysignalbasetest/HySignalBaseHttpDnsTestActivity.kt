/*
 * A manual check of HTTP DNS resolution for one of four server environments. onCreate compares the
 * configured long link and short link hosts to decide which environment the app runs in, and it
 * shows only that environment's button. A click runs runHttpDnsTest. That method resolves a
 * signalling host and then a stream host on a worker thread and posts each result back to the UI
 * thread. There the result is appended to logBuffer and the whole buffer is rendered as HTML. The
 * test passes only when both lookups return at least one address.
 */
package com.dallevex.nstest.activity.hysignalbasetest

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.dallevex.hal.Hal
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSDnsApi
import com.dallevex.mtpdemo.http.R
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale

class HySignalBaseHttpDnsTestActivity : Activity(), View.OnClickListener
{
    private var buttonChina: Button? = null
    private var buttonChinaTest: Button? = null
    private var buttonOversea: Button? = null
    private var buttonOverseaTest: Button? = null
    private var progressChina: ProgressBar? = null
    private var progressChinaTest: ProgressBar? = null
    private var progressOversea: ProgressBar? = null
    private var progressOverseaTest: ProgressBar? = null
    private var requestInfoView: TextView? = null
    private var currentEnvView: TextView? = null
    // Grows for the life of the activity and is only changed on the UI thread, either in
    // runHttpDnsTest itself, which onClick reaches on the UI thread, or inside its runOnUiThread
    // blocks.
    private var logBuffer: String = ""

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hy_signal_base_http_dns_test)
        buttonChina = findViewById(R.id.bt_hysignal_requset_httpdns_china)
        buttonChinaTest = findViewById(R.id.bt_hysignal_requset_httpdns_china_test)
        buttonOversea = findViewById(R.id.bt_hysignal_requset_httpdns_oversea)
        buttonOverseaTest = findViewById(R.id.bt_hysignal_requset_httpdns_oversea_test)
        progressChina = findViewById(R.id.pb_hysignal_request_httpdns_china)
        progressChinaTest = findViewById(R.id.pb_hysignal_request_httpdns_china_test)
        progressOversea = findViewById(R.id.pb_hysignal_request_httpdns_oversea)
        progressOverseaTest = findViewById(R.id.pb_hysignal_request_httpdns_oversea_test)
        requestInfoView = findViewById(R.id.tv_request_info)
        currentEnvView = findViewById(R.id.tv_current_env)
        buttonChina?.setOnClickListener(this)
        buttonChinaTest?.setOnClickListener(this)
        buttonOversea?.setOnClickListener(this)
        buttonOverseaTest?.setOnClickListener(this)
        var envText:String? = ""
        // All four buttons start hidden, so at most one is shown below: the button for the matched
        // environment.
        buttonChina?.visibility = View.GONE
        buttonChinaTest?.visibility = View.GONE
        buttonOversea?.visibility = View.GONE
        buttonOverseaTest?.visibility = View.GONE
        // Pick the environment from the configured long link and short link hosts
        with(Hal.halConfig) {
            if (longLinkHost == "wsapi.master.live" && shortLinkHost == "wsapi.master.live")
            {
                envText = "海外正式"
                buttonOversea?.visibility = View.VISIBLE
            }
            else if ((longLinkHost.equals("cdnws.api.dallevex.com") || longLinkHost.equals("wswup.cdn.dallevex.com"))
                && shortLinkHost == "cdn.wup.dallevex.com")
            {
                envText = "国内正式"
                buttonChina?.visibility = View.VISIBLE
            }
            else if (longLinkHost == "testws.master.live" && shortLinkHost == "testws.master.live")
            {
                envText = "海外测试"
                buttonOverseaTest?.visibility = View.VISIBLE
            }
            else if (longLinkHost == "testws.va.dallevex.com" && shortLinkHost == "testws.va.dallevex.com")
            {
                envText = "国内测试"
                buttonChinaTest?.visibility = View.VISIBLE
            }
            else
            {
                // When no environment matches, every button stays hidden, so no test can be
                // started.
                envText = "环境异常, 请停止测试并反馈!"
            }
        }
        currentEnvView?.setText("当前环境: " + envText)
    }

    override fun onClick(view: View?)
    {
        // Each button passes its environment label, the signalling host, the audio and video
        // stream host, and its own button and progress bar, which runHttpDnsTest disables and
        // later restores.
        when (view?.id)
        {
            R.id.bt_hysignal_requset_httpdns_china ->
            {
                runHttpDnsTest("国内正式", "cdn.wup.dallevex.com", "tx.flv.dallevex.com", buttonChina, progressChina)
            }
            R.id.bt_hysignal_requset_httpdns_china_test ->
            {
                runHttpDnsTest("国内测试", "cdnws.api.dallevex.com", "wstest.flv.nimolive.com", buttonChinaTest, progressChinaTest)
            }
            R.id.bt_hysignal_requset_httpdns_oversea ->
            {
                runHttpDnsTest("海外正式", "wsapi.master.live", "tx.flv.nimo.tv", buttonOversea, progressOversea)
            }
            R.id.bt_hysignal_requset_httpdns_oversea_test ->
            {
                runHttpDnsTest("海外测试", "tx.flv.master.live", "wstest.flv.nimo.tv", buttonOverseaTest, progressOverseaTest)
            }
        }
    }

    private fun showHtml(content: String, textView : TextView?)
    {
        // The flag form of fromHtml exists from API 24; older releases fall back to the
        // single-argument form, which renders in the same legacy mode.
        val htmlString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(content)
        }
        textView?.setText(htmlString)
    }

    private fun formatTime() : String
    {
        val time = System.currentTimeMillis()
        val date = Date(time)
        // Gives hours, minutes, seconds and milliseconds, for example 14:03:07:042, and leaves the
        // date out.
        val sdf = SimpleDateFormat("HH:mm:ss:SSS", Locale.SIMPLIFIED_CHINESE)
        return sdf.format(date)
    }

    private fun runHttpDnsTest(type: String,billInfoLbs:String, billInfoStream: String, buttonView:Button?, progressView: ProgressBar?)
    {
        // The button stays disabled until the final UI block re-enables it, which stops a second
        // run of the same test from starting while one is in flight.
        buttonView?.setEnabled(false)
        progressView?.visibility = View.VISIBLE
        // logBuffer keeps growing across runs, and the whole buffer is re-rendered as HTML after
        // every append. Arrows are written as &lt; and &gt; so they show as text instead of being
        // parsed as tags.
        logBuffer += "----------<br>[" + "<font color = '#00bfa5'>" + formatTime() + "</font>] 开始测试 " + type + " 环境:<br>"
        showHtml(logBuffer, requestInfoView)
        logBuffer += "&lt;-[<font color = '#00bfa5'>" + formatTime() + "</font>] 开始获取信令域名(" + billInfoLbs + ")IP: <br>"
        showHtml(logBuffer, requestInfoView)
        // getHostWithSource is called off the UI thread, and both lookups run one after the other
        // on this thread, so the stream lookup starts only after the signalling result has been
        // posted.
        Thread {
        val dnsInfoSignal = NS.get(NSDnsApi::class.java).getHostWithSource(
            billInfoLbs,
            1800L,
            true
        )

        // Posts to the UI thread's queue, and since posted blocks run in order, the signalling
        // lines are appended before the stream result lines.
        runOnUiThread {
        logBuffer += "-&gt;[" + "<font color = '#00bfa5'>" + formatTime() + "</font>] 信令域名IP结果, IP: <font color = '#2962ff'>"+ Arrays.toString(dnsInfoSignal.hosts)+"</font>, 数据源:【 <font color = '#2962ff'>"+ dnsInfoSignal.source +"</font>】<br>"
        showHtml(logBuffer, requestInfoView)
        logBuffer += "&lt;-[<font color = '#00bfa5'>" + formatTime() + "</font>] 开始获取音视频域名(" + billInfoStream + ")IP: <br>"
        showHtml(logBuffer, requestInfoView)
        }
        val dnsInfoStream = NS.get(NSDnsApi::class.java).getHostWithSource(
            billInfoStream,
            1800L,
            true
        )
        runOnUiThread {
        logBuffer += "-&gt;[" + "<font color = '#00bfa5'>" + formatTime() + "</font>] 音视频域名IP结果, IP: <font color = '#2962ff'>"+ Arrays.toString(dnsInfoStream.hosts)+"</font>, 数据源:【 <font color = '#2962ff'>"+ dnsInfoStream.source +"</font>】<br>"
        showHtml(logBuffer, requestInfoView)
        // Example: if the signalling lookup returns one address but the stream lookup returns
        // none, the second size is 0, so the run is marked as not passed.
        val testResult = if(dnsInfoSignal.hosts.size > 0 && dnsInfoStream.hosts.size > 0) "<font color = '#3CB371'>通过</font>" else "<font color = '#FF0000'>不通过</font>"
        logBuffer += "[<font color = '#00bfa5'>" + formatTime() + "</font>] 结束测试 " + type + " 环境, 测试结果: "+ testResult +"<br>----------<br>"
        showHtml(logBuffer, requestInfoView)
        val drawable = if(dnsInfoSignal.hosts.size > 0 && dnsInfoStream.hosts.size > 0) resources.getDrawable(R.drawable.ic_baseline_done_24) else resources.getDrawable(R.drawable.ic_baseline_close_24)
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its natural
        // size first; without them the icon would not show.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        buttonView?.setCompoundDrawables(null, null, drawable, null)
        buttonView?.setEnabled(true)
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift between
        // runs.
        progressView?.visibility = View.INVISIBLE
        }
        }.start()
    }
}
