/*
 * Connects PickActivity's annotated fields to views in the given root and routes clicks on
 * confirm, close and titleLL to onConfirmClick, onClickClose and onShowPopUp. Required-view
 * helpers make a missing or mistyped view fail in the constructor, naming the field or method in
 * the message. unbind clears the fields and listeners and may run only once.
 */
package com.synolix.scaffold.pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class PickActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private PickActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewConfirm;

  private View viewClose;

  private View viewTitleLayout;

  @UiThread
  public PickActivity_ViewBinding(final PickActivity target, View source) {
    this.target = target;

    View view;
    // title only displays text; its taps come through the titleLL layout bound below.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    // The indicator and anchorView have no listener, so no view reference is kept for them.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchorView, "field 'anchorView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.closeIV, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleLL, "method 'onShowPopUp'");
    viewTitleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowPopUp();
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
    PickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.confirm = null;
    target.indicator = null;
    target.anchorView = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewTitleLayout.setOnClickListener(null);
    viewTitleLayout = null;
  }
}
