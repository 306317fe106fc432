/*
 * Connects the app's IUmengService to Umeng's UMShareAPI under the ARouter path "/umeng/service".
 * Both login methods go through the private login method. It wraps getPlatformInfo in an RxJava
 * Observable and turns the callback's data map into a ThirdLoginResult tagged 1 for QQ or 2 for
 * WeChat. The host Activity must pass its results to onActivityResult, which hands them to
 * UMShareAPI. share picks the platform from bizType and passes the page to ShareUtils.
 */
package com.dallevex.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synolix.ox.moduleservice.IUmengService;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;

import java.util.Map;

/**
 * QQ and WeChat login and share through Umeng. A login emits the platform's user (open id, name,
 * avatar, access token) once, or an error when the platform refuses or the user cancels.
 */
@Route(path = "/umeng/service")
public class UmengModuleService implements IUmengService {
    @Override
    public void init(Context context) {
        // Umeng needs no set-up here: the platforms are reached through UMShareAPI.get(activity).
    }

    @Override
    public Observable<ThirdLoginResult> loginWithQq(Activity activity) {
        // 1 is the number UserConstant.ACCOUNT_TYPE_QQ and BaseLoginFragment use for QQ; login
        // copies it into ThirdLoginResult.loginType.
        return login(activity, SHARE_MEDIA.QQ, 1);
    }

    @Override
    public Observable<ThirdLoginResult> loginWithWechat(Activity activity) {
        // 2 matches UserConstant.ACCOUNT_TYPE_WECHAT and BaseLoginFragment's WeChat button.
        return login(activity, SHARE_MEDIA.WEIXIN, 2);
    }

    private Observable<ThirdLoginResult> login(Activity activity, SHARE_MEDIA platform, int loginType) {
        // Nothing runs until subscription, and each subscription starts a new getPlatformInfo
        // request on the given Activity.
        return Observable.create(emitter -> UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                ThirdLoginResult result = new ThirdLoginResult();
                // A key missing from data leaves the matching field null.
                result.id = data.get("uid");
                result.username = data.get("name");
                result.token = data.get("accessToken");
                result.avatorUrl = data.get("iconurl");
                result.gender = data.get("gender");
                result.loginType = loginType;
                // Completing right after the single onNext ends the stream, so any later callback
                // is dropped by tryOnError.
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                // tryOnError, unlike onError, does not pass the error to RxJavaPlugins once the
                // emitter has terminated or been disposed.
                emitter.tryOnError(t);
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                // A cancel becomes an error so subscribers handle it on the error path, for
                // example "QQ login cancelled".
                emitter.tryOnError(new IllegalStateException(media + " login cancelled"));
            }
        }));
    }

    /** Forgets the QQ and WeChat authorisations. */
    @Override
    public void logout(Activity activity) {
        // With a null listener, the outcome of removing the authorisation is not reported.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null);
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * bizType names the platform ("qq", "wechat"); params give the page: title, url, content and
     * thumb (an image URL). Needs an Activity.
     */
    @Override
    public void share(Context context, String bizType, Map<String, String> params) {
        // Any bizType other than "qq" (case ignored), null included, selects WeChat; "wechat"
        // itself is never compared.
        SHARE_MEDIA platform = "qq".equalsIgnoreCase(bizType) ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN;
        // If context is not an Activity, the cast throws ClassCastException; a params key that is
        // absent passes null to ShareUtils.
        ShareUtils.shareWebWithThumbUrl((Activity) context, platform, params.get("title"), params.get("url"),
                params.get("content"), params.get("thumb"), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable t) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                    }
                });
    }
}
