package com.dallevex.mtp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The host's way of opening preference stores.
 */
public final class Config {

    public interface IConfig {
        SharedPreferences getSpImpl(Context context, String spName, boolean isMultiProc);
    }

    private static IConfig sConfig;

    private Config() {
    }

    public static void init(Context context, IConfig config) {
        sConfig = config;
    }

    /**
     * Opens a preference store through the host's IConfig; before init, through the context
     * alone (private mode).
     */
    public static SharedPreferences getSp(Context context, String spName, boolean isMultiProc) {
        if (sConfig != null) {
            return sConfig.getSpImpl(context, spName, isMultiProc);
        }
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }
}
