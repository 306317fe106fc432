/*
 * Assigns the four BackgroundItemView fields from views found by id in a source view, and nulls
 * them on unbind. All four ids are required, so a layout missing any one of them fails at bind
 * time with an exception naming that field.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class BackgroundItemView_ViewBinding implements Unbinder {
  private BackgroundItemView target;

  @UiThread
  public BackgroundItemView_ViewBinding(BackgroundItemView target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageView'", ImageView.class);
    target.mCheckedIv = Utils.findRequiredViewAsType(source, R.id.checked_iv, "field 'mCheckedIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mNoneIv = Utils.findRequiredViewAsType(source, R.id.none_iv, "field 'mNoneIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackgroundItemView target = this.target;
    // Clearing target before the fields means a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mCheckedIv = null;
    target.mTitleTv = null;
    target.mNoneIv = null;
  }
}
