package com.dallevex.dynamicconfig.demo;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.synolix.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dynamic-config demo as its own program: DynamicApplication starts the network service with
 * its fixed URL, which the "hyHalConfig" setting points at the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DynamicApplication.class)
public class DynamicConfigDemoTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theLauncherFetchesAndShowsTheConfig() throws Exception {
        Activity activity = Robolectric.buildActivity(DynamicConfigTestActivity.class).setup().get();
        activity.findViewById(R.id.btn_request).performClick();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!answered()) {
            assertTrue("no answer", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals("{}", ((TextView) activity.findViewById(R.id.tv_params)).getText().toString());
    }

    private static boolean answered() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DynamicConfig")) {
            if (item.msg.matches("onParamsConfigResult requesttag=[0-9a-f-]{36}")) {
                return true;
            }
        }
        return false;
    }
}
