/*
 * Binds the views of a DialogUsePower layout to that dialog's fields and sends taps on the confirm
 * button to its onClickConfirm, following ButterKnife's Unbinder contract. The constructor does
 * every lookup at once against the given root view. unbind later releases the fields and the
 * listener, and may run only once.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.FlowLayout;
import com.synolix.scaffold.R;

public class DialogUsePower_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled in; it is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private DialogUsePower target;

  /**
   * Kept only so unbind can detach the click listener set on the confirm button.
   */
  private View viewConfirm;

  @UiThread
  public DialogUsePower_ViewBinding(DialogUsePower target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is not found under source,
    // so a layout that lacks any of these views fails at bind time rather than later with a null
    // field.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mIvCover'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvOcNick = Utils.findRequiredViewAsType(source, R.id.tv_oc_nick, "field 'mTvOcNick'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvId'", TextView.class);
    target.mLayoutView = Utils.findRequiredView(source, R.id.layout_view, "field 'mLayoutView'");
    target.mCallTv = Utils.findRequiredViewAsType(source, R.id.tv_chenghao, "field 'mCallTv'", TextView.class);
    target.mAchieveFl = Utils.findRequiredViewAsType(source, R.id.chengjiu_fl, "field 'mAchieveFl'", FlowLayout.class);
    target.mExpTv = Utils.findRequiredViewAsType(source, R.id.tv_exp_chance, "field 'mExpTv'", TextView.class);
    target.mSuccessTv = Utils.findRequiredViewAsType(source, R.id.tv_success_chance, "field 'mSuccessTv'", TextView.class);
    target.mViewAchieve = Utils.findRequiredView(source, R.id.cj_cl, "field 'mViewAchieve'");
    target.mViewTitle = Utils.findRequiredView(source, R.id.ch_cl, "field 'mViewTitle'");
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    viewConfirm = view;
    // DebouncingOnClickListener drops a tap that comes too soon after the previous one, so a quick
    // double tap calls onClickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogUsePower target = this.target;
    // A repeated unbind throws here instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvDesc = null;
    target.mTvOcNick = null;
    target.mTvId = null;
    target.mLayoutView = null;
    target.mCallTv = null;
    target.mAchieveFl = null;
    target.mExpTv = null;
    target.mSuccessTv = null;
    target.mViewAchieve = null;
    target.mViewTitle = null;

    // Detaching the listener stops the button from calling onClickConfirm on a dialog whose view
    // fields are now null.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
