/*
 * Exercises the OC tab's popups and ad slots. Each test starts MainActivity or RandomNewActivity,
 * then waits for a dialog fragment or a started intent. answerAd makes every ads answer carry one
 * linked ad, and adsAsked looks through the recorded calls for an ads request with a given typeId.
 * waitForLink drains started intents until a browser view of the expected URL appears. The pages'
 * ad requests are told apart by typeId, with 1 for the main page, 2 for the no-OC page and 8 for
 * the avatar page, as these tests assert.
 */
package com.synolix.scaffold.oc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dallevex.EventConstant;
import com.duowan.oclive.AdsInfo;
import com.duowan.oclive.AdsReq;
import com.duowan.oclive.AdsRsp;
import com.duowan.oclive.AssetsBalance;
import com.duowan.oclive.EnableFetchMeetGiftRsp;
import com.duowan.oclive.GetAssetsRsp;
import com.duowan.oclive.ReportGiftOperReq;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.oc.dialog.AdvertiseDialog;
import com.synolix.scaffold.oc.dialog.AssetIntroDialog;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The OC tab's popups and ads: the main page's ad popup and meet gift, the ads of the no-OC and
 * avatar pages, and the blind box's asset explanation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OcDialogsJobTest extends SocialTestBase {

    /** Every ad answer carries one ad in the given slot, linking to url. */
    private void answerAd(int position, String url) {
        // The same ad is appended to every ads answer, of any typeId. Its position decides which
        // slot a page that places ads by slot puts it in.
        answer("getAdsList", rsp -> {
            AdsInfo ad = new AdsInfo();
            ad.id = 7;
            ad.title = "Spring fair";
            ad.recomReason = "Come along";
            ad.imgUrl = "http://oc/ad7.png";
            ad.linkUrl = url;
            ad.position = position;
            ((AdsRsp) rsp).adsList.add(ad);
        });
    }

    /** Waits until the app asked to open url in the browser. */
    private static void waitForLink(String url) throws InterruptedException {
        waitUntil(() -> {
            // Each pass removes every queued start, so starts ahead of the wanted one are dropped
            // and cannot be seen by a later check.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Both the VIEW action and the exact data string must match, so an intent for
                // another page or another URL is skipped.
                if (Intent.ACTION_VIEW.equals(i.getAction()) && url.equals(i.getDataString())) {
                    return true;
                }
            }
            return false;
        });
    }

    private boolean adsAsked(int type) {
        // Each recorded call holds the call name first and its request second. A getAdsList from
        // any page counts, as long as the typeId matches.
        for (Object[] call : calls) {
            if (call[0].equals("getAdsList") && ((AdsReq) call[1]).typeId == type) {
                return true;
            }
        }
        return false;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theMainPageShowsItsAdThenTheMeetGift() throws Exception {
        // Slot 0, with the fair URL that the join button has to open.
        answerAd(0, "https://ads.test/fair");
        // enable 1 makes the meet gift available; its gift id 33 and 5 carrots come back below as
        // the report's gifId and the x5 label.
        answer("enableFetchMeetGift", rsp -> {
            ((EnableFetchMeetGiftRsp) rsp).enable = 1;
            ((EnableFetchMeetGiftRsp) rsp).gifId = 33;
            ((EnableFetchMeetGiftRsp) rsp).carrotCount = 5;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = main.getSupportFragmentManager();
        waitUntil(() -> OcDetailJobTest.find(fm, AdvertiseDialog.class) != null);
        View ad = OcDetailJobTest.find(fm, AdvertiseDialog.class).getView();
        assertTrue(adsAsked(1));
        assertEquals("Spring fair", text(ad, R.id.tv_title));
        assertEquals("Come along", text(ad, R.id.tv_desc));
        // Join opens the ad's link as a browser view, and the popup then leaves the fragment
        // manager.
        ad.findViewById(R.id.btn_join).performClick();
        waitForLink("https://ads.test/fair");
        waitUntil(() -> OcDetailJobTest.find(fm, AdvertiseDialog.class) == null);

        // as the login page does once signed in
        BusFactory.getBus().post(OXEvent.create().set(EventConstant.LOGIN_SUCCESS, null));
        // The gift dialog is awaited only after the login event has been posted on the bus.
        waitUntil(() -> OcDetailJobTest.find(fm, OcGiftDialog.class) != null);
        View gift = OcDetailJobTest.find(fm, OcGiftDialog.class).getView();
        assertEquals("x5", text(gift, R.id.tv_carrot));
        // Showing the gift sends a report with operType 1 for gift 33.
        ReportGiftOperReq report = request("reportGiftOper");
        assertEquals(33, report.gifId);
        assertEquals(1, report.operType);
        gift.findViewById(R.id.btn_close).performClick();
        waitUntil(() -> OcDetailJobTest.find(fm, OcGiftDialog.class) == null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theNoOcPageAdOpensItsLink() throws Exception {
        // an account without OCs; the page's ad is the server's (its data file): a random OC
        logIn("13800000930");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = main.getSupportFragmentManager();
        // The band's click listener is awaited first, so the click below lands on a band that is
        // ready to react.
        waitUntil(() -> OcDetailJobTest.find(fm, NoneOCFragment.class) != null
                && OcDetailJobTest.find(fm, NoneOCFragment.class).getView().findViewById(R.id.ads_iv).hasOnClickListeners());
        assertTrue(adsAsked(2));
        // the band shows the ad's image, the data file's orange placeholder, which the stand-in serves
        ImageView band = OcDetailJobTest.find(fm, NoneOCFragment.class).getView().findViewById(R.id.ads_iv);
        // The image loads after the page is up, so the test waits for a BitmapDrawable and then
        // samples its centre pixel.
        waitUntil(() -> band.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) band.getDrawable()).getBitmap();
        assertEquals(0xFFF08A24, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // The click starts an activity rather than a browser view, and started checks that it is
        // RandomNewActivity.
        OcDetailJobTest.find(fm, NoneOCFragment.class).getView().findViewById(R.id.ads_iv).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        started(RandomNewActivity.class);
    }

    @Test
    public void theAvatarPageAdsOpenTheirLinks() throws Exception {
        // The OC's skin list is set to empty before the main activity reads it.
        signInWithOc(931, "Ada").skinInfos = new java.util.ArrayList<>();
        // Slot 2, which the avatar page shows in iv_2.
        answerAd(2, "https://ads.test/slot2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // iv_2 gains a tag once its ad is bound, so waiting on the tag ensures the click has an ad
        // behind it.
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOCAvatar.class) != null
                && OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOCAvatar.class).getView()
                .findViewById(R.id.iv_2).getTag() != null);
        assertTrue(adsAsked(8));
        View ads = OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOCAvatar.class).getView();
        ads.findViewById(R.id.iv_2).performClick();
        waitForLink("https://ads.test/slot2");
    }

    @Test
    public void theBlindBoxExplainsTheAssetsAndLeadsToTheTab() throws Exception {
        signInWithOc(932, "Bea");
        // A balance of 120 is what the dialog title has to end with.
        answer("getAssets", rsp -> {
            AssetsBalance balance = new AssetsBalance();
            balance.balance = 120;
            ((GetAssetsRsp) rsp).assetsBalances.add(balance);
        });
        RandomNewActivity page = Robolectric.buildActivity(RandomNewActivity.class).setup().get();
        page.findViewById(R.id.tv_carrot_num).performClick();
        FragmentManager fm = page.getSupportFragmentManager();
        // The title is first awaited by its suffix, because the balance arrives after the dialog
        // opens, and then compared in full.
        waitUntil(() -> OcDetailJobTest.find(fm, AssetIntroDialog.class) != null
                && text(OcDetailJobTest.find(fm, AssetIntroDialog.class).getView(), R.id.tv_title).endsWith("120胡萝卜币"));
        assertEquals("余额： 120胡萝卜币", text(OcDetailJobTest.find(fm, AssetIntroDialog.class).getView(), R.id.tv_title));

        // The go button starts MainActivity with 2 in EXTRA_OBJECT and then dismisses the dialog.
        OcDetailJobTest.find(fm, AssetIntroDialog.class).getView().findViewById(R.id.btn_go_blindbox).performClick();
        // The start is read from the blind box activity's own shadow, which recorded it.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getSerializableExtra("EXTRA_OBJECT"));
        waitUntil(() -> OcDetailJobTest.find(fm, AssetIntroDialog.class) == null);
    }
}
