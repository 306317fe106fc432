package com.dallevex.mtp.push.wrapper.impl

import android.content.Context
import com.dallevex.mtp.push.HuyaPushConstants

/**
 * Push settings, in one preferences file shared by the processes.
 */
object PushCfgMgr {
    private const val NAME = "push_cfg"
    private const val KEY_UM_SWITCH = "key_um_switch"

    /**
     * The Umeng switch; OPEN until one is saved.
     */
    @JvmStatic
    fun getUmSwitch(context: Context): Int =
            context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).getInt(KEY_UM_SWITCH, HuyaPushConstants.UmSwitch.OPEN)

    @JvmStatic
    fun saveUmSwitch(context: Context, umSwitch: Int) {
        context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS).edit().putInt(KEY_UM_SWITCH, umSwitch).apply()
    }
}
