/*
 * Injects FragmentIask's views from an inflated layout and routes clicks to its handlers, then
 * undoes all of it in unbind. The constructor fills the pager and both tab fields and puts
 * debounced click listeners on the two tabs and the create button. It keeps each clicked view so
 * that unbind can detach that view's listener. unbind may run only once per binding.
 */
package com.synolix.scaffold.iask;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.scaffold.R;

public class FragmentIask_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark the bindings as cleared.
     */
    private FragmentIask target;

    /**
     * Kept only so unbind can remove the click listener that was set on this view.
     */
    private View tabAllView;
    private View tabMyView;
    private View createView;

    @UiThread
    public FragmentIask_ViewBinding(FragmentIask target, View source) {
        this.target = target;
        // Throws with the quoted description if the layout lacks this id or the view has a
        // different type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", OXNoScrollViewPager.class);
        View view;
        // The same view fills the mTabAllTv field and is also the click source for onClickTab.
        view = Utils.findRequiredView(source, R.id.tab_all_tv, "field 'mTabAllTv' and method 'onClickTab'");
        target.mTabAllTv = Utils.castView(view, R.id.tab_all_tv, "field 'mTabAllTv'", TextView.class);
        tabAllView = view;
        // DebouncingOnClickListener ignores a click that follows another one too closely, which
        // keeps double taps from switching tabs twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickTab(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_my_tv, "field 'mTabMyTv' and method 'onClickTab'");
        target.mTabMyTv = Utils.castView(view, R.id.tab_my_tv, "field 'mTabMyTv'", TextView.class);
        tabMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickTab(view);
            }
        });
        // create_iv is bound only for its click and is not stored in a field of the fragment.
        view = Utils.findRequiredView(source, R.id.create_iv, "method 'onClickCreate'");
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCreate(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentIask target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabAllTv = null;
        target.mTabMyTv = null;

        // Removing the listeners drops their captured references to the fragment.
        tabAllView.setOnClickListener(null);
        tabAllView = null;
        tabMyView.setOnClickListener(null);
        tabMyView = null;
        createView.setOnClickListener(null);
        createView = null;
    }
}
