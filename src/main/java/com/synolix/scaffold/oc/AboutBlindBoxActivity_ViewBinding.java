/*
 * Binds AboutBlindBoxActivity's three view fields to views in the given layout, and clears them
 * again in unbind.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.scaffold.R;

public class AboutBlindBoxActivity_ViewBinding implements Unbinder {
    private AboutBlindBoxActivity activity;

    @UiThread
    public AboutBlindBoxActivity_ViewBinding(AboutBlindBoxActivity target, View source) {
        this.activity = target;
        // Each lookup fails with an exception naming the field if the layout lacks that ID or the
        // view has a different type.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", OXNoScrollViewPager.class);
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutBlindBoxActivity target = this.activity;
        // A second unbind call throws because the first one set activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.tablayout = null;
        target.pager = null;
        target.mBackIv = null;
    }
}
