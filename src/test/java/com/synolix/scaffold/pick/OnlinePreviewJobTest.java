/*
 * Tests of OnlineImgPreviewActivity, opened from a post's detail page and from a trend comment.
 * post() publishes a two-image post as whoever is signed in at that moment, so the order of
 * sign-ins decides who owns the post. openSecondImage opens the detail page and clicks the second
 * image. longTap fakes a 700 ms held touch on the large-image view and returns the popup it
 * opened, or null when none opened.
 */
package com.synolix.scaffold.pick;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.iask.PostDetailActivity;
import com.synolix.scaffold.trend.OcTrendActivity;
import com.synolix.scaffold.trend.SocialTestBase;
import com.synolix.scaffold.ui.PostDetailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Online image preview: a post's second image opens the preview on page 2 and paging follows;
 * a long tap saves the image to the gallery for one's own (even protected) post and offers
 * nothing on someone else's protected post; a trend comment's image opens the preview too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class OnlinePreviewJobTest extends SocialTestBase {

    /** Posts "Hands" with two images as the signed-in user, copyright-protected or not; returns its id. */
    private long post(int protect) throws Exception {
        // Both images are URLs from servedImage, the same values the tests later compare with the
        // preview's current item.
        return await(OcLiveApi.postTie2("Hands", "", protect, new ArrayList<>(Arrays.asList(servedImage("1.png"), servedImage("2.png"))), "",
                new ArrayList<>())).tieId;
    }

    /** Opens the post and taps its second image. */
    private OnlineImgPreviewActivity openSecondImage(long tie) throws Exception {
        PostDetailActivity.startById(host(), tie);
        // The detail page is started from the host, and started() can build it only once its
        // intent is queued.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RecyclerView list = started(PostDetailActivity.class).findViewById(R.id.recycler_view);
        // The list fills after the post loads; its first child must be the PostDetailView that
        // holds the images.
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0) instanceof PostDetailView);
        ViewGroup imagesLl = list.getChildAt(0).findViewById(R.id.images_ll);
        assertEquals(2, imagesLl.getChildCount());
        ((ViewGroup) imagesLl.getChildAt(1)).getChildAt(0).performClick();
        return started(OnlineImgPreviewActivity.class);
    }

    /**
     * Long-taps the shown image (the large-image view on top, ready once drawn: Robolectric draws
     * no frames); the save menu's popup when one opened.
     */
    private PopupWindow longTap(OnlineImgPreviewActivity preview) throws InterruptedException {
        // The latest popup is recorded before the tap so that a popup left from an earlier call is
        // not taken for a new one; identity is compared on return.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewPager pager = preview.findViewById(R.id.pager);
        waitUntil(() -> pager.getChildCount() > 0);
        // The third child of the first page is cast to SubsamplingScaleImageView; the cast fails
        // if the page layout changes.
        SubsamplingScaleImageView image = (SubsamplingScaleImageView) ((ViewGroup) pager.getChildAt(0)).getChildAt(2);
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // Each poll draws once more on the 320×470 canvas until the view reports it is ready.
        waitUntil(() -> {
            image.draw(canvas);
            return image.isReady();
        });
        long t = SystemClock.uptimeMillis();
        // Down, then the main looper's clock moves 700 ms, which is past the platform's long-press
        // timeout, then up at the same point, so the view's long-press handling runs.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 100, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == before ? null : popup;
    }

    @Test
    public void aPostsSecondImageOpensOnPageTwoAndPages() throws Exception {
        signInWithOc(801, "Mia");
        OnlineImgPreviewActivity preview = openSecondImage(post(0));
        ViewPager pager = preview.findViewById(R.id.pager);

        // Two pages, opened on index 1 because the second image was tapped.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        // The bridge's current item follows the pager, so after paging to 0 it names 1.png.
        assertEquals(servedImage("1.png"), preview.bridge.getCurrentItem().url);
        preview.findViewById(R.id.close).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void saveIsOfferedForOwnProtectedPostsOnly() throws Exception {
        signInWithOc(809, "Zed");
        // Zed posts a protected post (protect 1), and Lu then signs in, so `others` belongs to
        // someone else.
        long others = post(1);
        signInWithOc(802, "Lu");
        // Saving writes to shared storage, so the storage permissions are granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PopupWindow menu = longTap(openSecondImage(post(1)));
        RecyclerView items = menu.getContentView().findViewById(R.id.recycler_view);
        // The menu shows two items; the first saves the image, and the media scanner then records
        // the saved file's path.
        waitUntil(() -> items.getChildCount() == 2);
        items.getChildAt(0).performClick();
        waitUntil(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertTrue(saved.length() > 0);

        // On another user's protected post the long tap opens no new popup, so longTap returns
        // null.
        assertNull(longTap(openSecondImage(others)));
    }

    @Test
    public void aTrendCommentsImageOpensThePreview() throws Exception {
        OrganicCharacterInfo me = signInWithOc(803, "Ode");
        long trend = await(OcLiveApi.postUserTrendsWithImages(me.id, "Tide", new ArrayList<>(), false, new ArrayList<>())).publishLogId;
        // The comment carries cmt.png on the user's own trend, and that image is what the preview
        // must show.
        await(OcLiveApi.postCmt2(me.id, 10, trend, "Look", servedImage("cmt.png"), ""));
        OcTrendActivity.launch(host(), me.id);
        OcTrendActivity page = started(OcTrendActivity.class);
        waitUntil(() -> page.findViewById(R.id.comments_ll) != null);
        ViewGroup comments = page.findViewById(R.id.comments_ll);

        comments.getChildAt(0).findViewById(R.id.image_iv).performClick();
        OnlineImgPreviewActivity preview = started(OnlineImgPreviewActivity.class);
        assertEquals(servedImage("cmt.png"), preview.bridge.getCurrentItem().url);
        // Saving is enabled for a comment's image.
        assertTrue(preview.bridge.options.saveEnabled);
    }
}
