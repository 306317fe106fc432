/*
 * Binds FragmentRecoTrends' refresh layout and recycler view from a root view by id and casts each
 * one to its field's type. unbind nulls both fields and can run only once per binding.
 */
package com.synolix.scaffold.trend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class FragmentRecoTrends_ViewBinding implements Unbinder {
  private FragmentRecoTrends target;

  @UiThread
  public FragmentRecoTrends_ViewBinding(FragmentRecoTrends target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SinkRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRecoTrends target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
