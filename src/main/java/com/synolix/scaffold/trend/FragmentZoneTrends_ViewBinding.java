/*
 * Connects FragmentZoneTrends' refresh layout, recycler view and post button to views looked up by
 * id, and sends post-button clicks to the fragment's onClick. unbind nulls those fields, takes the
 * click listener off the button and may be called only once. The button is kept in a field of its
 * own so the listener can be removed after target is cleared.
 */
package com.synolix.scaffold.trend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;

public class FragmentZoneTrends_ViewBinding implements Unbinder {
  private FragmentZoneTrends target;

  /**
   * The button is held here, apart from target, so that unbind can still reach it after the target
   * fields are nulled.
   */
  private View postButton;

  @UiThread
  public FragmentZoneTrends_ViewBinding(FragmentZoneTrends target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SinkRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // An untyped lookup is enough because mPostBtn is declared as a plain View.
    View view = Utils.findRequiredView(source, R.id.create_iv, "field 'mPostBtn' and method 'onClick'");
    target.mPostBtn = view;
    postButton = view;
    // The debouncing listener ignores rapid repeated taps and passes one click on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentZoneTrends target = this.target;
    // target is nulled before any clearing, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mPostBtn = null;

    // Removing the listener stops the button from keeping a listener that refers to the fragment.
    postButton.setOnClickListener(null);
    postButton = null;
  }
}
