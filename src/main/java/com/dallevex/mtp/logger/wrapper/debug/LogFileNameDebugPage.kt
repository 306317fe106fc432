/*
 * Debug screen that lists the newest log files. Its button parses a count from the edit field,
 * asks KLog.getNewestLogFiles for that many files, and shows one absolute path per line.
 */
package com.dallevex.mtp.logger.wrapper.debug

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.dallevex.mtp.logwrapper.KLog

class LogFileNameDebugPage : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_log_filename)

        findViewById<Button>(R.id.debug_log_filename_test_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    val editText = findViewById<EditText>(R.id.debug_log_filename_edit)
                    // A non-number throws NumberFormatException, which the empty catch absorbs, so
                    // the text view keeps its previous contents.
                    val count = Integer.parseInt(editText.text.toString())
                    val files = KLog.getNewestLogFiles(count)

                    var text = ""
                    for (file in files) {
                        // Each path ends with CR LF, so the last line also ends with a line break.
                        text += file.absolutePath + "\r\n"
                    }

                    findViewById<TextView>(R.id.debug_log_filename_test_tv).text = text
                } catch (t: Throwable) {
                }

            }
        })
    }

}
