/*
 * Turns app-wide OXEvents into actions on MainActivity: syncing push tokens and fetching the meet
 * gift on login, unbinding tokens on logout, showing share and OC dialogs, updating the message
 * count, and forcing a fresh login when the session ends. It also starts the upgrade check and
 * dynamic config polling, and opens at most one pending launch or push link stored in MemoryKV.
 * The dialog field is the only state kept between events. It lets a later DISMISS_NEW_OC_DIALOG
 * event close the dialog that an OC_CREATED event opened.
 */
package com.synolix.scaffold;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.duowan.oclive.SkinInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.MemoryKV;
import com.synolix.ox.utils.NotificationActionBean;
import com.synolix.scaffold.imagebook.NewOcImageDialog;
import com.synolix.scaffold.imagebook.OcImageShareActivity;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.oc.dialog.FirstOCRewardDialog;
import com.synolix.scaffold.util.AppUtil;
import com.synolix.scaffold.util.UpgradeHelper;
import com.dallevex.EventConstant;
import com.dallevex.feedback.DynamicConfig;
import com.dallevex.feedback.ReportUtil;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.push.TokenSyncHelper;
import com.dallevex.mtp.push.UserIdBean;

public class MainPresenter extends OXPresent<MainActivity> {
    /**
     * The last NewOcImageDialog shown when an OC beyond the first was created; stays null until
     * then, so a dismiss event before that does nothing.
     */
    FragmentDialog dialog;

    /**
     * Reports the install result first, then checks for a new upgrade; both calls use the current
     * activity.
     */
    void checkUpgrade() {
        UpgradeHelper.getInstance().reportInstallResult(getView());
        UpgradeHelper.getInstance().checkUpgrade(getView());

    }

    void checkDynamicConfig() {
        DynamicConfig.getInstance().startPolling();
    }


    /**
     * Dispatches on the event id; ids not matched by any branch are ignored, and every branch uses
     * getView() without a null check, so the view must be attached.
     */
    public void onEvent(OXEvent event) {
        if (event.getId() == EventConstant.LOGIN_SUCCESS || event.getId() == EventConstant.LOGIN_STATE_REFRESHED) {
            // The uid, guid and ua come from the Warehouse singleton, so token sync uses the
            // identity that was just logged in or refreshed.
            UserIdBean bean = new UserIdBean();
            Warehouse warehouse = Warehouse.INSTANCE;
            bean.lUid = warehouse.getUid();
            bean.sGuid = warehouse.getGuid();
            bean.sHuyaUa = warehouse.getUa();

            Log.d("syncAllToken", "login success guid " + bean.sGuid);
            TokenSyncHelper.syncAllToken(getView(), bean);
            getView().fetchMeetGift();
        } else if (event.getId() == EventConstant.LOGOUT_SUCCESS) {
            TokenSyncHelper.unbindAllToken();
            getView().closeSideMenu();
            getView().setMessageCount(0);
        } else if (event.getId() == EventConstant.SHARE_SKIN_IMAGE) {
            // The event data must be a SkinInfo, or the cast throws ClassCastException.
            SkinInfo skin = (SkinInfo) event.getData();
            OcImageShareActivity.startWithSkin(getView(), OcManager.getInstance().getSelectedOc(), skin, true);
        } else if (event.getId() == EventConstant.OC_CREATED) {
            // A list size of exactly 1 means the OC just created is the user's first; any other
            // size takes the dialog branch.
            if (OcManager.getInstance().getOcList().size() == 1) {
                // The per-user flag reads as 0 when it was never set, so the reward dialog shows
                // once per user id, and writing 1 stops later repeats.
                if (Kits.SP.getInt("firstRewordAnnouced_" + RouteServiceManager.getLoginService().getUserInfo().getUserId(), 0) == 0) {
                    FirstOCRewardDialog.attachToActivity(getView());
                    Kits.SP.putInt("firstRewordAnnouced_" + RouteServiceManager.getLoginService().getUserInfo().getUserId(), 1);
                }
                // Written every time the list has one entry, even when the reward dialog was
                // already shown before.
                Kits.SP.putBoolean(RouteServiceManager.getLoginService().getUserInfo().getUserId() + "isFirstCreateOc", Boolean.TRUE);
            } else {
                // For later OCs the event data must be Parcelable; it is passed to the dialog
                // under NewOcImageDialog.ocKey.
                Bundle bundle = new Bundle();
                bundle.putParcelable(NewOcImageDialog.ocKey, (Parcelable) event.getData());
                dialog = new NewOcImageDialog();
                dialog.setArguments(bundle);
                dialog.showDialogCenter(getView());
            }
        } else if (event.getId() == EventConstant.MESSAGE_COUNT_CHANGED) {
            // The data must be a non-null Integer; null would throw NullPointerException on
            // unboxing.
            int count = (Integer) event.getData();
            getView().setMessageCount(count);
        } else if (event.getId() == EventConstant.DISMISS_NEW_OC_DIALOG) {
            if (dialog != null)
                dialog.dismiss();
        } else if (event.getId() == EventConstant.LOGIN_EXPIRED || event.getId() == EventConstant.LOGIN_REQUIRED) {
            // While still logged in, the new login starts only inside the logout callback, so it
            // follows the logout instead of running alongside it.
            if (RouteServiceManager.getLoginService().isLogin(getView())) {
                RouteServiceManager.getLoginService().logout(getView(), new ACallbackP<OXEvent>() {
                    @Override
                    public void accept(OXEvent event) {
                        RouteServiceManager.getLoginService().login(MainPresenter.this.getView(), null);
                    }
                });
            } else {
                RouteServiceManager.getLoginService().login(getView(), null);
            }
        } else if (event.getId() == EventConstant.OC_SWITCHED) {
            // The data must be a Boolean; the toast shows the selected OC's nickName only on
            // success and when an OC is selected.
            boolean success = (Boolean) event.getData();
            if (success) {
                if (OcManager.getInstance().getSelectedOc() != null) {
                    Kits.ToastUtil.show("当前OC已切换为：\n" + OcManager.getInstance().getSelectedOc().nickName);
                }

            }
        }
    }

    /**
     * Handles pending push/ad click actions.
     */
    public void handlePendingClick() {
        // All three values are read first, but only the first non-empty one in the order action,
        // launch URL, push URL is handled per call; it is reset to "" so it is not replayed, and
        // the others wait for a later call.
        String launchAction = MemoryKV.getLaunchAction();
        String launchUrl = MemoryKV.getLaunchUrl();
        String pushMessageUrl = MemoryKV.getPushMessageUrl();
        if (Kits.NonEmpty.check(launchAction)) {
            // push
            MemoryKV.setLaunchAction("");
            // The action is parsed from JSON into a NotificationActionBean; if parsing gives null
            // or the URL is empty, nothing opens and nothing is reported, though the action has
            // already been cleared.
            NotificationActionBean bean = Kits.GsonUtil.fromJson(launchAction, NotificationActionBean.class);
            if (bean != null && Kits.NonEmpty.check(bean.getUrl())) {
                AppUtil.handleLink(getView(), bean.getUrl(), "推送");
                ReportUtil.reportEventWithParam("push/click", "推送_点击 ", bean.getCustom(), null);
            }
        } else if (Kits.NonEmpty.check(launchUrl)) {
            MemoryKV.setLaunchUrl("");
            AppUtil.handleLink(getView(), launchUrl, "启动页广告");
            Kits.ClipboardUtil.clear();
        } else if (Kits.NonEmpty.check(pushMessageUrl)) {
            MemoryKV.setPushMessageUrl("");
            AppUtil.handleLink(getView(), pushMessageUrl, "推送");
            Kits.ClipboardUtil.clear();
            ReportUtil.reportEventWithProps("push/click", "推送_点击 ", null);
        }


        // Runs on every call, whether or not a link was handled, until MemoryKV reports the check
        // as done.
        if (!MemoryKV.isCheckNotification()) {
            // check whether show notification enable dialog
            Kits.OXNotification.checkEnabled(getView(), true);
        }
    }
}
