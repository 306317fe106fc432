/*
 * Writes the given version name to Kits.SP under the key firstLaunchVersion.
 */
package com.synolix.scaffold.util;

import com.synolix.ox.utils.Kits;

public class SettingKV {

    /**
     * 保存第一次启动的版本
     */
    public static void saveFirstLaunchVersion(String versionName) {
        Kits.SP.putString("firstLaunchVersion", versionName);
    }
}
