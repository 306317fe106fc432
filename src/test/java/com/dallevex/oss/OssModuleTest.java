package com.dallevex.oss;

import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.synolix.ark.runonly.ArkApplication;
import com.synolix.ox.moduleservice.IOSSService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ArkApplication.class)
public class OssModuleTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private final AtomicInteger tokenFetches = new AtomicInteger();
    private File uploadDir;

    private final IOSSService.BatchUploadListener listener = new IOSSService.BatchUploadListener() {
        @Override
        public void onSuccess(String key, String path, String url, int idx) {
            record("success " + idx);
            urls.add(url);
        }

        @Override
        public void onProgress(String key, String path, int percent, int idx) {
            record("progress " + idx + " " + percent);
        }

        @Override
        public void onFailure(String key, String path, String err, int idx) {
            record("failure " + idx + " " + err);
        }
    };

    private void record(String event) {
        assertTrue("listener called off the main thread", Looper.myLooper() == Looper.getMainLooper());
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        uploadDir = tmp.newFolder("upload");
        System.setProperty(VODUploadClientImpl.DIR_PROPERTY, uploadDir.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty(VODUploadClientImpl.DIR_PROPERTY);
    }

    private void configure(long expiresInMs) {
        OssModule.getInstance().configure("http://localhost", "oc-upload", type -> {
            tokenFetches.incrementAndGet();
            IOSSService.OssTokenResult token = new IOSSService.OssTokenResult();
            token.accessKeyId = "STS.key" + type;
            token.accessKeySecret = "secret";
            token.securityToken = "sts-token";
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            token.expiration = format.format(new Date(System.currentTimeMillis() + expiresInMs));
            token.path = "/img/";
            return token;
        });
    }

    private void awaitEvents(String last) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!events.contains(last) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void batchUploadStoresEachFileAndFailsTheMissingOne() throws Exception {
        configure(3600_000);
        File photo = tmp.newFile("photo.jpg");
        byte[] bytes = new byte[20_000];
        Arrays.fill(bytes, (byte) 7);
        Files.write(photo.toPath(), bytes);
        String missing = new File(tmp.getRoot(), "gone.jpg").getPath();

        OssModule.getInstance().startBatchUpload(1, Arrays.asList(photo.getPath(), missing), null, listener);
        awaitEvents("success 0");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("progress 0 40", "progress 0 81", "progress 0 100", "success 0",
                "failure 1 FileNotExistfile not found: " + missing), events);
        String url = urls.get(0);
        assertTrue(url, url.matches("http://oc-upload\\.localhost/img/[0-9a-f]{32}\\.jpg"));
        File stored = new File(uploadDir, "oc-upload/" + url.substring("http://oc-upload.localhost/".length()));
        assertArrayEquals(bytes, Files.readAllBytes(stored.toPath()));
    }

    @Test
    public void expiredTokenIsFetchedAgainThenTheFileFails() throws Exception {
        configure(-60_000);
        File photo = tmp.newFile("photo.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});

        OssModule.getInstance().startBatchUpload(1, Arrays.asList(photo.getPath()), null, listener);
        awaitEvents("failure 0 ");

        assertEquals(Arrays.asList("failure 0 "), events);
        assertEquals(4, tokenFetches.get());
        assertFalse(new File(uploadDir, "oc-upload").exists());
    }

    @Test
    public void uploadStuckInRetryFailsEveryFileAfterTheTimeout() throws Exception {
        configure(3600_000);
        File blocker = tmp.newFile("blocker");
        System.setProperty(VODUploadClientImpl.DIR_PROPERTY, new File(blocker, "upload").getPath());
        File a = tmp.newFile("a.jpg");
        File b = tmp.newFile("b.jpg");
        Files.write(a.toPath(), new byte[]{1});
        Files.write(b.toPath(), new byte[]{2});

        long start = SystemClock.uptimeMillis();
        OssModule.getInstance().startBatchUpload(1, Arrays.asList(a.getPath(), b.getPath()), null, listener);
        long end = System.currentTimeMillis() + 10_000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertEquals(Arrays.asList("failure 0 ", "failure 1 "), events);
        assertTrue(SystemClock.uptimeMillis() - start >= 30_000);
    }
}
