/*
 * Walks the goods screens under Robolectric, starting each flow from a link, the main activity or
 * a direct start call. Each following screen is built from the intent that the previous screen
 * started. item() supplies the template-31 goods these flows use. photo() seeds the media store
 * with one image, and pickIntoEditor drives the picker from that image to the template editor, so
 * the two "use" tests share one ending. next() takes started intents off the application shadow in
 * the order they were started, so each start has to be consumed before the one after it is
 * expected.
 */
package com.synolix.scaffold.oc;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.AdsInfo;
import com.duowan.oclive.AdsReq;
import com.duowan.oclive.AdsRsp;
import com.duowan.oclive.GetGoodsInfoReq;
import com.duowan.oclive.GetItemsByAssetsTypeRsp;
import com.duowan.oclive.ItemInfo;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.TemplateInfo;
import com.duowan.oclive.UpdateOrganicCharacterReq;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.archives.FillArchiveTemplateActivity;
import com.synolix.scaffold.goods.FragmentGoodsItemInfoList;
import com.synolix.scaffold.goods.GoodsDetailActivity;
import com.synolix.scaffold.imagebook.OcTemplateDetailActivity;
import com.synolix.scaffold.oc.dialog.FirstOCRewardDialog;
import com.synolix.scaffold.pick.PickActivity2;
import com.synolix.scaffold.pick.PickerTest;
import com.synolix.scaffold.template.TemplateEditActivity;
import com.synolix.scaffold.template.entity.TemplateEntity;
import com.synolix.scaffold.trend.SocialTestBase;
import com.synolix.scaffold.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods: a linked template's detail page and its use, the owned goods reached from the
 * first-OC reward, an owned item's detail page, and the OC description edit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class GoodsJobTest extends SocialTestBase {

    /**
     * Builds a goods item around template 31 with a minimal template JSON that has no content.
     * pickIntoEditor checks the same 31 as the editor's tplId, so changing the id here breaks that
     * assert. Both image fields get empty MiniImageInfo objects, so screens that read the cover or
     * corner image find an object instead of a null field.
     */
    private static ItemInfo item(int type, String title) {
        ItemInfo item = new ItemInfo();
        item.itemType = type;
        item.templateInfo = new TemplateInfo();
        item.templateInfo.id = 31;
        item.templateInfo.title = title;
        item.templateInfo.templateJson = "{\"tplId\":31,\"type\":1,\"width\":600,\"height\":800,\"content\":[]}";
        item.templateInfo.coverImgUrl = new MiniImageInfo();
        item.templateInfo.cornerImgUrl = new MiniImageInfo();
        return item;
    }

    /**
     * Polls with peek, which leaves the intent queued, until some start has been recorded, then
     * removes and returns it with getNextStartedActivity. Two calls in a row therefore return two
     * different starts, oldest first.
     */
    private static Intent next() throws InterruptedException {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aLinkedOwnedArchiveTemplateOpensTheArchiveForm() throws Exception {
        signInWithOc(922, "Hal");
        // goods 8 of the server's data file: the free, so owned, archive card template 31
        AppUtil.openLink(host(), "oclive://app?objectType=106&objectId=8");
        // The link's objectId comes back as the goodsId of the getGoodsInfo request, so the 8 in
        // the link is checked here.
        assertEquals(8, ((GetGoodsInfoReq) request("getGoodsInfo")).goodsId);
        // The page is built from the intent the link started, so it sees the app's own extras;
        // setup() takes it through create, start and resume.
        OcTemplateDetailActivity page = Robolectric.buildActivity(OcTemplateDetailActivity.class, next()).setup().get();
        assertEquals("格言卡", ((TextView) page.findViewById(R.id.name)).getText().toString());
        assertEquals("立即使用", ((TextView) page.findViewById(R.id.use_tv)).getText().toString());

        // The click goes to use_btn, while the label checked just above lives in use_tv inside it.
        page.findViewById(R.id.use_btn).performClick();
        Intent form = next();
        assertEquals(FillArchiveTemplateActivity.class.getName(), form.getComponent().getClassName());
        // The form receives the whole TemplateInfo as a serializable extra, and its id has to be
        // the goods' template 31.
        assertEquals(31, ((TemplateInfo) form.getSerializableExtra("EXTRA_OBJECT")).id);
    }

    /** One photo in the device's media store; returns its path. */
    static String photo() throws Exception {
        // Registers the picker tests' fake media store under the real MediaStore authority, so
        // queries against that authority read this store's images table.
        Robolectric.setupContentProvider(PickerTest.FakeMediaStore.class, MediaStore.AUTHORITY);
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "me.png");
        // try-with-resources closes the stream before photo.length() is read below, so _size
        // records the complete 30 by 40 PNG.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GREEN);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues v = new ContentValues();
        v.put("_id", 1);
        v.put("_data", photo.getPath());
        v.put("bucket_id", 1);
        v.put("bucket_display_name", "Camera");
        v.put("mime_type", "image/png");
        v.put("_size", photo.length());
        v.put("date_added", 1);
        v.put("date_modified", 1);
        // A single row with _id 1 in bucket 1 named Camera leaves the picker exactly one album
        // holding one image.
        PickerTest.FakeMediaStore.db.insert("images", null, v);
        // Storage permissions are granted so that the picker can read the row when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return photo.getPath();
    }

    /** Picks the one photo in the picker the app opened, and returns the editor's intent. */
    private static Intent pickIntoEditor(String photo) throws Exception {
        // Builds the picker from the next queued start, so the caller must have just triggered the
        // picker and consumed every earlier start.
        PickActivity2 picker = Robolectric.buildActivity(PickActivity2.class, next()).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // The grid's adapter is filled after setup, so the test waits for the single seeded row
        // rather than reading the grid at once.
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        // Measuring and laying out at 1080 by 1920 creates the row views; without them
        // findViewByPosition(0) returns null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.cover).performClick();
        // Waiting for confirm to become enabled shows that the selection was registered before
        // confirm is clicked.
        waitUntil(() -> picker.findViewById(R.id.confirm).isEnabled());
        picker.findViewById(R.id.confirm).performClick();
        Intent edit = next();
        assertEquals(TemplateEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the picked file's path as defaultImg, and a TemplateEntity whose tplId
        // matches the 31 from item().
        assertEquals(photo, edit.getStringExtra("defaultImg"));
        assertEquals(31, ((TemplateEntity) edit.getSerializableExtra("template")).tplId);
        return edit;
    }

    @Test
    public void theFirstOcRewardLeadsToTheOwnedGoodsAndTheirEditor() throws Exception {
        // The photo is seeded before anything else runs, so it is already in the store when the
        // picker at the end queries it.
        String photo = photo();
        OrganicCharacterInfo oc = signInWithOc(923, "Ida");
        // Every ads answer gains one ad with id 5, whatever its typeId.
        answer("getAdsList", rsp -> {
            AdsInfo ad = new AdsInfo();
            ad.id = 5;
            ((AdsRsp) rsp).adsList.add(ad);
        });
        // The owned-goods answer holds one type-1 item titled Blue frame, which the first row must
        // show.
        answer("getItemsByAssetsType", rsp -> ((GetItemsByAssetsTypeRsp) rsp).list.add(item(1, "Blue frame")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The OC is added only after the main activity is up, and the next step waits for the
        // first-OC reward dialog to appear in its fragment manager.
        OcManager.getInstance().addOc(oc);
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), FirstOCRewardDialog.class) != null);
        // the reward's own ad request (type 9), among the other pages' ads
        assertTrue(calls.stream().anyMatch(c -> c[0].equals("getAdsList") && ((AdsReq) c[1]).typeId == 9));

        // Confirming the reward brings up the owned-goods list as a fragment in the main
        // activity's manager.
        OcDetailJobTest.find(main.getSupportFragmentManager(), FirstOCRewardDialog.class).getView().findViewById(R.id.confirm_iv).performClick();
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentGoodsItemInfoList.class) != null);
        RecyclerView list = OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentGoodsItemInfoList.class).getView().findViewById(R.id.recycler_view);
        // Both the holder and its name view are awaited, because the list binds its rows after the
        // fragment appears.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Blue frame", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The detail start is consumed here, so the next intent pickIntoEditor takes is the picker
        // started by the row's use button.
        row.performClick();
        assertEquals(GoodsDetailActivity.class.getName(), next().getComponent().getClassName());

        // The row's own use button goes straight to the picker, without passing through the detail
        // page opened above.
        row.findViewById(R.id.btn_use).performClick();
        pickIntoEditor(photo);
    }

    @Test
    public void anOwnedItemsPageTakesAPickedPhotoToTheEditor() throws Exception {
        String photo = photo();
        signInWithOc(924, "Jo");
        // Robolectric records the start without running it, so the page is then built from that
        // recorded intent.
        GoodsDetailActivity.start(host(), item(1, "Blue frame"), "test");
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, next()).setup().get();
        assertEquals("Blue frame", ((TextView) page.findViewById(R.id.name)).getText().toString());

        // The detail page's use button leads to the same picker and editor as the list row's
        // button.
        page.findViewById(R.id.use_btn).performClick();
        pickIntoEditor(photo);
    }

    @Test
    public void theTypedDescriptionIsShownAndSaved() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(925, "Kay");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The avatar fragment is added after setup, so the test waits for it before reaching into
        // its views.
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOCAvatar.class) != null);
        FragmentOCAvatar avatar = OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOCAvatar.class);
        // Tapping the description view opens OcDescInputDialog in the main activity's fragment
        // manager.
        avatar.getView().findViewById(R.id.view_oc_desc).performClick();
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), OcDescInputDialog.class) != null);
        OcDescInputDialog dialog = OcDetailJobTest.find(main.getSupportFragmentManager(), OcDescInputDialog.class);
        ((EditText) dialog.getView().findViewById(R.id.name_et)).setText("Sings at dawn");
        dialog.getView().findViewById(R.id.submit_tv).performClick();

        // The submit sends updateOrganicCharacter carrying the OC's id and the typed text as its
        // content.
        UpdateOrganicCharacterReq req = request("updateOrganicCharacter");
        assertEquals(oc.id, req.id);
        assertEquals("Sings at dawn", req.content);
        // The avatar's description is refreshed after the update, so the new text is polled for
        // instead of being read at once.
        waitUntil(() -> "Sings at dawn".equals(((TextView) avatar.getView().findViewById(R.id.tv_oc_desc)).getText().toString()));
    }
}
