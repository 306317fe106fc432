/*
 * Binds the dialog's close icon to its field and routes taps on it to onViewClicked, which
 * dismisses the dialog. The icon is kept in its own field so that unbind can remove the listener,
 * and unbind throws if it is called twice.
 */
package com.synolix.scaffold.worldview.create;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class WorldViewDescriptionDialog_ViewBinding implements Unbinder {
  private WorldViewDescriptionDialog target;

  private View closeClickView;

  @UiThread
  public WorldViewDescriptionDialog_ViewBinding(final WorldViewDescriptionDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no close_iv.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldViewDescriptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;

    // Detaching the listener drops the icon's reference to the dialog.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
