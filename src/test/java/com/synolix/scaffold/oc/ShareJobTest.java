/*
 * Drives the OC tab's share pages under Robolectric with native graphics, since the cards, QR
 * codes and captures are real bitmaps. Each test signs in an OC and prepares server data through
 * the API. It then opens the page by a click or a direct start, taps a share action and waits for
 * a new gallery row, a started activity whose intent is checked, or a sent request. Storage
 * permissions are granted just before a save, and QQ is made installed before its share. qrText
 * reads a QR code back out of PNG bytes or a bitmap, so the story card's code can be compared as
 * text.
 */
package com.synolix.scaffold.oc;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.duowan.oclive.MiniProgramQRCodeReq;
import com.duowan.oclive.MiniProgramQRCodeRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SkinInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.imagebook.FragmentImageBook;
import com.synolix.scaffold.imagebook.NewOcImageDialog;
import com.synolix.scaffold.imagebook.OcImageShareActivity;
import com.synolix.scaffold.imagebook.OcImgShareDelegate;
import com.synolix.scaffold.story.NewStoryActivity;
import com.synolix.scaffold.story.ShareStoryActivity;
import com.synolix.scaffold.trend.NewTrendActivity;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Share pages of the OC tab: a story's card with its templates and QR code is saved to the
 * gallery and shared to a new trend and to QQ; the OC's image is saved and an image book skin
 * shared to a trend from their share page; the new-OC dialog shares the OC's image to a trend;
 * a view captured by the OC image share delegate is saved to the gallery.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class ShareJobTest extends SocialTestBase {

    @Test
    public void aStoryCardIsSavedAndSharedToATrendAndQq() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(911, "Mai");
        // the story templates and the QR code are the server's (its data file: one template)
        long posted = await(OcLiveApi.postStory2(oc.id, "Tide", "The sea came in.", "")).storyId;
        // The posted story is fetched back, so the editor is started with the server's copy of it.
        NewStoryActivity.start(host(), await(OcLiveApi.getStory2(oc.id, posted)).info);
        // After this tap the test expects the QR code and template requests, and then a started
        // share page.
        started(NewStoryActivity.class).findViewById(R.id.share_iv).performClick();

        // The QR request's info must end with this OC's id, so the code points at this OC.
        assertTrue(((MiniProgramQRCodeReq) request("getMiniProgramQRCode")).info.endsWith("ocId=" + oc.id));
        // This request is only awaited, not checked; its one template is counted on the share page
        // below.
        request("getStoryTemplates");
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ShareStoryActivity page = started(ShareStoryActivity.class);
        // One template from the server gives the background row exactly one child.
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.bg_ll)).getChildCount());
        // the card shows the server's QR code of the OC's page of the mini-program
        waitUntil(() -> page.<ImageView>findViewById(R.id.code_iv).getDrawable() != null);
        // The QR response travels in the page's intent. Its PNG bytes are decoded and compared as
        // text, so the test checks the code itself and not just that an image is shown.
        MiniProgramQRCodeRsp qr = page.getIntent().getParcelableExtra("qrCodeRsp");
        assertEquals("pages/guest/guest?where=share&ocId=" + oc.id, qrText(qr.buffer));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Baseline count, so the wait below passes only on a row that the save adds.
        int rows = galleryRows();
        page.findViewById(R.id.share_save_tv).performClick();
        waitUntil(() -> galleryRows() > rows);

        page.findViewById(R.id.share_trend_tv).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Unlike peek, this takes the intent off the queue, so the next peek waits for the QQ
        // share's own start.
        Intent trend = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewTrendActivity.class.getName(), trend.getComponent().getClassName());
        // The trend receives a path to the saved card file, which is checked to be non-empty.
        assertTrue(new File(trend.getStringExtra("postImageUrl")).length() > 0);

        // A package with QQ's name is registered, so the package manager reports QQ as installed
        // when the share is tapped.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        page.findViewById(R.id.share_qq_tv).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The started intent must be addressed to QQ's package.
        assertEquals(qq.packageName, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getPackage());
    }

    /** The text of the QR code in a PNG, read by zxing. */
    public static String qrText(byte[] png) throws Exception {
        // Decodes the PNG bytes into a bitmap and reads it with the bitmap overload.
        return qrText(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    /** The text of the QR code in a picture, read by zxing. */
    public static String qrText(Bitmap bitmap) throws Exception {
        // One int per pixel, filled row by row with the width as stride; a 300 by 300 code takes
        // 90,000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // zxing turns the ARGB pixels into luminance, binarizes them by blocks and decodes the
        // result. When no code is found, its reader throws instead of returning null, which fails
        // the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** The OC tab's main activity once its avatar page shows the signed-in OC. */
    private MainActivity main(OrganicCharacterInfo oc) throws InterruptedException {
        // setup() runs create, start and resume, so the tab's fragments get attached.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the avatar fragment, which the share tests click into.
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOCAvatar.class) != null);
        return main;
    }

    @Test
    public void theOcImageIsSavedFromItsSharePage() throws Exception {
        // The OC is given a served image first, so its avatar page has a picture to share and
        // save.
        OrganicCharacterInfo oc = withImages(signInWithOc(912, "Lu"), servedImage("oc.png"), "");
        MainActivity main = main(oc);
        OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOCAvatar.class).getView()
                .findViewById(R.id.btn_share).performClick();
        OcImageShareActivity page = started(OcImageShareActivity.class);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int rows = galleryRows();
        page.findViewById(R.id.view_share_save).performClick();
        waitUntil(() -> galleryRows() > rows);
    }

    @Test
    public void aSkinOfTheImageBookIsSharedToATrend() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(913, "Ode");
        // The skin is posted before the tab is built, so the image book loads it with its first
        // data.
        SkinInfo skin = await(OcLiveApi.postSkin2(oc.id, servedImage("skin.png"), "")).skinInfo;
        MainActivity main = main(oc);
        // The image book is looked up once it is attached; the pager is switched to its page after
        // that.
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentImageBook.class) != null);
        RecyclerView book = OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentImageBook.class).getView()
                .findViewById(R.id.recycler_view);
        ((ViewPager) OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOCDetail.class).getView()
                .findViewById(R.id.pager)).setCurrentItem(1);
        // after the add tile and the OC's main skin
        waitUntil(() -> book.getChildCount() > 2);
        // Child 2, the third tile, is the posted skin.
        book.getChildAt(2).performClick();
        OcImageShareActivity page = started(OcImageShareActivity.class);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.view_share_ground).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent trend = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewTrendActivity.class.getName(), trend.getComponent().getClassName());
        // Unlike the story card, which passes a local file, the skin is shared by its server HD
        // URL.
        assertEquals(skin.origImgInfo.hdUrl, trend.getStringExtra("postImageUrl"));
    }

    @Test
    public void aNewOcsDialogSharesItsImageToATrend() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(914, "Pim");
        MainActivity main = main(oc);
        // as the creation page adds the OC the server made
        OrganicCharacterInfo added = await(OcLiveApi.postOrganicCharacter2("Pip", 2, servedImage("new.png"), "")).ocInfo;
        // The test expects that adding the OC to the manager brings up the new-OC dialog on the
        // main activity.
        OcManager.getInstance().addOc(added);
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), NewOcImageDialog.class) != null);

        OcDetailJobTest.find(main.getSupportFragmentManager(), NewOcImageDialog.class).getView()
                .findViewById(R.id.btn_share).performClick();
        NewTrendActivity trend = started(NewTrendActivity.class);
        // The trend is started with the new OC's HD image URL.
        assertEquals(added.origImgInfo.hdUrl, trend.getIntent().getStringExtra("postImageUrl"));
    }

    @Test
    public void aCapturedViewIsSavedToTheGallery() throws Exception {
        MainActivity main = main(signInWithOc(915, "Zed"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int rows = galleryRows();
        // The delegate is bound to the activity's content view.
        OcImgShareDelegate delegate = new OcImgShareDelegate().bindView(main.findViewById(android.R.id.content));
        // Under these mode and share-type values the test expects a capture saved to the gallery.
        // No click follows: setting the share type is followed directly by the wait on the row
        // count.
        delegate.bindActivity(main).setMode(Integer.MAX_VALUE - 1);
        delegate.setShareType(4);
        waitUntil(() -> galleryRows() > rows);
    }
}
