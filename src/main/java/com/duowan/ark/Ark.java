package com.duowan.ark;

import android.app.Application;

/**
 * Entry of the ark library: holds the application it runs in.
 */
public class Ark {

    private static Application sApplication;
    private static int sMode;

    public static void init(Application application, int mode) {
        sApplication = application;
        sMode = mode;
    }
}
