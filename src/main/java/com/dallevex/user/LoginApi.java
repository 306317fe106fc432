/*
 * Static wrappers that build reactive calls for login, fast login, logout and account deletion.
 * Each wraps the OCLiveUI service obtained from NS and routes it through the shared net service.
 */
package com.dallevex.user;

import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.UserReq;
import com.duowan.oclive.UserRsp;
import com.duowan.oclive.api.OCLiveUI;
import com.synolix.ark.util.ArkUtil;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.utils.RxThreadUtil;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.Observable;

public class LoginApi {

    public static OCLiveUI getOCLiveUI() {
        return NS.get(OCLiveUI.class);
    }

    /**
     * threadTransformer is applied here and in login2, so subscribers receive results on the
     * threads it selects.
     */
    public static Observable<UserRsp> fastLogin2(UserReq req) {
        return RouteServiceManager.netService().request(getOCLiveUI().fastLogin(req))
                .compose(RxThreadUtil.threadTransformer());
    }

    public static Observable<UserRsp> login2(UserReq req) {
        return RouteServiceManager.netService().request(getOCLiveUI().login(req))
                .compose(RxThreadUtil.threadTransformer());
    }

    /**
     * Simply delegates to login2.
     */
    public static Observable<UserRsp> login(UserReq req) {
        return login2(req);
    }

    /**
     * Unlike fastLogin2 and login2, this call and logoff2 apply no thread transformer, so the
     * caller picks the schedulers.
     */
    public static Observable<BaseRsp> logout2(UserReq req) {
        return RouteServiceManager.netService().request(NS.get(OCLiveUI.class).logout(req));
    }

    /**
     * A current user must exist, because getUser's result is dereferenced. The request carries
     * that user's biz token, server token and udb id.
     */
    public static Observable<BaseRsp> logoff2() {
        UserBean user = RouteServiceManager.userService().getUser();
        UserReq req = new UserReq();
        req.baseReq = ArkUtil.createBaseReq();
        req.baseReq.setBizToken(user.getUdbCookieBiztoken());
        req.baseReq.setOcliveToken(user.getServerIcetoken());
        req.baseReq.setUdbId(user.getUdbId());
        return RouteServiceManager.netService().request(NS.get(OCLiveUI.class).logoff(req));
    }
}
