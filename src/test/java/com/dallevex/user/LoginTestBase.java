package com.dallevex.user;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.synolix.ox.event.BusFactory;
import com.synolix.ox.moduleservice.IUserService;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import tv.master.udb.udb.UdbProxy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's server stand-in in-process, the network setting pointed at it (ArkApplication's start
 * sends the calls there), and the account stand-in logged out.
 */
public abstract class LoginTestBase {
    protected StandInServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();
        UdbProxy.logout();
        // ARouter keeps its providers for the whole process, so the user service made in an earlier
        // test still holds that test's application: hand it this one.
        IUserService users = RouteServiceManager.getUserService();
        BusFactory.getBus().unregister(users);
        users.init(app);
    }

    @After
    public void stopServer() {
        // An activity the test left open keeps its handler on the account stand-in, which lives as
        // long as the process: the next test's login results would reach that old screen too.
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            activity.finish();
        }
        server.stop();
    }

    /** Runs the main looper until the condition holds (server answers come from other threads). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** The code of the last SMS the account service sent, as the phone would show it. */
    protected static String lastSmsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HYAccountStandIn");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.lastIndexOf(' ') + 1);
    }

    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Types the code into the first box of the code entry; it spreads over the others. */
    protected static void typeCode(View root, String code) {
        VerificationCodeInput input = root.findViewById(R.id.verificationCodeInput);
        ((EditText) input.getChildAt(0)).setText(code);
    }
}
