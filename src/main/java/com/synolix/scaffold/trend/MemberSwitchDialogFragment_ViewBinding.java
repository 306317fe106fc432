/*
 * Binds the dialog's views for ButterKnife. The constructor finds the list container and the title
 * in the inflated source view and assigns them to the fragment's fields, failing if either id is
 * missing or has the wrong type. unbind nulls both fields and the target.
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

public class MemberSwitchDialogFragment_ViewBinding implements Unbinder {
  private MemberSwitchDialogFragment target;

  @UiThread
  public MemberSwitchDialogFragment_ViewBinding(MemberSwitchDialogFragment target, View source) {
    this.target = target;

    target.mOCsLl = Utils.findRequiredViewAsType(source, R.id.ocs_ll, "field 'mOCsLl'", LinearLayout.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSwitchDialogFragment target = this.target;
    // A second call to unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOCsLl = null;
    target.mTitleTV = null;
  }
}
