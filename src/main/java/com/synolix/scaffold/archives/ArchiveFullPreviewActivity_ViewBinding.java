/*
 * Wires the views of ArchiveFullPreviewActivity's layout into its fields and share buttons. The
 * constructor looks up each required view in the source layout, assigns the four view fields, and
 * gives each of the three share buttons a debouncing click listener that calls onClickOffer.
 * unbind clears those fields and listeners, and it can run only once.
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

public class ArchiveFullPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks it to detect a second call.
   */
  private ArchiveFullPreviewActivity target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View viewShareQq;

  private View viewShareSave;

  private View viewShareGround;

  @UiThread
  public ArchiveFullPreviewActivity_ViewBinding(final ArchiveFullPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, with the description naming the field or
    // method that needed it.
    target.mShareCard = Utils.findRequiredView(source, R.id.archive_share_card, "field 'mShareCard'");
    target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_cover, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_share_qq, "method 'onClickOffer'");
    viewShareQq = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick burst of taps reaches
    // onClickOffer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOffer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_save, "method 'onClickOffer'");
    viewShareSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOffer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_ground, "method 'onClickOffer'");
    viewShareGround = view;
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
    ArchiveFullPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareCard = null;
    target.qrIv = null;
    target.ivCover = null;
    target.mIvBg = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareSave.setOnClickListener(null);
    viewShareSave = null;
    viewShareGround.setOnClickListener(null);
    viewShareGround = null;
  }
}
