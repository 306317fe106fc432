/*
 * Wires NewTrendActivity's view fields to views looked up by id in a given root view, and routes
 * clicks on five of them to the activity's handler methods. The constructor does every lookup and
 * sets every listener in one pass. unbind() reverses this by nulling each field it set and
 * detaching the five click listeners. Each view that carries a listener is also kept in a field
 * here, so unbind() can still reach it after the activity's own fields are cleared. A binding
 * instance can be unbound only once.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.CompatTextView;
import com.synolix.ox.ui.widget.FlowLayout;
import com.synolix.scaffold.R;

public class NewTrendActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private NewTrendActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the publish view; the other four view
   * fields below serve the same purpose for their views.
   */
  private View viewPublishTv;

  private View viewSwitchLl;

  private View viewBackIv;

  private View viewMiddleTv;

  private View viewIconExchangeIv;

  @UiThread
  public NewTrendActivity_ViewBinding(final NewTrendActivity target, View source) {
    this.target = target;

    View view;
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
    // The publish view is both bound to a field and given a click handler, so it is looked up
    // untyped once and then cast, and the same view instance serves both purposes.
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'mPublishTv' and method 'onClickPublish'");
    target.mPublishTv = Utils.castView(view, R.id.publish_tv, "field 'mPublishTv'", TextView.class);
    viewPublishTv = view;
    // The debouncing listener ignores a repeated click that arrives before the main thread
    // re-enables clicks, so one rapid double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPublish(v);
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.images_fl, "field 'mFlowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_ll, "field 'mSwitchLl' and method 'onClickSwitch'");
    target.mSwitchLl = Utils.castView(view, R.id.switch_ll, "field 'mSwitchLl'", LinearLayout.class);
    viewSwitchLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitch(v);
      }
    });
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mIdentityTv = Utils.findRequiredViewAsType(source, R.id.identity_tv, "field 'mIdentityTv'", TextView.class);
    target.copyRightSwitch = Utils.findRequiredViewAsType(source, R.id.copy_right_switch, "field 'copyRightSwitch'", SwitchCompat.class);
    target.mSyncTitle = Utils.findRequiredViewAsType(source, R.id.sync_title, "field 'mSyncTitle'", TextView.class);
    target.mSyncGlobal = Utils.findRequiredViewAsType(source, R.id.sync_global, "field 'mSyncGlobal'", SwitchCompat.class);
    target.mSyncLine = Utils.findRequiredView(source, R.id.sync_line, "field 'mSyncLine'");
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", FlowLayout.class);
    // The back, middle and exchange views all call the same onViewClicked handler, so the activity
    // has to tell them apart by the clicked view passed in.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.middle_tv, "field 'middleTv' and method 'onViewClicked'");
    target.middleTv = Utils.castView(view, R.id.middle_tv, "field 'middleTv'", TextView.class);
    viewMiddleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_exchange_iv, "field 'iconExchangeIv' and method 'onViewClicked'");
    target.iconExchangeIv = Utils.castView(view, R.id.icon_exchange_iv, "field 'iconExchangeIv'", ImageView.class);
    viewIconExchangeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarFl = Utils.findRequiredViewAsType(source, R.id.toolbar_fl, "field 'toolbarFl'", ConstraintLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", CompatTextView.class);
    // line1, line, line3, line4 and mSyncLine are bound as plain View, so no type check is made
    // for them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", HorizontalScrollView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.noneUse2 = Utils.findRequiredViewAsType(source, R.id.none_use_2, "field 'noneUse2'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.noneUse3 = Utils.findRequiredViewAsType(source, R.id.none_use_3, "field 'noneUse3'", TextView.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.chooseOcIv = Utils.findRequiredViewAsType(source, R.id.iv_choose_oc, "field 'chooseOcIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else, so a second
    // call throws instead of nulling the fields again.
    NewTrendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree once unbinding is
    // done.
    target.mContentEt = null;
    target.mPublishTv = null;
    target.mFlowLayout = null;
    target.mSwitchLl = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mIdentityTv = null;
    target.copyRightSwitch = null;
    target.mSyncTitle = null;
    target.mSyncGlobal = null;
    target.mSyncLine = null;
    target.flowLayout = null;
    target.backIv = null;
    target.middleTv = null;
    target.iconExchangeIv = null;
    target.toolbarFl = null;
    target.tip = null;
    target.line1 = null;
    target.tag = null;
    target.scrollview = null;
    target.line = null;
    target.noneUse2 = null;
    target.line3 = null;
    target.noneUse3 = null;
    target.line4 = null;
    target.chooseOcIv = null;

    // Listeners are removed separately because each one captures the target; leaving them set
    // would keep the activity reachable from the views.
    viewPublishTv.setOnClickListener(null);
    viewPublishTv = null;
    viewSwitchLl.setOnClickListener(null);
    viewSwitchLl = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewMiddleTv.setOnClickListener(null);
    viewMiddleTv = null;
    viewIconExchangeIv.setOnClickListener(null);
    viewIconExchangeIv = null;
  }
}
