/*
 * Runs the demo app under Robolectric against a local StandInServer. setUp starts the server on a
 * free port and writes its address into the preferences before each test, and tearDown stops it.
 * The test taps the request button and waits for the DynamicConfig log line that marks an answer.
 * It then checks that the first configParams entry of the data file appears in the params text and
 * is found by a key query, while an unknown key yields "defaultvalue".
 */
package com.dallevex.dynamicconfig.demo;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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

import java.io.FileReader;
import java.io.Reader;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dynamic-config demo as its own program: DynamicApplication starts the network service with
 * its fixed URL, which the "hyHalConfig" setting points at the stand-in server; the config values
 * are those of the stand-in's data file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DynamicApplication.class)
public class DynamicConfigDemoTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which getPort then reports for the
        // preferences.
        server = StandInServer.start(0);
        // commit returns only after writing, so the settings are in place before the test builds
        // the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theLauncherFetchesAndShowsTheConfigOfTheDataFile() throws Exception {
        Activity activity = Robolectric.buildActivity(DynamicConfigTestActivity.class).setup().get();
        activity.findViewById(R.id.btn_request).performClick();
        long deadline = System.currentTimeMillis() + 30_000;
        while (!answered()) {
            assertTrue("no answer", System.currentTimeMillis() < deadline);
            // idleFor moves the main looper clock forward 20 ms and runs whatever falls due, while
            // the sleep gives background threads real time. The loop fails after 30 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // a value the server stand-in's data file sets, and a key it doesn't
        Map.Entry<String, JsonElement> set;
        // The path is relative to the test's working directory.
        try (Reader in = new FileReader("stubs/com/synolix/standin/standin-data.json")) {
            // Only the first entry of configParams is checked, and its value must be a JSON
            // primitive for getAsString.
            set = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("configParams").entrySet().iterator().next();
        }
        assertTrue(((TextView) activity.findViewById(R.id.tv_params)).getText().toString()
                .contains(set.getKey() + "=" + set.getValue().getAsString()));
        ((EditText) activity.findViewById(R.id.et_key)).setText(set.getKey());
        activity.findViewById(R.id.btn_query).performClick();
        assertEquals(set.getValue().getAsString(), ((TextView) activity.findViewById(R.id.tv_display)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_key)).setText("no_such_key");
        activity.findViewById(R.id.btn_query).performClick();
        assertEquals("defaultvalue", ((TextView) activity.findViewById(R.id.tv_display)).getText().toString());
    }

    private static boolean answered() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DynamicConfig")) {
            // The request tag must be 36 characters of lowercase hex digits and dashes, as in a
            // UUID's string form.
            if (item.msg.matches("onParamsConfigResult requesttag=[0-9a-f-]{36}")) {
                return true;
            }
        }
        return false;
    }
}
