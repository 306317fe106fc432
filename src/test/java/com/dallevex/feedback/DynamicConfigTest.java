package com.dallevex.feedback;

import android.content.Context;
import android.os.Looper;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.hyns.NSEasy;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.synolix.ox.OXBaseApplication;
import com.synolix.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = OXBaseApplication.class)
public class DynamicConfigTest {

    private StandInServer server;
    private final AtomicInteger results = new AtomicInteger();
    private final AtomicInteger errors = new AtomicInteger();
    private final IDataConfigListener listener = new IDataConfigListener() {
        @Override
        public void onExperimentResult(Map<String, String> experimentConfig, String requestTag) {
        }

        @Override
        public void onParamsConfigResult(Map<String, String> paramsConfig, String requestTag) {
            results.incrementAndGet();
        }

        @Override
        public void onDynamicConfigRequestError(String requestTag, String errorMsg) {
            errors.incrementAndGet();
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();
        NSEasy.initNSSignal(new HalConfigWrapper.Builder(context).build(), false, true);
        DynamicConfigManager.getInstance().init(new InitCallback() {
            @Override
            public String getDeviceId() {
                return "device-1";
            }

            @Override
            public InitInfo getInitInfo() {
                InitInfo info = new InitInfo();
                info.setAppId("adr_oclive_test");
                return info;
            }
        });
        DynamicConfigManager.getInstance().registerListener(listener);
    }

    @After
    public void tearDown() {
        DynamicConfigManager.getInstance().setPollEnable(false);
        DynamicConfigManager.getInstance().unregisterListener(listener);
        server.stop();
    }

    private void awaitResults(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (results.get() < count && errors.get() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, errors.get());
        assertEquals(count, results.get());
    }

    @Test
    public void pollingAsksTheServerNowAndAgainEachInterval() throws Exception {
        DynamicConfig.getInstance().startPolling();
        awaitResults(1);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        awaitResults(2);
    }
}
