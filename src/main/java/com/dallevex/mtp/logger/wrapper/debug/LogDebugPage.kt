/*
 * Debug screen for exercising KLog with the text typed into one edit field. Its buttons log that
 * text once as an error, pass it to a native test call, write it 100001 times from a new thread,
 * flush the log to disk, or open the settings and file-name pages. The loop button starts
 * mHandler, which logs the current field text once a second, cycling through the verbose, debug,
 * info and error levels. It keeps rescheduling itself until onDestroy clears its queue.
 */
package com.dallevex.mtp.logger.wrapper.debug

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.dallevex.mtp.logger.wrapper.debug.jni.LogJniTest
import com.dallevex.mtp.logwrapper.KLog

class LogDebugPage : Activity() {
    /**
     * Handler() with no Looper binds to the thread that creates the activity, so handleMessage
     * runs there and can read the views. mCount belongs to this handler and is shared by every
     * message chain.
     */
    var mHandler: Handler = object : Handler() {
        var mCount = 0

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            Log.d("ozl", "mCount " + mCount)
            // mCount modulo 4 picks the level, e.g. 4 verbose, 5 debug, 6 info, 7 error.
            when (mCount % 4) {
                0 -> {
                    val editText1 = findViewById<EditText>(R.id.debug_log_edit)
                    KLog.verbose(editText1!!.text.toString())
                }
                1 -> {
                    val editText2 = findViewById<EditText>(R.id.debug_log_edit)
                    KLog.debug(editText2!!.text.toString())
                }
                2 -> {
                    val editText3 = findViewById<EditText>(R.id.debug_log_edit)
                    KLog.info(editText3!!.text.toString())
                }
                3 -> {
                    val editText4 = findViewById<EditText>(R.id.debug_log_edit)
                    KLog.error(editText4!!.text.toString())
                }
            }
            // Each handled message queues another one a second later, so one tap starts an endless
            // chain, and each further tap adds another chain running alongside the first.
            mCount++
            sendEmptyMessageDelayed(0, 1000)

        }
    }


    /**
     * content is not used; the handler reads the field when each message runs, so later edits
     * change what is logged.
     */
    private fun logLoop(content: String) {
        mHandler.sendMessage(Message())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_log)
        val openLogSettingBtn = findViewById<Button>(R.id.debug_log_settings_btn)
        openLogSettingBtn!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(this@LogDebugPage, LogCfgPage::class.java))
            }
        })

        val openFileNameBtn = findViewById<Button>(R.id.debug_log_filename_btn)
        openFileNameBtn!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(this@LogDebugPage, LogFileNameDebugPage::class.java))
            }
        })

        findViewById<Button>(R.id.debug_log_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val editText = findViewById<EditText>(R.id.debug_log_edit)
                KLog.error(editText!!.text.toString())
            }
        })

        findViewById<Button>(R.id.debug_log_native_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val editText = findViewById<EditText>(R.id.debug_log_edit)
                LogJniTest.TestNativeLog(editText!!.text.toString())
            }
        })

        findViewById<Button>(R.id.debug_log_thread_write_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val text = findViewById<EditText>(R.id.debug_log_edit)!!.text.toString()
                val thread = Thread(object : Runnable {
                    override fun run() {
                        var i = 0
                        // i runs from 0 to 100000 inclusive, so 100001 writes. The text was read
                        // on the UI thread before the thread started, so only the KLog calls run
                        // off it.
                        while (i <= 100000) {
                            KLog.error(text)
                            i++
                        }
                    }
                })
                thread.start()
            }
        })

        findViewById<Button>(R.id.debug_log_loop_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                logLoop(findViewById<EditText>(R.id.debug_log_edit).text.toString())
            }
        })

        findViewById<Button>(R.id.debug_log_flush_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                KLog.flushToDisk()
            }
        })

        // Loaded before onCreate returns, and therefore before any click can be handled, so
        // TestNativeLog has its library by the time the native button can be tapped.
        System.loadLibrary("furionlogtest")
    }

    override fun onDestroy() {
        // Drops pending loop messages, which ends every chain and stops the handler from reading
        // views of the destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
