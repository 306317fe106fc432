package com.dallevex.user;

import android.widget.EditText;

import com.dallevex.EventConstant;
import com.dallevex.user.config.UserConstant;
import com.synolix.ark.runonly.ArkApplication;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.router.RouteServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = ArkApplication.class)
public class LoginRulesTest extends LoginTestBase {

    @Test
    public void accountTypesMapToUdbAndReportTypes() {
        assertEquals(UserConstant.UDB_LOGIN_TYPE_THIRD_PARTY, LoginUtil.toUdbLoginType(UserConstant.ACCOUNT_TYPE_QQ));
        assertEquals(UserConstant.UDB_LOGIN_TYPE_THIRD_PARTY, LoginUtil.toUdbLoginType(UserConstant.ACCOUNT_TYPE_WECHAT));
        assertEquals(UserConstant.UDB_LOGIN_TYPE_PHONE, LoginUtil.toUdbLoginType(UserConstant.ACCOUNT_TYPE_PHONE));
        assertEquals(0, LoginUtil.toUdbLoginType(3));
        assertEquals(1, UserConstant.toReportType(UserConstant.ACCOUNT_TYPE_PHONE));
        assertEquals(4, UserConstant.toReportType(UserConstant.ACCOUNT_TYPE_QQ));
        assertEquals(5, UserConstant.toReportType(UserConstant.ACCOUNT_TYPE_WECHAT));
        assertEquals(0, UserConstant.toReportType(9));
    }

    @Test
    public void clearingTheServerLoginKeepsTheLastUserOnly() {
        UserBean last = new UserBean();
        last.setUdbId(42);
        LoginUtil.saveLastLoginUser(app, last);
        LoginUtil.saveBizToken(app, "biz");
        LoginUtil.saveUdbId(app, 42);
        LoginUtil.saveUserId(app, 7);
        LoginUtil.setLoggedIn(app, true);

        LoginUtil.clearServerLoginInfo(app);

        assertEquals("", LoginUtil.getUdbToken(app));
        assertEquals(0L, (long) LoginUtil.getUdbId(app));
        assertEquals(0L, (long) LoginUtil.getServerUserId(app));
        assertEquals(false, LoginUtil.isLoggedIn(app));
        assertEquals(42, LoginUtil.getLastLoginUser(app).getUdbId());
    }

    @Test
    public void areaCodeIsPrefixedBeforeTheCodeIsSent() throws Exception {
        DefaultLoginActivity activity = Robolectric.buildActivity(DefaultLoginActivity.class).setup().get();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame_content) != null);
        FragmentPhoneNumInput page = (FragmentPhoneNumInput) activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        type(page.getView(), R.id.area_code, "");
        type(page.getView(), R.id.edit_phone, "2025550123");
        page.getView().findViewById(R.id.btn_send_verification_code).performClick();
        assertEquals(activity.getString(R.string.user_login_phone_area_empty), lastToast());

        type(page.getView(), R.id.area_code, "1");
        page.getView().findViewById(R.id.btn_send_verification_code).performClick();
        waitUntil(() -> !ShadowLog.getLogsForTag("HYAccountStandIn").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("HYAccountStandIn").get(0).msg.startsWith("SMS to 12025550123:"));
    }

    @Test
    public void codeEntrySpreadsAPastedCodeAndCompletesOnce() {
        VerificationCodeInput input = new VerificationCodeInput(app);
        List<String> codes = new ArrayList<>();
        input.setOnCompleteListener(codes::add);

        ((EditText) input.getChildAt(0)).setText("12a34");
        assertTrue(codes.isEmpty());
        assertEquals("4", ((EditText) input.getChildAt(3)).getText().toString());
        ((EditText) input.getChildAt(4)).setText("56");

        assertEquals(1, codes.size());
        assertEquals("123456", codes.get(0));
    }

    @Test
    public void leavingTheLoginSheetUnsignedAnswersTheCaller() throws Exception {
        List<OXEvent> results = new ArrayList<>();
        RouteServiceManager.getLoginService().login(Robolectric.setupActivity(android.app.Activity.class), results::add);
        Robolectric.buildActivity(DefaultLoginActivity.class).setup().get().finish();
        waitUntil(() -> !results.isEmpty());
        assertEquals(EventConstant.LOGIN_FAILED, results.get(0).getType());
    }
}
