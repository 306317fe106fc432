/*
 * Binds FragmentCreateWorldview's fields to the inflated layout by id. Six views are stored and
 * given debounced click listeners that all call target.onViewClicked, so that handler must tell
 * them apart by view id. divider and child are only looked up. unbind nulls every bound field,
 * detaches the six listeners and throws if called twice.
 */
package com.synolix.scaffold.worldview.create;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.synolix.ox.ui.widget.CompatTextView;
import com.synolix.scaffold.R;

public class FragmentCreateWorldview_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private FragmentCreateWorldview target;

  /**
   * Each clickable view is also kept here, so unbind can detach its listener without relying on
   * the fragment's fields.
   */
  private View backIvView;

  private View txtTitleView;

  private View ivOcAvatarView;

  private View ivSwitchView;

  private View basicTvView;

  private View identifyTvView;

  @UiThread
  public FragmentCreateWorldview_ViewBinding(FragmentCreateWorldview target, View source) {
    this.target = target;

    View view;
    // Missing ids fail immediately with a description naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Every clickable view shares this pattern; debouncing keeps rapid repeat taps from reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txt_title, "field 'txtTitle'", CompatTextView.class);
    txtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_oc_avatar, "field 'ivOcAvatar' and method 'onViewClicked'");
    target.ivOcAvatar = Utils.castView(view, R.id.iv_oc_avatar, "field 'ivOcAvatar'", ShapeableImageView.class);
    ivOcAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // divider stays a plain View: it is looked up but not cast and gets no listener.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.basic_tv, "field 'basicTv' and method 'onViewClicked'");
    // castView fails if the view under this id is not an ImageView; identifyTv below is cast the
    // same way.
    target.basicTv = Utils.castView(view, R.id.basic_tv, "field 'basicTv'", ImageView.class);
    basicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.identify_tv, "field 'identifyTv' and method 'onViewClicked'");
    target.identifyTv = Utils.castView(view, R.id.identify_tv, "field 'identifyTv'", ImageView.class);
    identifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // child is looked up as a FrameLayout and, like divider, gets no listener.
    target.child = Utils.findRequiredViewAsType(source, R.id.child, "field 'child'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCreateWorldview target = this.target;
    // Throws on a second call, since the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the fragment is cleared, including the two non-clickable ones.
    target.backIv = null;
    target.txtTitle = null;
    target.ivOcAvatar = null;
    target.ivSwitch = null;
    target.divider = null;
    target.basicTv = null;
    target.identifyTv = null;
    target.child = null;

    // Each of the six listeners is removed before its stored reference is dropped, so no view
    // keeps calling into the fragment.
    backIvView.setOnClickListener(null);
    backIvView = null;
    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
    ivOcAvatarView.setOnClickListener(null);
    ivOcAvatarView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    basicTvView.setOnClickListener(null);
    basicTvView = null;
    identifyTvView.setOnClickListener(null);
    identifyTvView = null;
  }
}
