/*
 * Supplies the device identifier and the shared InitInfo that DynamicApplication hands to
 * DynamicConfigManager. The InitInfo is built once in the static block, and every call returns
 * that same instance.
 */
package com.dallevex.dynamicconfig.demo;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.api.InitInfo;

public class CommonUtils {

    private static String deviceId = "";
    private static final InitInfo initInfo = new InitInfo();

    static {
        String ver = "1.0";
        String brand = "xiaomi";
        String model = Integer.toString(Build.VERSION.SDK_INT);
        // The UA string has four '&'-separated fields, and the last one is the SDK level. For
        // example, on API level 30 it ends in "&30".
        initInfo.setUA(String.format("adr&%s&%s&%s", ver, brand, model));
        initInfo.setAppId("huya");
    }

    public static String getDeviceId2(Context context) {
        // The identifier is read from TelephonyManager only while the cached value is empty,
        // whether it is "" or null. An exception leaves the cache empty, so the next call tries
        // again.
        if (TextUtils.isEmpty(deviceId)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return deviceId;
    }

    public static final InitInfo getInitInfo() {
        return initInfo;
    }
}
