/*
 * Signs in as Leo and then as Mia, so Mia's OC is the current one, and opens Leo's profile. The
 * test checks the load request and the follow check, taps follow, and waits for the label to turn
 * to followed.
 */
package com.synolix.scaffold.profile;

import android.widget.TextView;

import com.duowan.oclive.AddFollowReq;
import com.duowan.oclive.BatchCheckFollowedReq;
import com.duowan.oclive.GetOrganicCharacterReq;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An OC's profile: loaded by its id, and followed by the signed-in user's OC.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProfileJobTest extends SocialTestBase {

    @Test
    public void anotherOcsProfileIsFollowed() throws Exception {
        long leo = signInWithOc(902, "Leo").id;
        OrganicCharacterInfo me = signInWithOc(901, "Mia");
        // Drops the requests made while signing in, so the requests checked below are the profile
        // page's own.
        calls.clear();

        OcProfileActivity.launch(host(), leo);
        OcProfileActivity activity = started(OcProfileActivity.class);
        GetOrganicCharacterReq load = request("getOrganicCharacter");
        assertEquals(leo, load.ocId);
        TextView follow = activity.findViewById(R.id.tv_follow);
        BatchCheckFollowedReq check = request("batchCheckFollowed");
        assertEquals(me.id, check.ocId);
        assertEquals(List.of(leo), check.checkOCIdList);
        waitUntil(() -> "Leo".contentEquals(((TextView) activity.findViewById(R.id.middle_tv)).getText()));
        assertTrue(activity.findViewById(R.id.pager).isShown());
        // Before following, the button reads 关注 (follow).
        assertEquals("关注", follow.getText().toString());

        activity.findViewById(R.id.view_follow_bg).performClick();
        AddFollowReq req = request("addFollow");
        assertEquals(me.id, req.ocId);
        assertEquals(leo, req.beOCId);
        // After the addFollow reply, the label reads 已关注 (followed).
        waitUntil(() -> "已关注".contentEquals(follow.getText()));
    }
}
