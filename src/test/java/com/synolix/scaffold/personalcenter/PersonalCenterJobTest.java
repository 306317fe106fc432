package com.synolix.scaffold.personalcenter;

import android.widget.EditText;
import android.widget.TextView;

import com.duowan.oclive.GetAssetsReq;
import com.duowan.oclive.UserReq;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * Personal center: the carrot balance is read from the server (none here), and a new nickname
 * typed on its page is saved on the server and kept as the user's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PersonalCenterJobTest extends SocialTestBase {

    @Test
    public void theNicknameIsChangedFromThePersonalCenter() throws Exception {
        signInWithOc(1001, "Mia");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        GetAssetsReq assets = request("getAssets");
        assertEquals(10000L, assets.assetsId);
        TextView carrots = center.findViewById(R.id.carrot_value);
        waitUntil(() -> "0".contentEquals(carrots.getText()));

        center.findViewById(R.id.nick_name).performClick();
        EditNickNameActivity edit = started(EditNickNameActivity.class);
        ((EditText) edit.findViewById(R.id.nickname_et)).setText("  Momo ");
        edit.findViewById(R.id.action_tv).performClick();

        UserReq req = request("updateNickName");
        assertEquals("Momo", req.nickName);
        waitUntil(edit::isFinishing);
        assertEquals("Momo", RouteServiceManager.getLoginService().getUser().getUserName());
    }
}
