/*
 * Connects the test activity's export and switch buttons to its click handlers and detaches them
 * on unbind. No fields on the activity are assigned; only the two views are kept, so unbind can
 * clear their listeners.
 */
package com.synolix.scaffold.template;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class TemplateTestActivity_ViewBinding implements Unbinder {
  private TemplateTestActivity target;

  /**
   * Stored only so unbind can remove its listener.
   */
  private View viewTvExport;

  private View viewTvSwitch;

  @UiThread
  public TemplateTestActivity_ViewBinding(final TemplateTestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_export, "method 'onClickExport'");
    viewTvExport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExport(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onClickSwitch'");
    viewTvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing listeners releases the anonymous classes' references to the activity.
    viewTvExport.setOnClickListener(null);
    viewTvExport = null;
    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
  }
}
