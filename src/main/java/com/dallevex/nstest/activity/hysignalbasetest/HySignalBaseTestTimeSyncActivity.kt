/*
 * Checks time sync over the push long link. Start posts a tick on the main-thread handler. Each
 * tick sends a heartbeat request and schedules itself again one second later, and Stop or
 * onDestroy removes the pending tick. When an answer arrives, its callback builds a line from the
 * local receive time plus either the round trip or the error codes, and posts it to the main
 * thread to append and scroll. timeView and scrollView are set in onCreate and only touched from
 * handler posts on the main thread.
 */
package com.dallevex.nstest.activity.hysignalbasetest

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtp.hyns.api.Request
import com.dallevex.mtpdemo.http.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * hysignal 对时测试: while started, sends a heartbeat (cmd 20) on the push long link every second
 * and lists the local time of each answer with its round trip.
 */
class HySignalBaseTestTimeSyncActivity : Activity() {

    private val handler = Handler(Looper.getMainLooper())
    private var timeView: TextView? = null
    private var scrollView: ScrollView? = null

    private val tick = object : Runnable {
        override fun run() {
            // The send time is taken before the request is built and enqueued, so the round trip
            // covers the whole call.
            val sent = System.currentTimeMillis()
            val request = Request.Builder().cmdId(20).channel(5).body(ByteArray(0)).build()
            NS.get(NSLongLinkApi::class.java).newCall(request).enqueue { _, errType, errCode ->
                val now = System.currentTimeMillis()
                val line = SimpleDateFormat("HH:mm:ss:SSS", Locale.SIMPLIFIED_CHINESE).format(Date(now)) +
                        if (errType == 0) ", 往返: ${now - sent}ms" else ", 失败: errType=$errType, errCode=$errCode"
                handler.post {
                    timeView?.append(line + "\n")
                    scrollView?.fullScroll(ScrollView.FOCUS_DOWN)
                }
            }
            // The next tick is scheduled without waiting for this answer, so slow answers can
            // overlap and arrive out of order.
            handler.postDelayed(this, 1000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hy_signal_base_test_time_sync)
        timeView = findViewById(R.id.debug_tv_time)
        scrollView = findViewById(R.id.debug_sv_time)
        findViewById<Button>(R.id.debug_btn_start_get_time).setOnClickListener {
            // Removing the pending tick first stops a second Start press from running two tick
            // chains at once.
            handler.removeCallbacks(tick)
            handler.post(tick)
        }
        findViewById<Button>(R.id.debug_btn_stop_get_time).setOnClickListener {
            handler.removeCallbacks(tick)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(tick)
    }
}
