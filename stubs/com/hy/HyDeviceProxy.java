// Stand-in for the HY device-id SDK (not served): keeps the app info and the privacy mode the host sets.
package com.hy;

public class HyDeviceProxy {
    private static final HyDeviceProxy INSTANCE = new HyDeviceProxy();
    private String appId = "";
    private String guid = "";
    private String androidId = "";
    private boolean privacyMode;

    public static HyDeviceProxy instance() {
        return INSTANCE;
    }

    public void setAppInfoId(String appId, String guid, String androidId) {
        this.appId = appId;
        this.guid = guid;
        this.androidId = androidId;
    }

    /** The mode before the user decided; later changes go through switchPrivacyMode. */
    public void setDefultPrivacyMode(boolean privacy) {
        privacyMode = privacy;
    }

    public void switchPrivacyMode(boolean privacy) {
        privacyMode = privacy;
    }
}
