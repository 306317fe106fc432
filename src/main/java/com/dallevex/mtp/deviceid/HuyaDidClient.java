package com.dallevex.mtp.deviceid;

/**
 * Told the device ids as they arrive.
 */
public interface HuyaDidClient {
    void onOaidReceived(String oaid);

    void onQimeiReceived(String q16, String q36);
}
