/*
 * Connects FragmentStory's view fields and its create-button click to the views of an inflated
 * layout, and undoes that on unbind. The constructor fills refreshLayout, mRecyclerView and
 * createView, failing with the given description if a view id is absent, and routes create_iv
 * clicks to onClickCreate through a debouncing listener; unbind clears those fields, removes the
 * listener and throws if called twice.
 */
package com.synolix.scaffold.story;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class FragmentStory_ViewBinding implements Unbinder {
  private FragmentStory target;

  /**
   * Kept so unbind can still remove the click listener after target.createView has been cleared.
   */
  private View createIv;

  @UiThread
  public FragmentStory_ViewBinding(FragmentStory target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SinkRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.create_iv, "field 'createView' and method 'onClickCreate'");
    target.createView = view;
    createIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCreate(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.createView = null;

    createIv.setOnClickListener(null);
    createIv = null;
  }
}
