/*
 * Finishes a login through UdbProxy and then registers the user with the app's own login API.
 * startFastLogin registers loginHandler with LoginProxy and logs in by the stored udb id. The
 * handler's success callback passes the masked mobile number and any third-party nickname and
 * avatar to loginWithUserInfo, which builds a UserReq from the current user, the default ticket
 * and a device id and calls LoginApi.login. On success saveUserInfo copies the server profile and
 * ticket into the current UserBean and LoginUtil before a success event is posted; failures post
 * USER_LOGIN_FAIL and show toasts.
 */
package com.dallevex.user;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.TafUser;
import com.duowan.oclive.UserReq;
import com.duowan.oclive.UserRsp;
import com.synolix.ark.util.ArkUtil;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.utils.DeviceUtil;
import com.synolix.ox.utils.Kits;
import com.dallevex.EventConstant;
import com.sydarel.bean.ResGetTicket;
import com.sydarel.core.AuthEvent;
import com.sydarel.core.LoginEvent;
import com.sydarel.handler.HYHandler;
import com.hysdkproxy.LoginProxy;

import tv.master.udb.udb.UdbProxy;

public class FastLoginUtil {
    /**
     * Used by saveUserInfo for its LoginUtil writes; release sets it to null.
     */
    private Context context;
    private HYHandler loginHandler;

    public FastLoginUtil(Context context) {
        this.context = context;
        // The handler is created once per instance but only receives events between addHandler in
        // startFastLogin and removeHandler in release.
        loginHandler = new LoginHandler(this.context, Looper.getMainLooper()) {
            @Override
            public void loginSuccess(AuthEvent.LoginEvent loginEvent) {
                String mobileNumber = loginEvent.mobileMask;
                String userName = "";
                String avatarUrl = "";
                // Third-party info may be absent, and then nickname and avatar stay empty strings.
                // Null or empty fields inside it also become empty strings, so loginWithUserInfo
                // never gets null for these two.
                if (loginEvent.thirdPartyInfo != null) {
                    userName = TextUtils.isEmpty(loginEvent.thirdPartyInfo.nickname) ? "" : loginEvent.thirdPartyInfo.nickname;
                    avatarUrl = TextUtils.isEmpty(loginEvent.thirdPartyInfo.imageUrl) ? "" : loginEvent.thirdPartyInfo.imageUrl;
                }
                loginWithUserInfo(mobileNumber, userName, avatarUrl);
            }

            @Override
            public void loginFailed(AuthEvent.LoginEvent loginEvent) {
                // Failure is reported two ways: a bus event for listeners and a toast with the
                // login-fail text followed by the event's description.
                BusFactory.getBus().post(OXEvent.newEvent().build(
                        EventConstant.USER_LOGIN_FAIL,
                        null
                ));
                Kits.ToastUtil.showText(Kits.Res.getString(R.string.user_login_fail) + loginEvent.description, Toast.LENGTH_SHORT);
            }

            @Override
            public void timeout(AuthEvent.TimeoutEvent timeout) {
                // A timeout only shows a toast; no failure event is posted.
                Kits.ToastUtil.showRes(R.string.user_login_timeout, Toast.LENGTH_SHORT);
            }

            @Override
            @HYHandler.MessageHandler(message = 110004)
            public void onAuthMessageRes(LoginEvent.LoginResNGEvent loginResNGEvent) {
                super.onAuthMessageRes(loginResNGEvent);
            }
        };
    }

    public void release() {
        // Call this to stop receiving login events for this instance.
        LoginProxy.getInstance().removeHandler(loginHandler);
        context = null;
    }

    public void startFastLogin() {
        String uid = String.valueOf(RouteServiceManager.getUserService().getCurrentUser().getUdbId());
        // The handler is added before the login call so it is already in place when the reply
        // comes. Without a usable id the failure event and toast are produced and no request is
        // made.
        if (Kits.NonEmpty.check(uid)) {
            LoginProxy.getInstance().addHandler(loginHandler);
            UdbProxy.loginByUid(uid);
        } else {
            BusFactory.getBus().post(OXEvent.newEvent().build(
                    EventConstant.USER_LOGIN_FAIL,
                    null
            ));
            Kits.ToastUtil.showRes(R.string.user_login_fail, Toast.LENGTH_SHORT);
            return;
        }
    }

    /**
     * Called from loginSuccess; moblieNumber is the masked number from the login event.
     */
    public void loginWithUserInfo(String moblieNumber, String userName, String avatarUrl) {
        UserBean userBean = RouteServiceManager.getUserService().getCurrentUser();
        ResGetTicket resGetTicket = LoginProxy.getInstance().getDefaultToken();
        String mid = RouteServiceManager.getDeviceService().getGuid();
        // The device-service GUID is preferred as the mid, and an empty one falls back to the
        // device id.
        if (Kits.Empty.check(mid)) {
            mid = DeviceUtil.getDeviceId();
        }
        UserReq userReq = new UserReq();
        userReq.baseReq = ArkUtil.createBaseReq();
        userReq.baseReq.setMid(mid);
        // The udb id and biz token come from the current ticket, while the oclive token is the one
        // saved on the current user by an earlier saveUserInfo.
        userReq.baseReq.setUdbId(resGetTicket.getUid());
        userReq.baseReq.setBizToken(resGetTicket.getToken());
        userReq.baseReq.setOcliveToken(userBean.getServerIcetoken());
        userReq.setPhoneNumber(moblieNumber);
        userReq.setNickName(userName);
        userReq.setFaceUrl(avatarUrl);
        LoginApi.login(userReq).subscribe(new ArkObserver<UserRsp>() {
            @Override
            public void onSuccess(UserRsp result) {
                String loginChannel = OXBaseApplication.getInstance().getChannel();
                // For any successful response the profile is saved and USER_LOGIN_SUCCESS is
                // posted before the base code is checked. Code 200 adds nothing more, and 202 also
                // posts an event with id 202 carrying the whole response.
                saveUserInfo(loginChannel, result.getData().getOcliveToken(), result.getData().getTUser());
                BusFactory.getBus().post(OXEvent.newEvent().build(
                        EventConstant.USER_LOGIN_SUCCESS,
                        null
                ));
                if (result.getBaseRsp().getCode() == 200) {
                } else if (result.getBaseRsp().getCode() == 202) {
                    BusFactory.getBus().post(OXEvent.newEvent().build(202, result));
                }
            }

            @Override
            public void handleError(int code, String msg) {
                // Superclass handling runs for every error. Only 401 also posts USER_LOGIN_FAIL,
                // so other codes give no failure event from here.
                super.handleError(code, msg);
                if (code == 401) {
                    BusFactory.getBus().post(OXEvent.newEvent().build(
                            EventConstant.USER_LOGIN_FAIL,
                            null
                    ));
                }
            }
        });
    }

    public void saveUserInfo(String loginChannel, String token, TafUser tafUserProperty) {
        UserBean userBean = RouteServiceManager.getUserService().getCurrentUser();

        // Any channel containing "debug" is kept as it is, e.g. "debug_qa"; every other value,
        // such as "market", is stored as "official".
        if (loginChannel.contains("debug")) {
            userBean.setLoginChannel(loginChannel);
        } else {
            userBean.setLoginChannel("official");
        }
        // The token from the login response replaces the stored one, and the next
        // loginWithUserInfo sends it as the oclive token.
        userBean.setServerIcetoken(token);
        userBean.setAddress(tafUserProperty.getAddress());
        userBean.setAppId(tafUserProperty.getAppId());
        userBean.setEmail(tafUserProperty.getEmail());
        userBean.setFaceUrl(tafUserProperty.getFaceUrl());
        userBean.setHyId(tafUserProperty.getHyId());
        userBean.setHyPassport(tafUserProperty.getHyPassport());
        userBean.setId(tafUserProperty.getId());
        userBean.setUserName(tafUserProperty.getNickName());
        userBean.setPhoneNumber(tafUserProperty.getPhoneNumber());
        userBean.setSex(tafUserProperty.getSex());
        userBean.setAge(tafUserProperty.getAge());
        userBean.setBirthday(tafUserProperty.getBirthday());
        userBean.setProvince(tafUserProperty.getProvince());
        userBean.setSignature(tafUserProperty.getSignature());
        userBean.setUserId(userBean.getUserId());
        userBean.setTested(tafUserProperty.getTested());
        userBean.setUserNo(tafUserProperty.getUserNo());
        userBean.setAuthIcon(tafUserProperty.getAuthIcon());
        userBean.setAuthInfo(tafUserProperty.getAuthInfo());
        ResGetTicket resGetTicket = LoginProxy.getInstance().getDefaultToken();
        // The udb fields and the LoginUtil token are updated only when a default ticket exists;
        // otherwise the old values stay.
        if (resGetTicket != null) {
            userBean.setUdbId(resGetTicket.getUid());
            userBean.setUdbCookieBiztoken(resGetTicket.getToken());
            userBean.setTokenType(resGetTicket.getTokenType());
            LoginUtil.setUdbToken(context, resGetTicket.getToken());
        }
        // The bean is saved first, then the LoginUtil login flag and server and udb ids are
        // written with the stored context.
        RouteServiceManager.getUserService().saveUser(userBean);
        LoginUtil.setLoggedIn(context, true);
        LoginUtil.setServerUserId(context, tafUserProperty.getUserId());
        LoginUtil.setUdbId(context, tafUserProperty.getUdbId());

    }


}
