/*
 * Connects PickActivity2's annotated fields to views found in the given root and sends clicks on
 * the title, tv_oc_title, confirm and close views to the activity's handlers. Each lookup uses
 * Butterknife's required-view helpers, so a missing or mistyped view fails in the constructor with
 * the quoted field description. Both tab headers call onClickTab, which tells them apart by view
 * id. unbind undoes all of it and may run only once.
 */
package com.synolix.scaffold.pick;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.scaffold.R;

public class PickActivity2_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private PickActivity2 target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewTitle;

  private View viewConfirm;

  private View viewOcTitle;

  private View viewClose;

  @UiThread
  public PickActivity2_ViewBinding(final PickActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClickTab'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    viewTitle = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
    // double tap reaches onClickTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mTvConfirm' and method 'onConfirmClick'");
    target.mTvConfirm = Utils.castView(view, R.id.confirm, "field 'mTvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    // The pager and anchorView get no listener, so no view reference is kept for them.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", OXNoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_oc_title, "field 'mOcTitle' and method 'onClickTab'");
    target.mOcTitle = Utils.castView(view, R.id.tv_oc_title, "field 'mOcTitle'", TextView.class);
    viewOcTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTab(v);
      }
    });
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchorView, "field 'anchorView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.closeIV, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  /**
   * Clears target first so a later call throws, then nulls the activity's fields and drops every
   * listener so the views stop referring to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PickActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mTvConfirm = null;
    target.mViewPager = null;
    target.mOcTitle = null;
    target.anchorView = null;

    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewOcTitle.setOnClickListener(null);
    viewOcTitle = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
