package com.dallevex.mtp.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.config.UpgradeDialogStrategyAdapter;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultRsp;
import com.dallevex.mtp.upgrade.dialog.UpgradeDialogConfig;

import java.io.File;

/**
 * App upgrades: asks the upgrade server for a newer version, offers it in a dialog, downloads
 * and installs the package, and once the new version runs reports it to the server.
 */
public class HYUpgrade {
    private static final String PREFS = "hy_upgrade";
    private static final String KEY_PENDING = "pending_version";

    private static final HYUpgrade INSTANCE = new HYUpgrade();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UpgradeDialogStrategyAdapter dialogStrategy = new UpgradeDialogStrategyAdapter();

    public static HYUpgrade getInstance() {
        return INSTANCE;
    }

    public void setUpgradeDialogStrategy(UpgradeDialogStrategyAdapter dialogStrategy) {
        this.dialogStrategy = dialogStrategy;
    }

    public void requestUpgradeInfo(GetAppUpdateInfoReq req, NSCallback<GetAppUpdateInfoRsp> callback) {
        NS.get(UpgradeUI.class).getAppUpdateInfo(req).enqueue(callback);
    }

    /**
     * Offers the version in info's answer, if it has one; may be called from any thread. With
     * iIsSilenceDown 1 the package is fetched first and the dialog only installs it.
     */
    public void upgradeAppWithDialog(AppUpgradeInfo info, Activity activity) {
        GetAppUpdateInfoRsp rsp = info.getResponseInfo();
        if (rsp == null || rsp.iIsUpdate == 0) {
            return;
        }
        File apk = new File(new File(activity.getExternalCacheDir(), "upgrade"), info.getName() + "-" + rsp.sNewVersion + ".apk");
        mainHandler.post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (rsp.iIsSilenceDown == 1 && !apk.exists()) {
                HYDownLoader.getInstance().download(activity, rsp.sUrl, apk, rsp.sMd5, null, new HYDownLoader.DownloadListener() {
                    @Override
                    public void onProgress(int percent) {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (!activity.isFinishing()) {
                            showDialog(activity, rsp, apk);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
            } else {
                showDialog(activity, rsp, apk);
            }
        });
    }

    private void showDialog(Activity activity, GetAppUpdateInfoRsp rsp, File apk) {
        UpgradeDialogConfig config = dialogStrategy.getDialogConfig();
        Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(config.contentBgColor);
        ImageView close = new ImageView(activity);
        if (config.closeBtnBg != null) {
            close.setImageDrawable(config.closeBtnBg);
        } else {
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        }
        close.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(-2, -2);
        closeParams.gravity = Gravity.END;
        root.addView(close, closeParams);
        if (config.banner != 0) {
            ImageView banner = new ImageView(activity);
            banner.setImageResource(config.banner);
            root.addView(banner);
        }
        TextView version = new TextView(activity);
        version.setText("v" + rsp.sNewVersion);
        version.setTextColor(config.versionTextColor);
        root.addView(version);
        TextView content = new TextView(activity);
        content.setText(rsp.sContent);
        content.setTextColor(config.contextTextColor);
        root.addView(content);
        ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        if (config.processDrawableBg != null) {
            progress.setProgressDrawable(config.processDrawableBg);
        }
        progress.setMax(100);
        progress.setVisibility(View.GONE);
        root.addView(progress, new LinearLayout.LayoutParams(-1, -2));
        Button upgrade = new Button(activity);
        upgrade.setText(apk.exists() ? "\u7acb\u5373\u5b89\u88c5" : "\u7acb\u5373\u5347\u7ea7");
        upgrade.setTextColor(config.upgradeBtnTextColor);
        if (config.upgradeBtnBg != null) {
            upgrade.setBackground(config.upgradeBtnBg);
        }
        upgrade.setOnClickListener(v -> {
            if (apk.exists()) {
                install(activity, apk, rsp.sNewVersion);
                dialog.dismiss();
                return;
            }
            upgrade.setEnabled(false);
            progress.setVisibility(View.VISIBLE);
            HYDownLoader.getInstance().download(activity, rsp.sUrl, apk, rsp.sMd5, "v" + rsp.sNewVersion,
                    new HYDownLoader.DownloadListener() {
                        @Override
                        public void onProgress(int percent) {
                            progress.setProgress(percent);
                        }

                        @Override
                        public void onSuccess(File file) {
                            dialog.dismiss();
                            install(activity, file, rsp.sNewVersion);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            upgrade.setEnabled(true);
                            progress.setVisibility(View.GONE);
                        }
                    });
        });
        root.addView(upgrade);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
    }

    /**
     * The version is kept so that checkToReportInstall can tell the server once it runs.
     */
    private void install(Context context, File apk, String version) {
        prefs(context).edit().putString(KEY_PENDING, version).apply();
        context.startActivity(HYDownLoader.installIntent(context, apk));
    }

    /**
     * If this app now runs the version an upgrade installed, reports it (once).
     */
    public void checkToReportInstall(ReportAppUpdateResultReq req) {
        if (MTPApi.CONTEXT == null) {
            return;
        }
        Context context = MTPApi.CONTEXT.getApplicationContext();
        String pending = prefs(context).getString(KEY_PENDING, "");
        String running;
        try {
            running = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return;
        }
        if (pending.isEmpty() || !pending.equals(running)) {
            return;
        }
        req.sVersion = pending;
        req.iResult = 0;
        NS.get(UpgradeUI.class).reportAppUpdateResult(req).enqueue(new NSCallback<ReportAppUpdateResultRsp>() {
            @Override
            public void onResponse(NSResponse<ReportAppUpdateResultRsp> response) {
                prefs(context).edit().remove(KEY_PENDING).apply();
            }

            @Override
            public void onError(NSException ex) {
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
