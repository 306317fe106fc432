/*
 * Plain data holder for a launch-screen ad: each property is a private field with a getter and a
 * setter that neither checks nor converts values, so whatever is set is exactly what is read back.
 */
package com.synolix.ox.bean;

import com.synolix.ox.base.BaseBean;

/**
 * A launch-screen ad kept in the LAUNCH_AD_BEAN table, keyed by the md5 of its media file.
 */
public class LaunchAdBean implements BaseBean {
    /**
     * A String, so it stays null until set, unlike the numeric fields below.
     */
    private String md5;
    /**
     * Primitive long, so a bean whose id was never set reads 0 rather than null.
     */
    private long id;
    private int type;
    private int duration;
    private String resourceUrl;
    private String linkUrl;
    /**
     * Both times are kept as plain longs with no check that publishTime comes before
     * unPublishTime.
     */
    private long publishTime;
    private long unPublishTime;
    /**
     * Starts at 0 as an int field; only setShowCount changes it, nothing here counts up on its
     * own.
     */
    private int showCount;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public long getUnPublishTime() {
        return unPublishTime;
    }

    public void setUnPublishTime(long unPublishTime) {
        this.unPublishTime = unPublishTime;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
}
