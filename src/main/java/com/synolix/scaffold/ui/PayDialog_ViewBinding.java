/*
 * Binds PayDialog's carrotNumTv and routes clicks on the cancel and sure views to its single
 * onclick method, which tells them apart by view id. Both clicked views are kept so unbind can
 * remove their listeners and drop the references.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View cancelView;

  private View sureView;

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    target.carrotNumTv = Utils.findRequiredViewAsType(source, R.id.carrot_num, "field 'carrotNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onclick'");
    cancelView = view;
    // DebouncingOnClickListener drops a click that arrives immediately after another one, so a
    // fast double tap does not reach onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onclick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // Calling unbind a second time throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carrotNumTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
