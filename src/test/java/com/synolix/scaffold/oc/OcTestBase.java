package com.synolix.scaffold.oc;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dallevex.mtp.hyns.NSEasy;
import com.dallevex.user.DefaultLoginActivity;
import com.dallevex.user.FragmentPhoneNumInput;
import com.dallevex.user.FragmentSmsInput;
import com.dallevex.user.VerificationCodeInput;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.synolix.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's server stand-in in-process with the network setting pointed at it, for the OC tab's
 * screens.
 */
public abstract class OcTestBase {
    protected StandInServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();
        NSEasy.initNSSignal(new HalConfigWrapper.Builder(app).build(), false, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (server answers come from other threads). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Logs in with a phone number and the SMS code on the account stand-in's login sheet. */
    protected static void logIn(String phone) throws Exception {
        DefaultLoginActivity activity = Robolectric.buildActivity(DefaultLoginActivity.class).setup().get();
        waitUntil(() -> loginPage(activity) instanceof FragmentPhoneNumInput);
        ((EditText) loginPage(activity).getView().findViewById(com.dallevex.user.R.id.edit_phone)).setText(phone);
        loginPage(activity).getView().findViewById(com.dallevex.user.R.id.btn_send_verification_code).performClick();
        waitUntil(() -> loginPage(activity) instanceof FragmentSmsInput);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HYAccountStandIn");
        String msg = logs.get(logs.size() - 1).msg;
        VerificationCodeInput input = loginPage(activity).getView().findViewById(com.dallevex.user.R.id.verificationCodeInput);
        ((EditText) input.getChildAt(0)).setText(msg.substring(msg.lastIndexOf(' ') + 1));
        waitUntil(activity::isFinishing);
    }

    private static Fragment loginPage(DefaultLoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.dallevex.user.R.id.frame_content);
    }

    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }
}
