// Stand-in for the YY crash-report SDK (not served): report hosts.
package com.yy.sdk.crashreport;

public class ServerCfg {
    String crashHost;
    String anrHost;
    String dauHost;
    boolean test;

    public ServerCfg setAnrHost(String host) {
        anrHost = host;
        return this;
    }

    public ServerCfg setCrashHost(String host) {
        crashHost = host;
        return this;
    }

    public ServerCfg setDauHost(String host) {
        dauHost = host;
        return this;
    }

    public ServerCfg setTestEnv(boolean test) {
        this.test = test;
        return this;
    }
}
