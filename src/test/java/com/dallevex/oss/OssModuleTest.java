/*
 * Drives the OSS upload module end to end under Robolectric, with the upload client writing into a
 * per-test temporary folder chosen through a system property. Each test configures the module with
 * a token provider whose expiration lies in the future or the past, starts uploads, and then pumps
 * the main looper until an expected listener event appears. The shared listener records every
 * callback as a string in events, checking that it runs on the main thread, and collects success
 * URLs. Those URLs let a test compare the stored copy with the source file byte for byte.
 */
package com.dallevex.oss;

import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.synolix.ox.DebugOXApplication;
import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.ox.router.RouteServiceManager;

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
@Config(sdk = 35, application = DebugOXApplication.class)
public class OssModuleTest {
    /**
     * A fresh folder for each test, holding the upload directory and the source files; JUnit
     * deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Callback log in arrival order, such as "progress 0 40" or "failure 1 "; tests compare the
     * whole list, so an extra or reordered event fails them.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * URLs from onSuccess in success order, which stored() maps back to files under uploadDir.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * Counts every call to a provider made by tokens(); the expired-token test expects exactly 4.
     */
    private final AtomicInteger tokenFetches = new AtomicInteger();
    /**
     * Folder the upload client writes into, set in setUp and read by stored().
     */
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
            // err is appended as is, so an empty error text gives "failure 0 " with a trailing
            // space, which is what the expiry tests wait for.
            record("failure " + idx + " " + err);
        }
    };

    private void record(String event) {
        // Each callback must arrive on the main looper's thread; otherwise this assertion fails
        // the test from inside the callback.
        assertTrue("listener called off the main thread", Looper.myLooper() == Looper.getMainLooper());
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        uploadDir = tmp.newFolder("upload");
        // Points the upload client at uploadDir; tearDown clears the property so the folder does
        // not carry over into later tests.
        System.setProperty(VODUploadClientImpl.DIR_PROPERTY, uploadDir.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty(VODUploadClientImpl.DIR_PROPERTY);
    }

    /**
     * Returns a provider that counts each fetch and hands out new credentials expiring expiresInMs
     * from now, so a negative value such as -60_000 gives a time one minute in the past.
     */
    private IOSSService.IOssTokenProvider tokens(long expiresInMs) {
        return type -> {
            tokenFetches.incrementAndGet();
            IOSSService.OssTokenResult token = new IOSSService.OssTokenResult();
            // The requested type is appended to the key id, so each type gets a distinct id.
            token.accessKeyId = "STS.key" + type;
            token.accessKeySecret = "secret";
            token.securityToken = "sts-token";
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            // Without the UTC zone, local time would be written with a Z suffix and the expiry
            // would shift by the zone offset.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            token.expiration = format.format(new Date(System.currentTimeMillis() + expiresInMs));
            // Object path prefix; stored() requires /img/ in every success URL.
            token.path = "/img/";
            return token;
        };
    }

    /**
     * Configures the module singleton directly, with the endpoint and bucket that the URL pattern
     * in stored() expects.
     */
    private void configure(long expiresInMs) {
        OssModule.getInstance().configure("http://localhost", "oc-upload", tokens(expiresInMs));
    }

    /**
     * Fills size bytes with the value 7 and returns them for comparison with the stored copy.
     */
    private byte[] write(File file, int size) throws Exception {
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) 7);
        Files.write(file.toPath(), bytes);
        return bytes;
    }

    private File stored(String url) {
        assertTrue(url, url.matches("http://oc-upload\\.localhost/img/[0-9a-f]{32}\\.(jpg|png)"));
        return new File(uploadDir, "oc-upload/" + url.substring("http://oc-upload.localhost/".length()));
    }

    /**
     * Polls for up to 30 seconds of wall time, sleeping so background upload threads can run and
     * idling the main looper so their posted callbacks reach the listener; on timeout it returns
     * quietly and leaves the assertions to fail.
     */
    private void awaitEvents(String last) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!events.contains(last) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void appUploadsThroughTheOssServiceAndGetsTheUrls() throws Exception {
        // Registers the route services so the module is reached through its IOSSService interface
        // rather than directly.
        RouteServiceManager.init();
        IOSSService oss = RouteServiceManager.getOssService();
        oss.initOss("http://localhost", "oc-upload", tokens(3600_000));
        File photo = tmp.newFile("photo.jpg");
        byte[] bytes = write(photo, 20_000);
        String missing = new File(tmp.getRoot(), "gone.jpg").getPath();

        // Both calls are one-file batches, so both report index 0; the missing file's failure must
        // come before any progress of the real one.
        oss.batchUpload(1, missing, listener);
        oss.batchUpload(1, photo.getPath(), listener);
        awaitEvents("success 0");

        // The 20_000-byte file reports progress in three steps ending at 100, and its failure text
        // differs from the module-level text in the next test.
        assertEquals(Arrays.asList("failure 0 File not exists", "progress 0 40", "progress 0 81", "progress 0 100",
                "success 0"), events);
        assertArrayEquals(bytes, Files.readAllBytes(stored(urls.get(0)).toPath()));
    }

    @Test
    public void aMissingFileOfABatchFailsByItsIndexAndTheOthersAreStored() throws Exception {
        configure(3600_000);
        String missing = new File(tmp.getRoot(), "gone.png").getPath();
        File photo = tmp.newFile("photo.png");
        byte[] bytes = write(photo, 100);

        // Indexes follow list order, so the missing path is 0 and the photo is 1.
        OssModule.getInstance().startBatchUpload(1, Arrays.asList(missing, photo.getPath()), null, listener);
        awaitEvents("success 1");

        // The failure text must start with FileNotExist followed directly by file not found and
        // the path; the 100-byte file reports only 100 percent.
        assertEquals(Arrays.asList("failure 0 FileNotExistfile not found: " + missing, "progress 1 100", "success 1"),
                events);
        assertArrayEquals(bytes, Files.readAllBytes(stored(urls.get(0)).toPath()));
    }

    @Test
    public void expiredTokenIsFetchedAgainThenTheFileFails() throws Exception {
        // Every token from this provider expired one minute before it is handed out.
        configure(-60_000);
        File photo = tmp.newFile("photo.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});

        OssModule.getInstance().startBatchUpload(1, Arrays.asList(photo.getPath()), null, listener);
        awaitEvents("failure 0 ");

        assertEquals(Arrays.asList("failure 0 "), events);
        // The provider must be called exactly four times in all for this one-file batch.
        assertEquals(4, tokenFetches.get());
        // Nothing may be written: not even the bucket folder under uploadDir may exist.
        assertFalse(new File(uploadDir, "oc-upload").exists());
    }

    @Test
    public void expiredTokenFailsEveryFileOfTheBatch() throws Exception {
        configure(-60_000);
        File a = tmp.newFile("a.png");
        File b = tmp.newFile("b.png");
        Files.write(a.toPath(), new byte[]{1});
        Files.write(b.toPath(), new byte[]{2});

        OssModule.getInstance().startBatchUpload(1, Arrays.asList(a.getPath(), b.getPath()), null, listener);
        awaitEvents("failure 1 ");

        // Both files fail in index order, each with empty error text.
        assertEquals(Arrays.asList("failure 0 ", "failure 1 "), events);
    }

    @Test
    public void uploadStuckInRetryFailsEveryFileAfterTheTimeout() throws Exception {
        // The token is valid for an hour, so any failure here has to come from storage.
        configure(3600_000);
        // Puts the upload folder beneath a regular file; a directory cannot be created under a
        // file, so the upload cannot store anything.
        File blocker = tmp.newFile("blocker");
        System.setProperty(VODUploadClientImpl.DIR_PROPERTY, new File(blocker, "upload").getPath());
        File a = tmp.newFile("a.jpg");
        File b = tmp.newFile("b.jpg");
        Files.write(a.toPath(), new byte[]{1});
        Files.write(b.toPath(), new byte[]{2});

        // Under Robolectric uptimeMillis follows the main looper's clock, which idleFor moves
        // forward, so this measures looper time rather than wall time.
        long start = SystemClock.uptimeMillis();
        OssModule.getInstance().startBatchUpload(1, Arrays.asList(a.getPath(), b.getPath()), null, listener);
        long end = System.currentTimeMillis() + 30_000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Each pass advances the looper clock by one second, so a 30-second timeout can fire
            // within a few seconds of real polling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertEquals(Arrays.asList("failure 0 ", "failure 1 "), events);
        // At least 30 seconds of looper time must pass before the failures, so the files may not
        // be failed early.
        assertTrue(SystemClock.uptimeMillis() - start >= 30_000);
    }
}
