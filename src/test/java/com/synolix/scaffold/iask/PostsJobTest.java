package com.synolix.scaffold.iask;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.EventConstant;
import com.duowan.oclive.PostTieReq;
import com.duowan.oclive.TieCmtInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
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
        // The post is sent only after this click, so the request is read after it.
        activity.findViewById(R.id.publish_tv).performClick();

        // The recorded postTie request must carry exactly what was typed into the two fields.
        PostTieReq req = request("postTie");
        assertEquals("Drawing hands", req.title);
        assertEquals("Any tips for fingers?", req.content);
        waitUntil(activity::isFinishing);
    }

    @Test
    public void theIaskTabListsTheServersPosts() throws Exception {
        signInWithOc(702, "Mia");
        // The post is made through the API before MainActivity opens, so the tab's first load
        // already has it.
        await(OcLiveApi.postTie2("Drawing hands", "Any tips for fingers?", 0, new ArrayList<>(), "", new ArrayList<>()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup screen = (ViewGroup) main.getWindow().getDecorView();
        // The tab label is tapped only once it is laid out on screen, because shown rejects views
        // that have no size or lie outside the page.
        waitUntil(() -> shown(screen, "社区") != null);
        tap(shown(screen, "社区"));

        // the post's row is laid out on the tab's page
        ViewGroup page = (ViewGroup) find(main.getSupportFragmentManager(), FragmentIaskSocial.class).getView();
        // The search is limited to the fragment's own view, so the same text elsewhere on screen
        // does not count.
        waitUntil(() -> shown(page, "Drawing hands") != null);
    }

    @Test
    public void aPostGivenATopicShowsUnderItsTab() throws Exception {
        signInWithOc(703, "Mia");
        NewPostActivity activity = Robolectric.buildActivity(NewPostActivity.class).setup().get();
        ViewGroup topics = activity.findViewById(R.id.flowlayout);
        // The topic chips load from the server; the wait is for both chips, and the first must
        // read "求助".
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
        // Waits for the three pages; page 1's title matches the topic chosen above.
        waitUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);
        assertEquals("求助", tabs.getAdapter().getPageTitle(1));
        tabs.setCurrentItem(1);
        Fragment help = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1);
        // Passes only when that page's view exists and the post's title is visible inside it.
        waitUntil(() -> help.getView() != null && shown((ViewGroup) help.getView(), "Drawing hands") != null);
    }

    @Test
    public void aReplyDeletedAfterANewReplyIsTheOneRemoved() throws Exception {
        signInWithOc(704, "Mia");
        long tie = await(OcLiveApi.postTie2("Drawing hands", "Any tips for fingers?", 0, new ArrayList<>(), "", new ArrayList<>())).tieId;
        long top = await(OcLiveApi.postTieCmt2(tie, 0, 0, "Top", "", "")).tieCmtId;
        long first = await(OcLiveApi.postTieCmt2(tie, top, top, "First", "", "")).tieCmtId;
        await(OcLiveApi.postTieCmt2(tie, top, top, "Second", "", ""));
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PostCommentDetailActivity.class)
                .putExtra("EXTRA_OBJECT", (java.io.Serializable) await(OcLiveApi.getTieCmt2(top)).tieCmtInfo);
        PostCommentDetailActivity activity = Robolectric.buildActivity(PostCommentDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        MultiStyleAdapter rows = (MultiStyleAdapter) list.getAdapter();
        // Three rows are expected: Top and its replies First and Second, with First's holder laid
        // out at row 1.
        waitUntil(() -> rows.getData().size() == 3 && list.findViewHolderForAdapterPosition(1) != null);

        // a new reply goes in at row 1, as after posting one; then "First" (bound at row 1) is deleted
        TieCmtInfo third = await(OcLiveApi.getTieCmt2(await(OcLiveApi.postTieCmt2(tie, top, top, "Third", "", "")).tieCmtId)).tieCmtInfo;
        BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.TIE_COMMENT_REPLIED, third));
        waitUntil(() -> rows.getData().size() == 4);
        waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        // The row's data and position are read from the click listener bound to its item view.
        ReplyItemClickListener row = (ReplyItemClickListener) shadowOf(list.findViewHolderForAdapterPosition(2).itemView).getOnClickListener();
        assertEquals(first, row.info.id);
        // Deletes with the position the listener held when it was bound. After the insert, Third
        // sits at row 1 and First at row 2, so the removal must hit First.
        activity.presenter().deleteComment(row.info, row.position);

        waitUntil(() -> rows.getData().size() == 3);
        List<String> left = new ArrayList<>();
        for (DataWrapper r : rows.getData()) {
            left.add(((TieCmtInfo) r.data).content);
        }
        // Before the delete the rows were Top, Third, First, Second; removing First leaves this
        // order.
        assertEquals("[Top, Third, Second]", left.toString());
    }

    @Test
    public void aCommentDeletedAfterANewCommentIsTheOneRemoved() throws Exception {
        signInWithOc(705, "Mia");
        long tie = await(OcLiveApi.postTie2("Drawing hands", "Any tips for fingers?", 0, new ArrayList<>(), "", new ArrayList<>())).tieId;
        await(OcLiveApi.postTieCmt2(tie, 0, 0, "First", "", ""));
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PostDetailActivity.class)
                .putExtra("EXTRA_OBJECT", (android.os.Parcelable) await(OcLiveApi.getTie2(tie)).tieInfo);
        PostDetailActivity activity = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        MultiStyleAdapter rows = (MultiStyleAdapter) list.getAdapter();
        waitUntil(() -> rows.getData().size() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // The listener is taken while First is at row 1, before the new comment shifts it to row
        // 2.
        CommentClickListener row = (CommentClickListener) shadowOf(list.findViewHolderForAdapterPosition(1).itemView).getOnClickListener();

        // a new comment goes in at row 1, as after posting one; then "First" (bound at row 1) is deleted
        TieCmtInfo second = await(OcLiveApi.getTieCmt2(await(OcLiveApi.postTieCmt2(tie, 0, 0, "Second", "", "")).tieCmtId)).tieCmtInfo;
        BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.TIE_CMT_POSTED, second));
        waitUntil(() -> rows.getData().size() == 3);
        activity.presenter().deleteComment(row.comment, row.position);

        waitUntil(() -> rows.getData().size() == 2);
        // After the delete, row 1 holds Second, showing that First was the comment removed.
        assertEquals("Second", ((TieCmtInfo) rows.getData().get(1).data).content);
    }

    /** The text view showing the text within the bounds of the page, if any. */
    private static View shown(ViewGroup page, String text) {
        ArrayList<View> found = new ArrayList<>();
        // This search matches text case-insensitively and by substring, so the loop below also
        // requires an exact match.
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
            // Maps the view's bounds into the page's coordinates so they can be clipped against
            // the page.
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
        // The refusal shows as a toast; its text is checked word for word below.
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("还没有填写标题，不能发帖哦", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        Thread.sleep(200);
        // The 200 ms sleep leaves time for a request to be recorded, and none named tiePostVerify
        // may exist.
        assertNull(find("tiePostVerify"));
    }
}
