/*
 * Connects the three share buttons in ArchivePreviewActivity's layout to its onClickOffer method,
 * and disconnects them again on unbind.
 */
package com.synolix.scaffold.archives;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class ArchivePreviewActivity_ViewBinding implements Unbinder {
  private ArchivePreviewActivity target;

  /**
   * Kept so that unbind can remove the listener it added.
   */
  private View viewShareQq;

  private View viewShareSave;

  private View viewShareGround;

  @UiThread
  public ArchivePreviewActivity_ViewBinding(final ArchivePreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming onClickOffer if the layout lacks this id, so
    // each of the three buttons must exist in the layout.
    view = Utils.findRequiredView(source, R.id.view_share_qq, "method 'onClickOffer'");
    viewShareQq = view;
    // The debouncing listener filters rapid repeated taps before routing the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOffer(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_save, "method 'onClickOffer'");
    viewShareSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOffer(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_ground, "method 'onClickOffer'");
    viewShareGround = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOffer(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareSave.setOnClickListener(null);
    viewShareSave = null;
    viewShareGround.setOnClickListener(null);
    viewShareGround = null;
  }
}
