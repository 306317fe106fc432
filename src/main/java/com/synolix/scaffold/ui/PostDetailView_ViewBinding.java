/*
 * Attaches PostDetailView's six view fields to their views in the inflated layout and routes
 * clicks on comment_iv to clickComment. Each required lookup throws if its id is missing or the
 * view has the wrong type. The comment view is kept in its own field so unbind can remove its
 * listener as well as null the fields. After unbind, this binding cannot be used again.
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

public class PostDetailView_ViewBinding implements Unbinder {
  private PostDetailView target;

  private View commentView;

  @UiThread
  public PostDetailView_ViewBinding(final PostDetailView target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mImagesLl = Utils.findRequiredViewAsType(source, R.id.images_ll, "field 'mImagesLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_iv, "method 'clickComment'");
    commentView = view;
    // The debouncing wrapper drops a click that arrives immediately after another, so one quick
    // double tap posts a single event.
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
    PostDetailView target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mAvatarIv = null;
    target.mAuthorTv = null;
    target.mTimeTv = null;
    target.mContentTv = null;
    target.mImagesLl = null;

    commentView.setOnClickListener(null);
    commentView = null;
  }
}
