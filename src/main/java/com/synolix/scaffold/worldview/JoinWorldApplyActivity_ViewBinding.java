/*
 * Binds the background ImageView of JoinWorldApplyActivity. The constructor looks up iv_bg in the
 * source view and stores it in the target's field, and unbind clears that field.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class JoinWorldApplyActivity_ViewBinding implements Unbinder {
  private JoinWorldApplyActivity target;

  @UiThread
  public JoinWorldApplyActivity_ViewBinding(JoinWorldApplyActivity target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinWorldApplyActivity target = this.target;
    // Because target is nulled below, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
  }
}
