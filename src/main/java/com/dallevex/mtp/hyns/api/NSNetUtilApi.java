package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.hysignal.HySignalProtocol;

/**
 * State and address of the signalling links.
 */
@NSApi(HySignalProtocol.class)
public interface NSNetUtilApi {

    /**
     * Told each time the link of the channel connects or drops.
     */
    void addLinkStatusListener(int channel, LinkStatusListener listener);

    void addConnStateChangeListener(LinkType linkType, LinkStatusInfoListener listener);

    /**
     * Address of the link of linkType (empty and 0 when it is not connected).
     */
    SignalLinkInfo getLinkInfo(LinkType linkType);

    /**
     * State of the link of the channel: 4 connected, 3 connecting, 0 not available.
     */
    int getLinkStatus(int channel);

    HySignalIPStack getLocalIPStack();

    enum HySignalIPStack {
        IPv4, IPv6, Dual
    }

    interface LinkStatusListener {
        void onLinkStateChange(int channel, boolean connected);
    }

    interface LinkStatusInfoListener {
        void onLinkStateChange(LinkType type, boolean isConnected, SignalLinkInfo signalLinkInfo);
    }

    class SignalLinkInfo {
        public final String IP;
        public final int port;

        public SignalLinkInfo(String ip, int port) {
            this.IP = ip;
            this.port = port;
        }
    }
}
