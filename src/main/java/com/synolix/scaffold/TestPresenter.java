/*
 * Handles login events for TestActivity. When a session expires, is required or turns invalid, it
 * logs out if needed and starts a new login. It clears the session on logout and binds it again
 * with the current id and token after a login or refresh.
 */
package com.synolix.scaffold;

import android.os.Handler;

import com.synolix.ox.event.OXEvent;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.utils.ACallbackP;
import com.dallevex.EventConstant;
import com.dallevex.user.LoginUtil;

class TestPresenter extends OXPresent<TestActivity> {

    /**
     * Bound to the thread that builds the presenter; destroy removes all of its callbacks and
     * messages, as a null token matches all of them.
     */
    private final Handler handler = new Handler();

    @Override
    public void destroy() {
        super.destroy();
        handler.removeCallbacksAndMessages(null);
    }

    public void handleEvent(OXEvent oxEvent) {
        // Unlike MainPresenter, LOGIN_INVALID also triggers a re-login here.
        if (oxEvent.getId() == EventConstant.LOGIN_EXPIRED || oxEvent.getId() == EventConstant.LOGIN_REQUIRED || oxEvent.getId() == EventConstant.LOGIN_INVALID) {
            if (RouteServiceManager.getLoginService().isLogin(getView())) {
                RouteServiceManager.getLoginService().logout(getView(), new ACallbackP<OXEvent>() {
                    @Override
                    public void accept(OXEvent event) {
                        RouteServiceManager.getLoginService().login(TestPresenter.this.getView(), null);
                    }
                });
            } else {
                RouteServiceManager.getLoginService().login(getView(), null);
            }
        } else if (oxEvent.getId() == EventConstant.LOGOUT_SUCCESS) {
            RouteServiceManager.getSessionService().clearSession();
        } else if (oxEvent.getId() == EventConstant.LOGIN_SUCCESS || oxEvent.getId() == EventConstant.LOGIN_STATE_REFRESHED) {
            // Id and token are read again from LoginUtil on each success or refresh, so the
            // session follows the current login.
            RouteServiceManager.getSessionService().bindSession(LoginUtil.getUdbId(getView()), LoginUtil.getUdbToken(getView()));
        }
    }

}
