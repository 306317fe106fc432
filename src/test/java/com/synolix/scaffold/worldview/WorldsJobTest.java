package com.synolix.scaffold.worldview;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.duowan.oclive.GetZoneInfoReq;
import com.duowan.oclive.GetZoneInfoRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SearchReq;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.search.SearchActivity;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Worlds: a keyword search for worlds, and a world's page as seen by a member OC.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WorldsJobTest extends SocialTestBase {

    @Test
    public void aKeywordSearchesWorldsAndOffersCreationWhenNoneMatch() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.search_et);
        input.setText("Atlantis");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        SearchReq req = request("search");
        assertEquals("Atlantis", req.searchKey);
        // no world holds it: the empty page offers to create one
        waitUntil(() -> activity.findViewById(R.id.btn_retry) != null && activity.findViewById(R.id.btn_retry).isShown());
    }

    @Test
    public void aWorldShowsItsTabsToAMember() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(501, "Mia");
        answer("getZoneInfo", rsp -> {
            GetZoneInfoRsp zone = (GetZoneInfoRsp) rsp;
            zone.zoneInfo.title = "Atlantis";
            zone.zoneInfo.hasJoined = 1;
            zone.zoneInfo.memberCount = 3;
            zone.zoneInfo.creator = oc;
        });
        WorldViewDetailActivity.launch(host(), 77L, "test");
        WorldViewDetailActivity activity = started(WorldViewDetailActivity.class);

        GetZoneInfoReq req = request("getZoneInfo");
        assertEquals(77L, req.zoneId);
        assertEquals(501L, req.ocId);
        XTabLayout tabs = activity.findViewById(R.id.tab_layout);
        waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals("Atlantis", ((TextView) activity.findViewById(R.id.tv_world_name)).getText().toString());
        assertEquals("成员(3)", tabs.getTabAt(2).getText().toString());
        // the creator may edit and share, not quit
        assertTrue(activity.findViewById(R.id.iv_share).isShown());
        shadowOf(activity.getMainLooper()).idle();
    }
}
