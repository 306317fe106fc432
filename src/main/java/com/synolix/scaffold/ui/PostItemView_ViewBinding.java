/*
 * Looks up each view that PostItemView needs by id in the source view and assigns it to the
 * matching field; findRequiredView fails with the given description when a view is missing.
 * action_iv and hot_iv also get debounced click listeners that forward to onClickMore and
 * onClickHot. Those two views are kept in fields so unbind can remove their listeners. unbind
 * clears every field and listener and may be called only once.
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

public class PostItemView_ViewBinding implements Unbinder {
  private PostItemView target;

  /**
   * Holds the action_iv view so unbind can remove its listener after target's fields are cleared.
   */
  private View actionView;

  /**
   * Holds the hot_iv view for the same reason as actionView.
   */
  private View hotView;

  @UiThread
  public PostItemView_ViewBinding(final PostItemView target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTopTv = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'mTopTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mImagesCv = Utils.findRequiredViewAsType(source, R.id.images_cv, "field 'mImagesCv'", CardView.class);
    target.mImageIv1 = Utils.findRequiredViewAsType(source, R.id.image_iv_1, "field 'mImageIv1'", ImageView.class);
    target.mImageIv2 = Utils.findRequiredViewAsType(source, R.id.image_iv_2, "field 'mImageIv2'", ImageView.class);
    target.mImageIv3 = Utils.findRequiredViewAsType(source, R.id.image_iv_3, "field 'mImageIv3'", ImageView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'mCommentTv'", TextView.class);
    // The view is found once and then cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.action_iv, "field 'mActionIv' and method 'onClickMore'");
    target.mActionIv = Utils.castView(view, R.id.action_iv, "field 'mActionIv'", ImageView.class);
    actionView = view;
    // The debouncing listener ignores further clicks until it resets, so a rapid double tap does
    // not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on and becomes the popup's anchor in onClickMore.
        target.onClickMore(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_iv, "field 'mHotIv' and method 'onClickHot'");
    target.mHotIv = Utils.castView(view, R.id.hot_iv, "field 'mHotIv'", ImageView.class);
    hotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickHot takes no arguments, so the clicked view is not passed on.
        target.onClickHot();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostItemView target = this.target;
    // Calling unbind twice throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTopTv = null;
    target.mContentTv = null;
    target.mImagesCv = null;
    target.mImageIv1 = null;
    target.mImageIv2 = null;
    target.mImageIv3 = null;
    target.mCountTv = null;
    target.mAvatarIv = null;
    target.mAuthorTv = null;
    target.mTimeTv = null;
    target.mTagTv = null;
    target.mCommentTv = null;
    target.mActionIv = null;
    target.mHotIv = null;

    // Listeners are removed through the stored views because target's fields are already null at
    // this point.
    actionView.setOnClickListener(null);
    actionView = null;
    hotView.setOnClickListener(null);
    hotView = null;
  }
}
