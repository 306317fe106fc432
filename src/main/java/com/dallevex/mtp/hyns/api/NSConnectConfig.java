package com.dallevex.mtp.hyns.api;

import com.duowan.hy.UserId;

/**
 * Where a proxy signalling socket connects and for whom.
 */
public class NSConnectConfig {
    private final String url;
    private final UserId userId;

    public NSConnectConfig(String url, UserId userId, String appId, boolean test) {
        this.url = url;
        this.userId = userId;
    }

    public String getUrl() {
        return url;
    }

    public UserId getUserId() {
        return userId;
    }
}
