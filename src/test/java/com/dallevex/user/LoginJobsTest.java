/*
 * Exercises the user module's login jobs end to end: SMS login, input checks, one-key login from
 * the SIM number, last-user login, logout, account deletion, the expiry redirect and fast login at
 * start. Most tests begin with loginWithSms, which drives DefaultLoginActivity through the phone
 * and code fragments and waits for the sheet to close. Results are checked in each place the login
 * writes to: LoginUtil's flags and tokens, the LoginProxy default token, the user service and the
 * UserBean rows in the DAO session. Logout, logoff and fast login report through an OXEvent
 * callback, so those tests wait for the first event.
 */
package com.dallevex.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallevex.EventConstant;
import com.hysdkproxy.LoginProxy;
import com.synolix.ark.runonly.ArkApplication;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.OXBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import tv.master.udb.udb.UdbProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ArkApplication.class)
public class LoginJobsTest extends LoginTestBase {

    private Fragment page(DefaultLoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    /** Phone number and SMS code on the login sheet; returns the sheet once it has closed. */
    private DefaultLoginActivity loginWithSms(String phone) throws Exception {
        DefaultLoginActivity activity = Robolectric.buildActivity(DefaultLoginActivity.class).setup().get();
        waitUntil(() -> page(activity) instanceof FragmentPhoneNumInput);
        type(page(activity).getView(), R.id.edit_phone, phone);
        page(activity).getView().findViewById(R.id.btn_send_verification_code).performClick();
        waitUntil(() -> page(activity) instanceof FragmentSmsInput);
        // No button is clicked after the code, so entering it must be enough to start the login.
        typeCode(page(activity).getView(), lastSmsCode());
        waitUntil(activity::isFinishing);
        return activity;
    }

    @Test
    public void phoneAndSmsCodeLogInAndStoreTheUser() throws Exception {
        DefaultLoginActivity activity = loginWithSms("13800138000");

        assertTrue(LoginUtil.isLoggedIn(activity));
        // The uid of the proxy's default token must match the udbId stored in the user bean.
        long udbId = LoginProxy.getInstance().getDefaultToken().getUid();
        UserBean user = RouteServiceManager.getUserService().getLoginUser();
        assertEquals(udbId, user.getUdbId());
        // the server's account for this sign-in, and its token
        assertTrue(user.getUserId() > 0);
        assertTrue(user.getServerIcetoken().length() > 0);
        // Phone SMS login must give login type "5".
        assertEquals("5", user.getLoginType());
        assertEquals(LoginProxy.getInstance().getDefaultToken().getToken(), LoginUtil.getUdbToken(activity));
        // Exactly one stored user row after one login.
        assertEquals(1, OXBaseApplication.getApplication().getDaoSession().getUserBeanDao().loadAll().size());
        // The last-login record is set too; the last-user test relies on it to open
        // FragmentLastUserLogin.
        assertEquals(udbId, RouteServiceManager.getUserService().getLastLoginUser().getUdbId());
    }

    @Test
    public void malformedPhoneAndWrongCodeAreRefused() throws Exception {
        DefaultLoginActivity activity = Robolectric.buildActivity(DefaultLoginActivity.class).setup().get();
        waitUntil(() -> page(activity) instanceof FragmentPhoneNumInput);
        View phonePage = page(activity).getView();
        // With no number typed, the empty-number string resource must be shown as a toast at once,
        // without waiting.
        phonePage.findViewById(R.id.btn_send_verification_code).performClick();
        assertEquals(activity.getString(R.string.user_login_phone_num_empty), lastToast());

        // Seven digits: the format-error toast must appear and the sheet must stay on phone input.
        type(phonePage, R.id.edit_phone, "1380013");
        phonePage.findViewById(R.id.btn_send_verification_code).performClick();
        waitUntil(() -> "手机号格式错误".equals(lastToast()));
        assertTrue(page(activity) instanceof FragmentPhoneNumInput);

        type(phonePage, R.id.edit_phone, "13800138000");
        phonePage.findViewById(R.id.btn_send_verification_code).performClick();
        waitUntil(() -> page(activity) instanceof FragmentSmsInput);
        // Chooses a code that surely differs from the one sent: 000000, or 111111 when 000000 was
        // the real code.
        String wrong = lastSmsCode().equals("000000") ? "111111" : "000000";
        typeCode(page(activity).getView(), wrong);
        waitUntil(() -> String.valueOf(lastToast()).contains("验证码错误"));
        // A wrong code keeps the sheet open and the user logged out.
        assertFalse(activity.isFinishing());
        assertFalse(LoginUtil.isLoggedIn(activity));
    }

    @Test
    public void oneKeyLoginUsesTheSimNumber() throws Exception {
        // The phone-state permission, a line number and an operator give LoginActivity a SIM
        // number to read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number("13900139000");
        shadowOf(tm).setSimOperator("46000");

        LoginActivity entry = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(entry::isFinishing);
        Intent next = shadowOf(entry).getNextStartedActivity();
        // The number is passed on masked, keeping the first three and last four digits:
        // 13900139000 becomes 139****9000.
        assertEquals("139****9000", next.getStringExtra(OXBaseActivity.EXTRA_PARAM));

        // The Intent carrying the masked number is replayed into DefaultLoginActivity, which must
        // then open on FragmentQuickLogin.
        DefaultLoginActivity activity = Robolectric.buildActivity(DefaultLoginActivity.class, next).setup().get();
        waitUntil(() -> page(activity) instanceof FragmentQuickLogin);
        page(activity).getView().findViewById(R.id.btn_login).performClick();
        waitUntil(activity::isFinishing);

        assertTrue(LoginUtil.isLoggedIn(activity));
        assertEquals(LoginProxy.getInstance().getDefaultToken().getUid(),
                RouteServiceManager.getUserService().getLoginUser().getUdbId());
    }

    @Test
    public void lastUserLogsInAgainAfterLogout() throws Exception {
        loginWithSms("13700137000");
        long udbId = LoginProxy.getInstance().getDefaultToken().getUid();
        long userId = RouteServiceManager.getUserService().getLoginUser().getUserId();
        List<OXEvent> events = new ArrayList<>();
        // Logout must leave the last-login record in place, so the next sheet opens on
        // FragmentLastUserLogin.
        RouteServiceManager.getLoginService().logout(app, events::add);
        waitUntil(() -> !events.isEmpty());

        DefaultLoginActivity activity = Robolectric.buildActivity(DefaultLoginActivity.class).setup().get();
        waitUntil(() -> page(activity) instanceof FragmentLastUserLogin);
        page(activity).getView().findViewById(R.id.btn_login).performClick();
        waitUntil(activity::isFinishing);

        assertTrue(LoginUtil.isLoggedIn(activity));
        assertEquals(udbId, LoginProxy.getInstance().getDefaultToken().getUid());
        // Both the udb uid and the server user id must equal those of the first login.
        assertEquals(userId, (long) RouteServiceManager.getUserService().getLoginUser().getUserId());
    }

    @Test
    public void logoutClearsTheUserAndTokens() throws Exception {
        loginWithSms("13600136000");
        List<OXEvent> events = new ArrayList<>();

        RouteServiceManager.getLoginService().logout(app, events::add);
        waitUntil(() -> !events.isEmpty());

        assertEquals(EventConstant.LOGOUT, events.get(0).getType());
        // Logout must clear LoginUtil's flag, token and id, drop the proxy's default token and the
        // stored user rows, yet keep the last-login user.
        assertFalse(LoginUtil.isLoggedIn(app));
        assertEquals("", LoginUtil.getUdbToken(app));
        assertEquals(0L, (long) LoginUtil.getUdbId(app));
        assertNull(LoginProxy.getInstance().getDefaultToken());
        assertTrue(OXBaseApplication.getApplication().getDaoSession().getUserBeanDao().loadAll().isEmpty());
        assertNotNull(RouteServiceManager.getUserService().getLastLoginUser());
    }

    @Test
    public void accountDeletionReportsLogout() throws Exception {
        loginWithSms("13500135000");
        List<OXEvent> events = new ArrayList<>();

        // logoff also reports LOGOUT, here with Boolean.TRUE as the event data.
        RouteServiceManager.getLoginService().logoff(app, events::add);
        waitUntil(() -> !events.isEmpty());

        assertEquals(EventConstant.LOGOUT, events.get(0).getType());
        assertEquals(Boolean.TRUE, events.get(0).getData());
        assertFalse(LoginUtil.isLoggedIn(app));
    }

    @Test
    public void loginAfterExpiryOpensTheLoginScreen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        // login must start LoginActivity from the given activity; a bare Activity is enough as the
        // host.
        RouteServiceManager.getLoginService().login(screen, null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fastLoginAtStartLogsTheLastUserInAgain() throws Exception {
        loginWithSms("13300133000");
        // Logs out of udb directly, not through the login service, and canFastLogin must still
        // report true afterwards.
        UdbProxy.logout();
        assertTrue(RouteServiceManager.getInstance().canFastLogin(app));
        List<OXEvent> events = new ArrayList<>();

        RouteServiceManager.getInstance().fastLogin(app, events::add);
        waitUntil(() -> !events.isEmpty());

        // Fast login must report FAST_LOGIN_SUCCESS and leave a default token in the proxy again.
        assertEquals(EventConstant.FAST_LOGIN_SUCCESS, events.get(0).getType());
        assertNotNull(LoginProxy.getInstance().getDefaultToken());
    }
}
