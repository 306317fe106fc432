/*
 * Reads one Android system property by reflection on the hidden SystemProperties class. Any
 * failure, such as the class or method being absent, yields an empty string instead of an
 * exception.
 */
package com.dallevex.mtp.deviceid;

import java.lang.reflect.Method;

class CompatibleUtil {

    /**
     * The MIUI version name (e.g. "V8"), or "" on other systems.
     */
    static String checkMIUI() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, "ro.miui.ui.version.name", "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
