package com.synolix.scaffold.iask;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.oclive.PostTieReq;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Posts: the iask tab lists a post an account made; a new post is verified and posted with what was
 * typed; a post given a topic shows under the topic's tab; one without a title is refused before
 * any request.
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
    public void theIaskTabListsTheServersPosts() throws Exception {
        signInWithOc(702, "Mia");
        await(OcLiveApi.postTie2("Drawing hands", "Any tips for fingers?", 0, new ArrayList<>(), "", new ArrayList<>()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup screen = (ViewGroup) main.getWindow().getDecorView();
        waitUntil(() -> shown(screen, "社区") != null);
        tap(shown(screen, "社区"));

        // the post's row is laid out on the tab's page
        ViewGroup page = (ViewGroup) find(main.getSupportFragmentManager(), FragmentIaskSocial.class).getView();
        waitUntil(() -> shown(page, "Drawing hands") != null);
    }

    @Test
    public void aPostGivenATopicShowsUnderItsTab() throws Exception {
        signInWithOc(703, "Mia");
        NewPostActivity activity = Robolectric.buildActivity(NewPostActivity.class).setup().get();
        ViewGroup topics = activity.findViewById(R.id.flowlayout);
        waitUntil(() -> topics.getChildCount() == 2);
        assertEquals("求助", ((TextView) topics.getChildAt(0)).getText().toString());
        topics.getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.title_et)).setText("Drawing hands");
        ((EditText) activity.findViewById(R.id.content_et)).setText("Any tips for fingers?");
        activity.findViewById(R.id.publish_tv).performClick();
        waitUntil(activity::isFinishing);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup screen = (ViewGroup) main.getWindow().getDecorView();
        waitUntil(() -> shown(screen, "社区") != null);
        tap(shown(screen, "社区"));
        waitUntil(() -> find(main.getSupportFragmentManager(), FragmentIaskCollection.class) != null);
        ViewPager tabs = find(main.getSupportFragmentManager(), FragmentIaskCollection.class).getView().findViewById(R.id.view_pager);
        waitUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);
        assertEquals("求助", tabs.getAdapter().getPageTitle(1));
        tabs.setCurrentItem(1);
        Fragment help = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1);
        waitUntil(() -> help.getView() != null && shown((ViewGroup) help.getView(), "Drawing hands") != null);
    }

    /** The text view showing the text within the bounds of the page, if any. */
    private static View shown(ViewGroup page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
            page.offsetDescendantRectToMyCoords(view, at);
            if (text.contentEquals(((TextView) view).getText()) && view.isShown() && !at.isEmpty()
                    && at.intersect(0, 0, page.getWidth(), page.getHeight())) {
                return view;
            }
        }
        return null;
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
