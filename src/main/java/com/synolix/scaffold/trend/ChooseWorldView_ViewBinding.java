/*
 * Connects ChooseWorldView's three view fields to their views by id and clears them again on
 * unbind.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.synolix.scaffold.R;

public class ChooseWorldView_ViewBinding implements Unbinder {
  private ChooseWorldView target;

  @UiThread
  public ChooseWorldView_ViewBinding(ChooseWorldView target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view has another type, so
    // the item layout must contain all three.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ShapeableImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWorldView target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.contentTv = null;
    target.selectIv = null;
  }
}
