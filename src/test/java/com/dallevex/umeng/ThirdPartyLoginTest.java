/*
 * Covers third-party login and sharing from the login sheet, using LoginTestBase for the app and
 * for the typing, code and waiting helpers. A client app is made to look installed by registering
 * its package with the shadow package manager, and DefaultLoginActivity is driven by clicking
 * through the fragments in frame_content. The login test expects the first third-party login to
 * pass through a phone-number and SMS step and a second one with the same account to finish
 * without it. The share test checks the Intent handed to the client.
 */
package com.dallevex.umeng;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.fragment.app.Fragment;

import com.dallevex.user.DefaultLoginActivity;
import com.dallevex.user.FragmentLastUserLogin;
import com.dallevex.user.FragmentPhoneNumInput;
import com.dallevex.user.FragmentSmsInput;
import com.dallevex.user.LoginTestBase;
import com.dallevex.user.LoginUtil;
import com.dallevex.user.R;
import com.synolix.ark.runonly.ArkApplication;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.router.RouteServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ArkApplication.class)
public class ThirdPartyLoginTest extends LoginTestBase {

    /**
     * Registers a bare PackageInfo so package queries see the client as installed; no activities
     * are declared for it.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * The fragment now shown in frame_content, or null before any is attached.
     */
    private Fragment page(DefaultLoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    /**
     * If the sheet opens on the last-user page, switches to other-login first, because the
     * third-party button is clicked on the phone input page.
     */
    private DefaultLoginActivity clickQQ() throws Exception {
        DefaultLoginActivity activity = Robolectric.buildActivity(DefaultLoginActivity.class).setup().get();
        waitUntil(() -> page(activity) != null);
        if (page(activity) instanceof FragmentLastUserLogin) {
            page(activity).getView().findViewById(R.id.tv_other_login).performClick();
        }
        waitUntil(() -> page(activity) instanceof FragmentPhoneNumInput);
        page(activity).getView().findViewById(R.id.iv_login_qq).performClick();
        return activity;
    }

    @Test
    public void qqLoginBindsAPhoneFirstThenLogsInDirectly() throws Exception {
        install("com.tencent.mobileqq");
        DefaultLoginActivity first = clickQQ();
        // The phone input page must show again, now with busynessType 1 in its arguments, before
        // the phone number is typed.
        waitUntil(() -> page(first) instanceof FragmentPhoneNumInput
                && page(first).getArguments() != null && page(first).getArguments().getInt("busynessType") == 1);
        type(page(first).getView(), R.id.edit_phone, "13800138000");
        page(first).getView().findViewById(R.id.btn_send_verification_code).performClick();
        waitUntil(() -> page(first) instanceof FragmentSmsInput);
        typeCode(page(first).getView(), lastSmsCode());
        waitUntil(first::isFinishing);

        UserBean user = RouteServiceManager.getUserService().getLoginUser();
        // Login type "1" on this path, where phone SMS login in LoginJobsTest gives "5".
        assertEquals("1", user.getLoginType());
        assertTrue(user.getThirdResult().getUsername().startsWith("QQ用户"));
        // Kept so the second login can be checked to restore the same third-party account.
        String openId = user.getThirdResult().getId();

        List<OXEvent> events = new ArrayList<>();
        RouteServiceManager.getLoginService().logout(app, events::add);
        waitUntil(() -> !events.isEmpty());
        DefaultLoginActivity second = clickQQ();
        // No phone or code is typed this time: the sheet must close by itself after the click.
        waitUntil(second::isFinishing);
        assertTrue(LoginUtil.isLoggedIn(second));
        assertEquals(openId, RouteServiceManager.getUserService().getLoginUser().getThirdResult().getId());
    }

    @Test
    public void weChatShareHandsThePageToTheClient() {
        install("com.tencent.mm");
        DefaultLoginActivity activity = Robolectric.buildActivity(DefaultLoginActivity.class).setup().get();
        Map<String, String> page = new HashMap<>();
        page.put("title", "my oc");
        page.put("url", "https://oc.example/share/1");
        page.put("content", "look");
        page.put("thumb", "https://oc.example/1.png");

        // Shares to the client with the title, url, content and thumb fields.
        RouteServiceManager.getUmengService().share(activity, "wechat", page);

        // The share must start an ACTION_SEND Intent aimed at the client's package, with the page
        // URL at the end of the text and the title as subject.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://oc.example/share/1"));
        assertEquals("my oc", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
