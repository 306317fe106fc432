/*
 * Overrides the name-based lookup so NSCloudGameApi is served by HyCloudGameImpl, made once on
 * first request.
 */
package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSCloudGameApi;
import com.dallevex.mtp.hyns.hysignal.HyCloudGameImpl;

/**
 * Makes NSCloudGameApi: its implementation is HyCloudGameImpl.
 */
public class NSCloudGameProtocol extends NSSimpleProtocol<NSCloudGameApi> {

    @Override
    protected NSCloudGameApi createImpl() {
        return new HyCloudGameImpl();
    }
}
