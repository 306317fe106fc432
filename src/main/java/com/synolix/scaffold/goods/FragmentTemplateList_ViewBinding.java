/*
 * Binds FragmentTemplateList's views in ButterKnife's style. The constructor looks up
 * recycler_view and tab_layout in the source view and assigns them to the target's fields, failing
 * if either view is missing or has the wrong type. unbind clears both fields and its own target
 * reference, and a second unbind throws IllegalStateException.
 */
package com.synolix.scaffold.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.scaffold.R;

public class FragmentTemplateList_ViewBinding implements Unbinder {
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
