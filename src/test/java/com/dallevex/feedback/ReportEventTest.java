package com.dallevex.feedback;

import android.content.Context;

import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.mtp.hyns.NSEasy;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.statistics.core.StatisticsOption;
import com.synolix.ox.OXBaseApplication;
import com.synolix.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = OXBaseApplication.class)
public class ReportEventTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();
        NSEasy.initNSSignal(new HalConfigWrapper.Builder(context).build(), false, true);
        LiveStaticsicsSdk.b(context, new StatisticsOption("adr_oclive_test", "official", "1.0", "pas"), null);
        // Statistics are on once the user has consented (ComplianceHelper), as in the app after consent.
        LiveStaticsicsSdk.g(true);
        // The event queue lives as long as the process: what earlier tests reported goes out first.
        LiveStaticsicsSdk.send();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void appEventsReachTheStatisticsServer() {
        ReportUtil.report("usr/click/login", "点击/登录");
        ReportUtil.reportWithParam("usr/click/close/archive", "点击/档案", "button", "完成");

        assertEquals(2, LiveStaticsicsSdk.send());
        assertEquals(0, LiveStaticsicsSdk.send());
    }
}
