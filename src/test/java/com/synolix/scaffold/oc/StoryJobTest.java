/*
 * Drives NewStoryActivity for new stories; each page is built without an intent and checked to
 * open empty. Typed text is verified and posted, the page switches to view mode, and the OC's
 * story tab lists the story. A cancel with unsaved text shows the exit dialog, whose exit finishes
 * the page.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostStoryReq;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.story.FragmentStory;
import com.synolix.scaffold.story.NewStoryActivity;
import com.synolix.scaffold.trend.SocialTestBase;
import com.synolix.scaffold.ui.ExitEditDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Stories: a new story opens empty; a typed story is verified, posted with its text, and the
 * posted copy is shown and listed in the OC's story tab; leaving an unsaved story asks first, and its exit leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StoryJobTest extends SocialTestBase {

    @Test
    public void aTypedStoryIsPostedAndShown() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(902, "Oli");
        NewStoryActivity page = Robolectric.buildActivity(NewStoryActivity.class).setup().get();
        // a new story opens empty
        assertEquals("", ((EditText) page.findViewById(R.id.title_et)).getText().toString());
        assertEquals("", ((EditText) page.findViewById(R.id.content_et)).getText().toString());
        ((EditText) page.findViewById(R.id.title_et)).setText("Rain");
        ((EditText) page.findViewById(R.id.content_et)).setText("It rained all day.");
        // Saving sends a verification request first and the post after it, in the order the
        // requests are awaited below.
        page.findViewById(R.id.save_tv).performClick();

        request("storyPostVerify");
        PostStoryReq req = request("postStory");
        assertEquals(oc.id, req.ocId);
        assertEquals("Rain", req.title);
        assertEquals("It rained all day.", req.content);
        // After the post, the view layout shows and the edit layout is gone.
        waitUntil(() -> page.findViewById(R.id.view_fl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.edit_fl).getVisibility());
        // and listed in the OC's story tab
        MainActivity main = SkinImageJobTest.main(2);
        waitUntil(() -> find(main.getSupportFragmentManager(), FragmentStory.class) != null);
        RecyclerView stories = find(main.getSupportFragmentManager(), FragmentStory.class).getView().findViewById(R.id.recycler_view);
        // The list is laid out again on each poll, since the story may arrive after the first
        // pass; position 0 holds the new-story card.
        waitUntil(() -> {
            stories.measure(1080, 1920);
            stories.layout(0, 0, 1080, 1920);
            return stories.getAdapter().getItemCount() == 2
                    && "Rain".contentEquals(((TextView) stories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_tv)).getText());
        });
    }

    @Test
    public void leavingAnUnsavedStoryAsksAndItsExitLeaves() throws Exception {
        signInWithOc(903, "Oli");
        NewStoryActivity page = Robolectric.buildActivity(NewStoryActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.content_et)).setText("Half a story");
        // A cancel with unsaved content must ask first rather than finish.
        page.findViewById(R.id.cancel_tv).performClick();
        waitUntil(() -> find(page.getSupportFragmentManager(), ExitEditDialog.class) != null);

        tap(find(page.getSupportFragmentManager(), ExitEditDialog.class).getView().findViewById(R.id.exit_tv));
        // Exit finishes the page even though the text was never saved.
        assertTrue(page.isFinishing());
    }
}
