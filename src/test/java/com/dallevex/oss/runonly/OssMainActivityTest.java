/*
 * Launches the OSS sample activity against a local StandInServer and checks its test-upload button
 * end to end. setUp writes the server's address into the hyHalConfig preferences and points the
 * upload client's folder at the temporary root. The test clicks the button, pumps the main looper
 * until the status text reports success or failure, then fetches the shown URL over HTTP and
 * compares the bytes with the file stored under the temporary root.
 */
package com.dallevex.oss.runonly;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.dallevex.oss.R;
import com.synolix.ark.runonly.ArkApplication;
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
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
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
        // The port is read back from the server through getPort rather than fixed.
        server = StandInServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the preferences are in place before the activity is
        // built.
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
        long end = System.currentTimeMillis() + 30_000;
        // Polls for up to 30 seconds, stopping as soon as the status starts with upload success or
        // upload failed.
        while (!status.getText().toString().matches("upload (success|failed).*") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String text = status.getText().toString();
        assertTrue(text, text.startsWith("upload success") && text.contains("http://oc-upload.localhost/"));
        // Takes everything from the URL onward, so the URL must be the last thing in the status
        // text.
        String url = text.substring(text.indexOf("http://oc-upload.localhost/"));
        File stored = new File(tmp.getRoot(), "oc-upload/" + url.substring("http://oc-upload.localhost/".length()));
        // The body served at the URL and the file under the temporary root must hold the same
        // bytes.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(stored.toPath()), IOUtils.toByteArray(in));
        }
    }
}
