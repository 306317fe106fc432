// Stand-in for Umeng's social SDK (not served): hands the content to the platform's client app (ACTION_SEND to its
// package) when that app is installed, else reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        try {
            if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
                throw new IllegalStateException("未安装" + platform + "客户端");
            }
            Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.getClientPackage());
            if (image != null) {
                image.fill(intent);
            } else if (web != null) {
                web.fill(intent);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        // Here onResult follows as soon as the client app starts, before anything is shared, and
        // onCancel is never called; Umeng reports after the client returns.
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
