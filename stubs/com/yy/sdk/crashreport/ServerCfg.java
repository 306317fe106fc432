// Stand-in for the YY crash-report SDK (not served): report hosts; the SDK's short names as the app calls them.
package com.yy.sdk.crashreport;

public class ServerCfg {
    String crashHost;
    String anrHost;
    String dauHost;
    boolean test;

    /** anr host */
    public ServerCfg a(String host) {
        anrHost = host;
        return this;
    }

    /** crash host */
    public ServerCfg b(String host) {
        crashHost = host;
        return this;
    }

    /** dau host */
    public ServerCfg c(String host) {
        dauHost = host;
        return this;
    }

    /** test environment */
    public ServerCfg d(boolean test) {
        this.test = test;
        return this;
    }
}
