/*
 * Connects WorldIDView's views to its fields and sends clicks on five of them to onViewClicked.
 * The root card is bound without a click listener, and the tip background is looked up as
 * optional, so it may stay null. Each clickable view is kept in its own field so that unbind can
 * detach its listener. unbind then nulls all seven view fields on the target and throws if it is
 * called twice.
 */
package com.synolix.scaffold.worldview.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.synolix.scaffold.R;

public class WorldIDView_ViewBinding implements Unbinder {
  private WorldIDView target;

  private View nameClickView;
  private View descClickView;
  private View addClickView;
  private View tipClickView;
  private View delClickView;

  @UiThread
  public WorldIDView_ViewBinding(final WorldIDView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_name_tv, "field 'idNameTv' and method 'onViewClicked'");
    target.idNameTv = Utils.castView(view, R.id.id_name_tv, "field 'idNameTv'", TextView.class);
    nameClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_desc_tv, "field 'idDescTv' and method 'onViewClicked'");
    target.idDescTv = Utils.castView(view, R.id.id_desc_tv, "field 'idDescTv'", TextView.class);
    descClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip view is required here even though its field is marked nullable, so a layout without
    // id_add_tip fails to bind.
    view = Utils.findRequiredView(source, R.id.id_add_tip, "method 'onViewClicked'");
    target.idAddTip = Utils.castView(view, R.id.id_add_tip, "field 'idAddTip'", ImageView.class);
    tipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_iv, "field 'delIv' and method 'onViewClicked'");
    target.delIv = Utils.castView(view, R.id.del_iv, "field 'delIv'", ImageView.class);
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card is required but only bound to a field, because it handles no clicks.
    target.root = Utils.findRequiredViewAsType(source, R.id.root_cv, "field 'root'", CardView.class);
    // Optional lookup: the field is left null when the layout has no id_add_tip_bg.
    target.tipBg = Utils.findOptionalViewAsType(source, R.id.id_add_tip_bg, "field 'tipBg'", ShapeableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldIDView target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idNameTv = null;
    target.idDescTv = null;
    target.addIv = null;
    target.idAddTip = null;
    target.delIv = null;
    target.root = null;
    target.tipBg = null;

    // Removing each listener keeps the views from holding the card after unbinding.
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    descClickView.setOnClickListener(null);
    descClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    tipClickView.setOnClickListener(null);
    tipClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
  }
}
