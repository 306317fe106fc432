package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.hysignal.HySignalProtocol;

/**
 * The device's guid as the signalling service gave it.
 */
@NSApi(HySignalProtocol.class)
public interface NSLaunchApi {
    String getGuid();
}
