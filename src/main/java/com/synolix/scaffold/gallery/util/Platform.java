/*
 * Tells callers whether the device runs API level KitKat or later.
 */
package com.synolix.scaffold.gallery.util;

import android.os.Build;

public class Platform {
    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
