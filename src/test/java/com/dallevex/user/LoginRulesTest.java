package com.dallevex.user;

import com.dallevex.EventConstant;
import com.synolix.ark.runonly.ArkApplication;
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
    public void leavingTheLoginSheetUnsignedAnswersTheCaller() throws Exception {
        List<OXEvent> results = new ArrayList<>();
        RouteServiceManager.getLoginService().login(Robolectric.setupActivity(android.app.Activity.class), results::add);
        Robolectric.buildActivity(DefaultLoginActivity.class).setup().get().finish();
        waitUntil(() -> !results.isEmpty());
        assertEquals(EventConstant.LOGIN_FAILED, results.get(0).getType());
    }
}
