package com.synolix.ox.utils;

import com.synolix.ox.base.BaseBean;

/**
 * Action carried by a push notification (parsed from its JSON): the link it opens and the
 * custom report label.
 */
public class NotificationActionBean implements BaseBean {
    private String url;
    private String custom;

    public String getUrl() {
        return url;
    }

    public String getCustom() {
        return custom;
    }
}
