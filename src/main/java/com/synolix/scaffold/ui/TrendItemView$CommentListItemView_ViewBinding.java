/*
 * Wires a CommentListItemView to its layout: the constructor finds each required child by id,
 * stores it in the target's fields, and puts debounced click listeners on the avatar, author and
 * time views, all calling the target's onClickAvatar. unbind reverses this by nulling the target's
 * fields and detaching those three listeners. unbind may run once; a second call finds target null
 * and throws.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class TrendItemView$CommentListItemView_ViewBinding implements Unbinder {
  private TrendItemView.CommentListItemView target;

  /**
   * These are kept so unbind can detach the click listeners; the identity, content and image views
   * get no listener and are not stored here.
   */
  private View avatarView;

  private View authorView;

  private View timeView;

  @UiThread
  public TrendItemView$CommentListItemView_ViewBinding(TrendItemView.CommentListItemView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv' and method 'onClickAvatar'");
    target.mAvatarIv = Utils.castView(view, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.author_tv, "field 'mAuthorTv' and method 'onClickAvatar'");
    target.mAuthorTv = Utils.castView(view, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
    authorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAvatar();
      }
    });
    target.mIdentityTv = Utils.findRequiredViewAsType(source, R.id.identity_tv, "field 'mIdentityTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'mTimeTv' and method 'onClickAvatar'");
    target.mTimeTv = Utils.castView(view, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAvatar();
      }
    });
    target.mImageCv = Utils.findRequiredViewAsType(source, R.id.image_cv, "field 'mImageCv'", CardView.class);
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendItemView.CommentListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the check above and
    // throw, rather than touch the views again.
    this.target = null;

    target.mAvatarIv = null;
    target.mAuthorTv = null;
    target.mIdentityTv = null;
    target.mContentTv = null;
    target.mTimeTv = null;
    target.mImageCv = null;
    target.mImageIv = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    authorView.setOnClickListener(null);
    authorView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
