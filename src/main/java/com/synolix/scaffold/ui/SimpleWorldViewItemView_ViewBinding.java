/*
 * Assigns SimpleWorldViewItemView's three view fields by looking up their ids under the source
 * view, and clears them in unbind. No listeners are attached, so unbind only has to null the
 * fields. A second unbind throws because the target reference is already null.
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

public class SimpleWorldViewItemView_ViewBinding implements Unbinder {
  private SimpleWorldViewItemView target;

  @UiThread
  public SimpleWorldViewItemView_ViewBinding(SimpleWorldViewItemView target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing under source or the view
    // is not of the given class.
    target.mBackgroundIv = Utils.findRequiredViewAsType(source, R.id.wv_background_iv, "field 'mBackgroundIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.wv_title_tv, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.wv_desc_tv, "field 'mDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleWorldViewItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundIv = null;
    target.mTitleTv = null;
    target.mDescTv = null;
  }
}
