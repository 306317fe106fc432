// Stand-in for the Hal signalling SDK (not served): the configuration it starts with.
package com.dallevex.hal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The hosts of the long link (ws) and of WUP requests, the long- and short-link hosts named apart
 * from them, the debug address that replaces them, and the extra settings (e.g. "hysignal_quic_enable").
 */
public class HalConfig {

    public final String wsHost;
    public final String wupHost;
    public final String longLinkHost;
    public final String shortLinkHost;
    public final boolean isDebug;
    public final String debugIp;
    public final int debugPort;
    public final String appSrc;
    public final Map<String, String> extraConfig;

    private HalConfig(Builder b) {
        wsHost = b.wsHost;
        wupHost = b.wupHost;
        longLinkHost = b.longLinkHost;
        shortLinkHost = b.shortLinkHost;
        isDebug = b.debug;
        debugIp = b.debugIp;
        debugPort = b.debugPort;
        appSrc = b.appSrc;
        extraConfig = new ConcurrentHashMap<>();
    }

    public String readableString() {
        return "wsHost: " + wsHost + "\nwupHost: " + wupHost + "\ndebug: " + isDebug
                + (isDebug ? "\ndebugIp: " + debugIp + "\ndebugPort: " + debugPort : "")
                + "\nappSrc: " + appSrc + "\nextraConfig: " + extraConfig;
    }

    @Override
    public String toString() {
        return "HalConfig{" + readableString().replace('\n', ',') + '}';
    }

    public static class Builder {
        private String wsHost = "";
        private String wupHost = "";
        private String longLinkHost = "";
        private String shortLinkHost = "";
        private boolean debug;
        private String debugIp = "";
        private int debugPort;
        private String appSrc = "";

        public Builder setHosts(String wsHost, String wupHost) {
            this.wsHost = wsHost;
            this.wupHost = wupHost;
            return this;
        }

        public Builder setLinkHosts(String longLinkHost, String shortLinkHost) {
            this.longLinkHost = longLinkHost;
            this.shortLinkHost = shortLinkHost;
            return this;
        }

        /**
         * With debug on, every link goes to ip:port instead of the hosts.
         */
        public Builder setDebug(boolean debug, String ip, int port) {
            this.debug = debug;
            this.debugIp = ip;
            this.debugPort = port;
            return this;
        }

        public Builder setAppSrc(String appSrc) {
            this.appSrc = appSrc;
            return this;
        }

        public HalConfig build() {
            return new HalConfig(this);
        }
    }
}
