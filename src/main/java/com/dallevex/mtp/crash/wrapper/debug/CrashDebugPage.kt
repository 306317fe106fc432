/*
 * Entry page of the crash debug tools. It holds four buttons, and each one starts a separate
 * screen with an explicit Intent: native crash tests, custom error reporting, crash configuration,
 * or crash generation. It keeps no state of its own.
 */
package com.dallevex.mtp.crash.wrapper.debug

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

class CrashDebugPage : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_crash)

        // Every click starts a fresh instance of the target activity on top of this page, so
        // pressing back returns here.
        findViewById<Button>(R.id.btn_crash_debug_goto_nav_crash).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@CrashDebugPage, NativeCrashActivity::class.java))
            }
        })

        findViewById<Button>(R.id.btn_crash_debug_goto_customerror).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@CrashDebugPage, CustomErrorActivity::class.java))
            }
        })

        findViewById<Button>(R.id.btn_crash_debug_goto_cfg).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@CrashDebugPage, CrashCfgActivity::class.java))
            }
        })

        findViewById<Button>(R.id.btn_crash_debug_goto_crash_gen).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@CrashDebugPage, CrashGenActivity::class.java))
            }
        })

    }

}
