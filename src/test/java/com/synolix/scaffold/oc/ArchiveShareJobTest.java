/*
 * Covers what happens to an archive card after it is posted. withCards posts a template-31 card
 * through the API, clears the recorded calls and opens MainActivity. gridOf then selects the OC
 * detail's archive tab and lays out its grid, so position 2 can be tapped or long-pressed. The
 * edit and delete tests read the card's id and OC from fields that serve and withCards set, so
 * each test must call one of them first. The detailed-template test calls only serve. It captures
 * the QR picture from the server's answer and follows the full preview through save, share and
 * post.
 */
package com.synolix.scaffold.oc;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.duowan.oclive.ArchiveCardInfo;
import com.duowan.oclive.DelArchiveCardReq;
import com.duowan.oclive.MiniProgramQRCodeReq;
import com.duowan.oclive.MiniProgramQRCodeRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostArchiveCardReq;
import com.duowan.oclive.UpdateArchiveCardReq;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.archives.ArchiveFullPreviewActivity;
import com.synolix.scaffold.archives.ArchivePreviewActivity;
import com.synolix.scaffold.archives.ArchiveTemplateActivity;
import com.synolix.scaffold.archives.FillArchiveTemplateActivity;
import com.synolix.scaffold.archives.FragmentArchives2;
import com.synolix.scaffold.archives.OcArchiveShareActivity2;
import com.synolix.scaffold.trend.NewTrendActivity;
import com.synolix.scaffold.trend.SocialTestBase;
import com.synolix.scaffold.ui.OcAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Archive cards after posting: a card opened from the OC's card grid shows its share page, whose
 * edit leads through the form to an update of that card and whose delete removes it (as a long
 * press in the grid does); a detailed template's card is previewed in full with the OC's
 * mini-program QR code, saved, shared and posted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class ArchiveShareJobTest extends SocialTestBase {

    @Test
    public void aCardOpenedFromTheGridIsEditedAndUpdated() throws Exception {
        // Account 906 gets a posted card, and the grid of a new MainActivity is opened on it.
        MainActivity main = withCards(906);
        RecyclerView grid = gridOf(main);
        // Position 2 holds the card; a plain click opens its share page.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        OcArchiveShareActivity2 share = started(OcArchiveShareActivity2.class);
        // Edit on the share page goes back through the form with the card's template.
        share.findViewById(R.id.edit_tv).performClick();
        FillArchiveTemplateActivity form = started(FillArchiveTemplateActivity.class);
        waitUntil(() -> form.findViewById(R.id.input) != null);
        ((EditText) form.findViewById(R.id.input)).setText("Still here");
        form.findViewById(R.id.action_tv).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ArchivePreviewActivity preview = started(ArchivePreviewActivity.class);
        // The preview's action sends the card again after the form was changed.
        preview.findViewById(R.id.action_tv).performClick();

        // Because the card was edited, the update must name the existing card id, the same OC and
        // template 31.
        UpdateArchiveCardReq req = request("updateArchiveCard");
        assertEquals(card, req.archiveCardId);
        assertEquals(oc.id, req.ocId);
        assertEquals(31, req.templateId);
        assertTrue(req.imgUrl, req.imgUrl.startsWith("http://oc-upload."));
        // No postArchiveCard was recorded after withCards cleared the calls, so the edit changed
        // the card rather than adding a new one.
        assertEquals(null, find("postArchiveCard"));
        // the grid shows the server's copy of the updated card
        waitUntil(() -> req.imgUrl.equals(((ArchiveCardInfo) ((MultiStyleAdapter) grid.getAdapter()).getData().get(2).data).imgInfo.url));
    }

    @Test
    public void aCardLongPressedInTheGridIsDeleted() throws Exception {
        // Account 909 gets its own posted card.
        MainActivity main = withCards(909);
        RecyclerView grid = gridOf(main);
        // The row count is taken before the delete, so the wait below can expect exactly one row
        // fewer.
        int rows = grid.getAdapter().getItemCount();
        // A long press asks for the delete confirmation in a dialog on MainActivity.
        grid.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        // The dialog is added to the fragment manager after the press, so it is polled before its
        // confirm is tapped.
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), OcAlertDialog.class) != null);
        OcDetailJobTest.find(main.getSupportFragmentManager(), OcAlertDialog.class).getView().findViewById(R.id.confirm_tv).performClick();

        DelArchiveCardReq req = request("delArchiveCard");
        assertEquals(card, req.archiveCardId);
        assertEquals(oc.id, req.ocId);
        // The grid is refreshed asynchronously, and one row fewer shows that the card left it.
        waitUntil(() -> grid.getAdapter().getItemCount() == rows - 1);
    }

    @Test
    public void aCardDeletedOnItsSharePageLeavesTheGrid() throws Exception {
        MainActivity main = withCards(907);
        RecyclerView grid = gridOf(main);
        int rows = grid.getAdapter().getItemCount();
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        OcArchiveShareActivity2 share = started(OcArchiveShareActivity2.class);
        // The more button opens the menu that holds the delete item.
        share.findViewById(R.id.more).performClick();
        // Idling the main looper lets the menu's posted work run, so the delete item can then be
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.del_tv).performClick();
        // This confirmation belongs to the share activity's fragment manager, not MainActivity's.
        waitUntil(() -> OcDetailJobTest.find(share.getSupportFragmentManager(), OcAlertDialog.class) != null);
        OcDetailJobTest.find(share.getSupportFragmentManager(), OcAlertDialog.class).getView().findViewById(R.id.confirm_tv).performClick();

        DelArchiveCardReq req = request("delArchiveCard");
        assertEquals(card, req.archiveCardId);
        assertEquals(oc.id, req.ocId);
        // The share page finishes once the delete succeeds. Only after that is the grid behind it
        // checked.
        waitUntil(share::isFinishing);
        waitUntil(() -> grid.getAdapter().getItemCount() == rows - 1);
    }

    @Test
    public void aDetailedTemplatesCardIsPreviewedInFullWithItsQrCodeSavedAndPosted() throws Exception {
        // Only serve is called, so no card is posted first; the oc field still gets set for the
        // checks below.
        serve(908);
        // the QR code is the server's: the picture it sends is kept to be read
        byte[][] qr = new byte[1][];
        // A one-slot array lets the lambda keep the buffer, because a local captured in a lambda
        // must be effectively final.
        answer("getMiniProgramQRCode", rsp -> qr[0] = ((MiniProgramQRCodeRsp) rsp).buffer);
        // the server's detailed template 立绘卡, listed with its picture after 格言卡, is picked
        host().startActivity(new Intent(RuntimeEnvironment.getApplication(), ArchiveTemplateActivity.class));
        ArchiveTemplateActivity templates = started(ArchiveTemplateActivity.class);
        RecyclerView list = templates.findViewById(R.id.recycler_view);
        // The test waits until the second row is bound and its picture is loaded, so the click
        // lands on a complete cell.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null
                && ((ImageView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img)).getDrawable() != null);
        View cell = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("立绘卡", ((TextView) cell.findViewById(R.id.name)).getText().toString());
        cell.performClick();
        // After the cell is selected, the page's action opens the form for that template.
        templates.findViewById(R.id.action_tv).performClick();
        FillArchiveTemplateActivity form = started(FillArchiveTemplateActivity.class);
        waitUntil(() -> form.findViewById(R.id.input) != null);
        ((EditText) form.findViewById(R.id.input)).setText("All of it");
        form.findViewById(R.id.action_tv).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The detailed template opens the full preview instead of ArchivePreviewActivity.
        ArchiveFullPreviewActivity preview = started(ArchiveFullPreviewActivity.class);

        MiniProgramQRCodeReq qrReq = request("getMiniProgramQRCode");
        // The QR request's info must end with this OC's id.
        assertTrue(qrReq.info, qrReq.info.endsWith("ocId=" + oc.id));
        ImageView qrIv = preview.findViewById(R.id.qr_iv);
        // The QR image view is filled asynchronously once the server's picture arrives.
        waitUntil(() -> qrIv.getDrawable() != null);
        // ShareJobTest.qrText reads the captured picture back to text, which must name the guest
        // page with this OC's id.
        assertEquals("pages/guest/guest?where=share&ocId=" + oc.id, ShareJobTest.qrText(qr[0]));
        ViewGroup card = preview.findViewById(R.id.archive_share_card);
        // The card's second child shows the name that serve signed in with.
        assertEquals("Ash", ((TextView) card.getChildAt(1).findViewById(R.id.tv_value)).getText().toString());

        // the card drawn to an image is saved to the gallery, then shared to a new trend
        preview.findViewById(R.id.view_share_save).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null
                && "保存成功".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        // Work that the save posted to the main looper runs out before the share button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        preview.findViewById(R.id.view_share_ground).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The new trend page receives the card image as a local path under "postImageUrl".
        String image = started(NewTrendActivity.class).getIntent().getStringExtra("postImageUrl");
        // That path must name a file that exists and is non-empty: the card drawn to an image.
        assertTrue(image, new File(image).length() > 0);
        // Idle again before the post, so the share's posted work does not overlap the action tap.
        shadowOf(Looper.getMainLooper()).idle();
        preview.findViewById(R.id.action_tv).performClick();
        PostArchiveCardReq post = request("postArchiveCard");
        assertEquals(oc.id, post.ocId);
        // 32 is the detailed template's id in the server's data, whereas withCards always posts
        // template 31.
        assertEquals(32, post.templateId);
        assertTrue(post.imgUrl, post.imgUrl.startsWith("http://oc-upload."));
    }

    /**
     * Set by serve. The assertions compare the app's requests with this OC's id.
     */
    private OrganicCharacterInfo oc;
    /**
     * The id of the card that withCards posted, checked against the update and delete requests.
     */
    private long card;

    /** Signs in with an OC that posted a card of template 31, and opens the first tab's card grid. */
    private MainActivity withCards(long account) throws Exception {
        serve(account);
        // The card is posted straight through the API with a served image and 8 by 8 size, so the
        // grid already has it when MainActivity opens.
        card = await(OcLiveApi.postArchiveCard2(oc.id, 31, servedImage("card.png"), 8, 8, "")).archiveCardId;
        // Clearing the calls keeps this setup post out of the test's checks, such as the null
        // lookup of postArchiveCard after an edit.
        calls.clear();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Signs in with an OC; template 31 and its text field "motto" are the server's (its data file). */
    private void serve(long account) throws Exception {
        // Every OC signed in here is named "Ash", which the full preview test expects on the card.
        oc = signInWithOc(account, "Ash");
        // Read and write storage are granted together, so card images can be written and read back
        // during save, share and upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The card grid, once the OC detail's archive page was tapped and its cards arrived. */
    static RecyclerView gridOf(MainActivity main) throws Exception {
        // The archive fragment is attached only after MainActivity has loaded the OC detail, so it
        // is polled.
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentArchives2.class) != null);
        FragmentArchives2 page = OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentArchives2.class);
        ((ViewPager) page.getParentFragment().getView().findViewById(R.id.pager)).setCurrentItem(3);
        RecyclerView grid = page.getView().findViewById(R.id.recycler_view);
        // At least three rows are required, because the tests open adapter position 2.
        waitUntil(() -> grid.getAdapter().getItemCount() >= 3);
        // Without a measure and layout pass the grid binds no holders, and
        // findViewHolderForAdapterPosition would return null. A 1080 by 1920 screen is used.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }
}
