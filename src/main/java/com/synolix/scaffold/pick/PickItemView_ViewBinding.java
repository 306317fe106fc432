/*
 * Connects PickItemView's annotated fields to views found in the item layout and sends cover
 * clicks to onPickClick through a debouncing listener. unbind clears every field and the click
 * listener, and throws if the binding was already cleared.
 */
package com.synolix.scaffold.pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class PickItemView_ViewBinding implements Unbinder {
  private PickItemView target;

  /**
   * Kept separately so unbind can remove the click listener after the target's fields have been
   * set to null.
   */
  private View coverView;

  @UiThread
  public PickItemView_ViewBinding(final PickItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so each of these views has to exist
    // in the item layout.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    view = Utils.findRequiredView(source, R.id.cover, "field 'cover' and method 'onPickClick'");
    target.cover = Utils.castView(view, R.id.cover, "field 'cover'", ImageView.class);
    coverView = view;
    // The debouncing listener drops a second click that comes right after the first, so a double
    // tap does not pick and unpick at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickClick();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    target.pick = Utils.findRequiredView(source, R.id.pick, "field 'pick'");
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", TextView.class);
    target.disabled = Utils.findRequiredView(source, R.id.disabled, "field 'disabled'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PickItemView target = this.target;
    // A null target means unbind already ran, so a second call fails here and does not clear
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.cover = null;
    target.indicator = null;
    target.pick = null;
    target.checkbox = null;
    target.disabled = null;

    coverView.setOnClickListener(null);
    coverView = null;
  }
}
