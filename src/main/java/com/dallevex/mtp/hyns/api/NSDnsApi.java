package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.hysignal.HySignalProtocol;

/**
 * Host lookups of the signalling service (HTTP DNS, with the system resolver behind it).
 */
@NSApi(HySignalProtocol.class)
public interface NSDnsApi {

    /**
     * The addresses of host, empty when none is found within timeout milliseconds.
     */
    String[] getHostByName(String host, long timeout, boolean useCache);

    DnsInfo getHostWithSource(String host, long timeout, boolean useCache);

    class DnsInfo {
        public final String[] hosts;
        public final String source;

        public DnsInfo(String[] hosts, String source) {
            this.hosts = hosts;
            this.source = source;
        }
    }
}
