/*
 * Looks up the dialog fragment's list and title views in a source view and assigns them to its
 * fields, then clears them again on unbind.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class OCWWDialogFragment_ViewBinding implements Unbinder {
  private OCWWDialogFragment target;

  @UiThread
  public OCWWDialogFragment_ViewBinding(OCWWDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCWWDialogFragment target = this.target;
    // A second unbind throws instead of clearing twice. The target reference is dropped before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTitleTV = null;
  }
}
