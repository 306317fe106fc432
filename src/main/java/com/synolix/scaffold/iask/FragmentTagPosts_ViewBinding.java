/*
 * Fills the three view fields of FragmentTagPosts from its layout by id and clears them again on
 * unbind. After unbind the fragment's view fields are null and must not be used.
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

public class FragmentTagPosts_ViewBinding implements Unbinder {
  private FragmentTagPosts target;

  @UiThread
  public FragmentTagPosts_ViewBinding(FragmentTagPosts target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SinkRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mOrderLl = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'mOrderLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTagPosts target = this.target;
    // A second unbind throws instead of clearing twice. The target reference is dropped before its
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mOrderLl = null;
  }
}
