/*
 * Tests the blind box. openBlindBox signs in, answers the daily recommend with one OC at a cost of
 * 30, and walks from AddNewOcActivity's no-OC fragment to RandomNewActivity, checking the single
 * page and the cost label. One test checks the about page and expects a draw to end in the
 * not-enough dialog. The other answers the draw with a prize and follows it to the adopt page and
 * its request.
 */
package com.synolix.scaffold.oc;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.duowan.oclive.AdoptOrganicCharacterReq;
import com.duowan.oclive.DoLotteryReq;
import com.duowan.oclive.DoLotteryRsp;
import com.duowan.oclive.GetDailyRecommendRsp;
import com.duowan.oclive.GradeInfo;
import com.duowan.oclive.LotteryPrize;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.RecommendInfo;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.oc.dialog.AssetNotEnoughDialog;
import com.synolix.scaffold.trend.SocialTestBase;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The random OC (blind box): the no-OC page opens the daily recommended OCs; a draw without
 * assets is refused and tells the user so; a won OC is adopted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RandomOcJobTest extends SocialTestBase {

    /**
     * Signs in, answers the daily recommend with one OC, made by another account, and opens the
     * blind box from the no-OC page.
     */
    private RandomNewActivity openBlindBox(OrganicCharacterInfo recommended) throws Exception {
        // 905 is signed in last, so the blind box is seen by this account and not by the one that
        // made the recommended OC.
        signInWithOc(905, "Bo");
        answer("getDailyRecommend", rsp -> {
            RecommendInfo info = new RecommendInfo();
            // The recommend carries the OC's id and url and an SSR grade worth 88, and lotteryCost
            // 30 becomes the 30 in the button label.
            info.ocId = recommended.id;
            info.url = recommended.url;
            info.gradeInfo = new GradeInfo();
            info.gradeInfo.name = "SSR";
            info.gradeInfo.worth = 88;
            ((GetDailyRecommendRsp) rsp).infos = new ArrayList<>();
            ((GetDailyRecommendRsp) rsp).infos.add(info);
            ((GetDailyRecommendRsp) rsp).lotteryCost = 30;
        });
        // AddNewOcActivity hosts the no-OC fragment, and random_fl is clicked only once noneOc
        // finds the fragment's view.
        AddNewOcActivity main = Robolectric.buildActivity(AddNewOcActivity.class).setup().get();
        waitUntil(() -> noneOc(main) != null);
        noneOc(main).getView().findViewById(R.id.random_fl).performClick();
        RandomNewActivity page = started(RandomNewActivity.class);
        ViewPager pager = page.findViewById(R.id.pager);
        // One recommended OC gives the pager one child, whose grade label must read SSR.
        waitUntil(() -> pager.getChildCount() == 1);
        assertEquals("SSR", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("寻找专属OC 30/1次", ((TextView) page.findViewById(R.id.btn_random)).getText().toString());
        return page;
    }

    /**
     * Returns the first NoneOCFragment whose view exists, or null while it is missing or not yet
     * inflated, which is the condition waitUntil polls.
     */
    private static Fragment noneOc(AddNewOcActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoneOCFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void aDrawWithoutAssetsIsRefusedWithTheNotEnoughDialog() throws Exception {
        RandomNewActivity page = openBlindBox(signInWithOc(906, "Lulu"));
        // The about link opens AboutBlindBoxActivity; its tab at index 1 carries the rules label
        // and its content is the about_3022 string.
        page.findViewById(R.id.tv_about).performClick();
        AboutBlindBoxActivity about = started(AboutBlindBoxActivity.class);
        assertEquals("使用规则", ((XTabLayout) about.findViewById(R.id.tablayout)).getTabAt(1).getText().toString());
        assertEquals(about.getString(R.string.about_3022), ((TextView) about.findViewById(R.id.tv_content)).getText().toString());

        // This test sets no doLottery answer. The draw goes out as one single draw of type 1 and
        // is expected to bring up AssetNotEnoughDialog.
        page.findViewById(R.id.btn_random).performClick();

        DoLotteryReq req = request("doLottery");
        assertEquals(1, req.lotteryType);
        assertEquals(1, req.times);
        // Polls the page's fragments for a not-enough dialog whose view has been created.
        waitUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof AssetNotEnoughDialog && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aWonOcIsAdopted() throws Exception {
        // The OC made by 906 is both the recommended one and the prize, so the adopt request must
        // name its id.
        OrganicCharacterInfo won = signInWithOc(906, "Lulu");
        // the draw is paid here: the stand-in holds no currency
        answer("doLottery", rsp -> {
            // Code 200 with one prize whose id is the won OC, counted once.
            LotteryPrize prize = new LotteryPrize();
            prize.prizeId = won.id;
            prize.iPrizeCount = 1;
            ((DoLotteryRsp) rsp).baseRsp.code = 200;
            ((DoLotteryRsp) rsp).lotteryPrizeList = new ArrayList<>();
            ((DoLotteryRsp) rsp).lotteryPrizeList.add(prize);
        });
        RandomNewActivity page = openBlindBox(won);
        page.findViewById(R.id.btn_random).performClick();
        // The adopt page is started from the blind box page once the draw's result arrives, so the
        // test waits for that start before reading it.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        AdoptOcActivity adopt = started(AdoptOcActivity.class);
        // The nickname label is filled after the page opens, so it is polled for the
        // default-number prefix followed by Lulu.
        waitUntil(() -> "默认编号：Lulu".equals(((TextView) adopt.findViewById(R.id.oc_nick)).getText().toString()));

        adopt.findViewById(R.id.btn_adopt).performClick();
        // Adopting sends operate 1 with the won OC's id.
        AdoptOrganicCharacterReq req = request("adoptOrganicCharacter");
        assertEquals(won.id, req.ocId);
        assertEquals(1, req.operate);
        waitUntil(adopt::isFinishing);
        // The adopt page finishes, and the latest toast's view is read as a TextView for the
        // expected text.
        assertEquals("功能已关闭", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
