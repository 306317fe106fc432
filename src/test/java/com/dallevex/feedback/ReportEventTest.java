package com.dallevex.feedback;

import com.dallevex.statistics.LiveStaticsicsSdk;
import com.synolix.scaffold.App;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The app's events reach the statistics server, which the app's start after consent sets up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ReportEventTest extends SocialTestBase {

    @Test
    public void appEventsReachTheStatisticsServer() {
        // The event queue lives as long as the process: what earlier tests reported goes out first.
        LiveStaticsicsSdk.send();
        ReportUtil.report("usr/click/login", "点击/登录");
        ReportUtil.reportWithParam("usr/click/close/archive", "点击/档案", "button", "完成");

        assertEquals(2, LiveStaticsicsSdk.send());
        assertEquals(0, LiveStaticsicsSdk.send());
    }
}
