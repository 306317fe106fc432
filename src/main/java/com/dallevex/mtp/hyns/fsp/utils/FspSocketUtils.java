package com.dallevex.mtp.hyns.fsp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class FspSocketUtils {

    private FspSocketUtils() {
    }

    /**
     * The WebSocket address of host at port (secure, as the FSP proxies take it).
     */
    public static String getSocketUrl(String host, String port) {
        return "wss://" + host + ":" + port + "/";
    }

    /**
     * Whether an active network is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED;
    }
}
