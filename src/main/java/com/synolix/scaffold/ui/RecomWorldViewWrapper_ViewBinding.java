/*
 * Connects `RecomWorldViewWrapper` to its layout. It finds the zone container and both "more"
 * labels by id, assigns them to the wrapper's fields, and routes a click on either label to
 * `onClickMore`. The two label views are also kept here, so that `unbind` can remove their click
 * listeners as well as null the fields.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class RecomWorldViewWrapper_ViewBinding implements Unbinder {
  private RecomWorldViewWrapper target;

  /**
   * Held only so `unbind` can detach the click listener from this label.
   */
  private View moreTvView;

  private View moreTv2View;

  @UiThread
  public RecomWorldViewWrapper_ViewBinding(RecomWorldViewWrapper target, View source) {
    this.target = target;

    target.mZoneItems = Utils.findRequiredViewAsType(source, R.id.zone_items, "field 'mZoneItems'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'mMoreTv' and method 'onClickMore'");
    target.mMoreTv = Utils.castView(view, R.id.more_tv, "field 'mMoreTv'", TextView.class);
    moreTvView = view;
    // A `DebouncingOnClickListener` ignores further clicks until it re-enables itself, so a rapid
    // double tap reaches `onClickMore` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMore(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv2, "field 'mMoreTv2' and method 'onClickMore'");
    target.mMoreTv2 = Utils.castView(view, R.id.more_tv2, "field 'mMoreTv2'", TextView.class);
    moreTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMore(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomWorldViewWrapper target = this.target;
    // Clearing `target` first makes a repeated `unbind` fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZoneItems = null;
    target.mMoreTv = null;
    target.mMoreTv2 = null;

    // Removing the listeners drops the anonymous listeners' references to the wrapper, which would
    // otherwise keep it reachable through the label views.
    moreTvView.setOnClickListener(null);
    moreTvView = null;

    moreTv2View.setOnClickListener(null);
    moreTv2View = null;
  }
}
