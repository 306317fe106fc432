/*
 * Tests ReportActivity. One user posts a trend, another signs in and reports it. The first test
 * checks the fields of the inform request. The second leaves the page after the server has
 * answered but before the success step that is scheduled 500 ms later, then moves the clock past
 * it and checks that the success toast still shows.
 */
package com.synolix.scaffold.report;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.UserInformReq;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Report: the server's reasons are offered, and the chosen one with the typed text is sent for
 * the reported trend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ReportJobTest extends SocialTestBase {

    @Test
    public void aTrendIsReportedWithTheChosenReason() throws Exception {
        // another account's trend; the reasons are the server's (its data file)
        ObjectContent trend = await(OcLiveApi.postUserTrendsWithImages(signInWithOc(1102, "Leo").id, "Tide",
                new ArrayList<>(), false, new ArrayList<>())).objectContent;
        signInWithOc(1101, "Mia");

        ReportActivity.startWithTrendInfo(host(), trend);
        ReportActivity activity = started(ReportActivity.class);
        LinearLayout options = activity.findViewById(R.id.options_fl);
        // The three reasons come from the server, so they are waited for.
        waitUntil(() -> options.getChildCount() == 3);
        // no photo yet: the page shows where to add one, and no delete icon
        assertNotNull(((ImageView) activity.findViewById(R.id.add_image_iv)).getDrawable());
        assertFalse(activity.findViewById(R.id.del_image_iv).isShown());
        // Picking the option at index 1 gives optionType 2 in the request.
        options.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.content_et)).setText("Copied from my gallery");
        activity.findViewById(R.id.submit_tv).performClick();

        UserInformReq req = request("inform");
        assertEquals(10, req.objectType);
        assertEquals(trend.publishLogId, req.objectId);
        assertEquals(2, req.optionType);
        assertEquals("Copied from my gallery", req.content);
        waitUntil(activity::isFinishing);
    }

    @Test
    public void leavingRightAfterTheReportIsSentDoesNotCrash() throws Exception {
        ObjectContent trend = await(OcLiveApi.postUserTrendsWithImages(signInWithOc(1104, "Ivy").id, "Dune",
                new ArrayList<>(), false, new ArrayList<>())).objectContent;
        signInWithOc(1103, "Noa");

        ReportActivity.startWithTrendInfo(host(), trend);
        ReportActivity activity = started(ReportActivity.class);
        LinearLayout options = activity.findViewById(R.id.options_fl);
        waitUntil(() -> options.getChildCount() == 3);
        // The first option is picked here; the test checks only what happens after leaving.
        options.getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.content_et)).setText("Spam");
        activity.findViewById(R.id.submit_tv).performClick();
        // the clock stands while the server's answer comes in and schedules the success 500 ms ahead
        long end = System.currentTimeMillis() + 30000;
        // Polls in real time for up to 30 s until the inform request is recorded; idling runs
        // posted work without moving the looper's clock.
        while (find("inform") == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // About 2 s of real time is spent idling so that the reply is handled and schedules its
        // delayed success.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the user leaves before that
        destroyLeftActivities();
        // Moves the clock 600 ms, past the 500 ms delay, with the page already destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Kits.Res.getString(R.string.report_success),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
