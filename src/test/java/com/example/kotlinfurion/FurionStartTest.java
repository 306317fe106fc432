package com.example.kotlinfurion;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dallevex.mtp.furion.core.Parameters;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.furion.core.message.WrapperFinishMessage;
import com.dallevex.mtp.furion.core.pojo.performance.InitializationInfo;
import com.synolix.ox.OXBaseApplication;
import com.synolix.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Map;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = OXBaseApplication.class)
public class FurionStartTest {

    /** The init records of the start, when it has finished. */
    public static class Recorder {
        volatile Map<String, InitializationInfo> records;

        @Subscribe
        public void on(WrapperFinishMessage m) {
            records = m.getMap();
        }
    }

    private StandInServer server;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
        server.stop();
    }

    @Test
    public void eachWrapperStartsAfterItsDependenciesOnTheThreadItNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String logDir = new File(app.getFilesDir(), "logs").getPath();

        KotlinFurion.INSTANCE.initFurion(app, true, 42L, () -> new Parameters("oclive", logDir, false));
        long deadline = System.currentTimeMillis() + 30_000;
        while (recorder.records == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Map<String, InitializationInfo> records = recorder.records;
        assertTrue("not finished", records != null);
        assertEquals(records.keySet().toString(), 10, records.size());
        // wrapper interface -> the interfaces it waits for
        String[][] edges = {{"ICrashWrapper", "ILoggerWrapper"}, {"ILoggerWrapper", "INSWrapper"}, {"INSWrapper", "IUDBWrapper"},
                {"ICrashWrapper", "IUDBWrapper"}, {"INSWrapper", "IPushWrapper"}, {"ILoggerWrapper", "IFeedbackWrapper"},
                {"INSWrapper", "IFeedbackWrapper"}, {"INSWrapper", "IDynamicConfigWrapper"},
                {"IApmMonitorWrapper", "IDynamicConfigWrapper"}, {"ICrashWrapper", "IDeviceIDSDKWrapper"},
                {"ICrashWrapper", "IApmMonitorWrapper"}, {"ICrashWrapper", "IApmStatisticsWrapper"}};
        for (String[] edge : edges) {
            assertTrue(edge[0] + " before " + edge[1], records.get(edge[0]).getSequence() < records.get(edge[1]).getSequence());
        }
        String main = String.valueOf(Looper.getMainLooper().getThread().getId());
        assertEquals(main, records.get("ICrashWrapper").getThreadId());
        assertEquals(main, records.get("IUDBWrapper").getThreadId());
        String ns = records.get("INSWrapper").getThreadId();
        String did = records.get("IDeviceIDSDKWrapper").getThreadId();
        assertTrue(!ns.equals(main) && !did.equals(main) && !ns.equals(did));
        assertEquals("adr_oclive_test", Warehouse.INSTANCE.getAppId());
        assertEquals("licolico", Warehouse.INSTANCE.getBId());
        assertEquals("2100", Warehouse.INSTANCE.getFeedbackId());
        assertEquals(42L, Warehouse.INSTANCE.getUid());
        assertEquals(logDir, Warehouse.INSTANCE.getLogDir());
    }
}
