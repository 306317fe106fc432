package com.dallevex.mtp.upgrade.factory;

/**
 * Icons of the download notifications: the small icon while the package downloads, and the one
 * of the "downloaded, tap to install" notification.
 */
public class DefaultNotificationDloadViews {
    private int smallIconImageID = android.R.drawable.stat_sys_download;
    private int notificationIconResId = android.R.drawable.stat_sys_download_done;

    public void setSmallIconImageID(int smallIconImageID) {
        this.smallIconImageID = smallIconImageID;
    }

    public void setNotificationIconResId(int notificationIconResId) {
        this.notificationIconResId = notificationIconResId;
    }

    public int getSmallIconImageID() {
        return smallIconImageID;
    }

    public int getNotificationIconResId() {
        return notificationIconResId;
    }
}
