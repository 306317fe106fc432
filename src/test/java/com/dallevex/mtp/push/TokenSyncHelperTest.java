package com.dallevex.mtp.push;

import com.synolix.ox.router.RouteServiceManager;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The push token follows the account: with the main screen open, the app's sign-in binds this
 * device's token on the push server, and its logout unbinds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TokenSyncHelperTest extends SocialTestBase {

    @Test
    public void loginBindsThePushTokenAndLogoutUnbindsIt() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(find("bindToken"));
        logIn("13800000001");
        PushTokenReq bound = request("bindToken");
        assertEquals(PushEnum.UMENG.value, bound.iPushType);

        RouteServiceManager.getLoginService().logout(RuntimeEnvironment.getApplication(), event -> { });
        PushTokenReq unbound = request("unbindToken");
        assertEquals(bound.sToken, unbound.sToken);
    }
}
