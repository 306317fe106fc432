/*
 * Binds the two views of FragmentRecommendWorldView by id into the fragment's fields and clears
 * them in unbind. A required view that is missing or of the wrong type makes the constructor
 * throw, with the quoted field name in the message.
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

public class FragmentRecommendWorldView_ViewBinding implements Unbinder {
  private FragmentRecommendWorldView target;

  @UiThread
  public FragmentRecommendWorldView_ViewBinding(FragmentRecommendWorldView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.sinkRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'sinkRefreshLayout'", SinkRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRecommendWorldView target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sinkRefreshLayout = null;
  }
}
