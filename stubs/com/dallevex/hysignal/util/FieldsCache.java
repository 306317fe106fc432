// Stand-in for the hysignal long-link SDK (not served): the values the links sign in with (guid, app source).
package com.dallevex.hysignal.util;

public class FieldsCache {

    private static final FieldsCache sInstance = new FieldsCache();

    private volatile String guid = "";
    private volatile String appSrc = "";

    public static FieldsCache getInstance() {
        return sInstance;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid == null ? "" : guid;
    }

    public String getAppSrc() {
        return appSrc;
    }

    public void setAppSrc(String appSrc) {
        this.appSrc = appSrc == null ? "" : appSrc;
    }

    public void addGroupId(String groupId) {
    }

    public void removeGroupId(String groupId) {
    }
}
