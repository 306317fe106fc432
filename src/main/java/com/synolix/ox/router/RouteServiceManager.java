package com.synolix.ox.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dallevex.EventConstant;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.moduleservice.IArkService;
import com.synolix.ox.moduleservice.IHalService;
import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.ox.moduleservice.IUmengService;
import com.synolix.ox.moduleservice.IUserService;
import com.synolix.ox.utils.ACallbackP;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Reaches the module services that the modules register with ARouter (@Route providers) by their
 * paths. A service whose module is not in the app is answered by the interface's no-op
 * DefaultService.
 */
public class RouteServiceManager {
    public static final String ARK_SERVICE = "/ark/service";
    public static final String HAL_SERVICE = "/hal/service";
    public static final String USER_SERVICE = "/user/service";
    public static final String OSS_SERVICE = "/oss/service";
    public static final String UMENG_SERVICE = "/umeng/service";
    /**
     * Route table that arouter-compiler writes for this app (AROUTER_MODULE_NAME=app).
     */
    static final String ROUTE_ROOT = "com.alibaba.android.arouter.routes.ARouter$$Root$$app";

    private static final RouteServiceManager INSTANCE = new RouteServiceManager();
    private static final Map<Class<?>, IProvider> FALLBACKS = new HashMap<>();

    public static RouteServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs after ARouter.init. ARouter finds route tables by scanning the APK's dex files; the
     * app's own table is handed to it here by name, so its routes are known wherever the classes
     * are loaded from.
     */
    public static void init() {
        try {
            IRouteRoot root = (IRouteRoot) Class.forName(ROUTE_ROOT).newInstance();
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            root.loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
        } catch (ReflectiveOperationException e) {
            Timber.tag("RouteServiceManager").e(e, "no route table");
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T extends IProvider> T service(String path, Class<T> type, T fallback) {
        Object provider = ARouter.getInstance().build(path).navigation();
        if (type.isInstance(provider)) {
            return (T) provider;
        }
        IProvider kept = FALLBACKS.get(type);
        if (kept == null) {
            kept = fallback;
            FALLBACKS.put(type, kept);
        }
        return (T) kept;
    }

    /**
     * The ark module, whose wrap turns an API call into an Observable.
     */
    public static IArkService getNetService() {
        return service(ARK_SERVICE, IArkService.class, new IArkService() {
            @Override
            public void init(Context context) {
            }
        });
    }

    /**
     * The Hal module: sends the calls, keeps the signalling session and knows the device's guid.
     */
    public static IHalService netService() {
        return service(HAL_SERVICE, IHalService.class, new IHalService.DefaultService());
    }

    public static IHalService getSessionService() {
        return netService();
    }

    public static IHalService getGuidService() {
        return netService();
    }

    public static IHalService getDeviceService() {
        return netService();
    }

    public static IUserService getUserService() {
        return service(USER_SERVICE, IUserService.class, new IUserService.DefaultService());
    }

    public static IUserService getLoginService() {
        return getUserService();
    }

    public static IUserService userService() {
        return getUserService();
    }

    public static IOSSService getOssService() {
        return service(OSS_SERVICE, IOSSService.class, new IOSSService.DefaultService());
    }

    public static IUmengService getUmengService() {
        return service(UMENG_SERVICE, IUmengService.class, new IUmengService.DefaultService());
    }

    public boolean isLogin(Context context) {
        return getUserService().isLogin(context);
    }

    public boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    public UserBean getUser() {
        return getUserService().getLoginUser();
    }

    public UserBean getCurrentUser() {
        return getUser();
    }

    public UserBean getUserInfo() {
        return getUserService().getUserInfo();
    }

    public void clearUser() {
        getUserService().clearUser();
    }

    /**
     * Opens the sign-in page; the callback gets the result event (LOGIN_SUCCESS, LOGIN_FAIL...).
     */
    public void login(Context context, ACallbackP<OXEvent> callback) {
        getUserService().register(context, callback);
    }

    /**
     * As login, telling the sign-in page where the user came from.
     */
    public void login(Context context, String from, ACallbackP<OXEvent> callback) {
        getUserService().loginWithToken(context, from, callback);
    }

    public void goLogin(Activity activity) {
        login(activity, null);
    }

    /**
     * A signed-in user with a UDB id can be signed in again by that id, without the sign-in page.
     */
    public boolean canFastLogin(Context context) {
        return isLogin(context) && getUser() != null && getUser().getUdbId() != 0;
    }

    /**
     * The callback gets FAST_LOGIN_SUCCESS or FAST_LOGIN_FAIL.
     */
    public void fastLogin(Context context, ACallbackP<OXEvent> callback) {
        getUserService().bindPhone(context, callback);
    }

    /**
     * Results of the QQ/WeChat sign-in pages go back to the share/login SDK.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        getUmengService().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Opens the page routed at path, or the sign-in page when there is no path; the callback gets
     * REFRESH_IF_NECESSARY once the page is reached or the user has signed in.
     */
    public void route(Context context, String path, ACallbackP<OXEvent> callback) {
        if (path == null || path.isEmpty()) {
            login(context, event -> {
                if (event.getType() == EventConstant.LOGIN_SUCCESS && callback != null) {
                    callback.accept(OXEvent.obtain().set(EventConstant.REFRESH_IF_NECESSARY, event.getData()));
                }
            });
            return;
        }
        ARouter.getInstance().build(path).greenChannel().navigation(context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                if (callback != null) {
                    callback.accept(OXEvent.obtain().set(EventConstant.REFRESH_IF_NECESSARY, null));
                }
            }
        });
    }
}
