/*
 * Fills OcProfileActivity's seven view fields from the given root and routes clicks on
 * view_follow_bg to onClick through a debouncing listener. That view also fills mBgFollow and is
 * kept in followBgView, so unbind can detach the listener. A missing or wrongly typed view throws
 * at bind time with the quoted description in the message.
 */
package com.synolix.scaffold.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.loading.LoaderLayout;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.scaffold.R;

public class OcProfileActivity_ViewBinding implements Unbinder {
    private OcProfileActivity target;

    /**
     * Holds the clickable view only so that unbind can remove its listener.
     */
    private View followBgView;

    @UiThread
    public OcProfileActivity_ViewBinding(final OcProfileActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.view_guide_bar, "field 'mTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", OXNoScrollViewPager.class);
        target.mLoaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_view, "field 'mLoaderLayout'", LoaderLayout.class);
        target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg_cover, "field 'mBgIv'", ImageView.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);

        View view;
        // One lookup serves both the field and the click method, and the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.view_follow_bg, "field 'mBgFollow' and method 'onClick'");
        target.mBgFollow = view;
        followBgView = view;
        // Debouncing drops a repeat tap that arrives before the first is handled, so a double tap
        // cannot send two follow requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // mViewFollow is a plain View, so no type check is needed.
        target.mViewFollow = Utils.findRequiredView(source, R.id.view_follow, "field 'mViewFollow'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OcProfileActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mLoaderLayout = null;
        target.mBgIv = null;
        target.mTvFollow = null;
        target.mBgFollow = null;
        target.mViewFollow = null;

        // The listener captures the activity, so removing it after nulling the fields lets the
        // activity be released.
        followBgView.setOnClickListener(null);
        followBgView = null;
    }
}
