/*
 * Looks up each child view of a trend item by resource id, casts it to the expected widget type
 * and stores it in the matching field of the TrendItemView. Seven of these views also get a click
 * listener that forwards to a method on the item view. The constructor does every lookup in one
 * pass, and unbind reverses that pass by nulling the target's fields and detaching the listeners,
 * which is why the clickable views are also kept in fields here. unbind may run once: it clears
 * target first, so a second call throws.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class TrendItemView_ViewBinding implements Unbinder {
    /**
     * The bound item view; unbind sets it to null and uses that as the marker that bindings are
     * already cleared.
     */
    private TrendItemView target;

    /**
     * Kept only so unbind can detach this view's click listener; the other View fields below serve
     * the same purpose for their views.
     */
    private View avatarView;

    private View authorView;

    private View identityView;

    private View timeView;

    private View zoneDesView;

    private View hotView;

    private View commentView;

    /**
     * Must run on the UI thread; source is the root searched for every id. A missing id, or a view
     * of a different class, makes the lookup throw with the description string in its message.
     */
    @UiThread
    public TrendItemView_ViewBinding(TrendItemView target, View source) {
        this.target = target;

        View view;
        // The quoted description only feeds the error message when the lookup fails.
        view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv' and method 'onClickAvatar'");
        target.mAvatarIv = Utils.castView(view, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        avatarView = view;
        // A debouncing listener ignores further clicks on any debounced view until the main thread
        // re-enables them, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAvatar(v);
            }
        });
        // Taps on the author name go to the same handler as the avatar, which receives the tapped
        // view as its argument.
        view = Utils.findRequiredView(source, R.id.author_tv, "field 'mAuthorTv' and method 'onClickAvatar'");
        target.mAuthorTv = Utils.castView(view, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
        authorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAvatar(v);
            }
        });
        // The identity label routes to clickZone instead of the avatar handler, as the zone
        // description does below.
        view = Utils.findRequiredView(source, R.id.identity_tv, "field 'mIdentityTv' and method 'clickZone'");
        target.mIdentityTv = Utils.castView(view, R.id.identity_tv, "field 'mIdentityTv'", TextView.class);
        identityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickZone(v);
            }
        });
        // The time label also goes to onClickAvatar.
        view = Utils.findRequiredView(source, R.id.time_tv, "field 'mTimeTv' and method 'onClickAvatar'");
        target.mTimeTv = Utils.castView(view, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAvatar(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zone_des, "field 'mZoneDes' and method 'clickZone'");
        target.mZoneDes = Utils.castView(view, R.id.zone_des, "field 'mZoneDes'", TextView.class);
        zoneDesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickZone(v);
            }
        });
        // Plain lookups with no listener; each still throws if its id is absent from the layout.
        target.mSimpleWorldViewItemView = Utils.findRequiredViewAsType(source, R.id.zone_info, "field 'mSimpleWorldViewItemView'", SimpleWorldViewItemView.class);
        target.mImagesCv = Utils.findRequiredViewAsType(source, R.id.images_cv, "field 'mImagesCv'", CardView.class);
        target.mImageIv1 = Utils.findRequiredViewAsType(source, R.id.image_iv_1, "field 'mImageIv1'", ImageView.class);
        target.mImageIv2 = Utils.findRequiredViewAsType(source, R.id.image_iv_2, "field 'mImageIv2'", ImageView.class);
        target.mImageIv3 = Utils.findRequiredViewAsType(source, R.id.image_iv_3, "field 'mImageIv3'", ImageView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
        target.mCommentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'mCommentContainer'", LinearLayout.class);
        target.mLikesTv = Utils.findRequiredViewAsType(source, R.id.likes_tv, "field 'mLikesTv'", TextView.class);
        target.mCommentLl = Utils.findRequiredViewAsType(source, R.id.comments_ll, "field 'mCommentLl'", LinearLayout.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
        // mSeparator is kept as a plain View, so no cast is needed.
        target.mSeparator = Utils.findRequiredView(source, R.id.detail_separator, "field 'mSeparator'");
        target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'mMoreTv'", TextView.class);
        target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
        target.mLightTv = Utils.findRequiredViewAsType(source, R.id.light_tv, "field 'mLightTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hot_iv, "field 'mHotIv' and method 'onClickHot'");
        target.mHotIv = Utils.castView(view, R.id.hot_iv, "field 'mHotIv'", ImageView.class);
        hotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClickHot takes no argument, so the tapped view is not passed on.
                target.onClickHot();
            }
        });
        target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
        // comment_iv is wired only for clicks; no field on the target receives it, so unbind only
        // clears its listener.
        view = Utils.findRequiredView(source, R.id.comment_iv, "method 'clickComment'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickComment(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrendItemView target = this.target;
        // The field is copied to a local and then cleared, so a repeated unbind fails fast instead
        // of running the teardown again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references detaches the item view from its children; any later use of
        // them in TrendItemView would hit null.
        target.mAvatarIv = null;
        target.mAuthorTv = null;
        target.mIdentityTv = null;
        target.mTimeTv = null;
        target.mZoneDes = null;
        target.mSimpleWorldViewItemView = null;
        target.mImagesCv = null;
        target.mImageIv1 = null;
        target.mImageIv2 = null;
        target.mImageIv3 = null;
        target.mContentTv = null;
        target.mCommentContainer = null;
        target.mLikesTv = null;
        target.mCommentLl = null;
        target.mCountTv = null;
        target.mSeparator = null;
        target.mMoreTv = null;
        target.mTagTv = null;
        target.mLightTv = null;
        target.mHotIv = null;
        target.followTv = null;

        // Each anonymous listener holds the target, so clearing the listeners stops the child
        // views from keeping the item view reachable.
        avatarView.setOnClickListener(null);
        avatarView = null;
        authorView.setOnClickListener(null);
        authorView = null;
        identityView.setOnClickListener(null);
        identityView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        zoneDesView.setOnClickListener(null);
        zoneDesView = null;
        hotView.setOnClickListener(null);
        hotView = null;
        commentView.setOnClickListener(null);
        commentView = null;
    }
}
