package com.dallevex.mtp.push;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.furion.core.hub.Kernel;
import com.dallevex.mtp.hyns.NSEasy;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.push.wrapper.impl.PushWrapper;
import com.synolix.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenSyncHelperTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();
        NSEasy.initNSSignal(new HalConfigWrapper.Builder(app).build(), false, true);
        Kernel.INSTANCE.onAttachContext(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void awaitLog(String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TokenSyncHelper")) {
                if (item.msg.contains(text)) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no log " + text + " in " + ShadowLog.getLogsForTag("TokenSyncHelper"));
    }

    @Test
    public void loginBindsThePushTokenAndLogoutUnbindsIt() throws Exception {
        new PushWrapper().init();
        UserIdBean user = new UserIdBean();
        user.lUid = 42;
        user.sGuid = "guid-1";

        TokenSyncHelper.syncAllToken(RuntimeEnvironment.getApplication(), user);
        awaitLog("bind " + PushEnum.UMENG.value + " for 42: true");

        TokenSyncHelper.unbindAllToken();
        awaitLog("unbind " + PushEnum.UMENG.value + " for 42: true");
        assertTrue(true);
    }
}
