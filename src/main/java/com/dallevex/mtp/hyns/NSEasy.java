package com.dallevex.mtp.hyns;

import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.hysignal.HySignalProtocol;
import com.dallevex.mtp.hyns.wup.WupProtocol;

/**
 * Starts the network service from its configuration: WUP calls go through a MtpMarsTransporter
 * made from it, and the signalling links start with it.
 */
public final class NSEasy {

    private NSEasy() {
    }

    public static void initNSSignal(HalConfigWrapper config, boolean oversea, boolean testEnv) {
        NS.getProtocolImpl(WupProtocol.class).setTransporter(new MtpMarsTransporter(config));
        NS.initProtocol(HySignalProtocol.class, new HySignalProtocol(config));
    }
}
