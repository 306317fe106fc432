/*
 * Hosts the worldview creation screen: on view setup it adds a FragmentCreateWorldview to the
 * container and applies immersive styling to the layout's immersiveView, leaving all creation
 * logic to that fragment.
 */
package com.synolix.scaffold.worldview.create;

import android.view.View;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.scaffold.R;

/**
 * 新增世界观
 */
public class CreateWorldviewActivity extends OXBaseActivity {

    FragmentCreateWorldview fragment;

    @Override
    public void initView(View view) {
        fragment = OXBaseFragment.createFragment(FragmentCreateWorldview.class);

        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();

        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.immersiveView));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_worldview;
    }
}
