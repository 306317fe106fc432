package com.dallevex.mtp.crash.wrapper.debug

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button

/**
 * Makes the app fail in the ways the crash reporter watches for: an uncaught Java exception, a
 * main thread blocked long enough for an ANR, and an exit through System.exit.
 */
class CrashGenActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crash_gen)

        findViewById<Button>(R.id.btn_java_crash).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                throw IllegalStateException(getString(R.string.cause_java_crash))
            }
        })

        findViewById<Button>(R.id.btn_anr).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Holds the main thread past the 5 s input timeout.
                Thread.sleep(10 * 1000L)
            }
        })

        findViewById<Button>(R.id.btn_system_exit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                System.exit(1)
            }
        })
    }
}
