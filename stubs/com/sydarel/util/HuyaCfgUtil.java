// Stand-in for the HY account SDK's config helper (not served): the app id from the manifest's HY_APPID meta-data.
package com.sydarel.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class HuyaCfgUtil {
    public static String getAppId(Context context) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? "" : meta.getString("HY_APPID", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
