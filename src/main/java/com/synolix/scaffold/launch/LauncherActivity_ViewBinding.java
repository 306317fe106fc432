/*
 * Connects LauncherActivity's view fields to the views of its layout and clears them again on
 * unbind. The constructor looks up all six views by id, and ButterKnife's Utils throws if a view
 * is missing or, for the typed lookups, has the wrong class. unbind nulls every field and can run
 * only once per binding.
 */
package com.synolix.scaffold.launch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    target.mMaskView = Utils.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mFuncFl = Utils.findRequiredViewAsType(source, R.id.func_fl, "field 'mFuncFl'", FrameLayout.class);
    target.mClickView = Utils.findRequiredView(source, R.id.click_view, "field 'mClickView'");
    target.mSkipView = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'mSkipView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing fields silently
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMaskView = null;
    target.mVideoView = null;
    target.mImageView = null;
    target.mFuncFl = null;
    target.mClickView = null;
    target.mSkipView = null;
  }
}
