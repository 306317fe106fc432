/*
 * Binds the share page's view fields and its three share buttons to a ShareStoryActivity instance.
 * The constructor looks up each required view in source and assigns it to the activity's field,
 * then routes clicks on the three buttons to onClickShare. It keeps the target and the button
 * views so that unbind can clear the fields and detach the listeners; unbind can succeed only once
 * per binding.
 */
package com.synolix.scaffold.story;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class ShareStoryActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private ShareStoryActivity target;

  /**
   * These button views are kept only so that unbind can remove their click listeners.
   */
  private View viewShareTrend;

  private View viewShareQq;

  private View viewShareSave;

  @UiThread
  public ShareStoryActivity_ViewBinding(final ShareStoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or the view has the wrong type, so a layout mismatch fails at bind time.
    target.mBgHsv = Utils.findRequiredViewAsType(source, R.id.bg_hsv, "field 'mBgHsv'", HorizontalScrollView.class);
    target.mBgLl = Utils.findRequiredViewAsType(source, R.id.bg_ll, "field 'mBgLl'", LinearLayout.class);
    target.mContentCl = Utils.findRequiredViewAsType(source, R.id.content_cl, "field 'mContentCl'", ConstraintLayout.class);
    target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'mHeaderIv'", ImageView.class);
    target.mAvatarBg = Utils.findRequiredView(source, R.id.avatar_bg, "field 'mAvatarBg'");
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'mAuthorTv'", TextView.class);
    target.mCopyrightTv = Utils.findRequiredViewAsType(source, R.id.copyright_tv, "field 'mCopyrightTv'", TextView.class);
    target.mAuthorTv2 = Utils.findRequiredViewAsType(source, R.id.author_tv_2, "field 'mAuthorTv2'", TextView.class);
    target.mCodeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'mCodeIv'", ImageView.class);
    target.mWatermark = Utils.findRequiredView(source, R.id.watermark, "field 'mWatermark'");
    view = Utils.findRequiredView(source, R.id.share_trend_tv, "method 'onClickShare'");
    viewShareTrend = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onClickShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_tv, "method 'onClickShare'");
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_save_tv, "method 'onClickShare'");
    viewShareSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareStoryActivity target = this.target;
    // A second call throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgHsv = null;
    target.mBgLl = null;
    target.mContentCl = null;
    target.mHeaderIv = null;
    target.mAvatarBg = null;
    target.mAvatarIv = null;
    target.mTitleTv = null;
    target.mContentTv = null;
    target.mAuthorTv = null;
    target.mCopyrightTv = null;
    target.mAuthorTv2 = null;
    target.mCodeIv = null;
    target.mWatermark = null;

    // The listeners are removed because the anonymous click listeners hold the activity through
    // target.
    viewShareTrend.setOnClickListener(null);
    viewShareTrend = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareSave.setOnClickListener(null);
    viewShareSave = null;
  }
}
