/*
 * Reads device identity from Build fields and from the Settings.Secure ANDROID_ID, caching the
 * ANDROID_ID in a static field. getUniqueId, and getDeviceId through it, prefer the ANDROID_ID and
 * fall back to Build.DEVICE when it is empty.
 */
package com.synolix.ox.utils;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.synolix.ox.OXBaseApplication;

public class DeviceUtil {

    static String androidId;


    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidId() {
        String id;
        try {
            // Once a lookup has stored a non-null value, later calls skip the content resolver. A
            // null result is not kept, so it is looked up again on the next call.
            if (androidId != null) {
                return androidId;
            }
            androidId = Settings.Secure.getString(OXBaseApplication.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            id = androidId;
        } catch (Exception e) {
            // Reaching here means the lookup threw before anything was assigned, so the field is
            // still null and null is returned.
            id = DeviceUtil.androidId;
        }
        return id;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getDeviceName() {
        if (TextUtils.isEmpty(getModel()) ||
                TextUtils.isEmpty(getBrand())) {
            return "";
        }
        String model = getModel();
        // Avoids repeating the brand. With brand "acme" and model "ACME X1" the result is "ACME
        // X1", while with model "X1" it is "acme X1".
        if (model.toLowerCase().contains(
                getBrand().toLowerCase())) {
            return model;
        }
        return getBrand() + " " + getModel();

    }

    public static String getDeviceId() {
        return getUniqueId();
    }

    public static String getUniqueId() {
        String id = DeviceUtil.getAndroidId();
        if (Kits.Empty.isEmpty(id)) {
            id = getDevice();
        }
        return id;
    }
}
