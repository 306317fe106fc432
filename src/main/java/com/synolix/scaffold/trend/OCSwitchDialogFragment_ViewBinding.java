/*
 * Binds OCSwitchDialogFragment's row container and title view from the given root, and nulls them
 * again on unbind; it sets no click listeners.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class OCSwitchDialogFragment_ViewBinding implements Unbinder {
  private OCSwitchDialogFragment target;

  @UiThread
  public OCSwitchDialogFragment_ViewBinding(OCSwitchDialogFragment target, View source) {
    this.target = target;

    target.mOCsLl = Utils.findRequiredViewAsType(source, R.id.ocs_ll, "field 'mOCsLl'", LinearLayout.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCSwitchDialogFragment target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOCsLl = null;
    target.mTitleTV = null;
  }
}
