/*
 * Acts as a short-lived launcher for the login flow. If login info already exists, it goes
 * straight to DefaultLoginActivity. Otherwise it asks the auth SDK for phone info with a 5-second
 * timeout, forwards to DefaultLoginActivity with the returned phone when the result code is
 * success, and finishes itself in every path except an unanswered request.
 */
package com.dallevex.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.OXBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import tv.master.udb.udb.UdbProxy;

public class LoginActivity extends OXBaseActivity {
    private TextView messageView;
    private AuthnHelper authnHelper;
    private TokenListener tokenListener;

    @Override
    public boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_lg_close;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_login;
    }

    @Override
    public void initView(View view) {
        messageView = findViewById(R.id.message);
        // The SDK's debug mode follows the application's debug flag.
        AuthnHelper.setDebugMode(OXBaseApplication.getInstance().isDebug());
        authnHelper = AuthnHelper.getInstance(getApplicationContext());
        // The timeout is 5000 ms.
        authnHelper.setOverTime(1000 *5);
        tokenListener = new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject json) {
                // Every result, successful or not, is passed to UdbProxy before it is inspected.
                UdbProxy.onQuickLoginToken(0, json);
                try {
                    // Only result code 103000 with a non-empty phone opens the phone-prefilled
                    // screen. Any other code, or an empty phone, falls back to the plain default
                    // login.
                    if (json.getInt("resultCode") == 103000) {
                        String phoneNumber = json.getString("securityphone");
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            gotoDefaultLoginWithPhone(phoneNumber);
                        } else {
                            gotoDefaultLogin();
                        }
                    } else {
                        gotoDefaultLogin();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                }
            }
        };


        messageView.setText(R.string.user_preparing_login);
        // Existing login info skips the phone-info request entirely.
        if (RouteServiceManager.userService().getLoginInfo() != null) {
            gotoDefaultLogin();
        } else {
            requestPhoneInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (authnHelper != null) {
            // The null check covers destruction before initView created the helper.
            authnHelper.delScrip();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 repeats the same phone-info request with the same listener.
        if (requestCode == 1) {
            authnHelper.getPhoneInfo("YOUR_APP_ID", "YOUR_APP_KEY", tokenListener);
        }
    }

    private void requestPhoneInfo() {
        authnHelper.getPhoneInfo("YOUR_APP_ID", "YOUR_APP_KEY", tokenListener);
    }

    private void gotoDefaultLoginWithPhone(String phoneNumber) {
        DefaultLoginActivity.startWithPhone(this, phoneNumber);
        // Finishing after the start keeps this launcher off the back stack.
        finish();
    }

    private void gotoDefaultLogin() {
        DefaultLoginActivity.start(this);
        finish();
    }

    /**
     * Starts this activity from any context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}
