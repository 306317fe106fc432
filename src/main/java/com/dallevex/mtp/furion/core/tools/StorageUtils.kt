package com.dallevex.mtp.furion.core.tools

import android.content.Context
import java.io.File

object StorageUtils {

    /**
     * The app's external cache folder when there is one, else its internal cache folder.
     */
    @JvmStatic
    fun getCacheDir(context: Context): File {
        return context.externalCacheDir ?: context.cacheDir
    }
}
