/*
 * Fills FragmentAllPosts' refresh layout, recycler view and order container from the given view,
 * and clears them in unbind. The fragment's list setup and scroll handling read all three.
 */
package com.synolix.scaffold.iask;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class FragmentAllPosts_ViewBinding implements Unbinder {
  private FragmentAllPosts target;

  @UiThread
  public FragmentAllPosts_ViewBinding(FragmentAllPosts target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SinkRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // mOrderLl is the container above the list that holds the order toolbar while it is pinned.
    target.mOrderLl = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'mOrderLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAllPosts target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mOrderLl = null;
  }
}
