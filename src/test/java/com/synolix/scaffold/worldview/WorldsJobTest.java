package com.synolix.scaffold.worldview;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.duowan.oclive.GetMembersReq;
import com.duowan.oclive.GetZoneInfoReq;
import com.duowan.oclive.MixZoneInfo;
import com.duowan.oclive.PostZoneGameSettingReq;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostZoneReq;
import com.duowan.oclive.PostZoneRsp;
import com.duowan.oclive.SaveZoneInfoReq;
import com.duowan.oclive.SearchReq;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneGameSettingInfo;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.search.SearchActivity;
import com.synolix.scaffold.trend.SocialTestBase;
import com.synolix.scaffold.ui.RecomWorldViewItemView;
import com.synolix.scaffold.worldview.game.EditIdentityActivity;
import com.synolix.scaffold.worldview.create.CreateWorldviewActivity;
import com.synolix.scaffold.worldview.create.EditWorldviewActivity;
import com.synolix.scaffold.worldview.create.FragmentCreateWorldviewBasicInfo;
import com.synolix.scaffold.worldview.create.FragmentCreateWorldviewIdentify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Worlds: a keyword search for worlds, a created world found by a search, a world's page
 * as seen by a member OC, and a game identity's settings saved from its page.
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
    public void aCreatedWorldIsFoundAndAnotherAccountsApplicationAwaitsItsCreator() throws Exception {
        OrganicCharacterInfo mia = signInWithOc(511, "Mia");
        CreateWorldviewActivity create = Robolectric.buildActivity(CreateWorldviewActivity.class).setup().get();
        FragmentCreateWorldviewBasicInfo basic = find(create.getSupportFragmentManager(), FragmentCreateWorldviewBasicInfo.class);
        ((EditText) basic.getView().findViewById(R.id.title_et)).setText("Atlantis");
        basic.getView().findViewById(R.id.radio_public_check).performClick();
        shadowOf(create.getMainLooper()).idle();
        // as the description and identity pages hand back what was typed on them
        basic.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("desc", "Under the sea"));
        basic.getView().findViewById(R.id.next_tv).performClick();
        waitUntil(() -> find(create.getSupportFragmentManager(), FragmentCreateWorldviewIdentify.class) != null);
        FragmentCreateWorldviewIdentify identities = find(create.getSupportFragmentManager(), FragmentCreateWorldviewIdentify.class);
        ((ViewGroup) identities.getView().findViewById(R.id.id_ll)).getChildAt(0).findViewById(R.id.id_name_tv).performClick();
        ZoneAttachInfo diver = new ZoneAttachInfo();
        diver.name = "Diver";
        diver.description = "Swims deep";
        identities.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("attachInfo", (Parcelable) diver));
        shadowOf(create.getMainLooper()).idle();
        identities.getView().findViewById(R.id.next_tv).performClick();
        request("postZone");
        waitUntil(create::isFinishing);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.search_et);
        input.setText("lanti");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = search.findViewById(R.id.rv);
        waitUntil(() -> found.getAdapter() != null && ((RecyclerViewHelper<?>) found.getAdapter()).getData().size() == 1);
        MixZoneInfo world = (MixZoneInfo) ((RecyclerViewHelper<?>) found.getAdapter()).getData().get(0);
        assertEquals("Atlantis", world.zoneInfo.title);
        waitUntil(() -> found.getChildCount() > 0 && found.getChildAt(0) instanceof RecomWorldViewItemView);
        assertEquals("Atlantis", ((TextView) found.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());

        OrganicCharacterInfo leo = signInWithOc(512, "Leo");
        OcLiveApi.applyMember2(world.zoneInfo.id, world.identityList.get(0).id, leo.id, "Let me dive").subscribe();
        request("applyMember");
        signInWithOc(511, "Mia");
        WorldViewMemberVerifyActivity.start(host(), "Atlantis", mia.id, world.zoneInfo.id);
        RecyclerView waiting = started(WorldViewMemberVerifyActivity.class).findViewById(R.id.recycler_view);
        waitUntil(() -> {
            waiting.measure(1080, 1920);
            waiting.layout(0, 0, 1080, 1920);
            return waiting.getChildCount() > 0 && waiting.getChildAt(0).findViewById(R.id.oc_nick) != null
                    && "Leo".contentEquals(((TextView) waiting.getChildAt(0).findViewById(R.id.oc_nick)).getText());
        });
        assertEquals("Let me dive", ((TextView) waiting.getChildAt(0).findViewById(R.id.content_tv)).getText().toString());
    }

    /** A world of the signed-in account's OC, posted as the creation page posts it. */
    private static ZoneInfo world(OrganicCharacterInfo creator, String title) throws InterruptedException {
        PostZoneReq world = new PostZoneReq();
        world.title = title;
        world.creatorOcId = creator.id;
        world.identityList = new ArrayList<>(List.of(new ZoneAttachInfo()));
        world.attachList = new ArrayList<>();
        return await(OcLiveApi.postZone2("", world)).zoneInfo;
    }


    @Test
    public void theGameIdentityPageSavesItsSettings() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(522, "Mia");
        ZoneInfo zone = world(oc, "Sky");
        long identity = zone.identityList.get(0).id;
        ZoneGameSettingInfo setting = new ZoneGameSettingInfo();
        setting.capabilityName = "Magic";
        await(OcLiveApi.postZoneGameSetting2(oc.id, zone.id, identity, setting));
        calls.clear();
        EditIdentityActivity.start(host(), oc.id, zone.id, identity);
        EditIdentityActivity page = started(EditIdentityActivity.class);
        EditText name = page.findViewById(R.id.ability_name);
        waitUntil(() -> "Magic".equals(name.getText().toString()));
        name.setText("Fire");
        TextView save = page.findViewById(R.id.action_tv);
        assertEquals("保存", save.getText().toString());
        save.performClick();

        PostZoneGameSettingReq req = request("postZoneGameSetting");
        assertEquals(zone.id, req.zoneId);
        assertEquals(identity, req.identityId);
        assertEquals("Fire", req.info.capabilityName);
    }

    @Test
    public void aWorldShowsItsTabsToAMember() throws Exception {
        OrganicCharacterInfo other = signInWithOc(501, "Ada");
        OrganicCharacterInfo oc = signInWithOc(501, "Mia");
        PostZoneReq world = new PostZoneReq();
        world.title = "Atlantis";
        world.description = "Under the sea";
        world.creatorOcId = oc.id;
        world.identityList = new ArrayList<>(List.of(new ZoneAttachInfo()));
        world.attachList = new ArrayList<>();
        List<PostZoneRsp> made = new CopyOnWriteArrayList<>();
        OcLiveApi.postZone2("", world).subscribe(made::add);
        waitUntil(() -> !made.isEmpty());
        WorldViewDetailActivity.launch(host(), made.get(0).zoneInfo.id, "test");
        WorldViewDetailActivity activity = started(WorldViewDetailActivity.class);

        GetZoneInfoReq req = request("getZoneInfo");
        assertEquals(made.get(0).zoneInfo.id, req.zoneId);
        assertEquals(oc.id, req.ocId);
        XTabLayout tabs = activity.findViewById(R.id.tab_layout);
        waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals("Atlantis", ((TextView) activity.findViewById(R.id.tv_world_name)).getText().toString());
        assertEquals("成员(1)", tabs.getTabAt(2).getText().toString());
        // the creator may edit and share, not quit
        assertTrue(activity.findViewById(R.id.iv_share).isShown());
        // the member tab asks for the page's OC
        tabs.getTabAt(2).select();
        GetMembersReq members = request("getMembers");
        assertEquals(oc.id, members.ocId);

        // the creator edits the world from the settings tab and saves: the page reloads
        tabs.getTabAt(3).select();
        activity.findViewById(R.id.iv_edit).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        EditWorldviewActivity edit = started(EditWorldviewActivity.class);
        ((EditText) edit.findViewById(R.id.title_et)).setText("Lemuria");
        edit.findViewById(R.id.save_tv).performClick();
        assertEquals("Lemuria", ((SaveZoneInfoReq) request("saveZoneInfo")).title);
        // saving disables the button until both answers are in and the page has its copy
        waitUntil(() -> edit.findViewById(R.id.save_tv).isEnabled());
        TextView name = activity.findViewById(R.id.tv_world_name);
        assertEquals(4, tabs.getTabCount());
        assertTrue(activity.findViewById(R.id.iv_edit).isShown());

        // switching to the account's other OC reloads the page for it: no interaction tab
        activity.findViewById(R.id.btn_oc_avatar).performClick();
        waitUntil(() -> find(activity.getSupportFragmentManager(), DialogSwitchOc.class) != null);
        RecyclerView ocs = find(activity.getSupportFragmentManager(), DialogSwitchOc.class).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> ocs.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            if ("Ada".contentEquals(((TextView) ocs.getChildAt(i).findViewById(R.id.tv_oc_nick)).getText())) {
                ocs.getChildAt(i).performClick();
            }
        }
        waitUntil(() -> tabs.getTabCount() == 3 && ((GetZoneInfoReq) find("getZoneInfo")).ocId == other.id);
        assertTrue(name.isShown());
        // the pages are the new OC's: its member page asks for that OC's view
        tabs.getTabAt(1).select();
        waitUntil(() -> ((GetMembersReq) find("getMembers")).ocId == other.id);
        shadowOf(activity.getMainLooper()).idle();
    }
}
