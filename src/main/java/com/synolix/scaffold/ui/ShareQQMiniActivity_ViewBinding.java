/*
 * Connects a ShareQQMiniActivity's view fields to views looked up by id under a source view, and
 * sends clicks from three of them (QQ share, save, close) to the activity's onClickOffer. The
 * constructor fills the fields and installs the click listeners, keeping its own reference to each
 * clickable view. unbind reverses both steps: it nulls the activity's fields and detaches the
 * listeners. It may run only once, because a second call finds target already null and throws
 * IllegalStateException.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.synolix.scaffold.R;

public class ShareQQMiniActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks a binding that has already been cleared.
   */
  private ShareQQMiniActivity target;

  /**
   * Kept so unbind can detach the click listener without going through the activity's field.
   */
  private View shareQqView;

  private View shareSaveView;

  private View closeView;

  @UiThread
  public ShareQQMiniActivity_ViewBinding(final ShareQQMiniActivity target, View source) {
    this.target = target;

    View view;
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ShapeableImageView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTv'", TextView.class);
    target.mIdentityTv = Utils.findRequiredViewAsType(source, R.id.identity_tv, "field 'mIdentityTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.mZoneDes = Utils.findRequiredViewAsType(source, R.id.zone_des, "field 'mZoneDes'", TextView.class);
    target.mSimpleWorldViewItemView = Utils.findRequiredViewAsType(source, R.id.zone_info, "field 'mSimpleWorldViewItemView'", SimpleWorldViewItemView.class);
    target.imagesLl = Utils.findRequiredViewAsType(source, R.id.images_ll, "field 'imagesLl'", LinearLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.viewToSave = Utils.findRequiredView(source, R.id.view_to_save, "field 'viewToSave'");
    // A single lookup serves both the field and the click handler, and the description string
    // names both so a failed lookup reports each use.
    view = Utils.findRequiredView(source, R.id.view_share_qq, "field 'viewShareQq' and method 'onClickOffer'");
    target.viewShareQq = Utils.castView(view, R.id.view_share_qq, "field 'viewShareQq'", LinearLayout.class);
    shareQqView = view;
    // Butterknife's debouncing listener ignores a click that arrives in quick succession after the
    // previous one, so a double tap triggers onClickOffer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClickOffer, so the activity has to tell them apart
        // by the clicked view, for example by its id.
        target.onClickOffer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_save, "field 'viewShareSave' and method 'onClickOffer'");
    target.viewShareSave = Utils.castView(view, R.id.view_share_save, "field 'viewShareSave'", LinearLayout.class);
    shareSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOffer(v);
      }
    });
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    // The close view only gets a listener and has no field in the activity, so closeView is the
    // only reference to it that unbind can use.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClickOffer'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOffer(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a repeated unbind hits the
    // null check and throws.
    ShareQQMiniActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.authorTv = null;
    target.mIdentityTv = null;
    target.timeTv = null;
    target.mZoneDes = null;
    target.mSimpleWorldViewItemView = null;
    target.imagesLl = null;
    target.contentTv = null;
    target.titleTv = null;
    target.ivQr = null;
    target.viewToSave = null;
    target.viewShareQq = null;
    target.viewShareSave = null;
    target.shareLayout = null;

    // The anonymous listeners hold the activity as a captured variable, so removing them stops the
    // views from keeping the activity reachable after unbind.
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareSaveView.setOnClickListener(null);
    shareSaveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
