package com.synolix.scaffold.oc;

import android.widget.TextView;
import android.widget.Toast;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dallevex.user.DefaultLoginActivity;
import com.dallevex.user.FragmentPhoneNumInput;
import com.dallevex.user.FragmentSmsInput;
import com.dallevex.user.VerificationCodeInput;
import com.synolix.scaffold.trend.SocialTestBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/**
 * The social screens' test base, with a login through the account stand-in's sheet, for the OC
 * tab's screens.
 */
public abstract class OcTestBase extends SocialTestBase {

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
