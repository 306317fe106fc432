/*
 * Puts a client on the single HuyaDidSdk instance and returns that instance. A null client leaves
 * any client the instance already holds in place.
 */
package com.dallevex.mtp.deviceid;

/**
 * Sets up the device id SDK's single instance.
 */
public class HuyaDidSdkBuilder {
    private HuyaDidClient client;

    public HuyaDidSdkBuilder setClient(HuyaDidClient client) {
        this.client = client;
        return this;
    }

    public HuyaDidSdk build() {
        HuyaDidSdk sdk = HuyaDidSdk.getInstance();
        if (client != null) {
            sdk.mClient = client;
        }
        return sdk;
    }
}
