/*
 * Runs a one-tap login screen. A permission result with request code 0x02 shows a blocking
 * progress dialog, gets an operator token from the authentication helper unless one is already
 * held, then sends the token and operator type to the quick-login call. Results come back through
 * a handler that is registered in initData and removed in onDestroy. Failures and timeouts hide
 * the dialog and show a toast. A failed login also clears the user, opens the regular login screen
 * and posts a failure event.
 */
package com.dallevex.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.Kits;
import com.dallevex.EventConstant;
import com.sydarel.core.AuthEvent;
import com.sydarel.core.LoginEvent;
import com.sydarel.handler.HYHandler;
import com.hysdkproxy.LoginProxy;

import org.json.JSONException;
import org.json.JSONObject;

import tv.master.udb.udb.UdbProxy;

public class QuickLoginActivity extends OXBaseActivity {

    private AuthnHelper authnHelper;
    private HYHandler handler;
    /**
     * Read once in initView and sent with every quick-login request.
     */
    private int operatorType;
    /**
     * Kept across attempts, so a non-empty value makes login() skip the token request.
     */
    private String token;
    private MaterialLoadingDialog loadingDialog;
    private String source;


    @Override
    public int getLayoutId() {
        return R.layout.user_quick_login_activity;
    }

    @Override
    protected int getNavigationIconRes() {
        return R.drawable.ic_close;
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        source = intent.getStringExtra(extraKey);
    }

    @Override
    public void initData(Bundle bundle) {
        // Bound to the main looper so that callbacks can dismiss the dialog and show toasts.
        handler = new LoginHandler(this, Looper.getMainLooper()) {

            @MessageHandler(message = 110004)
            @Override
            public void onAuthMessageRes(LoginEvent.LoginResNGEvent loginEvent) {
                super.onAuthMessageRes(loginEvent);
            }

            @Override
            public void loginFailed(AuthEvent.LoginEvent loginEvent) {
                hideLoadingDialog();
                Kits.ToastUtil.show(getResources().getText(R.string.user_login_fail) + loginEvent.description, Toast.LENGTH_SHORT);
                RouteServiceManager.getInstance().clearUser();
                RouteServiceManager.getInstance().goLogin(QuickLoginActivity.this);
                BusFactory.getBus().post(OXEvent.newInstance().setEvent(EventConstant.LOGIN_FAIL, null));

            }

            @Override
            public void loginSuccess(AuthEvent.LoginEvent loginEvent) {
            }

            @Override
            public void timeout(AuthEvent.TimeoutEvent loginTimeoutEvent) {
                hideLoadingDialog();
                Kits.ToastUtil.show(getResources().getText(R.string.user_login_fail) + loginTimeoutEvent.description, Toast.LENGTH_SHORT);
            }
        };
        // Paired with the removal in onDestroy; otherwise the proxy keeps delivering to a finished
        // activity.
        LoginProxy.getInstance().addHandler(handler);
    }

    @Override
    public void initView(View view) {
        authnHelper = AuthnHelper.getInstance(getApplicationContext());
        // Must run after authnHelper is assigned, because getOperatorType queries it.
        operatorType = getOperatorType();
        loadingDialog = new MaterialLoadingDialog(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0x02 starts login, and the grant results are not checked.
        if (requestCode == 0x02) {
            login();
        }
    }

    private void login() {
        // The dialog stays up until a callback or onDestroy dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getString(R.string.user_login_progress));
        loadingDialog.show();
        if (!Kits.Empty.isEmpty(token)) {
            loginWithToken();
        } else {
            authnHelper.loginAuth("YOUR_APP_ID", "YOUR_APP_KEY", new TokenListener() {
                @Override
                public void onGetTokenComplete(JSONObject jsonObject) {
                    UdbProxy.reportAuthResult(1, jsonObject);
                    try {
                        // A missing "resultCode" throws and ends in the catch, which hides the
                        // dialog without a toast.
                        int resultCode = jsonObject.getInt("resultCode");
                        // optString gives an empty string when the key is absent, and the token is
                        // stored even when resultCode reports failure.
                        token = jsonObject.optString("token");
                        // 103000: token obtained successfully
                        if (resultCode == 103000) {
                            loginWithToken();
                        } else {
                            hideLoadingDialog();
                            // A missing resultDesc also throws and lands in the catch, after the
                            // dialog is already hidden.
                            String resultDesc = jsonObject.getString("resultDesc");
                            Kits.ToastUtil.showText(String.format(getString(R.string.user_one_key_login_fail_with_code), resultDesc));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideLoadingDialog();
                    }
                }
            });
        }
    }

    private void loginWithToken() {
        // The outcome arrives asynchronously through the handler from initData, not from this
        // call.
        UdbProxy.quickLogin(operatorType, token);
    }

    private void hideLoadingDialog() {
        // The null check covers calls that arrive after onDestroy has cleared the field.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        // Cleared so that a later callback finds null and hideLoadingDialog does nothing.
        loadingDialog = null;
        if (handler != null) {
            LoginProxy.getInstance().removeHandler(handler);
        }
    }

    // Falls back to 1 when the operator type is missing or not positive
    private int getOperatorType() {
        String result = null;
        int i = 0;
        JSONObject json = authnHelper.getNetworkType(this);
        if (json != null) {
            try {
                result = json.getString("operatortype");
                // For example, an operatortype of "3" returns 3, while "0" fails the positive
                // check and falls through to 1.
                i = Integer.parseInt(result);
                if (i > 0) {
                    return i;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }
}
