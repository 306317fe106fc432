/*
 * Connects the fields of `RecomWorldViewItemView` to the six child views of its inflated layout,
 * and disconnects them again. The constructor finds each view in `source` by id and casts it to
 * the field's type; a missing or wrongly typed view raises an error that names the field. `unbind`
 * nulls every field so the card no longer holds its views.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.FlowLayout;
import com.synolix.scaffold.R;

public class RecomWorldViewItemView_ViewBinding implements Unbinder {
  private RecomWorldViewItemView target;

  @UiThread
  public RecomWorldViewItemView_ViewBinding(RecomWorldViewItemView target, View source) {
    this.target = target;

    target.mBackgroundIv = Utils.findRequiredViewAsType(source, R.id.background_iv, "field 'mBackgroundIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mJoinedTv = Utils.findRequiredViewAsType(source, R.id.joined_tv, "field 'mJoinedTv'", TextView.class);
    target.mViewTv = Utils.findRequiredViewAsType(source, R.id.view_tv, "field 'mViewTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.medal_fl, "field 'mFlowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomWorldViewItemView target = this.target;
    // The target is cleared before the fields, so a second call reaches this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundIv = null;
    target.mTitleTv = null;
    target.mJoinedTv = null;
    target.mViewTv = null;
    target.mDescTv = null;
    target.mFlowLayout = null;
  }
}
