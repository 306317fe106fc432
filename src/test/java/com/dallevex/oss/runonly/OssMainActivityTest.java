package com.dallevex.oss.runonly;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.dallevex.oss.R;
import com.synolix.ark.runonly.ArkApplication;
import com.synolix.ox.cache.MemoryExpireCache;
import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.scaffold.util.OssTokenProvider;
import com.synolix.standin.StandInServer;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ArkApplication.class)
public class OssMainActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();
        System.setProperty(VODUploadClientImpl.DIR_PROPERTY, tmp.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty(VODUploadClientImpl.DIR_PROPERTY);
        server.stop();
    }

    @Test
    public void testUploadShowsTheStoredFilesUrl() throws Exception {
        OssMainActivity activity = Robolectric.buildActivity(OssMainActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.status);

        activity.findViewById(R.id.testUpload).performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (!status.getText().toString().matches("upload (success|failed).*") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String text = status.getText().toString();
        assertTrue(text, text.startsWith("upload success") && text.contains("http://oc-upload.localhost/"));
        String url = text.substring(text.indexOf("http://oc-upload.localhost/"));
        File stored = new File(tmp.getRoot(), "oc-upload/" + url.substring("http://oc-upload.localhost/".length()));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(stored.toPath()), IOUtils.toByteArray(in));
        }
    }

    @Test
    public void aTokenAnsweredBeforeTheUploadThreadWaitsIsReturned() throws Exception {
        // the answer runs on this thread, which holds the provider's lock until the answer is in
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        OssTokenProvider provider = new OssTokenProvider();
        Field lock = OssTokenProvider.class.getDeclaredField("lock");
        lock.setAccessible(true);
        assertNull(MemoryExpireCache.getInstance().get("OSS_TOKEN_KEY3"));
        FutureTask<IOSSService.OssTokenResult> fetch = new FutureTask<>(() -> provider.fetchToken(3));
        try {
            synchronized (lock.get(provider)) {
                new Thread(fetch).start();
                long end = System.currentTimeMillis() + 10_000;
                while (MemoryExpireCache.getInstance().get("OSS_TOKEN_KEY3") == null && System.currentTimeMillis() < end) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            assertTrue(fetch.get(5, TimeUnit.SECONDS).isOk());
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }
}
