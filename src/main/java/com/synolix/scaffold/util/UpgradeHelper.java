/*
 * Checks for app updates through the HYUpgrade SDK, shows its upgrade dialog and reports install
 * results. Both check methods send the same identity request: user id, GUID, user agent, model&OS
 * version and token type 0. On a response they update the public isUpdateAvailable and newVersion
 * fields, post UPGRADE_INFO_CHANGED on the event bus so listeners can reread them, and hand the
 * response to upgradeAppWithDialog. The private constructor runs once, when the lazily loaded
 * singleton is first requested, and installs notification icons and dialog styling on the SDK
 * singletons.
 */
package com.synolix.scaffold.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.utils.DeviceUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.dallevex.EventConstant;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.upgrade.HYDownLoader;
import com.dallevex.mtp.upgrade.HYUpgrade;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.config.UpgradeDialogStrategyAdapter;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;
import com.dallevex.mtp.upgrade.dialog.UpgradeDialogConfig;
import com.dallevex.mtp.upgrade.factory.DefaultNotificationDloadViews;
import com.dallevex.mtp.upgrade.factory.DefaultRemoteViewFactory;
import com.dallevex.user.LoginUtil;

public class UpgradeHelper {
    /**
     * Written only by the check callbacks and false until a response arrives; cancelled or failed
     * requests leave both fields unchanged.
     */
    public boolean isUpdateAvailable = false;
    public String newVersion = null;

    public static UpgradeHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final UpgradeHelper INSTANCE = new UpgradeHelper();
    }

    /**
     * Joins device model and OS version with &, sent as sSystemInfo.
     */
    private String buildSystemInfo() {
        return DeviceUtil.getModel() + "&" + DeviceUtil.getOsVersion();
    }


    public void checkUpgrade(final Activity activity) {
        GetAppUpdateInfoReq getAppUpdateInfoReq = new GetAppUpdateInfoReq();
        getAppUpdateInfoReq.setLUid(LoginUtil.getUdbId(activity));
        getAppUpdateInfoReq.setSGuid(RouteServiceManager.getGuidService().getGuid());
        getAppUpdateInfoReq.setSUA(Kits.UA.get());
        getAppUpdateInfoReq.setSSystemInfo(buildSystemInfo());
        getAppUpdateInfoReq.setITokenType(0);
        // onCancelled and onError are empty, so a failed check changes no state, posts no event
        // and shows nothing.
        HYUpgrade.getInstance().requestUpgradeInfo(getAppUpdateInfoReq, new NSCallback<GetAppUpdateInfoRsp>() {
            @Override
            public void onResponse(NSResponse<GetAppUpdateInfoRsp> response) {
                GetAppUpdateInfoRsp appUpdateInfo = response.getData();
                newVersion = appUpdateInfo.sNewVersion;
                // Only an iIsUpdate of 1 counts as available; 0 or any other value gives false.
                isUpdateAvailable = appUpdateInfo.iIsUpdate == 1;

                // The event carries no payload; listeners read the fields on this singleton, which
                // are already updated at this point.
                BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.UPGRADE_INFO_CHANGED, null));
                AppUpgradeInfo upInfo = new AppUpgradeInfo()
                        .setResponseInfo(appUpdateInfo)
                        .setRequestInfo(getAppUpdateInfoReq)
                        .setName("oclive");
                // The response is handed to the dialog whatever iIsUpdate says; showing or
                // skipping the dialog is up to HYUpgrade.
                HYUpgrade.getInstance().upgradeAppWithDialog(upInfo, activity);
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onError(NSException neX) {
            }
        });
    }


    /**
     * Same request as checkUpgrade, but an iIsUpdate of 0 shows a toast and leaves the fields and
     * event untouched.
     */
    public void checkUpgradeWithToast(final Activity activity) {
        GetAppUpdateInfoReq getAppUpdateInfoReq = new GetAppUpdateInfoReq();
        getAppUpdateInfoReq.setLUid(LoginUtil.getUdbId(activity));
        getAppUpdateInfoReq.setSGuid(RouteServiceManager.getGuidService().getGuid());
        getAppUpdateInfoReq.setSUA(Kits.UA.get());
        getAppUpdateInfoReq.setSSystemInfo(buildSystemInfo());
        getAppUpdateInfoReq.setITokenType(0);
        HYUpgrade.getInstance().requestUpgradeInfo(getAppUpdateInfoReq, new NSCallback<GetAppUpdateInfoRsp>() {
            @Override
            public void onResponse(NSResponse<GetAppUpdateInfoRsp> response) {
                GetAppUpdateInfoRsp appUpdateInfo = response.getData();

                // Any nonzero value takes the else branch; e.g. 2 hands the response to the dialog
                // while isUpdateAvailable becomes false.
                if (appUpdateInfo.iIsUpdate == 0) {
                    // Posted through the main handler so the toast runs on the main thread,
                    // whatever thread delivers the response.
                    OXBaseApplication.getMainHandler().post(() -> Kits.ToastUtil.show("当前已经是最新版本"));
                } else {
                    newVersion = appUpdateInfo.sNewVersion;
                    isUpdateAvailable = appUpdateInfo.iIsUpdate == 1;
                    BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.UPGRADE_INFO_CHANGED, null));

                    // 关闭静默下载
                    appUpdateInfo.iIsSilenceDown = 0;

                    AppUpgradeInfo upInfo = new AppUpgradeInfo()
                            .setResponseInfo(appUpdateInfo)
                            .setRequestInfo(getAppUpdateInfoReq)
                            .setName("oclive");
                    HYUpgrade.getInstance().upgradeAppWithDialog(upInfo, activity);
                }
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onError(NSException neX) {
            }
        });
    }


    /**
     * Fills the same identity fields as the checks and passes the request to
     * HYUpgrade.checkToReportInstall; it has no callback and changes no state here.
     */
    public void reportInstallResult(final Context context) {
        ReportAppUpdateResultReq reportAppUpdateResultReq = new ReportAppUpdateResultReq();
        reportAppUpdateResultReq.setLUid(LoginUtil.getUdbId(context));
        reportAppUpdateResultReq.setSGuid(RouteServiceManager.getGuidService().getGuid());
        reportAppUpdateResultReq.setSUA(Kits.UA.get());
        reportAppUpdateResultReq.setSSystemInfo(buildSystemInfo());
        reportAppUpdateResultReq.setITokenType(0);
        HYUpgrade.getInstance().checkToReportInstall(reportAppUpdateResultReq);
    }

    /**
     * Runs once, on the first getInstance call; both settings go onto the HYDownLoader and
     * HYUpgrade singletons, so they apply to every later download notification and upgrade dialog.
     */
    private UpgradeHelper() {
        HYDownLoader.getInstance().setRemoteViewFactory(new DefaultRemoteViewFactory() {
            @Override
            public DefaultNotificationDloadViews getRemoteView() {
                // Starts from the SDK's default views and swaps only the two icons.
                DefaultNotificationDloadViews defaultNotificationDloadViews = super.getRemoteView();
                {
                    defaultNotificationDloadViews.setSmallIconImageID(R.mipmap.ic_launcher);//设置下载栏小图标
                    defaultNotificationDloadViews.setNotificationIconResId(R.drawable.ic_launcher_logo);//安装完成恢复栏小图标
                }
                return defaultNotificationDloadViews;
            }
        });
        HYUpgrade.getInstance().setUpgradeDialogStrategy(new UpgradeDialogStrategyAdapter() {
            @Override
            public UpgradeDialogConfig getDialogConfig() {
                UpgradeDialogConfig config = new UpgradeDialogConfig();
                // Every upgrade dialog gets this banner, a white content area with black text, and
                // white version and button text.
                config
                        .setBanner(R.drawable.bg_upgrade_dialog_header)
                        .setUpgradeBtnBg(Kits.Res.getDrawable(R.drawable.bg_round_rect_corner_20_fill_ffa1ce))
                        .setProcessDrawableBg(Kits.Res.getDrawable(R.drawable.bg_upgrade_progress))
                        .setContentBgColor(Color.WHITE)
                        .setCloseBtnBg(Kits.Res.getDrawable(R.drawable.btn_upgrade_close))
                        .setContextTextColor(Color.BLACK)
                        .setVersionTextColor(Color.WHITE)
                        .setUpgrageBtnTextColor(Color.WHITE);
                return config;
            }
        });
    }
}
