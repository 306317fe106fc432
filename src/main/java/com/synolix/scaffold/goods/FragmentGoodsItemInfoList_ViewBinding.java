/*
 * Binds the refresh layout and recycler view of FragmentGoodsItemInfoList from its root view,
 * failing if either is missing or of the wrong type. unbind clears both fields and the target
 * reference.
 */
package com.synolix.scaffold.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class FragmentGoodsItemInfoList_ViewBinding implements Unbinder {
  private FragmentGoodsItemInfoList target;

  @UiThread
  public FragmentGoodsItemInfoList_ViewBinding(FragmentGoodsItemInfoList target, View source) {
    this.target = target;

    target.sinkRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'sinkRefreshLayout'", SinkRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGoodsItemInfoList target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sinkRefreshLayout = null;
    target.recyclerView = null;
  }
}
