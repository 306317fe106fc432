/*
 * Binds FragmentArchives2's refresh layout and recycler view from a root view and clears them
 * again through Unbinder.
 */
package com.synolix.scaffold.archives;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class FragmentArchives2_ViewBinding implements Unbinder {
  private FragmentArchives2 target;

  @UiThread
  public FragmentArchives2_ViewBinding(FragmentArchives2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type, so both ids must be in the inflated layout.
    target.mSinkRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSinkRefreshLayout'", SinkRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentArchives2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind call throws above instead of clearing
    // the fields twice.
    this.target = null;

    target.mSinkRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
