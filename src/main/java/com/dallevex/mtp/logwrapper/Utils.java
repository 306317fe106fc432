/*
 * Finds the name of the current process. On API 28 and later it asks Application; on older
 * releases it matches this pid in the running-process list. If neither gives a name, it falls back
 * to the package name.
 */
package com.dallevex.mtp.logwrapper;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

class Utils {

    /**
     * Name of the process this code runs in; the package name when the system does not list it.
     */
    static String getProcessName(Context context) {
        // Application.getProcessName exists only from API 28, hence the version check; a null
        // result falls through to the pid lookup.
        if (Build.VERSION.SDK_INT >= 28 && Application.getProcessName() != null) {
            return Application.getProcessName();
        }
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or a null list both skip the lookup and go to the fallback.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // The package name is the default name of an app's main process.
        return context.getPackageName();
    }
}
