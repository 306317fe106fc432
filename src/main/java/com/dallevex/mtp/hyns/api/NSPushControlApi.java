package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.hysignal.HySignalProtocol;

import java.util.Map;

/**
 * Settings of the push links.
 */
@NSApi(HySignalProtocol.class)
public interface NSPushControlApi {

    /**
     * Takes the experiment (A/B test) values into the signalling configuration.
     */
    void updateExperimentConfig(Map<String, String> experimentConfig);
}
