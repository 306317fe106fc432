/*
 * Hosts a single NoneOCFragment in the fragment container under a toolbar with a transparent
 * status bar, and passes activity results on to that fragment.
 */
package com.synolix.scaffold.oc;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.scaffold.R;

/**
 * 新建OC
 */
public class AddNewOcActivity extends OXBaseActivity {

    private NoneOCFragment noneOcFragment;

    private void addNoneOcFragment() {
        noneOcFragment = NoneOCFragment.newInstance("新增OC页面");
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
                .add(R.id.fragment_container, noneOcFragment)
                .commit();
    }

    @Override
    public void initView(View contentView) {
        ImmersiveUtil.applyToolbarImmersive(this);
        ImmersiveUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
        // After the activity is recreated, the fragment manager may already hold the fragment, so
        // it is reused; adding another one here would stack a second copy in the container.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (existing instanceof NoneOCFragment) {
            noneOcFragment = (NoneOCFragment) existing;
        } else {
            addNoneOcFragment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, whatever the request code, so the fragment must ignore codes it
        // did not start.
        noneOcFragment.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_oc;
    }
}
