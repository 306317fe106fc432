package com.dallevex.mtp.upgrade.config;

import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;

/**
 * One upgrade offer: the server's answer and the app's name, which names the downloaded package.
 * The request it answered is not kept.
 */
public class AppUpgradeInfo {
    private GetAppUpdateInfoRsp responseInfo;
    private String name = "app";

    public AppUpgradeInfo setResponseInfo(GetAppUpdateInfoRsp responseInfo) {
        this.responseInfo = responseInfo;
        return this;
    }

    public AppUpgradeInfo setRequestInfo(GetAppUpdateInfoReq requestInfo) {
        return this;
    }

    public AppUpgradeInfo setName(String name) {
        this.name = name;
        return this;
    }

    public GetAppUpdateInfoRsp getResponseInfo() {
        return responseInfo;
    }

    public String getName() {
        return name;
    }
}
