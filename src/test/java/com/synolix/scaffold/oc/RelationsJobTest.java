/*
 * Checks that a follow from another OC reaches the fans page. Pip follows Pim through the API, and
 * Pim's relations page is opened. The page's fans request must name Pim, a row must show Pip's
 * nick, and the first tab must show a count of one.
 */
package com.synolix.scaffold.oc;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.GetFansListReq;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.trend.SocialTestBase;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The fans count opens the OC's relations: the tabs carry the counts and the fans page lists the
 * OC that another account followed it with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RelationsJobTest extends SocialTestBase {

    @Test
    public void theFansPageListsTheFans() throws Exception {
        OrganicCharacterInfo pim = signInWithOc(903, "Pim");
        OrganicCharacterInfo pip = signInWithOc(904, "Pip");
        await(OcLiveApi.addFollow2(pip.id, pim.id));
        // Signs Pim back in, since Pip was signed in to send the follow and the page must be
        // opened as Pim.
        signInWithOc(903, "Pim");
        MyRelationsActivity.open(host(), pim.id);
        MyRelationsActivity page = started(MyRelationsActivity.class);

        GetFansListReq req = request("getFansList");
        assertEquals(pim.id, req.ocId);
        RecyclerView list = page.findViewById(R.id.recyclerview);
        waitUntil(() -> {
            // The list is measured and laid out again on each poll, so rows bound since the last
            // poll exist as child views to search.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            for (int k = 0; k < list.getChildCount(); k++) {
                TextView nick = list.getChildAt(k).findViewById(R.id.oc_nick);
                if (nick != null && "Pip".contentEquals(nick.getText())) {
                    return true;
                }
            }
            return false;
        });
        XTabLayout tabs = page.findViewById(R.id.tab_layout);
        // The first tab's title is compared whole, count included, so the wait passes only once a
        // count of one is shown.
        waitUntil(() -> "我的粉丝 （1）".equals(String.valueOf(tabs.getTabAt(0).getText())));
    }
}
