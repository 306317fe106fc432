/*
 * Binds FragmentProfileStory's ViewPager from the view_pager id and nulls it on unbind. A missing
 * or wrongly typed view throws at bind time, and unbinding twice throws.
 */
package com.synolix.scaffold.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentProfileStory_ViewBinding implements Unbinder {
    private FragmentProfileStory target;

    @UiThread
    public FragmentProfileStory_ViewBinding(FragmentProfileStory target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentProfileStory target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
