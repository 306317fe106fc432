package com.synolix.scaffold.trend;

import android.widget.EditText;

import com.duowan.oclive.CmtInfo;
import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostCmtReq;
import com.duowan.oclive.PostCmtRsp;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Trends: a comment typed under a trend is verified, posted for that trend and shown on top of
 * the trend's comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TrendsJobTest extends SocialTestBase {

    @Test
    public void aCommentIsPostedAndShownUnderTheTrend() throws Exception {
        OrganicCharacterInfo me = signInWithOc(601, "Mia");
        OrganicCharacterInfo author = new OrganicCharacterInfo();
        author.id = 602;
        author.nickName = "Leo";
        ObjectContent trend = new ObjectContent();
        trend.publishLogId = 9001;
        trend.ocInfo = author;
        trend.content = "Sunset at the harbour";
        // the server keeps the comment it was sent and answers with it
        answer("postCmt", rsp -> {
            PostCmtReq sent = (PostCmtReq) find("postCmt");
            CmtInfo saved = new CmtInfo();
            saved.id = 77;
            saved.content = sent.content;
            saved.ocInfo = me;
            ((PostCmtRsp) rsp).cmtInfo = saved;
        });

        TrendDetailActivity.launch(host(), trend, null, false);
        TrendDetailActivity activity = started(TrendDetailActivity.class);
        ((EditText) activity.findViewById(R.id.comment_et)).setText("Lovely colours");
        activity.findViewById(R.id.submit_tv).performClick();

        PostCmtReq req = request("postCmt");
        assertEquals("Lovely colours", req.content);
        assertEquals(9001L, req.objectId);
        assertEquals(601L, req.ocId);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<DataWrapper> rows = ((MultiStyleAdapter) list.getAdapter()).getData();
        waitUntil(() -> rows.size() > 1 && rows.get(1).data instanceof CmtInfo);
        assertEquals("Lovely colours", ((CmtInfo) rows.get(1).data).content);
    }
}
