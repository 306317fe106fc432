/*
 * Connects FragmentWorldMember to its refresh layout and recycler view, found by id in its root
 * view; unbind sets both fields back to null and throws if called a second time.
 */
package com.synolix.scaffold.worldview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class FragmentWorldMember_ViewBinding implements Unbinder {
  private FragmentWorldMember target;

  @UiThread
  public FragmentWorldMember_ViewBinding(FragmentWorldMember target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong type throws here, before initView can use
    // them.
    target.mSinkRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSinkRefreshLayout'", SinkRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWorldMember target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSinkRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
