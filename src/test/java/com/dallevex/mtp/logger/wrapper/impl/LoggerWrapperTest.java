/*
 * Sets up the logger's surroundings by hand: the kernel's context, the context API, the log
 * directory and the file settings. It then starts LoggerWrapper, writes one KLog line per level,
 * flushes, and checks the files in the log directory. With a 400-byte cap and the no-cut name
 * mode, the five lines must spread from logs.xlog into numbered files. Each file must be at most
 * 400 bytes, and together they must hold every level tag and every line text.
 */
package com.dallevex.mtp.logger.wrapper.impl;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.furion.core.hub.Kernel;
import com.dallevex.mtp.logwrapper.KLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The xlog appender opens once per process, so this test takes a sandbox of its own (a config no
 * other test has) rather than one where another test already started the logger.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.dallevex.mtp.xlog")
public class LoggerWrapperTest {

    @Test
    public void klogWritesEachLevelIntoTheFilesTheSettingsName() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "logs");
        Kernel.INSTANCE.onAttachContext(app);
        // Both methods return the Robolectric application, the same object the kernel was attached
        // with just above.
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        Warehouse.INSTANCE.setLogDir(dir.getPath());
        LoggerWrapperSetting.setFileNameMode(app, LoggerWrapperSetting.FILENAME_MODE_NO_CUT);
        // All settings go in before init() below; the 400-byte cap is small enough that the
        // assertions expect at least one rollover to logs_1.xlog.
        LoggerWrapperSetting.setMaxFileSize(app, 400);

        new LoggerWrapper().init();
        // Log.VERBOSE is the lowest android log level; the test expects the verbose line to be
        // kept along with the others.
        KLog.setLogLevel(Log.VERBOSE);
        KLog.verbose("Tag", "line-v");
        KLog.debug("Tag", "line-d");
        KLog.info("Tag", "line-i");
        KLog.warn("Tag", "line-w");
        KLog.error("Tag", "line-e");
        // The files are read straight after this, so the flush has to come first.
        KLog.flushToDisk();

        Set<String> names = new HashSet<>(Arrays.asList(dir.list()));
        // the current file has no date; each full one was renamed to the next number
        assertTrue(names.toString(), names.contains("logs.xlog"));
        assertTrue(names.toString(), names.contains("logs_1.xlog"));
        StringBuilder all = new StringBuilder();
        for (File file : dir.listFiles()) {
            // Every file, the current one included, must stay within the 400-byte cap.
            assertTrue(file.getName() + " " + file.length(), file.length() <= 400);
            all.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        // Each level needs its bracketed tag, such as "[W]", and its line text, such as "line-w",
        // somewhere in the combined contents of all files.
        for (String level : new String[]{"V", "D", "I", "W", "E"}) {
            String line = "line-" + level.toLowerCase();
            assertTrue(level + " missing: " + all, all.indexOf("[" + level + "]") >= 0 && all.indexOf(line) >= 0);
        }
        assertEquals(dir.getPath(), KLog.getLogPath());
    }
}
