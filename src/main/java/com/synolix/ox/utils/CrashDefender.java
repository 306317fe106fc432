/*
 * Installs itself as the default uncaught exception handler for every thread and keeps the
 * previous handler to delegate to. On a crash it puts the key_ever_crash flag through Kits.SP,
 * passes the exception on, releases the application lifecycle and exits with status 1.
 */
package com.synolix.ox.utils;

import android.content.Context;

import com.synolix.ox.OXBaseApplication;

public class CrashDefender implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    public static void clearCrashFlag() {
        Kits.SP.put("key_ever_crash", Boolean.FALSE);
    }

    public static void install(Context context, boolean clearFlag) {
        CrashDefender handler = new CrashDefender();
        handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(handler);
        if (clearFlag) {
            clearCrashFlag();
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Kits.SP.put("key_ever_crash", Boolean.TRUE);
        // Committed before delegating, so the flag is written even if the previous handler ends
        // the process.
        Kits.SP.commit();
        defaultHandler.uncaughtException(t, e);
        e.printStackTrace();
        OXBaseApplication.getInstance().releaseLifecycle();
        System.exit(1);
    }

}
