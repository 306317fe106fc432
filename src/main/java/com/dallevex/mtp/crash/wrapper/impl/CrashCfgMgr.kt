/*
 * Persists crash-reporting settings (three server hosts, a branch, an encryption flag and two
 * system-exit flags) in one multi-process shared-preferences file, so values saved in one process
 * can be read in another when the crash service starts. Each getter and setter reopens the file by
 * name. Setters write synchronously with commit() and discard its boolean result, so a failed
 * write goes unnoticed.
 */
package com.dallevex.mtp.crash.wrapper.impl

import android.content.Context

class CrashCfgMgr {
    companion object {
        /**
         * All getters and setters share this file name and the key constants below, so renaming
         * any of them leaves data already stored under the old name unread.
         */
        private var NAME = "crash_cfg"
        private var CRASH_HOST = "key_crash_host"
        private var ANR_HOST = "key_anr_host"
        private var DAU_HOST = "key_dau_host"
        private var BRANCH = "key_branch"
        private var ENCRYPT = "key_encrypt"
        private var KEY_SYSTEM_EXIT = "key_system_exit"
        private var KEY_SYSTEM_EXIT_LOGUPLOAD = "key_system_exit_log"
        /**
         * Host getters return null when nothing was saved, and CrashWrapper passes that null
         * straight into ServerCfg.
         */
        fun getCrashHost(context: Context) = context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getString(CRASH_HOST, null)
        fun getAnrHost(context: Context) = context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getString(ANR_HOST, null)
        fun getDauHost(context: Context) = context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getString(DAU_HOST, null)
        /**
         * Branch defaults to an empty string rather than null.
         */
        fun getBranch(context: Context):String? = context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getString(BRANCH, "")
        fun geteEncrpytOn(context: Context):Boolean = context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getBoolean(ENCRYPT, false)
        fun getSystemExitOn(context: Context):Boolean = context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getBoolean(KEY_SYSTEM_EXIT, false)
        /**
         * Unlike the other flags, log upload defaults to true, so with nothing saved CrashWrapper
         * still builds a SystemExitCfg, with exit off and upload on.
         */
        fun geteSystemExitLogUploadOn(context: Context):Boolean = context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getBoolean(KEY_SYSTEM_EXIT_LOGUPLOAD, true)
        fun saveCrashHost(context: Context, host: String) {
            // commit() writes before returning, so a read right after sees the new value.
            context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).edit().putString(CRASH_HOST, host).commit()
        }
        fun saveAnrHost(context: Context, host: String) {
            context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).edit().putString(ANR_HOST, host).commit()
        }
        fun saveDauHost(context: Context, host: String) {
            context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).edit().putString(DAU_HOST, host).commit()
        }
        fun saveBranch(context: Context, branch:String) {
            context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).edit().putString(BRANCH, branch).commit()
        }
        fun saveEncrpytOn(context: Context, encrypt:Boolean) {
            context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).edit().putBoolean(ENCRYPT, encrypt).commit()
        }
        fun saveSystemExitOn(context: Context, systemexit:Boolean) {
            context.getSharedPreferences(NAME,  Context.MODE_MULTI_PROCESS).edit().putBoolean(KEY_SYSTEM_EXIT,  systemexit).commit()
        }
        fun saveSystemExitLogUploadOn(context: Context, systemexit:Boolean) {
            context.getSharedPreferences(NAME,  Context.MODE_MULTI_PROCESS).edit().putBoolean(KEY_SYSTEM_EXIT_LOGUPLOAD,  systemexit).commit()
        }
    }
}
