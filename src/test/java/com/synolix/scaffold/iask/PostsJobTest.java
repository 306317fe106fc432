package com.synolix.scaffold.iask;

import android.widget.EditText;
import android.widget.TextView;

import com.duowan.oclive.PostTieReq;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Posts: a new post is verified and posted with what was typed; one without a title is refused
 * before any request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PostsJobTest extends SocialTestBase {

    @Test
    public void aTypedPostIsVerifiedThenPosted() throws Exception {
        signInWithOc(701, "Mia");
        NewPostActivity activity = Robolectric.buildActivity(NewPostActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.title_et)).setText("Drawing hands");
        ((EditText) activity.findViewById(R.id.content_et)).setText("Any tips for fingers?");
        activity.findViewById(R.id.publish_tv).performClick();

        PostTieReq req = request("postTie");
        assertEquals("Drawing hands", req.title);
        assertEquals("Any tips for fingers?", req.content);
        waitUntil(activity::isFinishing);
    }

    @Test
    public void aPostWithoutTitleIsRefused() throws Exception {
        signInWithOc(701, "Mia");
        NewPostActivity activity = Robolectric.buildActivity(NewPostActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.content_et)).setText("Any tips for fingers?");
        activity.findViewById(R.id.publish_tv).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("还没有填写标题，不能发帖哦", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        Thread.sleep(200);
        assertNull(find("tiePostVerify"));
    }
}
