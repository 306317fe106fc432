/*
 * Assigns FragmentOcImgList's recycler view from the inflated layout by id and clears it again on
 * unbind. The lookup fails if the view is missing or is not a RecyclerView, and a second unbind
 * throws IllegalStateException.
 */
package com.synolix.scaffold.pick;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentOcImgList_ViewBinding implements Unbinder {
  private FragmentOcImgList target;

  @UiThread
  public FragmentOcImgList_ViewBinding(FragmentOcImgList target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOcImgList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
