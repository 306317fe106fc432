/*
 * Connects FragmentEditWorldview's four annotated views to their fields and sends clicks on each
 * of them to onViewClicked, which switches on the view id. Each view is also kept in its own field
 * so that unbind can detach its listener later. unbind clears the target's view fields and
 * listeners, and it may run once only.
 */
package com.synolix.scaffold.worldview.create;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.OXSelectTextView;
import com.synolix.scaffold.R;

public class FragmentEditWorldview_ViewBinding implements Unbinder {
  private FragmentEditWorldview target;

  private View backClickView;
  private View basicClickView;
  private View identifyClickView;
  private View saveClickView;

  @UiThread
  public FragmentEditWorldview_ViewBinding(final FragmentEditWorldview target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which limits duplicate tab switches or
    // saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basic_tv, "field 'basicTv' and method 'onViewClicked'");
    target.basicTv = Utils.castView(view, R.id.basic_tv, "field 'basicTv'", OXSelectTextView.class);
    basicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.identify_tv, "field 'identifyTv' and method 'onViewClicked'");
    target.identifyTv = Utils.castView(view, R.id.identify_tv, "field 'identifyTv'", OXSelectTextView.class);
    identifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", OXSelectTextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEditWorldview target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.basicTv = null;
    target.identifyTv = null;
    target.saveTv = null;

    // Listeners are removed so that the views no longer refer back to the fragment after
    // unbinding.
    backClickView.setOnClickListener(null);
    backClickView = null;
    basicClickView.setOnClickListener(null);
    basicClickView = null;
    identifyClickView.setOnClickListener(null);
    identifyClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
