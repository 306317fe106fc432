package com.synolix.scaffold.profile;

import android.widget.TextView;

import com.duowan.oclive.AddFollowReq;
import com.duowan.oclive.GetOrganicCharacterReq;
import com.duowan.oclive.GetOrganicCharacterRsp;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * An OC's profile: loaded by its id, and followed by the signed-in user's OC.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProfileJobTest extends SocialTestBase {

    @Test
    public void anotherOcsProfileIsFollowed() throws Exception {
        signInWithOc(901, "Mia");
        answer("getOrganicCharacter", rsp -> ((GetOrganicCharacterRsp) rsp).organicCharacterInfo.nickName = "Leo");

        OcProfileActivity.launch(host(), 902);
        OcProfileActivity activity = started(OcProfileActivity.class);
        GetOrganicCharacterReq load = request("getOrganicCharacter");
        assertEquals(902L, load.ocId);
        TextView follow = activity.findViewById(R.id.tv_follow);
        waitUntil(() -> "关注".contentEquals(follow.getText()));

        activity.findViewById(R.id.view_follow_bg).performClick();
        AddFollowReq req = request("addFollow");
        assertEquals(901L, req.ocId);
        assertEquals(902L, req.beOCId);
        waitUntil(() -> "已关注".contentEquals(follow.getText()));
    }
}
