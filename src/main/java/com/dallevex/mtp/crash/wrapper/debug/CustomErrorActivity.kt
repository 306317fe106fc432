/*
 * Sends a custom error report built from three text fields and a log-upload checkbox. The report
 * button reads the checkbox and calls reportCustomError. That method raises a real exception to
 * obtain a stack trace, turns the trace into strings and hands them to
 * CrashReport.reportCustomError together with the typed error type, name and reason.
 */
package com.dallevex.mtp.crash.wrapper.debug

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText

import com.yy.sdk.crashreport.CrashReport

import java.util.LinkedList

class CustomErrorActivity : Activity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customerror)
        findViewById<Button>(R.id.btn_customerror_report).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                reportCustomError(findViewById<CheckBox>(R.id.cb_customerror_logupload).isChecked)
            }
        })
    }

    private fun reportCustomError(logupload: Boolean){
        Log.i("CustomErrorActivity", "reportCustomError")
        val errortype = findViewById<EditText>(R.id.et_errortype).text.toString()
        val errorname = findViewById<EditText>(R.id.et_errorname).text.toString()
        val errorreason = findViewById<EditText>(R.id.et_errorreason).text.toString()
        try{
            // Dividing by zero throws ArithmeticException before Log.d runs, so the catch branch
            // always runs and the report always carries a genuine trace from this method.
            Log.d("aaa", "reportCustomError: ${1 / 0}")
        }catch (any:Throwable){
            val list = any.stackTrace
            val linkedList: LinkedList<String> = LinkedList()
            // Each frame is kept as its toString text, in the trace's order with the innermost
            // frame first.
            for (element in list) {
                linkedList.add(element.toString())
            }
            CrashReport.reportCustomError(errortype, errorname, errorreason, linkedList, logupload)
        }
    }

}
