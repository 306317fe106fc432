/*
 * Assigns GalleryPickFragment's title, arrow and anchor views by id and sends taps on the titleLL
 * row to onShowPopUp. Each lookup fails if its view is missing or of the wrong type. unbind clears
 * the fields and removes the click listener, and calling it twice throws IllegalStateException.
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

public class GalleryPickFragment_ViewBinding implements Unbinder {
  private GalleryPickFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View titleLayout;

  @UiThread
  public GalleryPickFragment_ViewBinding(GalleryPickFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    target.anchorView = Utils.findRequiredViewAsType(source, R.id.anchorView, "field 'anchorView'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.titleLL, "method 'onShowPopUp'");
    titleLayout = view;
    // DebouncingOnClickListener drops repeat taps in quick succession, so one burst of taps cannot
    // toggle the popup several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowPopUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryPickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.indicator = null;
    target.anchorView = null;

    titleLayout.setOnClickListener(null);
    titleLayout = null;
  }
}
