package com.duowan.monitor;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.duowan.monitor.cache.MetricCacheManager;
import com.duowan.monitor.core.MonitorCacheHelper;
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
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorSDKTest {

    @Test
    public void aMetricTheServerMissedIsKeptAndSentAgain() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        StandInServer probe = StandInServer.start(0);
        int port = probe.getPort();
        probe.stop();
        MonitorSDK.MonitorConfig config = new MonitorSDK.MonitorConfig(app, "monitor-test", "",
                "http://127.0.0.1:" + port + "/", () -> new UserId(42, "guid-1", "", ""));
        List<MetricDetail> queue = new ArrayList<>();
        MonitorCacheHelper helper = new MonitorCacheHelper(queue, config, "monitor-test");
        MetricDetail detail = new MetricDetail();
        detail.sMetricName = "com.mtp.test";
        detail.iTS = System.currentTimeMillis();
        detail.vFiled.add(new Field("cost_time", 12));

        helper.addDetail(detail);
        MetricCacheManager cache = MetricCacheManager.getInstance("monitor-test", app);
        long deadline = System.currentTimeMillis() + 30_000;
        while (cache.getCount() == 0 && System.currentTimeMillis() < deadline) {
            // the cache is written a second later (of the test clock)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertEquals(1, cache.getCount());

        MonitorSDK.flush(helper, queue);
        assertEquals(1, cache.getCount());

        StandInServer server = StandInServer.start(port);
        try {
            MonitorSDK.flush(helper, queue);
            assertEquals(0, cache.getCount());
        } finally {
            server.stop();
        }
    }
}
