package com.synolix.start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synolix.standin.LinkStandIn;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start of a program under Robolectric: its Application (-Dstart.app) and launcher Activity
 * (-Dstart.activity), with the stand-in server running in-process and the "hyHalConfig" setting
 * pointing at it. Prints the texts on the screen, and writes them to target/start-NAME.txt
 * and a screenshot to target/start-NAME.png (NAME: the activity's simple name; -Dstart.dir
 * changes the folder). Skipped when no activity is given.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Takes the Application class for every test from -Dstart.app (as the global config: Robolectric
     * no longer asks a runner's buildGlobalConfig).
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            // Robolectric calls startConfig through this binding to get the global config, so
            // every test in the class gets the Application named by the property.
            super(testClass, defaultInjector().bind(GlobalConfigProvider.class, Runner::startConfig).build());
        }

        @SuppressWarnings("unchecked")
        private static Config startConfig() {
            String app = System.getProperty("start.app", "");
            if (app.isEmpty()) {
                // With no -Dstart.app, an empty Config leaves the Application to Robolectric's
                // usual choice.
                return new Config.Builder().build();
            }
            try {
                return new Config.Builder()
                        .setApplication((Class<? extends Application>) Class.forName(app))
                        .build();
            } catch (ClassNotFoundException e) {
                // A misspelt class name stops the run here instead of quietly falling back to the
                // default Application.
                throw new IllegalArgumentException("start.app: no class " + app, e);
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "");
        // Assume marks the test skipped rather than failed, so an ordinary test run without the
        // property passes.
        Assume.assumeFalse("no -Dstart.activity", name.isEmpty());
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(name);
        LinkStandIn server = LinkStandIn.start(0);
        // commit() writes the preferences synchronously, so the activity's creation below can
        // already read the server's port.
        RuntimeEnvironment.getApplication().getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();

        Activity activity = Robolectric.buildActivity(activityClass).setup().get();
        // Running the main looper's queued tasks lets work posted during setup, such as layout or
        // handler messages, change the views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();

        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        File dir = new File(System.getProperty("start.dir", "target"));
        dir.mkdirs();
        String base = "start-" + activityClass.getSimpleName();
        try (PrintWriter out = new PrintWriter(new File(dir, base + ".txt"), "UTF-8")) {
            out.println(activityClass.getName() + " started; texts on screen:");
            for (String text : texts) {
                out.println("  " + text);
            }
        }
        System.out.println(activityClass.getName() + " started; texts on screen: " + texts);

        // Bitmap.createBitmap throws if the decor view has zero width or height, so this step
        // needs a laid-out window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, base + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Walks the tree depth-first, visiting each parent before its children in child order. A view
     * that is INVISIBLE or GONE hides its whole subtree, so a GONE layout holding two TextViews
     * adds nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Buttons and EditTexts are TextViews too, so their labels and contents are collected,
            // while views with empty text add no blank lines.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
