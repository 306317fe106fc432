/*
 * Before each test, a LinkStandIn server starts on a free port, the "hyHalConfig" preferences
 * point the app at it, and a Timber tree records every logged message. The test starts the app
 * through startAfterConsent and waits for WrapperFinishMessage on the EventBus. It then logs a
 * line with KLog, writes a PNG, fills and submits the feedback form with that PNG selected, and
 * waits for the "sendFeedback onSuccess" message. Last, it opens the single zip under the root
 * path and compares its entries with the PNG's bytes and the logged line.
 */
package com.dallevex.feedback;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.mtp.furion.core.message.WrapperFinishMessage;
import com.dallevex.mtp.logwrapper.KLog;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.feedback.FeedBackActivity;
import com.synolix.scaffold.feedback.FeedbackFragment;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.standin.LinkStandIn;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import timber.log.Timber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback: with the app started after consent (Furion's logger writing the app's logs), a
 * feedback with a photo is sent with a zip of the log folder holding the log file and the photo.
 * Furion starts once a sandbox, so this class has a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.synolix.scaffold.feedback")
public class InitFeedbackTest {

    private LinkStandIn server;
    /**
     * Volatile because the EventBus handler may set it on a thread other than the one polling it
     * in waitUntil.
     */
    private volatile boolean started;
    /**
     * Copy-on-write, so the tree can add from any thread while waitUntil reads.
     */
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            messages.add(message);
        }
    };

    @Subscribe
    public void on(WrapperFinishMessage m) {
        started = true;
    }

    @Before
    public void setUp() throws Exception {
        server = LinkStandIn.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();
        Timber.plant(tree);
    }

    @After
    public void tearDown() {
        Timber.uproot(tree);
        server.stop();
    }

    @Test
    public void aFeedbackWithAPhotoSendsTheLogFileAndThePhotoZipped() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Registered before startAfterConsent so that a finish message posted during the start is
        // not missed.
        EventBus.getDefault().register(this);
        app.startAfterConsent();
        waitUntil(() -> started);
        EventBus.getDefault().unregister(this);
        // This text is what the zip's .xlog entry must contain at the end.
        KLog.info("feedback", "the avatar stays blank");
        File photo = new File(app.getExternalFilesDir(null), "screen.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 30×40 PNG at full quality; its file name reappears as the zip entry screen.png.
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        FeedbackFragment form = (FeedbackFragment) page.getSupportFragmentManager().findFragmentByTag("feedbackFragment");
        ((TextView) page.findViewById(R.id.tv_option)).setText("账号相关");
        ((EditText) page.findViewById(R.id.content_et)).setText("my avatar does not show");
        // Calls the picker callback directly with a null bridge, putting the photo into the form
        // as if it had been picked.
        form.onSelectionChanged(null, Collections.singletonList(MediaItem.fromFile(photo.getPath())));
        page.findViewById(R.id.submit_tv).performClick();
        waitUntil(() -> messages.contains("sendFeedback onSuccess"));

        // Exactly one .zip must exist in the root path, so any other zip there would break the
        // count.
        File[] zips = new File(Kits.Path.getRootPath()).listFiles((dir, name) -> name.endsWith(".zip"));
        assertEquals(1, zips.length);
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipFile zip = new ZipFile(zips[0])) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                entries.put(e.getName(), IOUtils.toByteArray(zip.getInputStream(e)));
            }
        }
        assertArrayEquals(Files.readAllBytes(photo.toPath()), entries.get("screen.png"));
        // The assertion message lists the entry names. A match needs an entry named logs_….xlog
        // whose bytes, read in the default charset, hold the logged text.
        assertTrue(entries.keySet().toString(), entries.entrySet().stream().anyMatch(e -> e.getKey().startsWith("logs_")
                && e.getKey().endsWith(".xlog") && new String(e.getValue()).contains("the avatar stays blank")));
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle runs only main looper tasks that are already due, without moving the clock; the
            // 20 ms sleep lets worker threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
