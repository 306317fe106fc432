/*
 * Wires the share dialog's three views to its onClickView. The constructor finds each required
 * view, keeps a reference to it and installs a debouncing click listener that forwards the clicked
 * view. unbind removes those listeners and drops the references.
 */
package com.synolix.scaffold.imagebook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentShareDialog_ViewBinding implements Unbinder {
  private FragmentShareDialog target;

  private View trendView;

  private View qqView;

  private View saveView;

  @UiThread
  public FragmentShareDialog_ViewBinding(final FragmentShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_share_trend, "method 'onClickView'");
    trendView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap triggers only one
    // share action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_qq, "method 'onClickView'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_save, "method 'onClickView'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call because target is nulled the first time. The view references are
    // kept until this point so their listeners can be removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    trendView.setOnClickListener(null);
    trendView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
