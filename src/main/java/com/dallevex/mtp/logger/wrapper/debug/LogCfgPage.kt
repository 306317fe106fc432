/*
 * Debug screen that shows and edits two LoggerWrapperSetting values: the maximum log file size,
 * shown and entered in KB, and the file name mode, chosen through three check boxes. Every click
 * goes through onClick, which stores the chosen setting and then calls refreshView, so the widgets
 * show what was actually stored. onResume refreshes as well, so the page reflects the current
 * settings each time it comes back into view. The three boxes behave as one exclusive choice only
 * because refreshView sets all three from the single stored mode.
 */
package com.dallevex.mtp.logger.wrapper.debug

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.dallevex.mtp.logger.wrapper.impl.LoggerWrapperSetting

class LogCfgPage : Activity(), View.OnClickListener {

    private fun refreshView() {
        val kbyte = 1024
        // Converts bytes to KB by integer division, e.g. 1536000 → 1500; a null setting leaves
        // maxSize null, and the field then shows the text null.
        val maxSize = LoggerWrapperSetting.getMaxFileSize(this)?.div(kbyte)
        findViewById<EditText>(R.id.debug_log_cfg_max_file_size_edit).setText(maxSize.toString())

        if (LoggerWrapperSetting.FILENAME_MODE_TIME == LoggerWrapperSetting.getFileNameMode(this)) {
            findViewById<CheckBox>(R.id.cb_log_cfg_filename_mode_time).setChecked(true)
            findViewById<CheckBox>(R.id.cb_log_cfg_filename_mode_no_cut).setChecked(false)
            findViewById<CheckBox>(R.id.cb_log_cfg_filename_mode_default).setChecked(false)
        } else if (LoggerWrapperSetting.FILENAME_MODE_NO_CUT == LoggerWrapperSetting.getFileNameMode(this)) {
            findViewById<CheckBox>(R.id.cb_log_cfg_filename_mode_time).setChecked(false)
            findViewById<CheckBox>(R.id.cb_log_cfg_filename_mode_no_cut).setChecked(true)
            findViewById<CheckBox>(R.id.cb_log_cfg_filename_mode_default).setChecked(false)
        } else {
            findViewById<CheckBox>(R.id.cb_log_cfg_filename_mode_time).setChecked(false)
            findViewById<CheckBox>(R.id.cb_log_cfg_filename_mode_no_cut).setChecked(false)
            findViewById<CheckBox>(R.id.cb_log_cfg_filename_mode_default).setChecked(true)
        }
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == R.id.btn_logger_wrapper_cfg_save) {
            try {
                val maxSizeEdit = findViewById<EditText>(R.id.debug_log_cfg_max_file_size_edit)
                // The KB entry is stored in bytes, e.g. 200 → 204800. Empty or non-numeric input
                // throws and is swallowed, leaving the setting unchanged, and refreshView then
                // puts the stored value back in the field.
                val value = maxSizeEdit!!.text.toString().toLong() * 1024
                LoggerWrapperSetting.setMaxFileSize(this, value)
            } catch (e: Throwable) {
            }

        } else if (id == R.id.cb_log_cfg_filename_mode_default) {
            LoggerWrapperSetting.setFileNameMode(this, LoggerWrapperSetting.FILENAME_MODE_DEFAULT)
        } else if (id == R.id.cb_log_cfg_filename_mode_time) {
            LoggerWrapperSetting.setFileNameMode(this, LoggerWrapperSetting.FILENAME_MODE_TIME)
        } else if (id == R.id.cb_log_cfg_filename_mode_no_cut) {
            LoggerWrapperSetting.setFileNameMode(this, LoggerWrapperSetting.FILENAME_MODE_NO_CUT)
        }
        refreshView()
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cfg_log)
        findViewById<Button>(R.id.btn_logger_wrapper_cfg_save).setOnClickListener(this)

        findViewById<CheckBox>(R.id.cb_log_cfg_filename_mode_default).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cb_log_cfg_filename_mode_time).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cb_log_cfg_filename_mode_no_cut).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        refreshView()
    }
}
