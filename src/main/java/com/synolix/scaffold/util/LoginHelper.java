/*
 * Gates actions behind login through RouteServiceManager, which reports the login state and starts
 * the login flow. requireLogin runs a callback now or after a LOGIN_SUCCESS event, checkLogin
 * reports the state and starts login without a callback, and requireOcInfo chains login, an OC
 * list fetch and a create-OC dialog.
 */
package com.synolix.scaffold.util;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.oc.AddNewOcActivity;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.trend.NoOCDialog;
import com.dallevex.EventConstant;

public class LoginHelper {
    /**
     * A null callback is allowed. Any login event other than LOGIN_SUCCESS drops the callback.
     * fromId goes to login as its decimal string, e.g. 13 becomes "13".
     */
    public static void requireLogin(Context context, Runnable loginSuccess, int fromId) {
        if (RouteServiceManager.getInstance().isLoggedIn(context)) {
            if (loginSuccess != null) {
                loginSuccess.run();
            }
        } else {
            RouteServiceManager.getInstance().login(context, fromId + "", event -> {
                if (event.getEventId() == EventConstant.LOGIN_SUCCESS) {
                    if (loginSuccess != null) {
                        loginSuccess.run();
                    }
                }
            });
        }
    }

    /**
     * Returns false at once when logged out; the login it starts has no callback, so callers are
     * not told when it finishes.
     */
    public static boolean checkLogin(Context context, int fromId) {
        if (RouteServiceManager.getInstance().isLoggedIn(context)) {
            return true;
        } else {
            RouteServiceManager.getInstance().login(context, fromId + "", null);
            return false;
        }
    }


    public static void requireOcInfo(Context context, ACallbackP<OrganicCharacterInfo> ocInfoCallback, int fromId) {
        // Does nothing for other contexts, because the no-OC dialog is shown on a
        // FragmentActivity.
        if (context instanceof FragmentActivity) {
            final ACallbackP<OrganicCharacterInfo> loginSuccess = ocInfoInner -> {
                // A null OC opens a dialog whose action starts AddNewOcActivity; the caller's
                // callback is not invoked in that case.
                if (ocInfoInner == null) {
                    NoOCDialog createANewOcDialog = new NoOCDialog();
                    createANewOcDialog.setCallback(() -> {
                        createANewOcDialog.dismiss();
                        OXBaseActivity.startActivity2(context, AddNewOcActivity.class);
                    });
                    createANewOcDialog.showDialogCenter((FragmentActivity) context);
                } else {
                    if (ocInfoCallback != null) {
                        ocInfoCallback.accept(ocInfoInner);
                    }
                }
            };
            requireLogin(context, () -> OcManager.getInstance().fetchOcList(false, loginSuccess), fromId);
        }
    }


    public static boolean isLoggedIn(Context context) {
        return RouteServiceManager.getInstance().isLoggedIn(context);
    }


    /**
     * 判断是否为当前登录用户
     */
    public static boolean isCurrentUser(Context context, long userId) {
        if (RouteServiceManager.getInstance().isLoggedIn(context)) {
            UserBean userInfo = RouteServiceManager.getInstance().getUserInfo();
            if (Kits.NonEmpty.isNotNull(userInfo)) {
                return userId == userInfo.getUserId();
            }
        }
        return false;
    }


}
