/*
 * Test screen with a button that toggles login, a button that opens MainActivity and a button that
 * shows a share dialog. Its buttons are filled in by TestActivity_ViewBinding. It asks for the
 * network-state permission; once that is granted it creates an OXNetInfoModule, pauses, resumes
 * and destroys it along with the activity, and logs each state change. OXEvents arrive on the main
 * thread and are passed to TestPresenter.handleEvent.
 */
package com.synolix.scaffold;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.synolix.ox.event.OXEvent;
import com.synolix.ox.net.OXNetInfoModule;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.scaffold.share.FragmentPortraitShareDialog;
import com.synolix.scaffold.util.LoginHelper;
import com.dallevex.feedback.DynamicConfig;
import com.dallevex.user.LoginUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import timber.log.Timber;

public class TestActivity extends OXBaseActivity<TestPresenter> implements OXNetInfoModule.NetChangeListener {

    @BindView(R.id.btn)
    Button mBtn;
    @BindView(R.id.admob_btn)
    Button mAdmobBtn;
    @BindView(R.id.admob_btn2)
    Button mAdmobBtn2;
    @BindView(R.id.admob_btn3)
    Button mAdmobBtn3;
    @BindView(R.id.subscribe_btn)
    Button mSubscribeBtn;
    @BindView(R.id.share_btn)
    Button mShareBtn;
    /**
     * Null until the permission callback grants access, so every lifecycle method checks it before
     * use.
     */
    OXNetInfoModule netInfoModule;

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * If logged in, logs out and resets the label in the logout callback; if not, requireLogin
     * runs the Runnable after login to show the username on the label.
     */
    private void onLoginButtonClick(View v) {
        if (LoginHelper.isLoggedIn(this)) {
            RouteServiceManager.getLoginService().logout(this, new ACallbackP<OXEvent>() {
                @Override
                public void accept(OXEvent oxEvent) {
                    mBtn.setText("未登录");
                }
            });
        } else {
            LoginHelper.requireLogin(TestActivity.this, new Runnable() {
                @Override
                public void run() {
                    mBtn.setText("已登录:" + LoginUtil.getUsername(TestActivity.this) + ", 登出?");
                }
            }, 0);
        }
    }

    private void onAdmobButtonClick(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public TestPresenter getPresenter() {
        return new TestPresenter();
    }

    @Override
    protected boolean isDoubleBackToExit() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView(View rootView) {

        // Starts the same polling that MainPresenter.checkDynamicConfig starts.
        DynamicConfig.getInstance().startPolling();

        // If the permission is denied the module is never created, and network changes are neither
        // tracked nor logged.
        requestPermissions(new ACallbackP<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    netInfoModule = new OXNetInfoModule(TestActivity.this, TestActivity.this);
                }
            }
        }, Manifest.permission.ACCESS_NETWORK_STATE);

        // Sets the label from the current login state, so it is correct before any click.
        if (LoginHelper.isLoggedIn(this)) {
            mBtn.setText("已登录:" + LoginUtil.getUsername(this) + ", 登出?");
        } else {
            mBtn.setText("未登录");
        }

        mBtn.setOnClickListener(v -> onLoginButtonClick(v));

        mAdmobBtn.setOnClickListener(v -> onAdmobButtonClick(v));

        mShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentPortraitShareDialog fragmentPostersDialog = new FragmentPortraitShareDialog();
                Bundle bundle = new Bundle();
                bundle.putInt(Intent.EXTRA_TEXT, Integer.MAX_VALUE);
                fragmentPostersDialog.setArguments(bundle);
                fragmentPostersDialog.showDialog(TestActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Calls super first, then destroys the module only if it was created.
        super.onDestroy();
        if (netInfoModule != null) {
            netInfoModule.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent oxEvent) {
        getCurrentPresenter().handleEvent(oxEvent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (netInfoModule != null) {
            netInfoModule.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (netInfoModule != null) {
            netInfoModule.resume();
        }
    }

    @Override
    public void onNetStateChanged(String state) {
        Timber.tag("NetInfoModule").d("net state changed to %s", state);
    }
}
