package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.oclive.DeleteOrganicCharacterReq;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SkinInfo;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.trend.SocialTestBase;
import com.synolix.scaffold.ui.OcAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;

/**
 * With an OC: the first tab shows its detail pages; the avatar page shows the OC's description,
 * and a long press on the avatar deletes the OC once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OcDetailJobTest extends SocialTestBase {

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return (T) f;
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void theAvatarPageShowsTheOcAndDeletesIt() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(901, "Nia");
        SkinInfo skin = new SkinInfo();
        skin.isMain = 1;
        skin.origImgInfo = new ImageInfo();
        skin.origImgInfo.hdUrlWidth = 100;
        skin.origImgInfo.hdUrlHeight = 200;
        oc.skinInfos.add(skin);
        oc.content = "Likes rain";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> find(main.getSupportFragmentManager(), FragmentOCAvatar.class) != null);
        FragmentOCAvatar avatar = find(main.getSupportFragmentManager(), FragmentOCAvatar.class);
        waitUntil(() -> "Likes rain".equals(((TextView) avatar.getView().findViewById(R.id.tv_oc_desc)).getText().toString()));

        avatar.getView().findViewById(R.id.image_iv).performLongClick();
        waitUntil(() -> find(main.getSupportFragmentManager(), OcAlertDialog.class) != null);
        View confirm = find(main.getSupportFragmentManager(), OcAlertDialog.class).getView().findViewById(R.id.confirm_tv);
        confirm.performClick();
        DeleteOrganicCharacterReq req = request("deleteOrganicCharacter");
        assertEquals(901, req.ocId);
    }
}
