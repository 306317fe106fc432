/*
 * Registers a counting listener on the DynamicConfigManager singleton, builds MainActivity, and
 * waits for one params result. It then moves the main looper clock two minutes ahead and waits for
 * a second result. Any request error ends the wait at once. After the test, polling is switched
 * off and the listener is removed, so the singleton does not report into later tests.
 */
package com.dallevex.feedback;

import android.os.Looper;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen polls the dynamic config, which the app's start after consent sets up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DynamicConfigTest extends SocialTestBase {

    /**
     * Atomic counters, since the listener may be called off the test thread while awaitResults
     * reads them.
     */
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

    @After
    public void stopPolling() {
        DynamicConfigManager.getInstance().setPollEnable(false);
        DynamicConfigManager.getInstance().unregisterListener(listener);
    }

    private void awaitResults(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        // Stops at the first error, at count results, or after 30 seconds. The asserts then
        // require no error and exactly count results, so an extra poll also fails.
        while (results.get() < count && errors.get() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, errors.get());
        assertEquals(count, results.get());
    }

    @Test
    public void theMainScreenAsksTheServerNowAndAgainEachInterval() throws Exception {
        DynamicConfigManager.getInstance().registerListener(listener);
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitResults(1);

        // Advances the looper clock by two minutes so the next poll falls due; idle() in
        // awaitResults runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        awaitResults(2);
    }
}
