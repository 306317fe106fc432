/*
 * Connects FragmentTemplateList's RecyclerView and XTabLayout to the inflated layout and clears
 * them again. unbind nulls target first, so a second call throws IllegalStateException. There are
 * no click listeners to detach here, unlike in FragmentTrend's binding.
 */
package com.synolix.scaffold.util;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.scaffold.R;

public class FragmentTemplateList_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the already-unbound flag.
   */
  private FragmentTemplateList target;

  @UiThread
  public FragmentTemplateList_ViewBinding(FragmentTemplateList target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTemplateList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabLayout = null;
  }
}
