/*
 * Binds the detail activity's views and click handlers from a source view, then releases them on
 * unbind, using Butter Knife's Unbinder contract. The constructor looks up each required view by
 * id and stores it in the target activity's fields. For the nine clickable views, it also keeps a
 * private reference and attaches a debouncing listener that forwards the click to a matching
 * handler on the target. unbind reverses both steps and may run only once per binding.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.synolix.ox.loading.LoaderLayout;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.ui.widget.scroll.StickyNavLayout;
import com.synolix.scaffold.R;

public class WorldViewDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set back to null by unbind, which is how a second
     * unbind is detected.
     */
    private WorldViewDetailActivity target;

    /**
     * This and the eight View fields below keep the clickable views so unbind can detach their
     * listeners after the target's own fields are nulled.
     */
    private View editView;

    private View moreView;

    private View inviteView;

    private View coverView;

    private View backView;

    private View shareView;

    private View ocSwitchView;

    private View joinView;

    private View createView;

    /**
     * Must run on the UI thread. Each lookup throws if the id is absent from source, or if the
     * view is not of the requested type, so a layout missing any of these ids fails here rather
     * than later.
     */
    @UiThread
    public WorldViewDetailActivity_ViewBinding(final WorldViewDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so each listener block works on the view found just
        // before it.
        View view;
        // The quoted description only feeds the exception message when the lookup fails.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'mViewPager'", OXNoScrollViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
        target.mStickyNavLayout = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mStickyNavLayout'", StickyNavLayout.class);
        // mBtnEdit is typed as plain View, so no cast is needed; the description names both the
        // field and the handler because this view serves both.
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mBtnEdit' and method 'onClickEdit'");
        target.mBtnEdit = view;
        editView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks, and doClick only forwards
        // the view to the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEdit(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_world_more, "field 'mBtnMore' and method 'onClickMore'");
        target.mBtnMore = view;
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMore(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_invite, "field 'mBtnInvite' and method 'onClickInvite'");
        target.mBtnInvite = view;
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickInvite(v);
            }
        });
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mTvTopTitle'", TextView.class);
        target.mTvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'mTvViewNum'", TextView.class);
        target.mTvWorldName = Utils.findRequiredViewAsType(source, R.id.tv_world_name, "field 'mTvWorldName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'mIvCover' and method 'onClickCover'");
        // The view is found untyped and then cast separately, because the private coverView keeps
        // the untyped reference for unbind.
        target.mIvCover = Utils.castView(view, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        coverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCover(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'mIvBack' and method 'onClickBack'");
        target.mIvBack = Utils.castView(view, R.id.back_iv, "field 'mIvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClickShare'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare(v);
            }
        });
        // Bound without a click listener, so it has no private reference to clear later.
        target.mTopBar = Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'");
        view = Utils.findRequiredView(source, R.id.btn_oc_avatar, "field 'mBtnOcSwitch' and method 'onClickSwitch'");
        target.mBtnOcSwitch = view;
        ocSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSwitch(v);
            }
        });
        target.mIvOcSwitch = Utils.findRequiredViewAsType(source, R.id.iv_oc, "field 'mIvOcSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_join, "field 'mJoinBtn' and method 'onClickJoin'");
        target.mJoinBtn = Utils.castView(view, R.id.btn_join, "field 'mJoinBtn'", TextView.class);
        joinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickJoin(v);
            }
        });
        target.mTvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'mTvPrivate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_iv, "field 'mCreateIv' and method 'onClickCreate'");
        target.mCreateIv = Utils.castView(view, R.id.create_iv, "field 'mCreateIv'", ImageView.class);
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCreate(v);
            }
        });
        // The loader layout is the last binding and has no listener.
        target.mLoaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_view, "field 'mLoaderLayout'", LoaderLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorldViewDetailActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so every later call is rejected even if the rest of this method fails.
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree after unbinding.
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mStickyNavLayout = null;
        target.mBtnEdit = null;
        target.mBtnMore = null;
        target.mBtnInvite = null;
        target.mTvTopTitle = null;
        target.mTvViewNum = null;
        target.mTvWorldName = null;
        target.mIvCover = null;
        target.mIvBack = null;
        target.mIvShare = null;
        target.mTopBar = null;
        target.mBtnOcSwitch = null;
        target.mIvOcSwitch = null;
        target.mJoinBtn = null;
        target.mTvPrivate = null;
        target.mCreateIv = null;
        target.mLoaderLayout = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity and would otherwise stay reachable from the view.
        editView.setOnClickListener(null);
        editView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        coverView.setOnClickListener(null);
        coverView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        ocSwitchView.setOnClickListener(null);
        ocSwitchView = null;
        joinView.setOnClickListener(null);
        joinView = null;
        createView.setOnClickListener(null);
        createView = null;
    }
}
