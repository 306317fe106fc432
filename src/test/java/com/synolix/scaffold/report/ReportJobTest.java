package com.synolix.scaffold.report;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.duowan.oclive.InformOption;
import com.duowan.oclive.InformOptionsRsp;
import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.UserInformReq;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Report: the server's reasons are offered, and the chosen one with the typed text is sent for
 * the reported trend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ReportJobTest extends SocialTestBase {

    private static InformOption option(int type, String text) {
        InformOption o = new InformOption();
        o.optionType = type;
        o.content = text;
        return o;
    }

    @Test
    public void aTrendIsReportedWithTheChosenReason() throws Exception {
        signInWithOc(1101, "Mia");
        answer("informOptions", rsp -> ((InformOptionsRsp) rsp).options = new ArrayList<>(List.of(option(3, "Spam"), option(5, "Stolen art"))));
        ObjectContent trend = new ObjectContent();
        trend.publishLogId = 4242;
        trend.ocInfo = new OrganicCharacterInfo();

        ReportActivity.startWithTrendInfo(host(), trend);
        ReportActivity activity = started(ReportActivity.class);
        LinearLayout options = activity.findViewById(R.id.options_fl);
        waitUntil(() -> options.getChildCount() == 2);
        options.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.content_et)).setText("Copied from my gallery");
        activity.findViewById(R.id.submit_tv).performClick();

        UserInformReq req = request("inform");
        assertEquals(10, req.objectType);
        assertEquals(4242L, req.objectId);
        assertEquals(5, req.optionType);
        assertEquals("Copied from my gallery", req.content);
        waitUntil(activity::isFinishing);
    }
}
