/*
 * Robolectric tests of the world screens: keyword search, the creation wizard, join requests, a
 * world's detail tabs, skill use and achievement levels, the member ranking, and the identity
 * settings page. Worlds come into being either through the creation page, with identityStep
 * filling its steps, or directly through world(), which posts a PostZoneReq with
 * OcLiveApi.postZone2 and awaits the resulting ZoneInfo. The tests open pages through host() and
 * started() and poll with waitUntil. They read the requests the app sent with request or find, and
 * they change server responses with answer. Calling signInWithOc twice with the same number gives
 * the tests one account holding two OCs.
 */
package com.synolix.scaffold.worldview;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.duowan.oclive.AchievementLevelInfo;
import com.duowan.oclive.GetMembersReq;
import com.duowan.oclive.GetMembersRsp;
import com.duowan.oclive.GetZoneInfoReq;
import com.duowan.oclive.MiniProgramQRCodeRsp;
import com.duowan.oclive.MiniZoneInfo;
import com.duowan.oclive.MixZoneInfo;
import com.duowan.oclive.PostZoneGameSettingReq;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostZoneReq;
import com.duowan.oclive.SaveZoneInfoReq;
import com.duowan.oclive.SearchReq;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneGameSettingInfo;
import com.duowan.oclive.ZoneInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.oc.ShareJobTest;
import com.synolix.scaffold.search.SearchActivity;
import com.synolix.scaffold.trend.FragmentOcSocial;
import com.synolix.scaffold.trend.FragmentZoneCollection;
import com.synolix.scaffold.trend.FragmentZoneRank;
import com.synolix.scaffold.trend.ShareWorldViewActivity;
import com.synolix.scaffold.trend.SocialTestBase;
import com.synolix.scaffold.ui.RecomWorldViewItemView;
import com.synolix.scaffold.worldview.game.EditIdentityActivity;
import com.synolix.scaffold.worldview.create.CommonConfirmDialog;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Worlds: a keyword search for worlds, a created world found by a search, a world's page
 * as seen by a member OC, a skill used from a world's 互动 tab (its estimate, its outcome, the
 * member's figures and the achievement levels the use reached), the ranking of
 * worlds by members, and a game identity's settings saved from its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WorldsJobTest extends SocialTestBase {

    @Test
    public void aKeywordSearchesWorldsAndOffersCreationWhenNoneMatch() throws Exception {
        // The search page is used without signing in first.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.search_et);
        input.setText("Atlantis");
        // Only the key-up event is sent here; the app runs the search on it.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        SearchReq req = request("search");
        // The typed keyword is sent unchanged as searchKey.
        assertEquals("Atlantis", req.searchKey);
        // no world holds it: the empty page offers to create one
        waitUntil(() -> activity.findViewById(R.id.btn_retry) != null && activity.findViewById(R.id.btn_retry).isShown());
        // A positive height shows the button was actually laid out, not merely marked as shown.
        assertTrue(activity.findViewById(R.id.btn_retry).getHeight() > 0);
    }

    @Test
    public void aCreatedWorldIsFoundAndAnotherAccountsApplicationAwaitsItsCreator() throws Exception {
        OrganicCharacterInfo mia = signInWithOc(511, "Mia");
        // The joined-worlds page is opened before the world is created, so its list has to update
        // on its own for the count to reach 1.
        RecyclerView joined = Robolectric.buildActivity(MyWorldViewActivity.class).setup().get().findViewById(R.id.recyclerview);
        CreateWorldviewActivity create = Robolectric.buildActivity(CreateWorldviewActivity.class).setup().get();
        FragmentCreateWorldviewIdentify identities = identityStep(create);
        identities.getView().findViewById(R.id.next_tv).performClick();
        // Confirms the postZone request was sent before the test waits for the page to close.
        request("postZone");
        waitUntil(create::isFinishing);
        waitUntil(() -> ((RecyclerViewHelper<?>) joined.getAdapter()).getData().size() == 1);
        assertEquals("Atlantis", ((MixZoneInfo) ((RecyclerViewHelper<?>) joined.getAdapter()).getData().get(0)).zoneInfo.title);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.search_et);
        // "lanti" is part of "Atlantis", so the search has to match inside the title and not just
        // its start.
        input.setText("lanti");
        // A full key press, down and then up, is sent.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = search.findViewById(R.id.rv);
        // The adapter is attached asynchronously, so it is checked for null before its data is
        // read.
        waitUntil(() -> found.getAdapter() != null && ((RecyclerViewHelper<?>) found.getAdapter()).getData().size() == 1);
        MixZoneInfo world = (MixZoneInfo) ((RecyclerViewHelper<?>) found.getAdapter()).getData().get(0);
        assertEquals("Atlantis", world.zoneInfo.title);
        // The data is checked first, then the drawn row, which must be a RecomWorldViewItemView.
        waitUntil(() -> found.getChildCount() > 0 && found.getChildAt(0) instanceof RecomWorldViewItemView);
        assertEquals("Atlantis", ((TextView) found.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());

        OrganicCharacterInfo leo = signInWithOc(512, "Leo");
        // Leo applies for the world's first identity with a message; subscribe() fires the call
        // without waiting, and request("applyMember") then confirms it was sent.
        OcLiveApi.applyMember2(world.zoneInfo.id, world.identityList.get(0).id, leo.id, "Let me dive").subscribe();
        request("applyMember");
        // Signing in again with 511 returns to Mia's account, the world's creator.
        signInWithOc(511, "Mia");
        // The verify page is opened with the world's title, Mia's OC id and the world's id.
        WorldViewMemberVerifyActivity.start(host(), "Atlantis", mia.id, world.zoneInfo.id);
        RecyclerView waiting = started(WorldViewMemberVerifyActivity.class).findViewById(R.id.recycler_view);
        waitUntil(() -> {
            waiting.measure(1080, 1920);
            waiting.layout(0, 0, 1080, 1920);
            // The oc_nick null check guards against a first child that is not yet an application
            // row.
            return waiting.getChildCount() > 0 && waiting.getChildAt(0).findViewById(R.id.oc_nick) != null
                    && "Leo".contentEquals(((TextView) waiting.getChildAt(0).findViewById(R.id.oc_nick)).getText());
        });
        assertEquals("Let me dive", ((TextView) waiting.getChildAt(0).findViewById(R.id.content_tv)).getText().toString());
    }

    @Test
    public void deletingTheChosenIdentityLeavesNoNextWithOnlyAnUnnamedOne() throws Exception {
        signInWithOc(513, "Mia");
        CreateWorldviewActivity create = Robolectric.buildActivity(CreateWorldviewActivity.class).setup().get();
        // After identityStep there is one named identity, and it is the chosen one, so next is
        // enabled.
        ViewGroup rows = identityStep(create).getView().findViewById(R.id.id_ll);
        assertTrue(create.findViewById(R.id.next_tv).isEnabled());
        // Adds a second identity, which has no name.
        create.findViewById(R.id.new_id_iv).performClick();
        // Running the main looper's pending work lets the new row appear before it is used.
        shadowOf(create.getMainLooper()).idle();
        // the chosen, named identity goes; the unnamed one left becomes the chosen one
        rows.getChildAt(0).findViewById(R.id.del_iv).performClick();
        waitUntil(() -> find(create.getSupportFragmentManager(), CommonConfirmDialog.class) != null);
        find(create.getSupportFragmentManager(), CommonConfirmDialog.class).getView().findViewById(R.id.confirm_button).performClick();
        shadowOf(create.getMainLooper()).idle();
        // Two rows minus the deleted one leave one, the unnamed identity.
        assertEquals(1, rows.getChildCount());
        // The only identity left has no name, so the page offers no next step.
        assertFalse(create.findViewById(R.id.next_tv).isEnabled());
    }

    @Test
    public void aNewUserWithNoOcIsToldToCreateOneOnNext() throws Exception {
        // logIn signs in without creating an OC.
        logIn("13800000514");
        CreateWorldviewActivity create = Robolectric.buildActivity(CreateWorldviewActivity.class).setup().get();
        FragmentCreateWorldviewBasicInfo basic = find(create.getSupportFragmentManager(), FragmentCreateWorldviewBasicInfo.class);
        ((EditText) basic.getView().findViewById(R.id.title_et)).setText("Atlantis");
        // Request code 100 with a desc extra is how the description page returns its text.
        basic.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("desc", "Under the sea"));
        // The toast count is taken before the click, so the assertion demands exactly one new
        // toast.
        int shown = ShadowToast.shownToastCount();
        basic.getView().findViewById(R.id.next_tv).performClick();
        shadowOf(create.getMainLooper()).idle();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("请先创建OC", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // The wizard stays on its basic step.
        assertTrue(basic.isVisible());
    }

    /** Fills the creation page's basic step and names its first identity "Diver". */
    private static FragmentCreateWorldviewIdentify identityStep(CreateWorldviewActivity create) throws InterruptedException {
        FragmentCreateWorldviewBasicInfo basic = find(create.getSupportFragmentManager(), FragmentCreateWorldviewBasicInfo.class);
        ((EditText) basic.getView().findViewById(R.id.title_et)).setText("Atlantis");
        // Chooses the public option, then idles the looper so the choice is applied.
        basic.getView().findViewById(R.id.radio_public_check).performClick();
        shadowOf(create.getMainLooper()).idle();
        // as the description and identity pages hand back what was typed on them
        basic.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("desc", "Under the sea"));
        // Next moves on to the identity step, whose fragment appears asynchronously.
        basic.getView().findViewById(R.id.next_tv).performClick();
        waitUntil(() -> find(create.getSupportFragmentManager(), FragmentCreateWorldviewIdentify.class) != null);
        FragmentCreateWorldviewIdentify identities = find(create.getSupportFragmentManager(), FragmentCreateWorldviewIdentify.class);
        ((ViewGroup) identities.getView().findViewById(R.id.id_ll)).getChildAt(0).findViewById(R.id.id_name_tv).performClick();
        ZoneAttachInfo diver = new ZoneAttachInfo();
        diver.name = "Diver";
        diver.description = "Swims deep";
        // The cast selects the Parcelable overload of putExtra.
        identities.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("attachInfo", (Parcelable) diver));
        shadowOf(create.getMainLooper()).idle();
        return identities;
    }

    /** A world of the signed-in account's OC, posted as the creation page posts it, with identities of these names. */
    private static ZoneInfo world(OrganicCharacterInfo creator, String title, String... identities) throws InterruptedException {
        PostZoneReq world = new PostZoneReq();
        world.title = title;
        world.description = "The lore of " + title;
        world.creatorOcId = creator.id;
        // identityList starts with one entry, so a world given no names still has one unnamed
        // identity; for "Diver" and "Sailor" the loop names the first at i 0, then at i 1 adds a
        // second and names it, giving two.
        world.identityList = new ArrayList<>(List.of(new ZoneAttachInfo()));
        for (int i = 0; i < identities.length; i++) {
            if (i > 0) {
                world.identityList.add(new ZoneAttachInfo());
            }
            world.identityList.get(i).name = identities[i];
        }
        // An empty, non-null attach list.
        world.attachList = new ArrayList<>();
        // await blocks until the post returns; the ZoneInfo handed back carries the server's ids,
        // such as identityList.get(0).id.
        return await(OcLiveApi.postZone2("", world)).zoneInfo;
    }

    @Test
    public void anOcSeesTheAchievementLevelsItsSkillUsesReached() throws Exception {
        // Both sign-ins use 531: one account gets Ada and then Mia, and Mia, made last, is the one
        // the later pages act as.
        OrganicCharacterInfo ada = signInWithOc(531, "Ada");
        OrganicCharacterInfo mia = signInWithOc(531, "Mia");
        ZoneInfo zone = world(mia, "Sky");
        long identity = zone.identityList.get(0).id;
        // Ada joins through the world's first identity, which makes her a target for the skill.
        await(OcLiveApi.applyMember2(zone.id, identity, ada.id, ""));
        ZoneGameSettingInfo setting = new ZoneGameSettingInfo();
        setting.capabilityName = "Wind";
        // A mutable map naming skill level 1 "Gust".
        setting.skillLevels = new HashMap<>(Map.of(1, "Gust"));
        await(OcLiveApi.postZoneGameSetting2(mia.id, zone.id, identity, setting));
        await(OcLiveApi.zoneGameSwitch2(mia.id, zone.id, 1));
        // Mia uses her skill on Ada from the world's 互动 tab: 使用技能, the skill, then Ada
        WorldViewDetailActivity.launch(host(), zone.id, "test");
        WorldViewDetailActivity detail = started(WorldViewDetailActivity.class);
        waitUntil(() -> find(detail.getSupportFragmentManager(), FragmentInteraction.class) != null);
        RecyclerView cards = find(detail.getSupportFragmentManager(), FragmentInteraction.class).getView().findViewById(R.id.recycler_view);
        // The card is ready once its use-skill button exists.
        waitUntil(() -> cards.getChildCount() > 0 && cards.getChildAt(0).findViewById(R.id.tv_use_tech) != null);
        cards.getChildAt(0).findViewById(R.id.tv_use_tech).performClick();
        PowerListActivity powers = started(PowerListActivity.class);
        RecyclerView skills = powers.findViewById(R.id.recycler_view);
        waitUntil(() -> skills.getChildCount() > 0 && skills.getChildAt(0).findViewById(R.id.tv_level_name) != null);
        // Picks the first skill row, which opens the page for choosing a target.
        skills.getChildAt(0).performClick();
        SelectPowerUserActivity select = started(SelectPowerUserActivity.class);
        waitUntil(() -> find(select.getSupportFragmentManager(), FragmentWorldMember.class) != null);
        RecyclerView members = find(select.getSupportFragmentManager(), FragmentWorldMember.class).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> {
            // The loop clicks Ada's row inside the poll and returns true only after that click, so
            // it happens exactly once.
            for (int i = 0; i < members.getChildCount(); i++) {
                TextView nick = members.getChildAt(i).findViewById(R.id.tv_oc_nick);
                if (nick != null && "Ada".contentEquals(nick.getText())) {
                    members.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
        waitUntil(() -> find(select.getSupportFragmentManager(), DialogUsePower.class) != null);
        View use = find(select.getSupportFragmentManager(), DialogUsePower.class).getView();
        // the stand-in's rule: every use succeeds and counts one
        waitUntil(() -> "100%".contentEquals(((TextView) use.findViewById(R.id.tv_success_chance)).getText()));
        // The estimate shows one use counted.
        assertEquals("1", ((TextView) use.findViewById(R.id.tv_exp_chance)).getText().toString());
        use.findViewById(R.id.btn_confirm).performClick();
        waitUntil(select::isFinishing);
        // Robolectric does not pass results between the started activities, so each one is handed
        // on by hand, innermost first: target page to skill list, then skill list to the detail
        // page.
        shadowOf(powers).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(detail).receiveResult(powers.getIntent(), shadowOf(powers).getResultCode(), shadowOf(powers).getResultIntent());
        waitUntil(() -> find(detail.getSupportFragmentManager(), DialogAttackResult.class) != null);
        String result = ((TextView) find(detail.getSupportFragmentManager(), DialogAttackResult.class).getView().findViewById(R.id.tv_result)).getText().toString();
        // The result text must name the user, the target and the skill.
        assertTrue(result, result.contains("Mia") && result.contains("Ada") && result.contains("Gust"));
        // the card reloads with the capability, the use as its score and the level it reached
        waitUntil(() -> cards.getChildCount() > 0 && "1/10".contentEquals(((TextView) cards.getChildAt(0).findViewById(R.id.tv_exp)).getText()));
        assertEquals("Wind", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_capability)).getText().toString());
        ViewGroup reached = cards.getChildAt(0).findViewById(R.id.achieve_fl);
        assertEquals(1, reached.getChildCount());
        // The first level's name is shown as reached on the card.
        assertEquals("初来乍到", ((TextView) reached.getChildAt(0)).getText().toString());
        MyAchievementActivity.start(host(), zone.id, mia.id);
        RecyclerView levels = started(MyAchievementActivity.class).findViewById(R.id.recycler_view);
        List<DataWrapper> rows = ((MultiStyleAdapter) levels.getAdapter()).getData();
        // the data file's levels: one use reaches the first, not the second's ten
        waitUntil(() -> rows.size() == 4);
        assertEquals("已解锁", rows.get(0).data);
        assertEquals("初来乍到", ((AchievementLevelInfo) rows.get(1).data).name);
        assertEquals("未解锁", rows.get(2).data);
        assertEquals("小有名气", ((AchievementLevelInfo) rows.get(3).data).name);
    }

    @Test
    public void theWorldRankingsFirstPageLeadsWithTheWorldOfMostMembers() throws Exception {
        OrganicCharacterInfo ada = signInWithOc(541, "Ada");
        OrganicCharacterInfo mia = signInWithOc(541, "Mia");
        ZoneInfo crowded = world(mia, "Crowded");
        // Ada joining Crowded gives it two members, the creator and her.
        await(OcLiveApi.applyMember2(crowded.id, crowded.identityList.get(0).id, ada.id, ""));
        // newer worlds, enough to fill the ranking's first page of 20
        for (int i = 0; i < 20; i++) {
            world(mia, "Quiet " + i);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("EXTRA_OBJECT", 1)).setup().get();
        waitUntil(() -> find(main.getSupportFragmentManager(), FragmentOcSocial.class) != null);
        // Switches the social page to its worlds tab, whose pager's item 1 is the ranking.
        find(main.getSupportFragmentManager(), FragmentOcSocial.class).getView().findViewById(R.id.tab_zone_tv).performClick();
        waitUntil(() -> find(main.getSupportFragmentManager(), FragmentZoneCollection.class) != null);
        ((ViewPager) find(main.getSupportFragmentManager(), FragmentZoneCollection.class).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        waitUntil(() -> find(main.getSupportFragmentManager(), FragmentZoneRank.class) != null);
        RecyclerView ranking = find(main.getSupportFragmentManager(), FragmentZoneRank.class).getView().findViewById(R.id.recycler_view);
        List<DataWrapper> rows = ((MultiStyleAdapter) ranking.getAdapter()).getData();
        // 21 rows means one leading row that is not a world plus the first page's 20 worlds, so
        // Crowded at index 1 leads.
        waitUntil(() -> rows.size() == 21);
        assertEquals("Crowded", ((MiniZoneInfo) rows.get(1).data).title);
        // Two members: Mia as creator and Ada.
        assertEquals(2, ((MiniZoneInfo) rows.get(1).data).memberCount);
    }

    @Test
    public void theGameIdentityPageSavesItsSettings() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(522, "Mia");
        ZoneInfo zone = world(oc, "Sky");
        long identity = zone.identityList.get(0).id;
        ZoneGameSettingInfo setting = new ZoneGameSettingInfo();
        setting.capabilityName = "Mage";
        // A preset capability name that the page must load.
        await(OcLiveApi.postZoneGameSetting2(oc.id, zone.id, identity, setting));
        // Clearing the calls leaves only the page's own save to be read below.
        calls.clear();
        EditIdentityActivity.start(host(), oc.id, zone.id, identity);
        EditIdentityActivity page = started(EditIdentityActivity.class);
        EditText name = page.findViewById(R.id.ability_name);
        // The page fills the name field from the server asynchronously.
        waitUntil(() -> "Mage".equals(name.getText().toString()));
        name.setText("Fire");
        // the 成就 tab lists the data file's levels, named there
        page.findViewById(R.id.achievement_tab).performClick();
        RecyclerView levels = page.findViewById(R.id.recyclerview);
        // Two level rows from the data file.
        waitUntil(() -> levels.getChildCount() == 2);
        ((EditText) levels.getChildAt(0).findViewById(R.id.achievement_et)).setText("新人");
        TextView save = page.findViewById(R.id.action_tv);
        assertEquals("保存", save.getText().toString());
        save.performClick();

        PostZoneGameSettingReq req = request("postZoneGameSetting");
        // The save is sent for this world and identity.
        assertEquals(zone.id, req.zoneId);
        assertEquals(identity, req.identityId);
        assertEquals("Fire", req.info.capabilityName);
        // the member of that identity sees the saved name (no skill used: both levels locked)
        waitUntil(page::isFinishing);
        MyAchievementActivity.start(host(), zone.id, oc.id);
        List<DataWrapper> rows = ((MultiStyleAdapter) started(MyAchievementActivity.class)
                .<RecyclerView>findViewById(R.id.recycler_view).getAdapter()).getData();
        // Three rows: a header and the two locked levels, with the first showing the name saved
        // here.
        waitUntil(() -> rows.size() == 3);
        assertEquals("新人", ((AchievementLevelInfo) rows.get(1).data).name);
        assertEquals("小有名气", ((AchievementLevelInfo) rows.get(2).data).name);
    }

    @Test
    public void aWorldShowsItsTabsToAMember() throws Exception {
        OrganicCharacterInfo other = signInWithOc(501, "Ada");
        // Ada and Mia share the account of 501; Mia, signed in last, creates the world and opens
        // it.
        OrganicCharacterInfo oc = signInWithOc(501, "Mia");
        ZoneInfo made = world(oc, "Atlantis");
        WorldViewDetailActivity.launch(host(), made.id, "test");
        WorldViewDetailActivity activity = started(WorldViewDetailActivity.class);

        // The page asks for the world's info as Mia's OC.
        GetZoneInfoReq req = request("getZoneInfo");
        assertEquals(made.id, req.zoneId);
        assertEquals(oc.id, req.ocId);
        XTabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Four tabs appear for a member who created the world.
        waitUntil(() -> tabs.getTabCount() == 4);
        assertEquals("Atlantis", ((TextView) activity.findViewById(R.id.tv_world_name)).getText().toString());
        // The member tab counts one member, the creator.
        assertEquals("成员(1)", tabs.getTabAt(2).getText().toString());
        // the creator may edit and share, not quit
        assertTrue(activity.findViewById(R.id.iv_share).isShown());
        // the share card shows the server's QR code of the world's page
        byte[][] qr = new byte[1][];
        // answer captures the QR code buffer from the getMiniProgramQRCode response.
        answer("getMiniProgramQRCode", rsp -> qr[0] = ((MiniProgramQRCodeRsp) rsp).buffer);
        activity.findViewById(R.id.iv_share).performClick();
        ImageView qrIv = started(ShareWorldViewActivity.class).findViewById(R.id.iv_qr);
        waitUntil(() -> qrIv.getDrawable() != null);
        // ShareJobTest.qrText reads the text in the captured code, which must be the world page's
        // path with this zone's id.
        assertEquals("pages/worldview/worldview?zoneId=" + made.id, ShareJobTest.qrText(qr[0]));
        // the member tab asks for the page's OC
        tabs.getTabAt(2).select();
        // Opening the member tab sends getMembers for the page's OC.
        GetMembersReq members = request("getMembers");
        assertEquals(oc.id, members.ocId);

        // the creator edits the world from the settings tab and saves: the page reloads
        tabs.getTabAt(3).select();
        // The edit button on the settings tab opens the edit page.
        activity.findViewById(R.id.iv_edit).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        EditWorldviewActivity edit = started(EditWorldviewActivity.class);
        ((EditText) edit.findViewById(R.id.title_et)).setText("Lemuria");
        edit.findViewById(R.id.save_tv).performClick();
        // The typed title is what the save request sends.
        assertEquals("Lemuria", ((SaveZoneInfoReq) request("saveZoneInfo")).title);
        // saving disables the button until both answers are in and the page has its copy
        waitUntil(() -> edit.findViewById(R.id.save_tv).isEnabled());
        // The name view is kept so the test can check it is still shown after the OC switch.
        TextView name = activity.findViewById(R.id.tv_world_name);
        // After the reload the creator's page still has all four tabs and the edit button.
        assertEquals(4, tabs.getTabCount());
        assertTrue(activity.findViewById(R.id.iv_edit).isShown());

        // switching to the account's other OC reloads the page for it: no interaction tab
        activity.findViewById(R.id.btn_oc_avatar).performClick();
        waitUntil(() -> find(activity.getSupportFragmentManager(), DialogSwitchOc.class) != null);
        RecyclerView ocs = find(activity.getSupportFragmentManager(), DialogSwitchOc.class).getView().findViewById(R.id.recycler_view);
        // Two rows, one for each OC on the account.
        waitUntil(() -> ocs.getChildCount() == 2);
        // Only Ada's row is clicked; the nick names tell the two rows apart.
        for (int i = 0; i < 2; i++) {
            if ("Ada".contentEquals(((TextView) ocs.getChildAt(i).findViewById(R.id.tv_oc_nick)).getText())) {
                ocs.getChildAt(i).performClick();
            }
        }
        // The reload counts only once the page shows three tabs and the last getZoneInfo request
        // was sent for Ada.
        waitUntil(() -> tabs.getTabCount() == 3 && ((GetZoneInfoReq) find("getZoneInfo")).ocId == other.id);
        assertTrue(name.isShown());
        // the pages are the new OC's: its member page asks for that OC's view
        tabs.getTabAt(1).select();
        // The member page now asks as Ada's OC.
        waitUntil(() -> ((GetMembersReq) find("getMembers")).ocId == other.id);
        // Runs the main looper's remaining work before the test ends.
        shadowOf(activity.getMainLooper()).idle();
    }

    /** The world's page as its creator opens it, turned to its member tab. */
    private static WorldViewDetailActivity onMemberTab(ZoneInfo zone) throws InterruptedException {
        // Waiting for four tabs ensures the page has loaded for the creator before tab 2 is
        // chosen.
        WorldViewDetailActivity.launch(host(), zone.id, "test");
        WorldViewDetailActivity detail = started(WorldViewDetailActivity.class);
        XTabLayout tabs = detail.findViewById(R.id.tab_layout);
        waitUntil(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(2).select();
        return detail;
    }

    @Test
    public void theMemberTabShowsAMemberWhoseOcHasNoOriginalImage() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(551, "Mia");
        ZoneInfo zone = world(oc, "Sky");
        // a server that sends the OC with its face only
        answer("getMembers", rsp -> {
            for (ZoneMemberInfo member : ((GetMembersRsp) rsp).members) {
                member.ocInfo.origImgInfo = null;
            }
        });
        WorldViewDetailActivity detail = onMemberTab(zone);
        waitUntil(() -> find(detail.getSupportFragmentManager(), FragmentWorldMember.class) != null);
        RecyclerView members = find(detail.getSupportFragmentManager(), FragmentWorldMember.class).getView().findViewById(R.id.recycler_view);
        // The row must still be drawn with Mia's nick name despite the missing image.
        waitUntil(() -> members.getChildCount() > 0 && members.getChildAt(0).findViewById(R.id.tv_oc_nick) != null
                && "Mia".contentEquals(((TextView) members.getChildAt(0).findViewById(R.id.tv_oc_nick)).getText()));
    }

    @Test
    public void theInviteListShowsTheOcsNotYetInTheWorldBeforeTheOcListIsFetched() throws Exception {
        signInWithOc(571, "Ada");
        OrganicCharacterInfo mia = signInWithOc(571, "Mia");
        ZoneInfo zone = world(mia, "Sky");
        // as in a new process of the signed-in app: the OC list is not fetched yet
        OcManager.getInstance().reset();
        AddMemberActivity.launch(host(), mia.id, zone);
        AddMemberActivity page = started(AddMemberActivity.class);
        RecyclerView grid = find(page.getSupportFragmentManager(), FragmentInviteMemberList.class).getView().findViewById(R.id.recycler_view);
        List<DataWrapper> rows = ((MultiStyleAdapter) grid.getAdapter()).getData();
        // One row: Ada, since Mia is already in the world as its creator.
        waitUntil(() -> rows.size() == 1);
        assertEquals("Ada", ((OrganicCharacterInfo) rows.get(0).data).nickName);
    }

    @Test
    public void theChosenIdentityTabStaysWhenTheMemberTabIsShownAgain() throws Exception {
        OrganicCharacterInfo mia = signInWithOc(572, "Mia");
        // Two named identities give the member page two identity tabs.
        ZoneInfo zone = world(mia, "Sea", "Diver", "Sailor");
        WorldViewDetailActivity detail = onMemberTab(zone);
        XTabLayout tabs = detail.findViewById(R.id.tab_layout);
        waitUntil(() -> find(detail.getSupportFragmentManager(), FragmentWorldMemberCollection.class) != null);
        View members = find(detail.getSupportFragmentManager(), FragmentWorldMemberCollection.class).getView();
        XTabLayout identities = members.findViewById(R.id.tab_layout);
        waitUntil(() -> identities.getTabCount() == 2);
        // Selects the second identity before leaving the tab.
        identities.getTabAt(1).select();
        // to the settings tab and back
        tabs.getTabAt(3).select();
        tabs.getTabAt(2).select();
        waitUntil(() -> identities.getTabCount() == 2);
        // The identity pager must still show item 1, the one chosen before.
        assertEquals(1, ((ViewPager) members.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
