/*
 * Connects FragmentInviteMemberList's mRecyclerView field to the recycler_view view, failing
 * through Utils.findRequiredViewAsType when that view is absent or not a RecyclerView. unbind
 * clears the field and the target; a second call throws IllegalStateException.
 */
package com.synolix.scaffold.worldview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentInviteMemberList_ViewBinding implements Unbinder {
  private FragmentInviteMemberList target;

  @UiThread
  public FragmentInviteMemberList_ViewBinding(FragmentInviteMemberList target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentInviteMemberList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
