/*
 * Declares an ARouter provider for the signed-in user. It covers login state, user lookup, caching
 * and clearing the user, and callback-driven login, token login, registration, phone binding,
 * refresh and account deletion reported as OXEvent through ACallbackP. Most defaults are aliases:
 * the getUser family returns getLoginUser, the getLastLoginUser family returns getUserInfo, and
 * saveUser calls setUser. DefaultService reports not logged in, null users and uid 0, and its
 * callback methods never invoke the callback.
 */
package com.synolix.ox.moduleservice;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.utils.ACallbackP;

public interface IUserService extends IProvider {
    boolean isLogin(Context context);

    UserBean getLoginUser();

    UserBean getUserInfo();

    void setUser(UserBean user);

    long getUid(Context context);

    void logout(Context context);

    void bindPhone(Context context, ACallbackP<OXEvent> callback);

    void login(Context context, ACallbackP<OXEvent> callback);

    void loginWithToken(Context context, String tokene, ACallbackP<OXEvent> callback);

    void register(Context context, ACallbackP<OXEvent> callback);

    void refreshUserInfo(Context context, ACallbackP<OXEvent> callback);

    void clearUser();

    /**
     * Deletes the account of the signed-in user; the callback gets LOGOUT with the result.
     */
    void logoff(Context context, ACallbackP<OXEvent> callback);

    /**
     * Signs out; the callback gets the LOGOUT event.
     */
    default void logout(Context context, ACallbackP<OXEvent> callback) {
        // This delegates to refreshUserInfo, so the callback receives whatever that method
        // reports. The one-argument logout is not called here.
        refreshUserInfo(context, callback);
    }

    default void saveUser(UserBean user) {
        setUser(user);
    }

    default UserBean getUser() {
        return getLoginUser();
    }

    default UserBean getCurrentUser() {
        return getLoginUser();
    }

    default UserBean getUserBean() {
        return getLoginUser();
    }

    default UserBean obtainUserBean() {
        return getLoginUser();
    }

    default Long getUserId() {
        UserBean user = getLoginUser();
        // Gives 0L when getLoginUser returns null. With DefaultService that is every time.
        return user == null ? 0L : user.getUserId();
    }

    /**
     * The user that signed in last on this device, kept across sign-outs.
     */
    default UserBean getLastLoginUser() {
        // getLastUser and getLoginInfo below return the same getUserInfo value.
        return getUserInfo();
    }

    default UserBean getLastUser() {
        return getUserInfo();
    }

    default UserBean getLoginInfo() {
        return getUserInfo();
    }

    /**
     * True when signed in.
     */
    default boolean checkLogin(Context context) {
        return isLogin(context);
    }

    /**
     * Forgets the cached user after a failed sign-in.
     */
    default void clearLoginState() {
        // This simply delegates to clearUser.
        clearUser();
    }

    /**
     * After a failed sign-in the stored sign-in state of the activity's app is cleared too.
     */
    default void onLoginFailed(Activity activity) {
        // Calls the one-argument logout(Context), with the Activity passed as the Context. With
        // DefaultService this does nothing.
        logout(activity);
    }

    class DefaultService implements IUserService {

        @Override
        public boolean isLogin(Context context) {
            return false;
        }

        @Override
        public UserBean getLoginUser() {
            return null;
        }

        @Override
        public UserBean getUserInfo() {
            return null;
        }

        @Override
        public void setUser(UserBean user) {

        }

        @Override
        public long getUid(Context context) {
            return 0;
        }

        @Override
        public void logout(Context context) {

        }

        @Override
        public void bindPhone(Context context, ACallbackP<OXEvent> callback) {

        }

        @Override
        public void login(Context context, ACallbackP<OXEvent> callback) {

        }

        @Override
        public void loginWithToken(Context context, String tokene, ACallbackP<OXEvent> callback) {

        }

        @Override
        public void register(Context context, ACallbackP<OXEvent> callback) {

        }

        @Override
        public void refreshUserInfo(Context context, ACallbackP<OXEvent> callback) {

        }

        @Override
        public void clearUser() {

        }

        @Override
        public void logoff(Context context, ACallbackP<OXEvent> callback) {

        }

        @Override
        public void init(Context context) {

        }
    }
}
