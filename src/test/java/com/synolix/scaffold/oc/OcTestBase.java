package com.synolix.scaffold.oc;

import android.widget.TextView;
import android.widget.Toast;

import com.synolix.scaffold.trend.SocialTestBase;

import org.robolectric.shadows.ShadowToast;

/**
 * The social screens' test base, with the last toast's text, for the OC tab's screens.
 */
public abstract class OcTestBase extends SocialTestBase {

    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }
}
