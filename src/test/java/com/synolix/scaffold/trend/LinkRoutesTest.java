/*
 * Checks where AppUtil.handleLink sends a link by reading the intent it starts from a plain host
 * activity. The objectType parameter picks the target screen, and objectId is passed along under a
 * key that differs per screen. A trend link is resolved through a getTrendInfo request before its
 * screen starts. Text without a scheme is refused with a toast and starts nothing.
 */
package com.synolix.scaffold.trend;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.duowan.oclive.GetTrendInfoReq;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.MyRelationsActivity;
import com.synolix.scaffold.util.AppUtil;
import com.synolix.scaffold.worldview.MyWorldViewActivity;
import com.synolix.scaffold.worldview.WorldViewDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * AppUtil.handleLink: an app link opens the screen its objectType names, with its objectId.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LinkRoutesTest extends SocialTestBase {

    /**
     * getNextStartedActivity consumes the intent, so each call sees only what this link started,
     * or null.
     */
    private static Intent follow(Activity host, String link) {
        AppUtil.handleLink(host, link, "test");
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void eachObjectTypeOpensItsScreen() {
        Activity host = host();
        assertEquals(MyWorldViewActivity.class.getName(), follow(host, "oclive://open?objectType=107").getComponent().getClassName());

        Intent world = follow(host, "oclive://open?objectType=108&objectId=55");
        assertEquals(WorldViewDetailActivity.class.getName(), world.getComponent().getClassName());
        assertEquals(55L, world.getLongExtra("EXTRA_OBJECT", 0));

        Intent relations = follow(host, "oclive://open?objectType=111&objectId=9");
        assertEquals(MyRelationsActivity.class.getName(), relations.getComponent().getClassName());
        assertEquals(9L, relations.getLongExtra("ocId", 0));

        Intent posts = follow(host, "oc://open?objectType=105");
        assertEquals(MainActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals(2, posts.getSerializableExtra("EXTRA_OBJECT"));
    }

    @Test
    public void aTrendLinkFetchesTheTrendBeforeOpeningIt() throws Exception {
        // Posted as Mia so the link carries a trend id the server knows.
        long trend = await(OcLiveApi.postUserTrendsWithImages(signInWithOc(1301, "Mia").id, "Harbour", new ArrayList<>(), false,
                new ArrayList<>())).publishLogId;
        Activity host = host();
        AppUtil.handleLink(host, "oclive://open?objectType=102&objectId=" + trend, "test");

        GetTrendInfoReq req = request("getTrendInfo");
        assertEquals(trend, req.publishLogId);
        // The detail screen starts only after the server's answer arrives, so the start is
        // awaited.
        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(TrendDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLinkWithoutSchemeIsRefused() {
        Activity host = host();
        AppUtil.handleLink(host, "no link", "test");
        assertEquals("非法链接", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // The refused link starts no screen at all.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
