/*
 * Hosts FragmentPersonalCenter in the container view and receives the crop result from the crop
 * screen, passing the cropped file to the fragment for upload.
 */
package com.synolix.scaffold.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class PersonalCenterActivity extends OXBaseActivity {
    /**
     * Kept so the crop result, which arrives at this activity, can be passed on to the fragment.
     */
    FragmentPersonalCenter personalCenterFragment;

    @Override
    public void initView(View view) {
        // A new fragment replaces whatever is in the container each time initView runs.
        personalCenterFragment = new FragmentPersonalCenter();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, personalCenterFragment)
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An upload starts only when all of these hold: a successful UCrop result, a non-null
        // output URI, a non-empty path and an existing file.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            Uri cropUri = UCrop.getOutput(data);
            if (cropUri != null) {
                String path = cropUri.getPath();
                if (Kits.NonEmpty.isNonEmptyString(path)) {
                    if (new File(path).exists()) {
                        personalCenterFragment.uploadAvatar(path);
                    }
                }
            }
        }
        // super runs for every result, so the results of requests the fragment started (10, 11,
        // 10021) still reach it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String getMiddleTitle() {
        return "个人中心";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }
}
