// Stand-in for the Hal signalling SDK (not served): its entry; the config it was started with (halConfig).
package com.dallevex.hal;

import com.dallevex.hysignal.core.HySignalClient;

public final class Hal {

    /** The config Hal was started with (an empty one before init). */
    public static volatile HalConfig halConfig = new HalConfig.Builder().build();

    private Hal() {
    }

    /**
     * Takes config and opens the links it names.
     */
    public static synchronized void init(HalConfig config) {
        halConfig = config;
        HySignalClient.getInstance().start(config);
    }
}
