/*
 * Binds ImageShareActivity's share card image and routes clicks on four views (the QQ, save and
 * ground options and close) to the single onClickOffer handler, which tells them apart by id. The
 * views are kept so that unbind can detach their listeners and null the card field. A binding can
 * be unbound only once.
 */
package com.synolix.scaffold.share;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class ImageShareActivity_ViewBinding implements Unbinder {
  private ImageShareActivity target;

  /**
   * Each of these four references exists only so that unbind can reach the view whose listener was
   * set.
   */
  private View qqView;

  private View saveView;

  private View groundView;

  private View closeView;

  @UiThread
  public ImageShareActivity_ViewBinding(final ImageShareActivity target, View source) {
    this.target = target;

    View view;
    target.mShareCard = Utils.findRequiredViewAsType(source, R.id.archive_share_card, "field 'mShareCard'", ImageView.class);
    // This view is required: the layout must contain this id or the lookup throws with the given
    // description.
    view = Utils.findRequiredView(source, R.id.view_share_qq, "method 'onClickOffer'");
    qqView = view;
    // The debouncing listener ignores clicks until the re-enable posted by the previous click has
    // run, so a quick double tap on an option reaches onClickOffer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOffer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_save, "method 'onClickOffer'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOffer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_ground, "method 'onClickOffer'");
    groundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOffer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClickOffer'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOffer(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageShareActivity target = this.target;
    // A repeated unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareCard = null;

    // Clearing the listeners stops the anonymous classes, which hold the target, from calling into
    // it after unbind.
    qqView.setOnClickListener(null);
    qqView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    groundView.setOnClickListener(null);
    groundView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
