/*
 * Shows another user's world views. handleIntent stores the user id from the launching intent, and
 * initView passes it under the same extraKey into a FragmentMyJoinWorldView added to the
 * container. The toolbar is immersive, with white title text and light status icons.
 */
package com.synolix.scaffold.worldview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

public class HisWorldViewActivity extends OXBaseActivity {

    private long userId;

    @Override
    public void initView(View view) {
        ImmersiveUtil.applyToolbarImmersive(this);
        ImmersiveUtil.setDarkStatusIcons(this, false);
        TextView middle = findViewById(R.id.middle_tv);
        middle.setTextColor(Kits.Res.getColor(R.color.white));
        Bundle bundle = new Bundle();
        // Forwards the id read in handleIntent, so initView relies on handleIntent having run
        // first; a missing extra arrives here as 0.
        bundle.putLong(extraKey, userId);
        FragmentMyJoinWorldView fragment = OXBaseFragment.createFragmentWithArgs(FragmentMyJoinWorldView.class, bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        userId = intent.getLongExtra(extraKey, 0);
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_his_worldview;
    }

    @Override
    protected String getMiddleTitle() {
        return "TA的世界观";
    }
}
