package com.dallevex.statistics.core;

/**
 * Who reports: the app's id, channel, version and type, the report url of its region and whether
 * it runs abroad.
 */
public class StatisticsOption {
    public final String appId;
    public final String market;
    public final String versionName;
    public final String appType;
    String url;
    boolean oversea;

    public StatisticsOption(String appId, String market, String versionName, String appType) {
        this.appId = appId;
        this.market = market;
        this.versionName = versionName;
        this.appType = appType;
    }

    public StatisticsOption setReportUrl(String url) {
        this.url = url;
        return this;
    }

    public StatisticsOption setOversea(boolean oversea) {
        this.oversea = oversea;
        return this;
    }
}
