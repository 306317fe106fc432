/*
 * Binds the archive fragment's refresh layout and recycler view from the inflated view and clears
 * them again on unbind.
 */
package com.synolix.scaffold.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class FragmentProfileArchive_ViewBinding implements Unbinder {
  private FragmentProfileArchive target;

  @UiThread
  public FragmentProfileArchive_ViewBinding(FragmentProfileArchive target, View source) {
    this.target = target;

    // The quoted field name is the description Utils uses if the view is missing or has the wrong
    // type.
    target.mSinkRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSinkRefreshLayout'", SinkRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProfileArchive target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSinkRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
