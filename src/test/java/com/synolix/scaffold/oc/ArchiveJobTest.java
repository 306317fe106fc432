/*
 * Drives the archive screens through Robolectric against the test server. The first test picks a
 * template, types a motto, then checks both the attribute update and the posted card, and finds
 * that card in the main page's card grid. The second builds the two archive row views from an
 * empty attribute set and configures them. The third makes the server refuse a save and reads the
 * resulting toast. Each step after a click waits for a started activity, a recorded request or a
 * toast, so the test follows the app's own screen order. readsClearly is shared by the other tests
 * in this package.
 */
package com.synolix.scaffold.oc;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.ArchiveCardInfo;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostArchiveCardReq;
import com.duowan.oclive.UpdateArchivesByOCReq;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.archives.ArchivePreviewActivity;
import com.synolix.scaffold.archives.ArchiveTemplateActivity;
import com.synolix.scaffold.archives.FillArchiveTemplateActivity;
import com.synolix.scaffold.archives.FragmentArchives;
import com.synolix.scaffold.trend.SocialTestBase;
import com.synolix.scaffold.ui.archive.ArchivesGradeView;
import com.synolix.scaffold.ui.archive.ArchivesInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Archives: a card template is picked, the form lists its archive fields by group, a typed value
 * is saved to the server, and the previewed card is uploaded, posted and listed in the OC's card tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class ArchiveJobTest extends SocialTestBase {

    @Test
    public void aPickedTemplateIsFilledAndItsCardPosted() throws Exception {
        // Account 905 is signed in, and the returned OC's id is what the saved attributes and the
        // posted card must carry.
        OrganicCharacterInfo oc = signInWithOc(905, "Rue");
        // the card templates and archive fields are the server's (its data file)
        host().startActivity(new Intent(RuntimeEnvironment.getApplication(), ArchiveTemplateActivity.class));
        ArchiveTemplateActivity templates = started(ArchiveTemplateActivity.class);
        // The template list request is taken first, and only then is the page's action tapped.
        request("getRecomGoodsList");
        // The tap is repeated until an activity start is queued, because early taps can land
        // before the page has a template to act on.
        waitUntil(() -> {
            templates.findViewById(R.id.action_tv).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        FillArchiveTemplateActivity page = started(FillArchiveTemplateActivity.class);
        // The field view only exists once the archive fields have arrived, so the lookup is
        // polled.
        waitUntil(() -> page.findViewById(R.id.input) != null);
        assertTrue(readsClearly(page.findViewById(R.id.toolbar)));
        ((EditText) page.findViewById(R.id.input)).setText("Never give up");
        page.findViewById(R.id.action_tv).performClick();

        // The typed text must travel under the "motto" key of the OC's attribute update.
        UpdateArchivesByOCReq req = request("updateArchivesByOC");
        assertEquals(oc.id, req.ocId);
        assertEquals("Never give up", req.attributes.get("motto"));

        // the preview renders the card, uploads it and posts its URL after the post check
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ArchivePreviewActivity preview = started(ArchivePreviewActivity.class);
        assertTrue(readsClearly(preview.findViewById(R.id.toolbar)));
        // Write permission is granted only now, just before the tap that renders and uploads the
        // card.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        preview.findViewById(R.id.action_tv).performClick();
        PostArchiveCardReq post = request("postArchiveCard");
        assertEquals(oc.id, post.ocId);
        // Nothing on the template page was selected, so 31 is the template the page starts with in
        // the server's data.
        assertEquals(31, post.templateId);
        // A URL on the upload host shows that the image was uploaded before the post was sent.
        assertTrue(post.imgUrl, post.imgUrl.startsWith("http://oc-upload."));
        // the card is in the OC's card tab
        RecyclerView grid = ArchiveShareJobTest.gridOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Adapter position 2 is read as the newly posted card, and its image URL must equal the
        // posted one.
        assertEquals(post.imgUrl, ((ArchiveCardInfo) ((MultiStyleAdapter) grid.getAdapter()).getData().get(2).data).imgInfo.url);
    }

    @Test
    public void aRowBuiltFromXmlAndThenConfiguredShowsOneRowWithItsValues() {
        // An empty attribute set stands in for inflation from XML with no custom attributes,
        // before configure runs.
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        ArchivesGradeView grade = new ArchivesGradeView(RuntimeEnvironment.getApplication(), attrs);
        grade.configure("speed", "40", "Speed", "fast", 100);
        // Exactly one child must be present: the configured row, with no second row left over from
        // construction.
        assertEquals(1, grade.getChildCount());
        assertEquals("Speed", ((TextView) grade.findViewById(R.id.tv_left)).getText().toString());
        ArchivesInputView input = new ArchivesInputView(RuntimeEnvironment.getApplication(), attrs);
        input.configure("motto", "Motto", "", "a line", 15, true);
        assertEquals(1, input.getChildCount());
        assertEquals("Motto", ((TextView) input.findViewById(R.id.name)).getText().toString());
        // Both views are taken off the shared event bus, so events posted in later tests don't
        // reach them.
        BusFactory.getBus().unregister(grade);
        BusFactory.getBus().unregister(input);
    }

    @Test
    public void aSaveTheServerRefusesSaysSo() throws Exception {
        signInWithOc(906, "Rue");
        // Every updateOrganicCharacter answer is given code 500, which makes the save fail.
        answer("updateOrganicCharacter", rsp -> ((BaseRsp) rsp).code = 500);
        // A bare AppCompatActivity hosts the fragment, so only FragmentArchives' own save path
        // runs.
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        FragmentArchives archives = new FragmentArchives();
        // commitNow attaches the fragment synchronously, so getView is non-null when the button is
        // looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, archives).commitNow();
        // Toasts are cleared so that the toast awaited below can only come from this save.
        ShadowToast.reset();
        archives.getView().findViewById(R.id.btn_archive_save).performClick();

        request("updateOrganicCharacter");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存失败", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    /**
     * Whether the toolbar's title and action stand out from its background (contrast 4.5:1);
     * a toolbar with no colour of its own shows the page's light one.
     */
    static boolean readsClearly(View toolbar) {
        // The title and the action view are each checked against the one toolbar background.
        for (int id : new int[]{R.id.middle_tv, R.id.action_tv}) {
            // A background that is not a ColorDrawable fails at once, because there is no single
            // colour to compare. Otherwise a ratio under 4.5 fails: for example, grey 0xFF777777
            // text on white gives about 4.48 and fails.
            if (!(toolbar.getBackground() instanceof ColorDrawable) || ColorUtils.calculateContrast(
                    ((TextView) toolbar.findViewById(id)).getCurrentTextColor(), ((ColorDrawable) toolbar.getBackground()).getColor()) < 4.5) {
                return false;
            }
        }
        // Both texts passed.
        return true;
    }
}
