/*
 * Connects FragmentNewOcTemplate's mRecyclerView field to the images_rv RecyclerView inside the
 * given root view, and clears that field again on unbind.
 */
package com.synolix.scaffold.oc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentNewOcTemplate_ViewBinding implements Unbinder {
  private FragmentNewOcTemplate target;

  @UiThread
  public FragmentNewOcTemplate_ViewBinding(FragmentNewOcTemplate target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.images_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNewOcTemplate target = this.target;
    // Unbind may run only once per binding, because a second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
