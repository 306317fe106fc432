package com.dallevex.mtp.dynamicconfig.api;

/**
 * What the config requests carry: the device id and the app's id and user agent.
 */
public interface InitCallback {
    String getDeviceId();

    InitInfo getInitInfo();
}
