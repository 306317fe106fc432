/*
 * Connects OcArchiveShareActivity's annotated fields to views found under a source view and routes
 * clicks on the three share buttons to onClickOffer. The constructor fills the four view fields
 * and keeps a reference to each button, so unbind can later detach the listener. unbind clears the
 * fields and the listeners, and it can succeed only once.
 */
package com.synolix.scaffold.archives;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class OcArchiveShareActivity_ViewBinding implements Unbinder {
  private OcArchiveShareActivity target;

  private View viewShareQq;

  private View viewShareSave;

  private View viewShareGround;

  @UiThread
  public OcArchiveShareActivity_ViewBinding(final OcArchiveShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so the layout must contain every
    // id bound here.
    target.mShareCard = Utils.findRequiredView(source, R.id.archive_share_card, "field 'mShareCard'");
    target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_cover, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_share_qq, "method 'onClickOffer'");
    viewShareQq = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start two
    // share actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOffer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_save, "method 'onClickOffer'");
    viewShareSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOffer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_ground, "method 'onClickOffer'");
    viewShareGround = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOffer(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OcArchiveShareActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareCard = null;
    target.qrIv = null;
    target.ivCover = null;
    target.mIvBg = null;

    // Removing the listeners drops the anonymous classes that hold target, so the buttons no
    // longer keep the activity reachable.
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareSave.setOnClickListener(null);
    viewShareSave = null;
    viewShareGround.setOnClickListener(null);
    viewShareGround = null;
  }
}
