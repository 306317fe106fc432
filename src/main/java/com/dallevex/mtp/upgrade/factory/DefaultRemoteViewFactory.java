package com.dallevex.mtp.upgrade.factory;

/**
 * Gives the download notifications their views; override getRemoteView to change them.
 */
public class DefaultRemoteViewFactory {
    public DefaultNotificationDloadViews getRemoteView() {
        return new DefaultNotificationDloadViews();
    }
}
