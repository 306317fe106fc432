/*
 * Keeps the logger's file-name mode and maximum file size in the LOGGER_WRAPPER_SETTING shared
 * preferences, opened with MODE_MULTI_PROCESS. LoggerWrapper.init reads both values when it
 * configures KLog, so the setters only matter before that runs.
 */
package com.dallevex.mtp.logger.wrapper.impl

import android.annotation.TargetApi
import android.content.Context
import android.os.Build

open class LoggerWrapperSetting {
    companion object {
        val SP_NAME = "LOGGER_WRAPPER_SETTING"

        val KEY_FILENAME_MODE = "KEY_FILENAME_MODE"
        val KEY_MAX_FILE_SIZE = "KEY_MAX_FILE_SIZE"

        @JvmField
        public val FILENAME_MODE_TIME = "FILENAME_MODE_TIME"
        @JvmField
        public val FILENAME_MODE_DEFAULT = "FILENAME_MODE_DEFAULT"
        @JvmField
        public val FILENAME_MODE_NO_CUT = "FILENAME_MODE_NO_CUT"

        @JvmStatic
        public fun getFileNameMode(c: Context): String? {
            // Returns FILENAME_MODE_DEFAULT when no mode is stored.
            return c.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).getString(KEY_FILENAME_MODE, FILENAME_MODE_DEFAULT
            )
        }

        @JvmStatic
        public fun getMaxFileSize(c: Context): Long? {
            // Returns 0L when unset, and LoggerWrapper treats that as no cap to apply.
            return c.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).getLong(KEY_MAX_FILE_SIZE, 0L
            )
        }

        @JvmStatic
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public fun setFileNameMode(c: Context, mode: String) {
            // apply() writes to disk asynchronously, but later reads in the same process already
            // see the new value.
            c.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).edit().putString(KEY_FILENAME_MODE, mode).apply()
        }

        @JvmStatic
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public fun setMaxFileSize(c: Context, l: Long) {
            c.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).edit().putLong(KEY_MAX_FILE_SIZE, l).apply()
        }
    }
}
