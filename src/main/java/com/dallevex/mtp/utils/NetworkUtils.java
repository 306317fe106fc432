/*
 * Reads the active network from the ConnectivityManager and turns it into availability, a coarse
 * name, or a mobile subtype name. Every public method returns its "not connected" answer while
 * MTPApi.CONTEXT is null.
 */
package com.dallevex.mtp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dallevex.mtp.api.MTPApi;

/**
 * Network state of the app's context ({@link MTPApi#CONTEXT}).
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Returns null when there is no context, no ConnectivityManager, or no active network, and
     * callers treat all three the same.
     */
    private static NetworkInfo activeInfo() {
        if (MTPApi.CONTEXT == null) {
            return null;
        }
        // Goes through the application context so that no activity context is used for the system
        // service.
        ConnectivityManager cm = (ConnectivityManager) MTPApi.CONTEXT.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    /**
     * "wifi", "2g", "3g", "4g", "5g", "ethernet", "mobile" or "unavailable".
     */
    public static String getNetworkName() {
        NetworkInfo info = activeInfo();
        // A network that is known but not yet connected also returns "unavailable".
        if (info == null || !info.isConnected()) {
            return "unavailable";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            case ConnectivityManager.TYPE_MOBILE:
                String gen = generation(info.getSubtype());
                // An LTE subtype maps to "4g" here, while a subtype not in the table gets an empty
                // generation and so returns "mobile".
                return gen.isEmpty() ? "mobile" : gen;
            // Connected types other than wifi, ethernet, and mobile are all reported as "mobile".
            default:
                return "mobile";
        }
    }

    /**
     * The mobile subtype's name, e.g. "LTE"; empty when not on a mobile network.
     */
    public static String getNetWorkSubType() {
        NetworkInfo info = activeInfo();
        // Unlike getNetworkName, this does not check isConnected, so a disconnected mobile network
        // can still return its subtype name.
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "";
        }
        return info.getSubtypeName() == null ? "" : info.getSubtypeName();
    }

    /**
     * Groups TelephonyManager subtypes into generations; the result is empty for any subtype not
     * listed.
     */
    private static String generation(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            // Unknown subtypes give an empty string, which getNetworkName replaces with "mobile".
            default:
                return "";
        }
    }
}
