/*
 * Implements the ButterKnife binding for TrendDetailView. The constructor looks up each required
 * view by id, assigns it to the matching field, and attaches debounced click listeners that call
 * onClickAvatar, clickZone or clickComment. Every view with a listener is kept so that unbind can
 * detach it. unbind clears all fields and listeners and throws if it is called a second time.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class TrendDetailView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a repeated call.
   */
  private TrendDetailView target;

  /**
   * These six view references exist only so unbind can remove their listeners.
   */
  private View avatarView;

  private View authorView;

  private View identityView;

  private View timeView;

  private View zoneDesView;

  private View commentView;

  @UiThread
  public TrendDetailView_ViewBinding(final TrendDetailView target, View source) {
    this.target = target;

    View view;
    // The description string is what findRequiredView reports if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv' and method 'onClickAvatar'");
    target.mAvatarIv = Utils.castView(view, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.author_tv, "field 'mAuthorTv' and method 'onClickAvatar'");
    target.mAuthorTv = Utils.castView(view, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
    authorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAvatar();
      }
    });
    // Identity badge and zone description both route to clickZone with the tapped view.
    view = Utils.findRequiredView(source, R.id.identity_tv, "field 'mIdentityTv' and method 'clickZone'");
    target.mIdentityTv = Utils.castView(view, R.id.identity_tv, "field 'mIdentityTv'", TextView.class);
    identityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickZone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'mTimeTv' and method 'onClickAvatar'");
    target.mTimeTv = Utils.castView(view, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAvatar();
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
    // These views get a field but no listener, so find and cast are done in one call.
    target.mSimpleWorldViewItemView = Utils.findRequiredViewAsType(source, R.id.zone_info, "field 'mSimpleWorldViewItemView'", SimpleWorldViewItemView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mImagesLl = Utils.findRequiredViewAsType(source, R.id.images_ll, "field 'mImagesLl'", LinearLayout.class);
    target.mLightTv = Utils.findRequiredViewAsType(source, R.id.light_tv, "field 'mLightTv'", TextView.class);
    target.mLikesTv = Utils.findRequiredViewAsType(source, R.id.likes_tv, "field 'mLikesTv'", TextView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    // comment_iv has no field, only a click listener.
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
    TrendDetailView target = this.target;
    // A second unbind fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mAuthorTv = null;
    target.mIdentityTv = null;
    target.mTimeTv = null;
    target.mZoneDes = null;
    target.mSimpleWorldViewItemView = null;
    target.mContentTv = null;
    target.mImagesLl = null;
    target.mLightTv = null;
    target.mLikesTv = null;
    target.followTv = null;

    // Removing the listeners drops their captured reference to the target view.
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
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
