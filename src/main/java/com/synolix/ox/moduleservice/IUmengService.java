/*
 * Declares an ARouter provider for QQ and WeChat sign-in, sign-out, forwarding of activity
 * results, sharing and event reporting. Each sign-in delivers a ThirdLoginResult through an RxJava
 * Observable. DefaultService is a no-op fallback: its sign-in methods return null instead of an
 * Observable, and it keeps onEvent at the empty default.
 */
package com.synolix.ox.moduleservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observable;

import java.util.Map;

public interface IUmengService extends IProvider {


    Observable<ThirdLoginResult> loginWithQq(Activity context);

    Observable<ThirdLoginResult> loginWithWechat(Activity context);

    void logout(Activity context);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void share(Context context, String bizType, Map<String, String> params);

    /**
     * These differently cased aliases let callers use either spelling and still reach the same
     * loginWithQq and loginWithWechat implementations.
     */
    default Observable<ThirdLoginResult> loginWithQQ(Activity context) {
        return loginWithQq(context);
    }

    default Observable<ThirdLoginResult> loginWithWeChat(Activity context) {
        return loginWithWechat(context);
    }

    /**
     * Lets go of what the sign-in held for the activity; the same as logout.
     */
    default void release(Activity context) {
        logout(context);
    }

    /**
     * Reports a statistics event with its properties; the no-op service drops it.
     */
    default void onEvent(Context context, String eventId, Map<String, String> props) {
    }


    class DefaultService implements IUmengService {

        @Override
        public void init(Context context) {

        }

        @Override
        public Observable<ThirdLoginResult> loginWithQq(Activity context) {
            return null;
        }

        @Override
        public Observable<ThirdLoginResult> loginWithWechat(Activity context) {
            return null;
        }

        @Override
        public void logout(Activity context) {

        }

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode,
                Intent data) {

        }

        @Override
        public void share(Context context, String bizType, Map<String, String> params) {

        }
    }

    /**
     * This is a plain holder filled by a sign-in. Its toString prints every field, loginType
     * included.
     */
    class ThirdLoginResult {

        public String id;
        public String username;
        public String secret;
        public String token;
        public String avatorUrl;
        public String gender;
        public int loginType;

        @Override
        public String toString() {
            return "ThirdLoginResult{" +
                    "id='" + id + '\'' +
                    ", username='" + username + '\'' +
                    ", secret='" + secret + '\'' +
                    ", token='" + token + '\'' +
                    ", avatorUrl='" + avatorUrl + '\'' +
                    ", gender='" + gender + '\'' +
                    ", loginType=" + loginType +
                    '}';
        }
    }
}
