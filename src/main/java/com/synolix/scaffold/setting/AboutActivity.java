/*
 * Shows the about screen: a version label, an upgrade-check button and a new-version tip that
 * follows UpgradeHelper's state. The tip is refreshed once in initView and again on each
 * main-thread UPGRADE_INFO_CHANGED event, which needsEventBus returning true is there to receive.
 * In debug builds, tapping the version label repeatedly opens the hal config screen.
 */
package com.synolix.scaffold.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.UpgradeHelper;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class AboutActivity extends OXBaseActivity {
    @BindView(R.id.tv_version)
    TextView versionTv;
    @BindView(R.id.check_upgrade)
    TextView upgradeBtn;
    @BindView(R.id.new_tip)
    TextView mNewTipTv;

    /**
     * Counts version-label taps in debug builds and resets to 0 on reaching 10, so every tenth tap
     * opens the config screen.
     */
    private int versionClickCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    protected String getMiddleTitle() {
        return getString(R.string.about);
    }

    @Override
    public void initView(View rootView) {
        versionTv.setText("当前版本：1.7.2");
        updateUpgradeTip();
    }

    @OnClick(R.id.check_upgrade)
    void onClickUpgrade(View view) {
        UpgradeHelper.getInstance().checkUpgradeWithToast(this);
    }

    @OnClick(R.id.tv_version)
    void onClickVersion(View view) {
        if (OXBaseApplication.getApplication().isDebug()) {
            // The pre-increment compares the new count: taps 1 to 9 only raise it, and tap 10
            // launches the screen and resets it. Outside debug builds taps are not counted at all.
            if (++versionClickCount == 10) {
                versionClickCount = 0;
                Intent intent = new Intent(this, SetHyHalConfigActivity.class);
                startActivity(intent);
            }
        }
    }

    private void updateUpgradeTip() {
        // Reads the helper's flag and version at call time, so the tip reflects whatever state the
        // helper last held.
        if (UpgradeHelper.getInstance().isUpdateAvailable) {
            mNewTipTv.setVisibility(View.VISIBLE);
            upgradeBtn.setText(UpgradeHelper.getInstance().newVersion + "版本更新");
        } else {
            mNewTipTv.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // Other event types are ignored; only a change in upgrade info redraws the tip.
        if (event.getType() == EventConstant.UPGRADE_INFO_CHANGED) {
            updateUpgradeTip();
        }
    }
}
