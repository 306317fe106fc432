package com.dallevex.mtp.upgrade.config;

import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;

/**
 * One upgrade offer: the server's answer, the request it answered and the app's name, which
 * names the downloaded package.
 */
public class AppUpgradeInfo {
    private GetAppUpdateInfoRsp responseInfo;
    private GetAppUpdateInfoReq requestInfo;
    private String name = "app";

    public AppUpgradeInfo setResponseInfo(GetAppUpdateInfoRsp responseInfo) {
        this.responseInfo = responseInfo;
        return this;
    }

    public AppUpgradeInfo setRequestInfo(GetAppUpdateInfoReq requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    public AppUpgradeInfo setName(String name) {
        this.name = name;
        return this;
    }

    public GetAppUpdateInfoRsp getResponseInfo() {
        return responseInfo;
    }

    public GetAppUpdateInfoReq getRequestInfo() {
        return requestInfo;
    }

    public String getName() {
        return name;
    }
}
