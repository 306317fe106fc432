/*
 * Shows short toasts, either on a caller-supplied context or on the application context held by
 * MTPApi, callable statically from Java.
 */
package com.dallevex.mtp.udb.wrapper.debug.utils

import android.content.Context
import android.widget.Toast
import com.dallevex.mtp.api.MTPApi
import kotlin.jvm.JvmStatic

class ToastUtils {
    /**
     *  toast
     */
    companion object {
        @JvmStatic
        public fun showTips(context: Context, text: String) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
        @JvmStatic
        public fun showTips(text: String) {
            // Uses the application context, so this overload works without an activity but needs
            // MTPApi.CONTEXT set first.
            Toast.makeText(MTPApi.CONTEXT.applicationContext, text, Toast.LENGTH_SHORT).show()
        }
    }
}
