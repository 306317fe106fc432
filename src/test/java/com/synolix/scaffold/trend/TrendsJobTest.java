/*
 * Robolectric tests that drive the app's trend pages the way a user would. Each test works through
 * the SocialTestBase helpers: it signs in with an OC, starts pages with host() and started(),
 * polls asynchronous loads with waitUntil, and reads the requests the app sent with request. The
 * checks look either at the adapter data behind a list or at the views drawn from it. The helpers
 * post, tab, firstTrend and photo are shared by several tests; post also clears the recorded
 * calls, so any request read after it belongs to that post.
 */
package com.synolix.scaffold.trend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.oclive.AliyunStsRsp;
import com.duowan.oclive.CmtInfo;
import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostUserTrendsReq;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.cache.MemoryExpireCache;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.message.FragmentMyMessages;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.ui.TrendDetailView;
import com.synolix.scaffold.ui.TrendItemView;
import com.synolix.scaffold.util.UploadUtil;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trends: a posted trend leads the 全部 feed and its OC's trends; another account's comment on it
 * is counted, listed and shown to its owner; a trend given a topic shows under the topic's tab; a new trend with
 * two photos posts their uploaded URLs, and the OC's feed row loads them; an upload whose token the server
 * refuses fails rather than take another type's token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TrendsJobTest extends SocialTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostedTrendIsFirstInAllAndInTheOcsTrends() throws Exception {
        // Kai posts first, so Mia's later trend has to come before an older one; with a single
        // trend the ordering check would pass trivially.
        signInWithOc(603, "Kai");
        post("Morning tide");
        // Mia's OC is kept for its id, which later opens her own trend page.
        OrganicCharacterInfo mia = signInWithOc(601, "Mia");
        post("Sunset at the harbour");

        // tab(1) opens the main page on its trends tab, and setup() takes the activity through
        // create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab(1)).setup().get();
        // The all-trends fragment is created by the pager, so the test waits for it before
        // reaching into its views.
        waitUntil(() -> find(main.getSupportFragmentManager(), FragmentAllTrends.class) != null);
        ((ViewPager) find(main.getSupportFragmentManager(), FragmentTrendCollection.class).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // The list is looked up once, but firstTrend reads its adapter afresh on every poll, so
        // rows loaded later are still seen.
        RecyclerView all = find(main.getSupportFragmentManager(), FragmentAllTrends.class).getView().findViewById(R.id.recycler_view);
        // firstTrend skips rows whose data is not an ObjectContent, such as the ad pager, so this
        // checks the first real trend.
        waitUntil(() -> "Sunset at the harbour".equals(firstTrend(all)));
        // the list's ad shows its image, the data file's blue placeholder, which the stand-in serves
        waitUntil(() -> all.getChildAt(0) instanceof ViewPager
                && ((ImageView) ((ViewPager) all.getChildAt(0)).getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        // The colour is read from the centre pixel, so scaling or borders at the bitmap's edges
        // cannot change the result.
        Bitmap ad = ((BitmapDrawable) ((ImageView) ((ViewPager) all.getChildAt(0)).getChildAt(0)).getDrawable()).getBitmap();
        // An exact ARGB comparison, so any tint, blending or alpha on the loaded image makes it
        // fail.
        assertEquals(0xFF2E6BD9, ad.getPixel(ad.getWidth() / 2, ad.getHeight() / 2));
        // launch starts the OC's own trend page from host(), and started() hands back the activity
        // that intent created.
        OcTrendActivity.launch(host(), mia.id);
        RecyclerView own = started(OcTrendActivity.class).findViewById(R.id.recycler_view);
        waitUntil(() -> "Sunset at the harbour".equals(firstTrend(own)));
    }

    @Test
    public void anotherAccountsCommentReachesTheTrendsOwner() throws Exception {
        OrganicCharacterInfo mia = signInWithOc(601, "Mia");
        // post returns the id the server gave the trend, which is later used to open its detail
        // page.
        long trend = post("Sunset at the harbour");
        // she has read the server's notices (listed, they are read)
        await(OcLiveApi.getUserSysMsgList2(1, 20));
        await(OcLiveApi.getOcSysMsgList(mia.id, 1, 20));
        // 602 is a different account from Mia's 601, so the comment comes from someone other than
        // the trend's owner.
        signInWithOc(602, "Leo");
        TrendDetailActivity.openTrendById(host(), trend);
        // openTrendById starts the detail page only after an asynchronous step, so the test waits
        // until an intent is queued.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TrendDetailActivity activity = started(TrendDetailActivity.class);
        ((EditText) activity.findViewById(R.id.comment_et)).setText("Lovely colours");
        activity.findViewById(R.id.submit_tv).performClick();
        // Reading the postCmt request confirms the comment was sent while Leo was still signed in.
        request("postCmt");

        // the owner: the unread count on the messages tab, the message, the comment under the trend
        signInWithOc(601, "Mia");
        // The controller is kept, not just the activity, so newIntent can later turn this same
        // MainActivity to another tab.
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = opened.get();
        TextView unread = main.findViewById(R.id.msg_num_tv);
        waitUntil(() -> unread.getVisibility() == View.VISIBLE && "1".contentEquals(unread.getText()));
        // newIntent delivers tab(3) to the running activity instead of starting a second main
        // page.
        opened.newIntent(tab(3));
        waitUntil(() -> find(main.getSupportFragmentManager(), FragmentMyMessages.class) != null);
        RecyclerView messages = find(main.getSupportFragmentManager(), FragmentMyMessages.class).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> {
            // The list is measured and laid out at 1080x1920 on every poll, so it binds its rows
            // and getChildAt can see them.
            messages.measure(1080, 1920);
            messages.layout(0, 0, 1080, 1920);
            // Only the second child is checked; it holds the comment notice.
            View row = messages.getChildCount() > 1 ? messages.getChildAt(1) : null;
            return row != null && "Leo 评论了你 Lovely colours".equals(((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        });
        TrendDetailActivity.openTrendById(host(), trend);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // rows is read once and then polled, which works only because the adapter keeps filling
        // this same list.
        List<DataWrapper> rows = ((MultiStyleAdapter) ((RecyclerView) started(TrendDetailActivity.class)
                .findViewById(R.id.recycler_view)).getAdapter()).getData();
        // Row 0 is the trend itself, so the first comment is expected at index 1.
        waitUntil(() -> rows.size() > 1 && rows.get(1).data instanceof CmtInfo);
        assertEquals("Lovely colours", ((CmtInfo) rows.get(1).data).content);
    }

    @Test
    public void aTrendGivenATopicShowsUnderItsTab() throws Exception {
        signInWithOc(621, "Mia");
        NewTrendActivity.start(host(), null);
        NewTrendActivity page = started(NewTrendActivity.class);
        ViewGroup topics = page.findViewById(R.id.flowlayout);
        // The topic row is filled from a server response; two topics are expected, with 日常 first.
        waitUntil(() -> topics.getChildCount() == 2);
        assertEquals("日常", ((TextView) topics.getChildAt(0)).getText().toString());
        // Clicking the first topic tags the new trend with it before it is published.
        topics.getChildAt(0).performClick();
        ((EditText) page.findViewById(R.id.content_et)).setText("Tea at noon");
        page.findViewById(R.id.publish_tv).performClick();
        // The page finishes once publishing has completed, so the feed loaded next already
        // includes the trend.
        waitUntil(page::isFinishing);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab(1)).setup().get();
        waitUntil(() -> find(main.getSupportFragmentManager(), FragmentAllTrends.class) != null);
        ViewPager tabs = find(main.getSupportFragmentManager(), FragmentTrendCollection.class).getView().findViewById(R.id.view_pager);
        // Page 2 is the topic's tab, which comes after the tab at index 1 that the first test
        // opens as the all-trends list.
        assertEquals("日常", tabs.getAdapter().getPageTitle(2));
        tabs.setCurrentItem(2);
        // The fragment is taken from the pager adapter, and the test waits until it has a view
        // before reading its list.
        FragmentTagTrends daily = (FragmentTagTrends) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(2);
        waitUntil(() -> daily.getView() != null);
        RecyclerView list = daily.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> "Tea at noon".equals(firstTrend(list)));
    }

    /** Posts a trend of the selected OC, with the given photos, on the new-trend page; returns its id. */
    private long post(String text, MediaItem... photos) throws Exception {
        // Clearing the recorded calls means the postUserTrends request read below can only be this
        // post's.
        calls.clear();
        NewTrendActivity.start(host(), null);
        NewTrendActivity page = started(NewTrendActivity.class);
        // The photos are handed over the way the picker would hand them over, and only when there
        // are some; a text-only post skips this call.
        if (photos.length > 0) {
            page.onSelectionChanged(null, Arrays.asList(photos));
        }
        ((EditText) page.findViewById(R.id.content_et)).setText(text);
        page.findViewById(R.id.publish_tv).performClick();
        // Waiting for the page to finish ensures the post call has returned before the trend list
        // is queried.
        waitUntil(page::isFinishing);
        List<ObjectContent> mine = new ArrayList<>();
        // The publisherId is taken from the request that was sent, and a page of size one from
        // offset 0 returns only that OC's newest trend; the response's objList is added to mine
        // when it arrives.
        OcLiveApi.getUserTrends2(((PostUserTrendsReq) request("postUserTrends")).publisherId, 0, 1)
                .subscribe(rsp -> mine.addAll(rsp.objList));
        // The lookup is asynchronous, so the test polls until mine has its single entry before
        // reading the id.
        waitUntil(() -> !mine.isEmpty());
        return mine.get(0).publishLogId;
    }

    /** The main page's intent to show a tab. */
    private static Intent tab(int index) {
        // EXTRA_OBJECT carries the index of the tab to show; these tests use 1 for trends and 3
        // for messages.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("EXTRA_OBJECT", index);
    }

    /** The text of the first trend a trend list shows. */
    private static String firstTrend(RecyclerView list) {
        // The adapter mixes row types, and only ObjectContent rows are trends.
        for (DataWrapper row : ((MultiStyleAdapter) list.getAdapter()).getData()) {
            if (row.data instanceof ObjectContent) {
                return ((ObjectContent) row.data).content;
            }
        }
        // Returning null when no trend row exists yet leaves a caller's equals check false, so
        // waitUntil keeps polling instead of throwing.
        return null;
    }

    @Test
    public void aTrendWithTwoPhotosPostsTheirUploadedUrlsAndItsRowLoadsThem() throws Exception {
        OrganicCharacterInfo me = signInWithOc(611, "Mia");
        // Heights of 30 and 40 make the two PNG files differ, so the byte comparison would notice
        // if the URLs were swapped.
        File[] photos = {photo("harbour.png", 30), photo("boat.png", 40)};
        NewTrendActivity.start(host(), null);
        NewTrendActivity page = started(NewTrendActivity.class);
        // what the picker hands over
        page.onSelectionChanged(null, Arrays.asList(MediaItem.fromFile(photos[0].getPath()), MediaItem.fromFile(photos[1].getPath())));
        ((EditText) page.findViewById(R.id.content_et)).setText("Harbour day");
        page.findViewById(R.id.publish_tv).performClick();

        PostUserTrendsReq req = request("postUserTrends");
        // Exactly one uploaded URL per selected photo.
        assertEquals(2, req.imageUrls.size());
        for (int i = 0; i < 2; i++) {
            // Each URL is downloaded and compared byte for byte with its file, in selection order.
            assertArrayEquals(Files.readAllBytes(photos[i].toPath()), IOUtils.toByteArray(new URL(req.imageUrls.get(i))));
        }
        OcTrendActivity.launch(host(), me.id);
        RecyclerView feed = started(OcTrendActivity.class).findViewById(R.id.recycler_view);
        // The instanceof check ensures the first child is a trend row before its image slots are
        // looked up.
        waitUntil(() -> feed.getChildCount() > 0 && feed.getChildAt(0) instanceof TrendItemView);
        // Laying the feed out gives the row's image views a size before the test waits on their
        // drawables.
        feed.measure(1080, 1920);
        feed.layout(0, 0, 1080, 1920);
        ImageView first = feed.getChildAt(0).findViewById(R.id.image_iv_1);
        ImageView second = feed.getChildAt(0).findViewById(R.id.image_iv_2);
        // Both image slots must receive a drawable; one loaded photo is not enough.
        waitUntil(() -> first.getDrawable() != null && second.getDrawable() != null);
    }

    @Test
    public void aTrendsPhotosShowOnceInItsDetailAfterARefresh() throws Exception {
        signInWithOc(612, "Mia");
        File[] photos = {photo("pier.png", 30), photo("gull.png", 40)};
        // post selects both photos on the new-trend page and returns the trend's id.
        long id = post("Pier day", MediaItem.fromFile(photos[0].getPath()), MediaItem.fromFile(photos[1].getPath()));
        TrendDetailActivity.openTrendById(host(), id);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RecyclerView list = started(TrendDetailActivity.class).findViewById(R.id.recycler_view);
        MultiStyleAdapter adapter = (MultiStyleAdapter) list.getAdapter();
        // Row 0 must be the trend's own detail view before its data object is recorded.
        waitUntil(() -> {
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            return list.getChildAt(0) instanceof TrendDetailView;
        });
        // The data object currently shown is kept so the reload can be recognised.
        Object shown = adapter.getData().get(0).data;
        // a pull to refresh loads the trend again
        adapter.refresh();
        waitUntil(() -> {
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            // != compares identities, so a reloaded object counts as new even when its content is
            // equal.
            return !adapter.getData().isEmpty() && adapter.getData().get(0).data != shown
                    && list.getChildAt(0) instanceof TrendDetailView;
        });
        // With two photos the row should hold two image children; four would mean the refresh
        // added the photos again.
        assertEquals(2, ((ViewGroup) list.getChildAt(0).findViewById(R.id.images_ll)).getChildCount());
    }

    /**
     * Writes a 30-pixel-wide ARGB_8888 bitmap of the given height as a PNG at quality 100 into the
     * app's external files dir and returns that file.
     */
    private static File photo(String name, int height) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // try-with-resources closes the stream before the file is read or uploaded.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    @Test
    public void aVideoWhoseTokenTheServerRefusesIsNotUploadedWithAPhotosToken() throws Exception {
        signInWithOc(552, "Mia");
        // Clearing the memory cache makes the first upload fetch a fresh token instead of reusing
        // an old one.
        MemoryExpireCache.getInstance().clear();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File photo = new File(dir, "photo.jpg");
        File video = new File(dir, "clip.mp4");
        // The contents do not matter here; only the upload paths and the token request are tested.
        Files.write(photo.toPath(), new byte[100]);
        Files.write(video.toPath(), new byte[100]);
        // The upload callbacks and the polling thread may both touch this list, so it is a
        // CopyOnWriteArrayList.
        List<String> results = new CopyOnWriteArrayList<>();
        IOSSService.BatchUploadListener listener = new IOSSService.BatchUploadListener() {
            @Override
            public void onSuccess(String key, String path, String url, int idx) {
                results.add("stored " + new File(path).getName());
            }

            @Override
            public void onFailure(String key, String path, String err, int idx) {
                results.add(err + " " + new File(path).getName());
            }
        };
        // The photo is uploaded with 1 as the second argument and the video with 0.
        UploadUtil.uploadBatch(photo.getPath(), 1, listener);
        waitUntil(() -> results.size() == 1);
        // The first upload succeeds, so the photo's token has been fetched by this point.
        assertEquals("stored photo.jpg", results.get(0));

        // answer rewrites the next aliyunSts response so its base code is 500, a refusal.
        answer("aliyunSts", rsp -> ((AliyunStsRsp) rsp).baseRsp.code = 500);
        UploadUtil.uploadBatch(video.getPath(), 0, listener);
        waitUntil(() -> results.size() == 2);
        // The video must fail with this message instead of being stored using the photo's token.
        assertEquals("Get token failed clip.mp4", results.get(1));
    }

    @Test
    public void theMemberSwitchListsTheMembersGivenAndReportsThePickedOne() throws Exception {
        OrganicCharacterInfo mia = new OrganicCharacterInfo();
        // Each OC gets an id, a nick name and a non-null origImgInfo.
        mia.id = 1;
        mia.nickName = "Mia";
        mia.origImgInfo = new com.duowan.oclive.ImageInfo();
        OrganicCharacterInfo rue = new OrganicCharacterInfo();
        rue.id = 2;
        rue.nickName = "Rue";
        rue.origImgInfo = new com.duowan.oclive.ImageInfo();
        ZoneMemberInfo first = new ZoneMemberInfo();
        first.ocInfo = mia;
        ZoneMemberInfo second = new ZoneMemberInfo();
        second.ocInfo = rue;
        List<ZoneMemberInfo> picked = new ArrayList<>();
        MemberSwitchDialogFragment dialog = new MemberSwitchDialogFragment();
        dialog.setMemberList(Arrays.asList(first, second));
        // Mia is the current OC, so her row, at index 0, is expected to be selected.
        dialog.setCurrentOc(mia);
        dialog.setSelectListener(picked::add);
        // showDialog needs a host activity, and a bare AppCompatActivity that has been set up is
        // enough.
        dialog.showDialog(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get());
        waitUntil(() -> dialog.getView() != null);

        ViewGroup rows = dialog.getView().findViewById(R.id.ocs_ll);
        assertEquals(2, rows.getChildCount());
        assertTrue(rows.getChildAt(0).isSelected());
        rows.getChildAt(1).performClick();
        // A single click reports exactly one pick, and it is the member in the clicked row.
        assertEquals(Collections.singletonList(second), picked);
    }
}
