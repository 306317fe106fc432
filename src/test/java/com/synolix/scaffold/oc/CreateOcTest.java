/*
 * Covers creating an OC and editing its template. The first test builds a one-photo fake media
 * store and feeds the picked photo through crop, naming and posting. It then picks a template and
 * checks that the uploaded picture contains the photo's green. showsGreen checks for that green in
 * a served picture or in a drawn view. The other tests list two OCs in the side menu and save a
 * template edited in the full editor. Before each test, the last tap time used by the save buttons
 * is pushed far into the past.
 */
package com.synolix.scaffold.oc;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostOrganicCharacterReq;
import com.duowan.oclive.UpdateOCImgReq;
import com.google.gson.Gson;
import com.synolix.ox.utils.UIUtil;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.gallery.CustomCropActivity;
import com.synolix.scaffold.pick.PickActivity2;
import com.synolix.scaffold.pick.PickerTest;
import com.synolix.scaffold.template.entity.TemplateEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With no OC: a photo picked on the no-OC page is cropped and opens the OC creation page, where
 * the name and sex are given; the OC is posted with the uploaded photo, then a template is picked
 * and the rendered picture is uploaded as the OC's image. An account's OCs are all in the side menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class CreateOcTest extends OcTestBase {

    /**
     * Returns the first NoneOCFragment that has a view, or null while none is inflated; callers
     * poll it.
     */
    private static Fragment noneOc(AddNewOcActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoneOCFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * The save actions drop a tap within 500 ms of the last one (UIUtil.isFastClick), whose time
     * stays from earlier tests while the test clock starts again.
     */
    @Before
    public void noRecentTap() throws Exception {
        // The field is private and static, so it is reached by reflection and set with a null
        // instance.
        Field last = UIUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Half of Long.MIN_VALUE keeps the last tap far in the past while leaving room to
        // subtract. For example, 1000 − (−2^62) is about 2^62 and stays positive, whereas 1000 −
        // Long.MIN_VALUE would overflow.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** Whether the picture served at the URL has pixels of the picked photo's green. */
    static boolean showsGreen(String url) throws Exception {
        // The URL is opened directly, so this checks the picture as the server stores it, not as a
        // view shows it.
        try (InputStream in = new URL(url).openStream()) {
            return showsGreen(BitmapFactory.decodeStream(in));
        }
    }

    /** Whether the view, drawn as on the screen, shows the picked photo's green. */
    static boolean showsGreen(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out; a width
        // of 0 makes createBitmap throw.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return showsGreen(drawn);
    }

    private static boolean showsGreen(Bitmap picture) {
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int p = picture.getPixel(x, y);
                // A pixel counts when green is over 200 and red and blue are under 60. For
                // example, 0xFF00FF00 passes and white (255,255,255) does not. The first match
                // returns.
                if (Color.green(p) > 200 && Color.red(p) < 60 && Color.blue(p) < 60) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aPickedPhotoBecomesANewOcWithATemplate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The fake store is registered under the media store authority, so the picker reads from
        // its table.
        Robolectric.setupContentProvider(PickerTest.FakeMediaStore.class, MediaStore.AUTHORITY);
        File photo = new File(app.getExternalFilesDir(null), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        // The whole 300 by 400 photo is pure green, which showsGreen later looks for.
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One row in the fake store's images table points at the photo file, so the picker lists
        // exactly one item.
        ContentValues v = new ContentValues();
        v.put("_id", 1);
        v.put("_data", photo.getPath());
        v.put("bucket_id", 1);
        v.put("bucket_display_name", "Camera");
        v.put("mime_type", "image/png");
        v.put("_size", photo.length());
        v.put("date_added", 1);
        v.put("date_modified", 1);
        PickerTest.FakeMediaStore.db.insert("images", null, v);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Logging in with no OC makes AddNewOcActivity show the no-OC page.
        logIn("13800138000");

        AddNewOcActivity main = Robolectric.buildActivity(AddNewOcActivity.class).setup().get();
        waitUntil(() -> noneOc(main) != null);
        noneOc(main).getView().findViewById(R.id.create_fl).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);

        // The picker is built from the intent that main queued, as if the system had started it.
        PickActivity2 picker = Robolectric.buildActivity(PickActivity2.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        // A layout pass is needed before the first cell exists to be tapped.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.cover).performClick();
        // Confirm is enabled only once the photo is selected.
        waitUntil(() -> ((TextView) picker.findViewById(R.id.confirm)).isEnabled());
        picker.findViewById(R.id.confirm).performClick();

        // The crop is started by main for a result, so main's result queue is read here.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CustomCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        Activity cropper = Robolectric.buildActivity(CustomCropActivity.class, crop.intent).create().get();
        shadowOf(main).clearNextStartedActivities(); // the crop, started for a result, also waits there
        // The cropper's own result is fed back to main as if the crop had finished, which makes
        // main start the creation page.
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateNewOCActivity.class.getName(), create.getComponent().getClassName());
        // The creation page gets the cropped file's path, and that file must be non-empty.
        File cropped = new File(create.getStringExtra("EXTRA_PATH"));
        assertTrue(cropped.length() > 0);

        CreateNewOCActivity page = Robolectric.buildActivity(CreateNewOCActivity.class, create).setup().get();
        waitUntil(() -> page.findViewById(R.id.name_tv) != null);
        // The creation page's toolbar must pass the same contrast check as the archive pages.
        assertTrue(ArchiveJobTest.readsClearly(page.findViewById(R.id.toolbar)));
        page.findViewById(R.id.name_tv).performClick();
        // The name field appears only after name_tv is tapped.
        waitUntil(() -> page.findViewById(R.id.name_et) != null);
        ((EditText) page.findViewById(R.id.name_et)).setText("Mira");
        page.findViewById(R.id.submit_tv).performClick();
        // The name view shows "Mira" once the name dialog's submit has applied it.
        waitUntil(() -> "Mira".equals(((TextView) page.findViewById(R.id.name_tv)).getText().toString()));
        page.findViewById(R.id.female_rb).performClick();

        // confirming uploads the photo and posts the OC with its URL; the templates are the server's
        page.findViewById(R.id.save_tv).performClick();
        PostOrganicCharacterReq post = request("postOrganicCharacter");
        assertEquals("Mira", post.nickName);
        // Choosing female_rb sends sex 2.
        assertEquals(2, post.sex);
        assertTrue(post.url, post.url.startsWith("http://oc-upload."));
        // The new OC becomes the selected one once the post is answered.
        waitUntil(() -> OcManager.getInstance().getSelectedOc() != null && "Mira".equals(OcManager.getInstance().getSelectedOc().nickName));
        // The new OC's id, which the image update must name.
        long created = OcManager.getInstance().getSelectedId();

        // then a template is picked; saving uploads the rendered picture as the OC's image
        RecyclerView templates = page.findViewById(R.id.recycler_view);
        ViewGroup editor = page.findViewById(R.id.template_view);
        // tapped until the template shows: the list may still reload for the new OC
        waitUntil(() -> {
            templates.measure(1080, 1920);
            templates.layout(0, 0, 1080, 1920);
            View picked = templates.getLayoutManager().findViewByPosition(1);
            // A tap happens only while the editor is empty, so a template that has already shown
            // is not picked again.
            if (editor.getChildCount() == 0 && picked != null) {
                picked.performClick();
            }
            // The editor is ready when its first child has children of its own and a width,
            // meaning the template is inflated and laid out.
            return editor.getChildCount() > 0 && ((ViewGroup) editor.getChildAt(0)).getChildCount() > 0
                    && editor.getChildAt(0).getWidth() > 0;
        });
        // saved once the photo shows in the editor's image layer, as a user would
        waitUntil(() -> showsGreen(editor));
        View save = page.findViewById(R.id.toolbar).findViewById(R.id.action_tv);
        // The save action is visible only once the template is shown.
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        UpdateOCImgReq update = request("updateOCImg");
        // The image is saved for the OC created above, not for a previous one.
        assertEquals(created, update.ocId);
        assertTrue(update.url, update.url.startsWith("http://oc-upload."));
        // the template's image layer holds the photo
        assertTrue(showsGreen(update.url));
        // After the save the page goes on to MainActivity.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAccountsTwoOcsAreListedInTheSideMenu() throws Exception {
        // The same account 701 is signed in twice, as Mira and then Rune, and must end up with
        // both OCs.
        signInWithOc(701, "Mira");
        signInWithOc(701, "Rune");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu button opens the side drawer that holds the OC list.
        main.onMenuButtonClick();
        RecyclerView menu = main.findViewById(R.id.oc_recyclerview);
        // frames drawn, the drawer slides open and lists the OCs
        Canvas frame = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            main.getWindow().getDecorView().draw(frame);
            menu.measure(1080, 1920);
            menu.layout(0, 0, 1080, 1920);
            // Three children are required: Mira and Rune in order, then a third row after them.
            return menu.getChildCount() == 3 && "Mira".contentEquals(((TextView) menu.getChildAt(0).findViewById(R.id.tv_oc_nick)).getText())
                    && "Rune".contentEquals(((TextView) menu.getChildAt(1).findViewById(R.id.tv_oc_nick)).getText());
        });
    }

    @Test
    public void theNewOcsTemplateEditedInTheFullEditorIsSavedAsItsImage() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(702, "Mira");
        // the creation page's edit icon opens the full editor with the new OC and its template (the server's first)
        TemplateEntity tpl = new Gson().fromJson(await(OcLiveApi.getRecomGoodsList2(1, 1, 20)).list.get(0)
                .goodsInfo.itemInfo.templateInfo.templateJson, TemplateEntity.class);
        // The full editor is started for this OC with that template.
        EditOcTemplateActivity.start(host(), null, oc, tpl);
        EditOcTemplateActivity page = started(EditOcTemplateActivity.class);
        waitUntil(() -> page.findViewById(R.id.template_view) != null);
        ViewGroup editor = page.findViewById(R.id.template_view);
        // The same readiness test as in the creation page: the template is inflated and has a
        // width.
        waitUntil(() -> editor.getChildCount() > 0 && ((ViewGroup) editor.getChildAt(0)).getChildCount() > 0
                && editor.getChildAt(0).getWidth() > 0);
        // Write permission is granted only before the save, which renders and uploads the picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.action_tv).performClick();
        UpdateOCImgReq update = request("updateOCImg");
        assertEquals(oc.id, update.ocId);
        // The update also carries the OC's name along with its id and URL.
        assertEquals("Mira", update.nickName);
        assertTrue(update.url, update.url.startsWith("http://oc-upload."));
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        // Saving from the full editor also leads to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
