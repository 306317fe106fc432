/*
 * Connects the fragment's two bound fields to views in its layout. The constructor looks up the
 * refresh layout and the recycler view in the source view and stores them, and unbind sets both
 * back to null.
 */
package com.synolix.scaffold.imagebook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class FragmentOcTemplateList_ViewBinding implements Unbinder {
  private FragmentOcTemplateList target;

  @UiThread
  public FragmentOcTemplateList_ViewBinding(FragmentOcTemplateList target, View source) {
    this.target = target;

    target.sinkRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'sinkRefreshLayout'", SinkRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOcTemplateList target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sinkRefreshLayout = null;
    target.recyclerView = null;
  }
}
