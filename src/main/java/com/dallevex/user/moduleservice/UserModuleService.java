/*
 * Implements the user service registered under the /user/service route: it opens the login screen,
 * caches the current user in memory and in the local database, and runs the logout and fast-login
 * flows. Callers pass a callback to register, login, loginWithToken or refreshUserInfo, and it is
 * stored in resultCallback. The bus handler onEvent later delivers the first login-result or
 * logout event to that callback and then clears it. bindPhone works the same way through
 * fastLoginCallback for the fast-login events. init must run first, because it stores the context
 * that refreshUserInfo's logout uses and registers this instance on the event bus; without it
 * onEvent never fires and stored callbacks are never answered.
 */
package com.dallevex.user.moduleservice;

import android.content.Context;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.os.Environment;
import android.os.StatFs;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.duowan.base.ArkObserver;
import com.duowan.base.ArkResult;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.UserReq;
import com.synolix.ark.util.ArkUtil;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.bean.ThirdLoginResult;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.bean.UserBeanDao;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.moduleservice.IUserService;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.DeviceUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;
import com.dallevex.user.FastLoginUtil;
import com.dallevex.user.LoginActivity;
import com.dallevex.user.LoginApi;
import com.dallevex.user.LoginUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import timber.log.Timber;

import tv.master.udb.udb.UdbProxy;

/**
 * 登录，用户信息变更
 */
@Route(path = "/user/service")
public class UserModuleService implements IUserService {

    /**
     * Sends the login-page impression with from as the "from" parameter; from is null unless some
     * loginWithToken call has set loginFrom.
     */
    private static void reportLoginPageShow(String from) {
        ReportUtil.reportEventWithParam("sys/pageshow/login", "展现/登录窗", "from", from);
    }

    /**
     * Opens the login screen (MainPresenter calls it on LOGIN_EXPIRED); the callback gets the
     * login result.
     */
    @Override
    public void login(Context context, final ACallbackP<OXEvent> callback) {
        // loginFrom is not reset here, so the page-show report carries the value from the last
        // loginWithToken call, or null if there was none.
        register(context, callback);
    }

    @Override
    public void logoff(Context context, final ACallbackP<OXEvent> callback) {
        // Deletes the account (logoff2). On success the cached user and the server login
        // info are cleared and LOGOUT is posted. The callback gets LOGOUT with the success flag,
        // but on a stream error it is never called and only a toast is shown.
        LoginApi.logoff2().compose(RxThreadUtil.threadTransformer()).subscribe(rsp -> {
            ArkResult ret = ArkResult.create(rsp);
            if (ret.isOk()) {
                RouteServiceManager.getUserService().clearUser();
                RouteServiceManager.getUserService().logout(context);
                BusFactory.getBus().post(OXEvent.create().with(EventConstant.LOGOUT, new BaseRsp()));
            }
            if (null != callback) {
                callback.accept(OXEvent.create().with(EventConstant.LOGOUT, ret.isOk()));
            }
        }, e -> {
            e.printStackTrace();
            Kits.ToastUtil.showToast("注销失败");
        });
    }

    /**
     * Pending callback for the next login-result or logout event; a newer register or
     * refreshUserInfo call overwrites it, so only the latest caller is answered.
     */
    protected ACallbackP resultCallback;
    /**
     * Pending callback for the next fast-login event, set by bindPhone.
     */
    protected ACallbackP fastLoginCallback;
    /**
     * Source sent with the page-show report; only loginWithToken sets it.
     */
    protected String loginFrom;
    /**
     * Context stored by init and used by the logout step in refreshUserInfo.
     */
    protected Context context;

    @Override
    public void register(Context context, final ACallbackP<OXEvent> callback) {
        // Stored before the screen opens, so a result event that arrives afterwards finds it in
        // onEvent.
        resultCallback = callback;
        LoginActivity.start(context);
        reportLoginPageShow(loginFrom);
    }

    @Override
    public void refreshUserInfo(Context context, final ACallbackP<OXEvent> callback) {
        resultCallback = callback;
        // Captured before the logout steps run, so the branch in onSuccess depends on the login
        // state at the moment the call started.
        boolean isLogined = isLogin(context);
        UdbProxy.logout();
        // getLoginUser never returns null, so when no user is stored the tokens below are read
        // from an empty bean.
        UserBean userInfo = RouteServiceManager.getUserService().getLoginUser();
        UserReq req = new UserReq();
        req.baseReq = ArkUtil.createBaseReq();
        req.baseReq.setBizToken(userInfo.getUdbCookieBiztoken());
        req.baseReq.setOcliveToken(userInfo.getServerIcetoken());
        req.baseReq.setUdbId(userInfo.getUdbId());
        LoginApi.logout2(req).subscribe(new ArkObserver<BaseRsp>() {
            @Override
            public void onSuccess(BaseRsp t) {
                clearUser();
                logout(UserModuleService.this.context);
                // When logged in, LOGOUT goes out on the bus and onEvent passes it to
                // resultCallback, which is this callback unless a later call replaced it.
                // Otherwise the callback is called directly, and resultCallback is cleared first
                // if it still holds this callback, so a later event cannot answer it a second
                // time.
                if (isLogined) {
                    BusFactory.getBus().post(OXEvent.create().with(EventConstant.LOGOUT, t));
                } else if (null != callback) {
                    if (resultCallback == callback) {
                        resultCallback = null;
                    }
                    callback.accept(OXEvent.create().with(EventConstant.LOGOUT, t));
                }
            }
        });
    }

    @Override
    public long getUid(Context context) {
        return LoginUtil.getUdbId(context);
    }

    /**
     * In-memory cache of the current user; setUser fills it, getLoginUser fills it lazily, and
     * clearUser empties it.
     */
    protected UserBean userBean;

    @Override
    public void setUser(UserBean user) {
        // Tags the user with this device's unique id before it is cached, written to the database
        // (replacing any row with the same key) and saved as the last login user.
        user.setMId(DeviceUtil.getUniqueId());
        userBean = user;
        OXBaseApplication.getApplication().getDaoSession().getUserBeanDao().insertOrReplace(userBean);

        LoginUtil.saveLastLoginUser(OXBaseApplication.getApplication(), user);
    }

    @Override
    public void logout(Context context) {
        // Clears only the stored server login info; the cached user and its database rows stay
        // until clearUser runs.
        LoginUtil.clearServerLoginInfo(context);
    }

    @Override
    public void init(Context context) {
        this.context = context;
        UdbProxy.init();
        BusFactory.getBus().register(this);
    }

    @Override
    public boolean isLogin(Context context) {
        return LoginUtil.isLoggedIn(context);
    }

    @Override
    public UserBean getUserInfo() {
        // Reads the last login user that setUser saved through LoginUtil, not the in-memory
        // userBean.
        return LoginUtil.getLastLoginUser(OXBaseApplication.getApplication());
    }

    @Override
    public void clearUser() {
        userBean = null;
        AbstractDao userBeanDao = OXBaseApplication.getApplication().getDaoSession().getUserBeanDao();
        try {
            userBeanDao.deleteAll();
        } catch (SQLiteReadOnlyDatabaseException e) {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            Timber.d("storage availableSize is %d", statFs.getAvailableBytes());
            throw e;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // Each pending callback is one-shot: it gets the first matching event and is then cleared.
        // Fast-login events also release the FastLoginUtil, which is kept for the next bindPhone.
        int type = event.getType();
        if (type == EventConstant.LOGIN_SUCCESS
                || type == EventConstant.LOGIN_FAIL
                || type == EventConstant.LOGOUT
                || type == EventConstant.LOGIN_CANCEL
                || type == EventConstant.LOGIN_ERROR) {
            if (null != resultCallback) {
                resultCallback.accept(event);
                resultCallback = null;
            }
        } else if (type == EventConstant.FAST_LOGIN_SUCCESS || type == EventConstant.FAST_LOGIN_FAIL) {
            if (null != fastLoginCallback) {
                fastLoginCallback.accept(event);
                fastLoginCallback = null;
            }
            if (null != fastLoginUtil) {
                fastLoginUtil.release();
            }
        }
    }

    protected FastLoginUtil fastLoginUtil;

    @Override
    public void bindPhone(Context context, final ACallbackP<OXEvent> callback) {
        fastLoginCallback = callback;
        // Created once with the first caller's context and reused after that; a later bindPhone
        // only replaces the pending callback.
        if (null == fastLoginUtil) {
            fastLoginUtil = new FastLoginUtil(context);
        }
        fastLoginUtil.startFastLogin();
    }

    @Override
    public UserBean getLoginUser() {
        // On a cache miss this starts from an empty user tagged with the device id. A server user
        // id of 0 means nobody is logged in, and that empty bean is cached and returned. Otherwise
        // the first database row with that user id replaces it; if no row matches, the empty bean
        // stays cached.
        if (null == userBean) {
            userBean = new UserBean();
            userBean.setThirdResult(new ThirdLoginResult());
            userBean.setMId(DeviceUtil.getUniqueId());
            long uid = LoginUtil.getServerUserId(OXBaseApplication.getApplication());
            if (uid == 0) {
                return userBean;
            }
            List<UserBean> l = OXBaseApplication.getApplication().getDaoSession().getUserBeanDao()
                    .queryBuilder().where(UserBeanDao.Properties.UserId.eq(uid)).list();
            if (Kits.NonEmpty.check(l)) {
                userBean = l.get(0);
            }
        }
        return userBean;
    }

    @Override
    public void loginWithToken(Context context, String from, ACallbackP<OXEvent> callback) {
        // Sets the source for the page-show report in register; it stays set for later login calls
        // too.
        loginFrom = from;
        register(context, callback);
    }
}
