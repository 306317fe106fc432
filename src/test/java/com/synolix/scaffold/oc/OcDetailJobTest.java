/*
 * Prepares an OC's server state through API calls: a follower from a second account and a
 * description. It then opens the main activity and waits for the avatar fragment to show both. A
 * long press on the avatar image brings up a confirmation dialog, and its confirm button sends the
 * delete request for the same OC.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.TextView;

import com.duowan.oclive.DeleteOrganicCharacterReq;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.UpdateOrganicCharacterReq;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.trend.SocialTestBase;
import com.synolix.scaffold.ui.OcAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;

/**
 * With an OC: the first tab shows its detail pages; the avatar page shows the OC's description
 * and fan count, and a long press on the avatar deletes the OC once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OcDetailJobTest extends SocialTestBase {

    @Test
    public void theAvatarPageShowsTheOcAndDeletesIt() throws Exception {
        // another account's OC follows Nia
        OrganicCharacterInfo oc = signInWithOc(901, "Nia");
        await(OcLiveApi.addFollow2(signInWithOc(902, "Fan").id, oc.id));
        // Signing 901 in again switches back to Nia after the follow, so the avatar page shows her
        // OC with its one fan.
        signInWithOc(901, "Nia");
        // The update carries the OC's current nickname alongside the new content.
        UpdateOrganicCharacterReq described = new UpdateOrganicCharacterReq();
        described.nickName = oc.nickName;
        described.content = "Likes rain";
        await(OcLiveApi.updateOrganicCharacter2(oc.id, described));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> find(main.getSupportFragmentManager(), FragmentOCAvatar.class) != null);
        FragmentOCAvatar avatar = find(main.getSupportFragmentManager(), FragmentOCAvatar.class);
        // Text is polled because the fragment fills its description and fan count after it
        // appears.
        waitUntil(() -> "Likes rain".equals(((TextView) avatar.getView().findViewById(R.id.tv_oc_desc)).getText().toString()));
        waitUntil(() -> "粉丝 1".equals(((TextView) avatar.getView().findViewById(R.id.tv_fans)).getText().toString()));

        // A long press on the image, not a click, is what brings up the delete confirmation.
        avatar.getView().findViewById(R.id.image_iv).performLongClick();
        waitUntil(() -> find(main.getSupportFragmentManager(), OcAlertDialog.class) != null);
        View confirm = find(main.getSupportFragmentManager(), OcAlertDialog.class).getView().findViewById(R.id.confirm_tv);
        confirm.performClick();
        // The delete request sent on confirm must name Nia's OC id.
        DeleteOrganicCharacterReq req = request("deleteOrganicCharacter");
        assertEquals(oc.id, req.ocId);
    }
}
