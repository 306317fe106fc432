/*
 * Looks up three views and the create button in FragmentTrendCollection's layout and stores the
 * views in its fields, failing if any is missing or of the wrong type. Clicks on the button go
 * through DebouncingOnClickListener, which drops clicks that follow another too quickly, to
 * onClickCreate. unbind clears the fields and detaches the click listener, and may be called once.
 */
package com.synolix.scaffold.trend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.synolix.ox.loading.LoaderLayout;
import com.synolix.scaffold.R;

public class FragmentTrendCollection_ViewBinding implements Unbinder {
    private FragmentTrendCollection target;

    private View createClickListener;

    @UiThread
    public FragmentTrendCollection_ViewBinding(final FragmentTrendCollection target, View source) {
        this.target = target;

        target.mLoaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'mLoaderLayout'", LoaderLayout.class);
        target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mXTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // The button is kept here only so unbind can remove its listener.
        createClickListener = Utils.findRequiredView(source, R.id.create_iv, "method 'onClickCreate'");
        createClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCreate(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentTrendCollection target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoaderLayout = null;
        target.mXTabLayout = null;
        target.mViewPager = null;

        // Removing the listener stops a later click from reaching a fragment whose bindings are
        // already cleared.
        createClickListener.setOnClickListener(null);
        createClickListener = null;
    }
}
