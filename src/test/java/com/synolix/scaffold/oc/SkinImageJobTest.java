/*
 * Walks the OC tab's image book and story pages through the activities they start. main builds the
 * tab with a chosen pager page. Robolectric only records started activities, so next drains the
 * recorded intents down to the wanted one, and the test builds that activity itself and feeds a
 * crop result back by hand. Lists are measured and laid out before positions are read, and server
 * requests are checked after each confirm. The two story tests share their setup in stories, which
 * records the ids they assert on.
 */
package com.synolix.scaffold.oc;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.duowan.oclive.DelStoryReq;
import com.duowan.oclive.DeleteSkinReq;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostSkinReq;
import com.duowan.oclive.SkinInfo;
import com.duowan.oclive.UpdateStoryReq;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.imagebook.FragmentImageBook;
import com.synolix.scaffold.imagebook.FragmentOcTemplateList;
import com.synolix.scaffold.imagebook.OcImageTemplateActivity;
import com.synolix.scaffold.pick.PickActivity2;
import com.synolix.scaffold.story.FragmentStory;
import com.synolix.scaffold.story.NewStoryActivity;
import com.synolix.scaffold.trend.SocialTestBase;
import com.synolix.scaffold.ui.OcAlertDialog;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image book and stories: a cropped local photo with an owned template is posted as a skin, a
 * skin is deleted and leaves the grid, a story is deleted from the list and an opened one edited.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class SkinImageJobTest extends SocialTestBase {

    /** Waits for the app to start the activity of the class, leaving any others unstarted. */
    private static Intent next(Class<?> cls) throws InterruptedException {
        // A one-slot array is used because the lambda cannot assign a local; it holds the match
        // once found.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // getNextStartedActivity removes each intent it returns, so intents of other classes
            // seen before the match are dropped for good.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The OC tab with the given page of the OC's detail pager shown. */
    static MainActivity main(int page) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager exists only once the detail fragment is attached. Tests pass 1 for the image
        // book and 2 for the stories.
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOCDetail.class) != null);
        ((ViewPager) OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOCDetail.class).getView()
                .findViewById(R.id.pager)).setCurrentItem(page);
        return main;
    }

    private static void layout(RecyclerView list) {
        // A fixed 1080 by 1920 pass makes the list bind and place its rows, so the position
        // lookups that follow find views.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aCroppedLocalPhotoWithAnOwnedTemplateIsPostedAsSkin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A local photo must be available, since the picker grid below waits for exactly one item.
        GoodsJobTest.photo();
        OrganicCharacterInfo oc = signInWithOc(931, "Sol");
        // the templates are the server's (its data file): the first is free, so owned
        MainActivity main = main(1);
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentImageBook.class) != null);
        RecyclerView book = OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentImageBook.class).getView()
                .findViewById(R.id.recycler_view);
        waitUntil(() -> book.getChildCount() > 0);
        // Tile 0 of the book opens the template sheet.
        book.getChildAt(0).performClick();

        // the template sheet's picked tab starts with the local-image tile
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOcTemplateList.class) != null);
        RecyclerView templates = OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOcTemplateList.class)
                .getView().findViewById(R.id.recycler_view);
        // Waits for at least two items, of which item 0 is the local-image tile tapped next.
        waitUntil(() -> templates.getAdapter().getItemCount() >= 2);
        layout(templates);
        templates.getLayoutManager().findViewByPosition(0).performClick();

        // The picker's recorded intent is built into an activity by hand, with setup() so that its
        // grid is created.
        PickActivity2 picker = Robolectric.buildActivity(PickActivity2.class, next(PickActivity2.class)).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        layout(grid);
        // Tapping the photo's cover selects it, and the test waits until that selection enables
        // confirm.
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.cover).performClick();
        waitUntil(() -> picker.findViewById(R.id.confirm).isEnabled());
        picker.findViewById(R.id.confirm).performClick();

        // The crop is started for a result from the main activity, so it is read off main's shadow
        // rather than the application's.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper is only created, never shown. Its result code and intent are handed back to
        // main as the crop's result, after which the test expects main to start the template page.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // the cropped photo takes the owned template, and saving posts the rendered picture
        OcImageTemplateActivity page = Robolectric.buildActivity(OcImageTemplateActivity.class,
                next(OcImageTemplateActivity.class)).setup().visible().get();
        RecyclerView choices = page.findViewById(R.id.fragment_container).findViewById(R.id.recycler_view);
        waitUntil(() -> choices.getAdapter().getItemCount() >= 2);
        layout(choices);
        // Position 1 is tapped; the wait for two items above ensures it exists.
        choices.getLayoutManager().findViewByPosition(1).performClick();
        ViewGroup editor = page.findViewById(R.id.template_view);
        // The editor is ready once its first child group holds a layer and has a width, that is,
        // once it has been laid out.
        waitUntil(() -> editor.getChildCount() > 0 && ((ViewGroup) editor.getChildAt(0)).getChildCount() > 0
                && editor.getChildAt(0).getWidth() > 0);
        // saved once the photo shows in the editor's image layer, as a user would
        waitUntil(() -> CreateOcTest.showsGreen(editor));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.action_tv).performClick();
        PostSkinReq req = request("postSkin");
        assertEquals(oc.id, req.ocId);
        // The URL is passed as the assert message, so a failure shows what was posted.
        assertTrue(req.url, req.url.startsWith("http://oc-upload."));
        // the template's image layer holds the photo
        assertTrue(CreateOcTest.showsGreen(req.url));
        // The flow must end with main started again; draining to it also clears the queue.
        next(MainActivity.class);
    }

    @Test
    public void aLongPressedSkinIsDeletedAndLeavesTheGrid() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(932, "Tam");
        // The OC's first skin, which must survive the delete.
        long mainSkin = oc.skinInfos.get(0).id;
        long other = await(OcLiveApi.postSkin2(oc.id, servedImage("a.png"), "")).skinId;
        MainActivity main = main(1);
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentImageBook.class) != null);
        RecyclerView book = OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentImageBook.class).getView()
                .findViewById(R.id.recycler_view);
        // Three items are expected: the add tile, the main skin, and the posted skin at position
        // 2.
        waitUntil(() -> book.getAdapter().getItemCount() == 3);
        layout(book);
        // A long press on the posted skin asks for confirmation in an alert dialog.
        book.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), OcAlertDialog.class) != null);
        OcDetailJobTest.find(main.getSupportFragmentManager(), OcAlertDialog.class).getView().findViewById(R.id.confirm_tv).performClick();

        // Only the posted skin's id may be sent for deletion.
        assertEquals(other, ((DeleteSkinReq) request("deleteSkin")).skinId);
        // the add tile and the main skin stay
        waitUntil(() -> book.getAdapter().getItemCount() == 2);
        layout(book);
        // Item 1 of the adapter's data must now be the main skin, read from the entry's data as a
        // SkinInfo.
        assertEquals(mainSkin, ((SkinInfo) ((MultiStyleAdapter) book.getAdapter()).getData().get(1).data).id);
    }

    /**
     * Set by stories for the story tests' request checks. JUnit makes a new instance per test, so
     * nothing carries over between tests.
     */
    private long ocId;
    private long storyId;

    /** The story page of the OC tab, listing the one story the OC posted. */
    private RecyclerView stories() throws InterruptedException {
        ocId = signInWithOc(933, "Una").id;
        storyId = await(OcLiveApi.postStory2(ocId, "Dawn", "She woke early.", "")).storyId;
        MainActivity main = main(2);
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentStory.class) != null);
        RecyclerView list = OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentStory.class).getView()
                .findViewById(R.id.recycler_view);
        // Two items are expected: the new-story card, and the posted story at position 1.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("Dawn", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_tv)).getText().toString());
        return list;
    }

    @Test
    public void aLongPressedStoryIsDeletedOnceConfirmed() throws Exception {
        RecyclerView list = stories();
        // The long press opens a framework dialog, so it is found through ShadowDialog rather than
        // the fragment manager.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ArrayList<View> texts = new ArrayList<>();
        // findViewsWithText matches text that contains the word, ignoring case, so each hit is
        // checked for an exact match before it is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(texts, "确认", View.FIND_VIEWS_WITH_TEXT);
        for (View v : texts) {
            if ("确认".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }

        DelStoryReq req = request("delStory");
        assertEquals(ocId, req.ocId);
        assertEquals(storyId, req.storyId);
        // the list keeps only the new-story card
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void anOpenedStoryIsEditedAndUpdated() throws Exception {
        RecyclerView list = stories();
        // A tap opens the story in NewStoryActivity, which shows it in view mode first.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        NewStoryActivity page = Robolectric.buildActivity(NewStoryActivity.class, next(NewStoryActivity.class)).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_fl).getVisibility());
        EditText title = page.findViewById(R.id.title_et);
        assertEquals("Dawn", title.getText().toString());

        // Focusing the title switches the page to edit mode.
        title.requestFocus();
        assertEquals(View.VISIBLE, page.findViewById(R.id.edit_fl).getVisibility());
        title.setText("Dusk");
        page.findViewById(R.id.save_tv).performClick();
        UpdateStoryReq req = request("updateStory");
        assertEquals(storyId, req.storyId);
        assertEquals("Dusk", req.title);
        // The untouched content is sent as it was, alongside the new title.
        assertEquals("She woke early.", req.content);
        // the saved copy is fetched and shown
        request("getStory");
        waitUntil(() -> page.findViewById(R.id.view_fl).getVisibility() == View.VISIBLE);
    }
}
