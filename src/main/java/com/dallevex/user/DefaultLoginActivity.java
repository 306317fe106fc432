/*
 * Runs a bottom-docked login screen that swaps fragments (quick login, last-user login,
 * phone-number input, SMS code input) and starts the UdbProxy, AuthnHelper and third-party calls
 * those fragments request through the ILoginHost methods. Outcomes come back asynchronously to
 * loginHandler, which LoginProxy holds only between onResume and onPause. Its loginSuccess leads
 * to submitUserLogin, which sends a UserReq through LoginApi, stores the returned user with
 * saveUserInfo, posts LOGIN_SUCCESS and finishes. The fields phoneNumber, accountType,
 * thirdLoginResult, needBindPhone and udbToken carry state between the fragment calls, the
 * third-party and one-key flows, and the handler callbacks. finish() posts LOGIN_FAILED whenever
 * the stored logged-in flag is not set, so closing the screen early also counts as a failed login.
 */
package com.dallevex.user;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.TafUser;
import com.duowan.oclive.UserReq;
import com.duowan.oclive.UserRsp;
import com.synolix.ark.util.ArkUtil;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.exception.ApiException;
import com.synolix.ox.moduleservice.IUmengService;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.DeviceUtil;
import com.synolix.ox.utils.KeyboardHeightObserver;
import com.synolix.ox.utils.KeyboardHeightProvider;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.DynamicConfig;
import com.dallevex.feedback.ReportUtil;
import com.dallevex.user.config.UserConstant;
import com.sydarel.bean.ResBindAuth;
import com.sydarel.bean.ResGetTicket;
import com.sydarel.bean.ThirdLoginOption;
import com.sydarel.core.AuthEvent;
import com.sydarel.core.LoginEvent;
import com.sydarel.handler.HYHandler;
import com.sydarel.inter.HuyaAuthCallBack;
import com.hysdkproxy.LoginProxy;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tv.master.udb.udb.UdbProxy;

/**
 * Implements ILoginHost so the hosted fragments can call back into it, and KeyboardHeightObserver
 * so keyboardPaddingView follows the soft keyboard height.
 */
public class DefaultLoginActivity extends OXBaseActivity implements ILoginHost, KeyboardHeightObserver {
    private MaterialLoadingDialog loadingDialog;
    private String phoneNumber;
    private HYHandler loginHandler;
    /**
     * Starts at 5, which loginSuccess treats as a phone-number login. setPageType changes it to 1
     * or 2 for third-party logins, and goBack copies the saved user's type. It is sent in UserReq,
     * saved as the login type, and mapped for the report.
     */
    private int accountType = 5;
    private AuthnHelper authnHelper;
    private String udbToken;
    private View blankView;
    private int typeNone = 0;
    private int typeThirdParty = 1;
    /**
     * Passed to the phone-input and SMS fragments under the "busynessType" key. It switches to
     * typeThirdParty once a third-party login has to be bound to a phone number.
     */
    private int busynessType = typeNone;
    /**
     * Set when loginFailed sees a third-party account that needs a phone number. The next
     * loginSuccess then binds that account instead of submitting directly. It is cleared in the
     * bind callback.
     */
    private boolean needBindPhone;
    /**
     * Set by loginWithThirdParty. Supplies the token and id for binding and the third-party fields
     * in saveUserInfo. A plain failed login clears it.
     */
    private IUmengService.ThirdLoginResult thirdLoginResult;
    private View backButton;
    private KeyboardHeightProvider keyboardHeightProvider;
    private View keyboardPaddingView;
    private TextView bindPhoneText;

    /**
     * Both flags are cleared by updateBackButtonVisibility on every fragment change, so only a
     * login started from the page now showing is reported as that kind.
     */
    private boolean isLastUserLogin = false;//是否是上次账号登录
    private boolean isTokenLogin = false; //是否是一键(token)登录

    @Override
    public void initData(Bundle param) {
        // The same helper serves startOneKeyLogin's token request and getOperatorType's network
        // lookup.
        authnHelper = AuthnHelper.getInstance(getApplicationContext());
        // Bound to the main looper, so every callback below may touch views directly. It receives
        // events only while LoginProxy holds it (onResume to onPause).
        loginHandler = new LoginHandler(this, Looper.getMainLooper()) {

            @Override
            public void smsSendSuccess(AuthEvent.SendSmsEvent event) {

                ReportUtil.report("usr/click/getvercode/registerloginpage",
                        "\u70b9\u51fb/\u6ce8\u518c\u767b\u5f55-\u624b\u673a\u83b7\u53d6\u9a8c\u8bc1\u7801"
                        , "", "");

                Kits.ToastUtil.showWithDuration(getResources().getText(R.string.user_sended), Toast.LENGTH_SHORT);
                Bundle args = new Bundle();
                // The SMS fragment gets busynessType so it knows whether this code belongs to the
                // third-party binding flow.
                args.putInt("busynessType", busynessType);
                openFragment(FragmentSmsInput.class, args);
            }

            @Override
            public void smsSendFailed(AuthEvent.SendSmsEvent event) {
                Kits.ToastUtil.show(event.description);
            }

            @Override
            public void loginFailed(AuthEvent.LoginEvent event) {
                // Error code 2001 or uiAction 2 is not treated as a failure. Instead, the
                // third-party login switches into binding: the phone-input fragment opens with
                // typeThirdParty, and accountType and thirdLoginResult are kept. The later SMS
                // login then reaches loginSuccess with needBindPhone still true.
                if (event.errCode == 2001 ||
                        event.uiAction == 2) {

                    ReportUtil.report("usr/click/thirdparty/registerpage",
                            "\u70b9\u51fb/\u6ce8\u518c-\u7b2c\u4e09\u65b9", "", "");

                    needBindPhone = true;
                    dismissLoadingDialog();
                    bindPhoneText.setText(Kits.Res.getString(R.string.bind_phone));
                    bindPhoneText.setVisibility(View.VISIBLE);

                    busynessType = typeThirdParty;
                    Bundle args = new Bundle();
                    args.putInt("busynessType", busynessType);
                    openFragment(FragmentPhoneNumInput.class, args);
                } else {
                    Kits.ToastUtil.showWithDuration(getResources().getText(R.string.user_login_fail) + event.description, Toast.LENGTH_SHORT);

                    // A real failure clears the user service's login state and notifies listeners.
                    // The activity stays open so the user can try again.
                    BusFactory.getBus().post(OXEvent.create().set(EventConstant.LOGIN_FAILED, null));
                    RouteServiceManager.getUserService().clearLoginState();
                    RouteServiceManager.getUserService().onLoginFailed(DefaultLoginActivity.this);
                    dismissLoadingDialog();
                    // During binding, a failed SMS attempt keeps the pending third-party type and
                    // result so the user can retry. Otherwise the state falls back to a plain
                    // phone login (type 5).
                    if (!needBindPhone) {
                        accountType = 5;
                        thirdLoginResult = null;
                    }
                }
            }

            @Override
            public void timeout(AuthEvent.TimeoutEvent event) {
                Kits.ToastUtil.showWithDuration(getResources().getText(R.string.user_login_fail) + event.description, Toast.LENGTH_SHORT);
            }

            @Override
            @HYHandler.MessageHandler(message = 110004)
            public void onAuthMessageRes(LoginEvent.LoginResNGEvent event) {
                super.onAuthMessageRes(event);
            }

            @Override
            public void loginSuccess(AuthEvent.LoginEvent event) {
                String phoneNumber = DefaultLoginActivity.this.phoneNumber;
                // The number the user typed is used only for a phone login with a non-empty value.
                // Any other case takes the event's masked number: for example, accountType 1 sends
                // event.mobileMask.
                if (5 != accountType
                        || !Kits.NonEmpty.check(phoneNumber)) {
                    phoneNumber = event.mobileMask;
                }
                String nickName = "";
                String faceUrl = "";
                if (event.thirdPartyInfo != null) {
                    if (!TextUtils.isEmpty(event.thirdPartyInfo.nickname)) {
                        nickName = event.thirdPartyInfo.nickname;
                    }

                    if (!TextUtils.isEmpty(event.thirdPartyInfo.imageUrl)) {
                        faceUrl = event.thirdPartyInfo.imageUrl;
                    }
                }

                // Types 1 and 2 are the third-party logins started from setPageType.
                if (2 == accountType || 1 == accountType) {

                    ReportUtil.report("usr/click/thirdparty/loginpage",
                            "\u70b9\u51fb/\u767b\u5f55-\u7b2c\u4e09\u65b9", "", "");

                    if (needBindPhone) {//走绑定流程
                        // phoneNumber is reassigned above, so it is not effectively final and the
                        // anonymous callback cannot capture it. bindPhone holds a copy it can
                        // capture.
                        String bindPhone = phoneNumber;
                        // Links the pending third-party account to the phone login that just
                        // succeeded. A header ret of 0 continues to submitUserLogin with the
                        // third-party name and avatar. Any other value dismisses the dialog and
                        // shows the server description. needBindPhone is cleared in both cases.
                        UdbProxy.bindThirdParty(
                                1, "",
                                thirdLoginResult.token,
                                thirdLoginResult.id,
                                LoginUtil.toUdbLoginType(accountType),
                                new HuyaAuthCallBack<ResBindAuth>(ResBindAuth.class) {
                                    @Override
                                    public void hyCallBack(ResBindAuth resp) {
                                        // Falls back to empty strings when no third-party result
                                        // is held.
                                        String userName = thirdLoginResult == null ? "" : thirdLoginResult.username;
                                        String avatorUrl = thirdLoginResult == null ? "" : thirdLoginResult.avatorUrl;
                                        needBindPhone = false;
                                        if (resp.getHeader().getRet() == 0) {
                                            submitUserLogin(bindPhone, userName, avatorUrl);
                                        } else {
                                            dismissLoadingDialog();
                                            Kits.ToastUtil.show(resp.getHeader().getDescription());
                                        }
                                    }
                                }
                        );
                    } else {
                        submitUserLogin(phoneNumber, nickName, faceUrl);
                    }
                } else {
                    submitUserLogin(phoneNumber, nickName, faceUrl);
                }
            }
        };
    }

    @Override
    public void initView(View contentView) {
        backButton = contentView.findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Stays hidden until loginFailed starts the binding flow, which sets its text and shows
        // it.
        bindPhoneText = (TextView) findViewById(R.id.login_tv);

        showFirstFragment();

        loadingDialog = new MaterialLoadingDialog(this);

        blankView = contentView.findViewById(R.id.blank_view);
        // Tapping the area outside the sheet closes the screen. Through finish(), this posts
        // LOGIN_FAILED unless a login is already stored.
        blankView.setOnClickListener(view -> onBlankViewClick(view));

        keyboardPaddingView = contentView.findViewById(R.id.keyboard_padding_view);
        // The provider measures the keyboard and reports to onKeyboardHeightChanged. onDestroy
        // closes it.
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        keyboardHeightProvider.setKeyboardHeightObserver(this);

        keyboardHeightProvider.show();
    }

    private void showFirstFragment() {
        // Registered before the first fragment is opened, so every back-stack change, including
        // the first, updates the back button and resets the login-kind flags.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateBackButtonVisibility();
            }
        });

        // The choice follows what is known at start: a phone number from the start intent (read in
        // handleIntent) opens quick login, a saved last user opens the last-user page, and
        // anything else opens plain number input.
        if (!Kits.Empty.check(phoneNumber)) {
            Bundle args = new Bundle();
            args.putString("phoneNumber", phoneNumber);
            openFragment(FragmentQuickLogin.class, args);
        } else if (RouteServiceManager.getUserService().getLastLoginUser() != null) {
            openFragment(FragmentLastUserLogin.class, null);
        } else {
            openFragment(FragmentPhoneNumInput.class, null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_default_login;
    }

    private void onBlankViewClick(View view) {
        finish();
    }

    /**
     * Starts without a phone number, so the first page depends only on whether a last login user
     * is saved.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DefaultLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Subscriber callback for the third-party observable. The throws clause matches the lambda it
     * is used in.
     */
    private void onThirdLoginResult(int loginType, IUmengService.ThirdLoginResult result) throws Exception {
        loginWithThirdParty(result, loginType);
    }

    /**
     * Records accountType and thirdLoginResult before the request. The result arrives later in
     * loginHandler, and loginSuccess and loginFailed read both fields there.
     */
    private void loginWithThirdParty(IUmengService.ThirdLoginResult result, int loginType) {
        Timber.e(result.toString());
        accountType = loginType;
        thirdLoginResult = result;

        result.loginType = loginType;
        String udbToken = result.token;


        ThirdLoginOption option = new ThirdLoginOption();
        option.oauthType = "1";
        // A partner uid is added only for types 1 and 2. oauthType is always "1".
        if (loginType == 2 || loginType == 1) {
            option.partnerUid = result.id;
        }

        UdbProxy.loginWithThirdParty(LoginUtil.toUdbLoginType(loginType), udbToken, option);
    }

    /**
     * Any error hides the dialog, but a toast appears only for an ApiException with code 1000002.
     * Every other error closes the dialog without a message.
     */
    private void onLoginError(Throwable t) throws Exception {
        dismissLoadingDialog();
        if (t instanceof ApiException) {
            ApiException exception = (ApiException) t;
            if (exception.getCode() == 1000002) {
                Kits.ToastUtil.show(((ApiException) t).getMessage());
            }
        }
    }


    /**
     * Does nothing when the dialog is null (after onDestroy) or already hidden, so handlers may
     * call it more than once.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 按类型发起第三方登录
     *
     */
    @Override
    public void setPageType(int type) {
        // The dialog cannot be cancelled while a third-party login runs. It closes through
        // onLoginError, loginFailed, the bind callback or submitUserLogin.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getString(R.string.user_login_progress));
        loadingDialog.show();

        // Only types 1 and 2 map to a login observable. For any other type nothing is subscribed.
        Observable<IUmengService.ThirdLoginResult> ob = null;
        if (type == 1) {
            ob = RouteServiceManager.getUmengService().loginWithQQ(this);
        } else if (type == 2) {
            ob = RouteServiceManager.getUmengService().loginWithWeChat(this);
        }

        if (ob != null) {
            RxThreadUtil.schedule(ob, this)
                    .subscribe(ret -> onThirdLoginResult(type, ret), t -> onLoginError(t));
        }
    }

    private void startOneKeyLogin() {
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getString(R.string.user_login_progress));
        loadingDialog.show();
        // A token kept from an earlier one-key attempt is reused. Otherwise AuthnHelper is asked
        // for a new one and the answer arrives in onGetTokenComplete.
        if (!Kits.Empty.check(udbToken)) {
            loginWithToken();
        } else {
            authnHelper.loginAuth("APP_ID_PLACEHOLDER", "APP_KEY_PLACEHOLDER",
                    new TokenListener() {
                        @Override
                        public void onGetTokenComplete(JSONObject jsonObject) {
                            // The raw response goes to UdbProxy before it is parsed, whether it
                            // succeeded or not.
                            UdbProxy.onOneKeyAuthResult(1, jsonObject);
                            try {
                                int resultCode = jsonObject.getInt("resultCode");
                                // The token is read before the result code. A response without a
                                // "token" key leaves it empty, so the failure is still shown.
                                udbToken = jsonObject.optString("token");
                                // Only result code 103000 continues to loginWithToken. Any other
                                // code shows resultDesc in a toast.
                                if (resultCode == 103000) {
                                    loginWithToken();
                                } else {
                                    dismissLoadingDialog();
                                    // getString throws when resultDesc is absent. The catch below
                                    // then closes the dialog with no toast.
                                    String resultDesc = jsonObject.getString("resultDesc");
                                    Kits.ToastUtil.show(String.format(getString(R.string.user_one_key_login_fail_with_code), resultDesc));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dismissLoadingDialog();
                            }
                        }
                    });
        }
    }

    public void submitUserLogin(String phoneNumber, String nickName, String faceUrl) {

        // The default ticket from LoginProxy supplies the udb id and biz token that the server
        // uses to match this login.
        ResGetTicket defaultToken = LoginProxy.getInstance().getDefaultToken();

        UserReq req = new UserReq();
        // When the device service has no guid, DeviceUtil's id becomes the mid instead.
        String mid = RouteServiceManager.getDeviceService().getGuid();
        if (Kits.Empty.check(mid)) {
            mid = DeviceUtil.getDeviceId();
        }
        req.baseReq = ArkUtil.createBaseReq();
        req.baseReq.setMid(mid);
        req.baseReq.setUdbId(defaultToken.getUid());
        req.baseReq.setBizToken(defaultToken.getToken());
        req.setAccountType(accountType);
        req.setPhoneNumber(phoneNumber);
        req.setNickName(nickName);
        req.setFaceUrl(faceUrl);

        // Gives a string such as "Product Model: Pixel 7,34,14", built from the model, SDK level
        // and release.
        req.setDeviceInfo("Product Model: " + Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE);

        // This toast appears as soon as the request is built, before LoginApi replies.
        Kits.ToastUtil.show("登录成功");

        RxThreadUtil.schedule(LoginApi.login(req), this).subscribe(new ArkObserver<UserRsp>() {

            // Server rejection clears the login state, notifies the user service and posts
            // LOGIN_FAILED. The activity stays open for another attempt.
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                Kits.ToastUtil.show(message);

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                RouteServiceManager.getUserService().clearLoginState();
                RouteServiceManager.getUserService().onLoginFailed(DefaultLoginActivity.this);
                BusFactory.getBus().post(OXEvent.create().set(EventConstant.LOGIN_FAILED, null));
            }

            @Override
            public void onSuccess(UserRsp rsp) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                String channel = OXBaseApplication.getInstance().getChannel();
                // Saving first calls LoginUtil.setLoggedIn(true). The finish() below then finds
                // the user logged in and posts no LOGIN_FAILED.
                saveUserInfo(channel, rsp.getData().getOcliveToken(), rsp.getData().getTUser());

                DynamicConfig.getInstance().refresh();

                // Base code 202 is reported as an extra event, and the login still completes.
                if (rsp.getBaseRsp().getCode() == 202) {
                    ReportUtil.report("usr/click/infoerror/registerpage",
                            "\u70b9\u51fb/\u6ce8\u518c-\u8d44\u6599\u5f02\u5e38", "", "");
                }

                reportLoginClick();
                BusFactory.getBus().post(OXEvent.create().set(EventConstant.LOGIN_SUCCESS, null));

                finish();
            }

        });
    }

    /**
     * The first fragment is on the back stack too, so one entry means the root page and the back
     * button is hidden. For example, phone input gives count 1 (hidden), and moving to SMS input
     * gives 2 (visible).
     */
    private void updateBackButtonVisibility() {
        isLastUserLogin = false;
        isTokenLogin = false;
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 上报登录完成的方式: 上次用户登录/token快登/手机，第三方
     */
    private void reportLoginClick() {
        // Last-user login is checked first (type "3"), then one-key token login ("2"). Anything
        // else reports UserConstant's mapping of accountType.
        if (isLastUserLogin) {
            ReportUtil.report("usr/click/login",
                    "\u5b8c\u6210/\u767b\u5f55", "type", "3");
        } else if (isTokenLogin) {
            ReportUtil.report("usr/click/login",
                    "\u5b8c\u6210/\u767b\u5f55", "type", "2");
        } else {
            ReportUtil.report("usr/click/login",
                    "\u5b8c\u6210/\u767b\u5f55", "type", UserConstant.toReportType(accountType) + "");
        }
    }


    /**
     * The number travels in EXTRA_PARAM. handleIntent reads it back, and showFirstFragment then
     * opens quick login.
     */
    public static void startWithPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(context, DefaultLoginActivity.class);
        intent.putExtra(OXBaseActivity.EXTRA_PARAM, phoneNumber);
        context.startActivity(intent);
    }

    @Override
    public void goBack() {
        // Marks a last-user login and copies the saved account type before the request, so UserReq
        // and reportLoginClick use that type once loginSuccess arrives. Only FragmentLastUserLogin
        // calls this, and that page opens only when a last user exists.
        UserBean userBean = RouteServiceManager.getUserService().getLastLoginUser();
        isLastUserLogin = true;
        accountType = userBean.getAccountType();
        UdbProxy.loginWithUdbId(String.valueOf(userBean.getUdbId()));
    }

    @Override
    public void onBackPressed() {
        // At the root page, back closes the screen only when shouldFinishOnBack allows it. Deeper
        // pages pop one fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            if (shouldFinishOnBack()) {
                finish();
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void resendVerificationCode() {
        // Uses the number stored by setPhoneNumber. The result arrives as smsSendSuccess or
        // smsSendFailed.
        UdbProxy.sendSmsCode(phoneNumber);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void verifyCode(String code) {
        // Pairs the stored number with the entered code. The outcome arrives in loginSuccess or
        // loginFailed.
        UdbProxy.loginWithSmsCode(phoneNumber, code);
    }

    @Override
    public void quickLogin() {
        startOneKeyLogin();
    }

    @Override
    public int getOperatorType() {
        // A null result, a missing key or a value of 0 or below all fall back to operator type 1.
        JSONObject jsonObject = authnHelper.getNetworkType(this);
        if (jsonObject != null) {
            try {
                int oType = Integer.parseInt(jsonObject.getString("operatortype"));
                if (oType > 0) {
                    return oType;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Null when the activity was opened with start(), which leads showFirstFragment past quick
        // login.
        phoneNumber = intent.getStringExtra(OXBaseActivity.EXTRA_PARAM);
    }

    private void loginWithToken() {
        // The flag is set before the request so reportLoginClick can tell a token login from the
        // others after success.
        isTokenLogin = true;
        UdbProxy.loginWithMobileToken(getOperatorType(), udbToken);
    }

    /**
     * Compares the touch with the focused view's window bounds. Points exactly on an edge count as
     * outside, and a focus that is not an EditText never counts.
     */
    protected boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Docks the window to the bottom at full size, so blankView can cover the area above the
        // sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is nulled after dismissal, so later dismissLoadingDialog calls do nothing.
        keyboardHeightProvider.close();
        dismissLoadingDialog();
        loadingDialog = null;

        RouteServiceManager.getUmengService().release(this);
    }

    @Override
    public void openFragment(Class clazz, Bundle params) {
        // The fragment is created with params and then given the same bundle again through
        // setArguments.
        Fragment fragment = Fragment.instantiate(this, clazz.getName(), params);
        fragment.setArguments(params);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_content, fragment);
        // Every page replaces the previous one and is pushed under the same back-stack name, so
        // back steps through the pages one at a time.
        transaction.addToBackStack(FragmentLastUserLogin.class.getSimpleName());
        transaction.commit();
        // commit() runs later, so the count checked here is still the old one. The back-stack
        // listener refreshes the button once the transaction runs.
        updateBackButtonVisibility();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removed when paused and added again in onResume, so LoginProxy holds the handler only
        // while the screen is active.
        LoginProxy.getInstance().removeHandler(loginHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginProxy.getInstance().addHandler(loginHandler);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isTouchOutsideEditText(v, ev)) {
                // A press outside the focused EditText hides the keyboard. The event is still
                // passed on below.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        ViewGroup.LayoutParams layoutParams = keyboardPaddingView.getLayoutParams();
        // The padding view takes the reported keyboard height so the sheet content stays above the
        // keyboard.
        layoutParams.height = height;
        keyboardPaddingView.setLayoutParams(keyboardPaddingView.getLayoutParams());
    }

    private void hideKeyboard(IBinder windowToken) {
        // A null token means nothing had focus, so no keyboard is hidden.
        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void saveUserInfo(String channel, String serverIcetoken, TafUser tafUser) {
        UserBean userBean = RouteServiceManager.getUserService().obtainUserBean();
        // Third-party details are stored only when a third-party result is held. Phone and token
        // logins skip them.
        if (thirdLoginResult != null) {
            userBean.setUdbLoginType(LoginUtil.toUdbLoginType(accountType));
            userBean.getThirdResult().setId(thirdLoginResult.id);
            userBean.getThirdResult().setUsername(thirdLoginResult.username);
            userBean.getThirdResult().setSecret(thirdLoginResult.secret);
            userBean.getThirdResult().setToken(thirdLoginResult.token);
            userBean.getThirdResult().setAvatorUrl(thirdLoginResult.avatorUrl);
            userBean.getThirdResult().setGender(thirdLoginResult.gender);
        }

        // A channel containing "debug" is stored as it is. Any other, for example "store", becomes
        // "official".
        if (channel.contains("debug")) {
            userBean.setLoginChannel(channel);
        } else {
            userBean.setLoginChannel("official");
        }

        userBean.setServerIcetoken(serverIcetoken);
        userBean.setLoginType(String.valueOf(accountType));

        userBean.setAddress(tafUser.getAddress());
        userBean.setAppId(tafUser.getAppId());
        userBean.setEmail(tafUser.getEmail());
        userBean.setFaceUrl(tafUser.getFaceUrl());
        userBean.setHyId(tafUser.getHyId());
        userBean.setHyPassport(tafUser.getHyPassport());
        userBean.setId(tafUser.getId());
        userBean.setUserName(tafUser.getNickName());
        userBean.setPhoneNumber(tafUser.getPhoneNumber());
        userBean.setSex(tafUser.getSex());
        userBean.setAge(tafUser.getAge());
        userBean.setBirthday(tafUser.getBirthday());
        userBean.setProvince(tafUser.getProvince());
        userBean.setSignature(tafUser.getSignature());
        userBean.setUserId(tafUser.getUserId());

        userBean.setTested(tafUser.getTested());
        userBean.setUserNo(tafUser.getUserNo());
        userBean.setAuthIcon(tafUser.getAuthIcon());
        userBean.setAuthInfo(tafUser.getAuthInfo());

        ResGetTicket defaultToken = LoginProxy.getInstance().getDefaultToken();
        // The udb id, biz token and token type are stored only when LoginProxy has a default
        // ticket.
        if (defaultToken != null) {
            userBean.setUdbId(defaultToken.getUid());
            userBean.setUdbCookieBiztoken(defaultToken.getToken());
            userBean.setTokenType(defaultToken.getTokenType());
            LoginUtil.saveBizToken(this, defaultToken.getToken());
        }

        // The user is saved before the logged-in flag is set. finish() reads that flag to decide
        // whether to post LOGIN_FAILED.
        RouteServiceManager.getUserService().saveUser(userBean);
        LoginUtil.setLoggedIn(this, true);

        LoginUtil.saveUserId(this, tafUser.getUserId());
        LoginUtil.saveUdbId(this, tafUser.getUdbId());
    }

    @Override
    public void finish() {
        super.finish();
        // Removes the handler as soon as the screen is closing, without waiting for onPause.
        if (loginHandler != null) {
            LoginProxy.getInstance().removeHandler(loginHandler);
        }
        // Back, a blank-area tap or any other exit before saveUserInfo succeeds reports a failed
        // login to listeners.
        if (!(LoginUtil.isLoggedIn(this))) {
            BusFactory.getBus().post(OXEvent.create().set(EventConstant.LOGIN_FAILED, null));
        }
    }
}
