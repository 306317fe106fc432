// Stand-in for the Hal signalling SDK (not served): its entry; the config it was started with (halConfig, also b) and its client (a()).
package com.dallevex.hal;

import com.dallevex.hysignal.core.HySignalClient;

public final class Hal {

    /** The config Hal was started with (an empty one before init). */
    public static volatile HalConfig halConfig = new HalConfig.Builder().build();
    /** halConfig */
    public static volatile HalConfig b = halConfig;

    private Hal() {
    }

    /**
     * Takes config and opens the links it names.
     */
    public static synchronized void init(HalConfig config) {
        halConfig = config;
        b = config;
        HySignalClient.getInstance().start(config);
    }

    /** the client */
    public static HySignalClient a() {
        return HySignalClient.getInstance();
    }
}
