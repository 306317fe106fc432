// Stand-in for Umeng's social SDK (not served): the platforms, each with the package of its client app.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm"),
    FACEBOOK("com.facebook.katana"),
    INSTAGRAM("com.instagram.android"),
    WHATSAPP("com.whatsapp");

    private final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    public String getClientPackage() {
        return clientPackage;
    }
}
