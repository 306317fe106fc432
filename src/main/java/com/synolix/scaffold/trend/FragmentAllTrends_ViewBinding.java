/*
 * Connects FragmentAllTrends' refresh layout, RecyclerView and pinned order container to their
 * views by id, and clears them again on unbind.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class FragmentAllTrends_ViewBinding implements Unbinder {
  private FragmentAllTrends target;

  @UiThread
  public FragmentAllTrends_ViewBinding(FragmentAllTrends target, View source) {
    this.target = target;

    // Lookups fail at once when an id is missing from source or the view has another type. The
    // order container must exist, because the scroll listener moves the toolbar into it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SinkRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mOrderLl = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'mOrderLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAllTrends target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mOrderLl = null;
  }
}
