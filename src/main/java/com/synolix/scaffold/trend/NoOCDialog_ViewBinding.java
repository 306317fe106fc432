/*
 * Connects NoOCDialog's create button to its onClickCreate handler, and disconnects it again on
 * unbind.
 */
package com.synolix.scaffold.trend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class NoOCDialog_ViewBinding implements Unbinder {
  private NoOCDialog target;

  private View viewCreateTv;

  @UiThread
  public NoOCDialog_ViewBinding(final NoOCDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.create_tv, "method 'onClickCreate'");
    viewCreateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCreate(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoOCDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewCreateTv.setOnClickListener(null);
    viewCreateTv = null;
  }
}
