/*
 * Test screen where each button triggers one kind of crash: a Java crash through CrashReport, or
 * one of the native crash routines on CrashHandler. All ten buttons share mListener. The listener
 * checks the new-thread checkbox at click time, then runs the test either on a newly started
 * thread or directly on the main thread. test turns the clicked view into its id, and realTest
 * maps that id to the matching call.
 */
package com.dallevex.mtp.crash.wrapper.debug

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox

import com.yy.sdk.crashreport.CrashHandler
import com.yy.sdk.crashreport.CrashReport

/**
 * The activity to test various native crashes.
 */
class NativeCrashActivity : Activity() {

    /**
     * The checkbox is read on every click, so toggling it affects the next click without any
     * re-registration.
     */
    val mListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val checkBox = findViewById<CheckBox>(R.id.checkbox_innewthread)
            if (checkBox.isChecked) {
                // A new unnamed thread is created and started for each click, so the crash happens
                // off the main thread.
                object : Thread() {
                    override fun run() {
                        // The click callback passes the clicked button, which is why v is asserted
                        // non-null here.
                        test(v!!)
                    }
                }.start()
            } else {
                test(v!!)
            }
        }
    }

    /**
     * Ids that match no branch fall through and do nothing.
     */
    private fun realTest(id: Int) {
        if (id == R.id.btn_nav_crash) {
            CrashReport.testJavaCrash()
        } else if (id == R.id.btn_nav_abort) {
            CrashHandler.testNativeAbortCrash()
        } else if (id == R.id.btn_nav_assert) {
            CrashHandler.testNativeAssertCrash()
        } else if (id == R.id.btn_nav_badpointer) {
            CrashHandler.testNativeDereferenceBadPointerCrash()
        } else if (id == R.id.btn_nav_illegalinstruction) {
            CrashHandler.testNativeIllegalInstructionCrash()
        } else if (id == R.id.btn_nav_nptr) {
            CrashHandler.testNativeDereferenceNullPointerCrash()
        } else if (id == R.id.btn_nav_stackoverflow) {
            CrashHandler.testNativeCauseStackOverflowCrash()
        } else if (id == R.id.btn_nav_uncaughtcppexception) {
            CrashHandler.testNativeThrowUncaughtCPPExceptionCrash()
        } else if (id == R.id.btn_nav_pthreadapi) {
            CrashHandler.testNativePthreadAPICrash()
        } else if (id == R.id.btn_nav_nptr_workerthread) {
            CrashHandler.testNativeNptrWorkerThread()
        }
    }

    /**
     * Only the view's id is used; it is taken here on whichever thread the listener chose.
     */
    fun test(v: View) {
        val id = v.id
        realTest(id)
    }

    /**
     * Each button gets the same listener. A new test button needs both a registration here and a
     * branch in realTest.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nativecrash)

        findViewById<Button>(R.id.btn_nav_crash).setOnClickListener(mListener)
        findViewById<Button>(R.id.btn_nav_badpointer).setOnClickListener(mListener)
        findViewById<Button>(R.id.btn_nav_nptr).setOnClickListener(mListener)
        findViewById<Button>(R.id.btn_nav_stackoverflow).setOnClickListener(mListener)
        findViewById<Button>(R.id.btn_nav_abort).setOnClickListener(mListener)
        findViewById<Button>(R.id.btn_nav_assert).setOnClickListener(mListener)
        findViewById<Button>(R.id.btn_nav_illegalinstruction).setOnClickListener(mListener)
        findViewById<Button>(R.id.btn_nav_pthreadapi).setOnClickListener(mListener)
        findViewById<Button>(R.id.btn_nav_uncaughtcppexception).setOnClickListener(mListener)
        findViewById<Button>(R.id.btn_nav_nptr_workerthread).setOnClickListener(mListener)
    }
}
