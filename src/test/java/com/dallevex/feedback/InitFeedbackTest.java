package com.dallevex.feedback;

import android.content.Context;
import android.os.Looper;

import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;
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

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = OXBaseApplication.class)
public class InitFeedbackTest {

    private StandInServer server;
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            messages.add(message);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();
        NSEasy.initNSSignal(new HalConfigWrapper.Builder(context).build(), false, true);
        Timber.plant(tree);
    }

    @After
    public void tearDown() {
        Timber.uproot(tree);
        server.stop();
    }

    @Test
    public void logFilesAreZippedAndSentWithTheText() throws Exception {
        File logDir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs");
        logDir.mkdirs();
        for (String name : new String[]{"logs_20240101.xlog", "logs_20240102.xlog"}) {
            try (FileOutputStream out = new FileOutputStream(new File(logDir, name))) {
                out.write(("[I]line of " + name + "\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        FeedbackManager.getInstance().init(new FeedbackInitCallback() {
            @Override
            public String getDeviceId() {
                return "device-1";
            }

            @Override
            public boolean isInter() {
                return false;
            }

            @Override
            public long getUid() {
                return 42;
            }

            @Override
            public FeedbackInitInfo getInitInfo() {
                FeedbackInitInfo info = new FeedbackInitInfo();
                info.appId = "2100";
                info.logDirectory = logDir.getPath();
                return info;
            }
        });

        InitFeedback.sendFeedbackWithLogs("bug", "the app is slow", null, "log", logDir.getPath());

        long deadline = System.currentTimeMillis() + 10_000;
        while (!messages.contains("sendFeedback onSuccess") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(messages.toString(), messages.contains("sendFeedback onSuccess"));
        File[] zips = logDir.getParentFile().listFiles((dir, name) -> name.startsWith("logs") && name.endsWith(".zip"));
        assertTrue(zips != null && zips.length == 1);
    }
}
