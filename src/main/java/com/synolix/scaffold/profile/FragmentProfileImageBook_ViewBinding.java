/*
 * Binds the image book fragment's refresh layout and recycler view from the inflated view and
 * clears both on unbind.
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

public class FragmentProfileImageBook_ViewBinding implements Unbinder {
  private FragmentProfileImageBook target;

  @UiThread
  public FragmentProfileImageBook_ViewBinding(FragmentProfileImageBook target, View source) {
    this.target = target;

    target.mSinkRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSinkRefreshLayout'", SinkRefreshLayout.class);
    // If an id is missing or its view has another type, the lookup fails through Utils, naming the
    // quoted field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProfileImageBook target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSinkRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
