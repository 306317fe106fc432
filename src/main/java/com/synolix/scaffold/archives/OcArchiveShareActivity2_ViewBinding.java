/*
 * Binds OcArchiveShareActivity2's card, menu and action views from a root view and sends clicks on
 * seven views to its onClickOffer, which tells them apart by view id. The views with listeners are
 * also kept in fields so that unbind can remove each listener and drop the references. unbind may
 * run only once.
 */
package com.synolix.scaffold.archives;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class OcArchiveShareActivity2_ViewBinding implements Unbinder {
  private OcArchiveShareActivity2 target;

  /**
   * References kept only so unbind can detach their click listeners.
   */
  private View moreView;

  private View editView;

  private View delView;

  private View qqShareView;

  private View saveShareView;

  private View groundShareView;

  private View closeView;

  @UiThread
  public OcArchiveShareActivity2_ViewBinding(final OcArchiveShareActivity2 target,
      View source) {
    this.target = target;

    View view;
    target.mShareCard = Utils.findRequiredViewAsType(source, R.id.archive_share_card, "field 'mShareCard'", ImageView.class);
    // The more, edit and delete views are both fields and click targets, so each is found once,
    // cast for its field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.more, "field 'moreIv' and method 'onClickOffer'");
    target.moreIv = Utils.castView(view, R.id.more, "field 'moreIv'", ImageView.class);
    moreView = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession, so a fast double tap does
    // not run onClickOffer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOffer(clicked);
      }
    });
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onClickOffer'");
    target.editTv = Utils.castView(view, R.id.edit_tv, "field 'editTv'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOffer(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'onClickOffer'");
    target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOffer(clicked);
      }
    });
    // The share and close views have no field in the activity, so they are only found and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.view_share_qq, "method 'onClickOffer'");
    qqShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOffer(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_save, "method 'onClickOffer'");
    saveShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOffer(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_ground, "method 'onClickOffer'");
    groundShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOffer(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClickOffer'");
    closeView = view;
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
    OcArchiveShareActivity2 target = this.target;
    // target is cleared before anything else, so a second unbind throws here before it reaches the
    // already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareCard = null;
    target.moreIv = null;
    target.menuLayout = null;
    target.editTv = null;
    target.delTv = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    moreView.setOnClickListener(null);
    moreView = null;
    editView.setOnClickListener(null);
    editView = null;
    delView.setOnClickListener(null);
    delView = null;
    qqShareView.setOnClickListener(null);
    qqShareView = null;
    saveShareView.setOnClickListener(null);
    saveShareView = null;
    groundShareView.setOnClickListener(null);
    groundShareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
