package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.EditText;

import com.duowan.oclive.GetStoryRsp;
import com.duowan.oclive.PostStoryReq;
import com.duowan.oclive.PostStoryRsp;
import com.duowan.oclive.StoryInfo;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.story.NewStoryActivity;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * Stories: a typed story is verified, posted with its text, and the posted copy is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StoryJobTest extends SocialTestBase {

    @Test
    public void aTypedStoryIsPostedAndShown() throws Exception {
        signInWithOc(902, "Oli");
        answer("postStory", rsp -> ((PostStoryRsp) rsp).storyId = 44);
        answer("getStory", rsp -> {
            StoryInfo info = new StoryInfo();
            info.id = 44;
            info.title = "Rain";
            ((GetStoryRsp) rsp).info = info;
        });
        NewStoryActivity page = Robolectric.buildActivity(NewStoryActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.title_et)).setText("Rain");
        ((EditText) page.findViewById(R.id.content_et)).setText("It rained all day.");
        page.findViewById(R.id.save_tv).performClick();

        request("storyPostVerify");
        PostStoryReq req = request("postStory");
        assertEquals(902, req.ocId);
        assertEquals("Rain", req.title);
        assertEquals("It rained all day.", req.content);
        waitUntil(() -> page.findViewById(R.id.view_fl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.edit_fl).getVisibility());
    }
}
