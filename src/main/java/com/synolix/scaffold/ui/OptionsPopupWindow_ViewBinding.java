/*
 * Wires OptionsPopupWindow's mOptionsLl field to the options_ll view in the inflated content and
 * clears it again on unbind. The lookup throws if that view is missing or has another type.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class OptionsPopupWindow_ViewBinding implements Unbinder {
  private OptionsPopupWindow target;

  @UiThread
  public OptionsPopupWindow_ViewBinding(OptionsPopupWindow target, View source) {
    this.target = target;

    target.mOptionsLl = Utils.findRequiredViewAsType(source, R.id.options_ll, "field 'mOptionsLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsPopupWindow target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionsLl = null;
  }
}
