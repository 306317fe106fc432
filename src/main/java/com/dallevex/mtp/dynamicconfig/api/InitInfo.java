/*
 * App id and user agent for each dynamic config request; both start as empty strings rather than
 * null.
 */
package com.dallevex.mtp.dynamicconfig.api;

public class InitInfo {
    private String appId = "";
    private String ua = "";

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUA() {
        return ua;
    }

    public void setUA(String ua) {
        this.ua = ua;
    }
}
