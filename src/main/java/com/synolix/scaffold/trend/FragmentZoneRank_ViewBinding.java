/*
 * Connects FragmentZoneRank's refresh layout and recycler view fields to views looked up by id in
 * the inflated root. unbind clears them and throws if it is called a second time.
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

public class FragmentZoneRank_ViewBinding implements Unbinder {
  private FragmentZoneRank target;

  @UiThread
  public FragmentZoneRank_ViewBinding(FragmentZoneRank target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is absent or the view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SinkRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentZoneRank target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the destroyed views be collected while the fragment lives
    // on.
    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
