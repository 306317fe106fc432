package com.duowan.monitor;

import android.app.Application;
import android.os.Looper;

import com.duowan.monitor.cache.MetricCacheManager;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.UserId;
import com.synolix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorSDKTest {

    @Test
    public void aMetricTheServerMissedIsKeptAndSentAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer probe = StandInServer.start(0);
        int port = probe.getPort();
        probe.stop();
        MonitorSDK.MonitorConfig config = new MonitorSDK.MonitorConfig(app, "monitor-test", "",
                "http://127.0.0.1:" + port + "/", () -> new UserId(42, "guid-1", "", ""));
        MonitorSDK.d(config);
        MetricDetail detail = new MetricDetail();
        detail.sMetricName = "com.mtp.test";
        detail.iTS = System.currentTimeMillis();
        detail.vFiled.add(new Field("cost_time", 12));

        MonitorSDK.g(detail);
        MetricCacheManager cache = MetricCacheManager.getInstance("monitor-test", app);
        long deadline = System.currentTimeMillis() + 5_000;
        while (cache.getCount() == 0 && System.currentTimeMillis() < deadline) {
            // the cache is written a second later (of the test clock)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(1, cache.getCount());

        MonitorSDK.flush();
        assertEquals(1, cache.getCount());

        StandInServer server = StandInServer.start(port);
        try {
            MonitorSDK.flush();
            assertEquals(0, cache.getCount());
        } finally {
            server.stop();
        }
    }
}
