/*
 * Connects FragmentOCAvatar's view fields to their views in the root layout and routes clicks on
 * seven views to the fragment's handler methods. Unbind later clears those fields and detaches the
 * listeners. Construction and unbind must be paired one to one, because the target reference is
 * the state that marks an active binding.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;
import com.synolix.scaffold.ui.GridAdvertiseView;

public class FragmentOCAvatar_ViewBinding implements Unbinder {
  private FragmentOCAvatar target;

  /**
   * These references to the clickable views are kept only so unbind can remove their listeners.
   * Some of them, such as trend, are not fields of the fragment.
   */
  private View viewOcDesc;

  private View viewTvFans;

  private View viewTrend;

  private View viewWorldView;

  private View viewDecorate;

  private View viewBtnShare;

  private View viewBtnSave;

  /**
   * Every lookup requires its view, and a missing id makes the lookup throw with the given field
   * or method description. The constructor runs on the UI thread with the fragment's inflated root
   * as the source.
   */
  @UiThread
  public FragmentOCAvatar_ViewBinding(final FragmentOCAvatar target, View source) {
    this.target = target;

    View view;
    target.mLayoutView = Utils.findRequiredView(source, R.id.layout_view, "field 'mLayoutView'");
    target.mAvatarCv = Utils.findRequiredViewAsType(source, R.id.image_cv, "field 'mAvatarCv'", CardView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mAvatarIv'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_oc_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_oc_desc, "field 'mEditBtn' and method 'onClickName'");
    target.mEditBtn = view;
    viewOcDesc = view;
    // Clicks go through a debouncing listener, so a rapid second tap is dropped instead of running
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickName(v);
      }
    });
    target.mAdsView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdsView'", GridAdvertiseView.class);
    target.mScrollView = Utils.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollContent = Utils.findRequiredView(source, R.id.scroll_content, "field 'mScrollContent'");
    target.mSpaceView = Utils.findRequiredView(source, R.id.space_view, "field 'mSpaceView'");
    // tv_fans is both a field and a click target. The found view is cast to TextView for the field
    // and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'mTvFans' and method 'onClick'");
    target.mTvFans = Utils.castView(view, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    viewTvFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // trend, world_view and decorate all forward to the same onClick, which tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.trend, "method 'onClick'");
    viewTrend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.world_view, "method 'onClick'");
    viewWorldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.decorate, "method 'onClick'");
    viewDecorate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClickShare'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSave'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOCAvatar target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutView = null;
    target.mAvatarCv = null;
    target.mAvatarIv = null;
    target.mTvDesc = null;
    target.mEditBtn = null;
    target.mAdsView = null;
    target.mScrollView = null;
    target.mScrollContent = null;
    target.mSpaceView = null;
    target.mTvFans = null;

    // Clearing the listeners removes the anonymous handlers that capture the fragment, so these
    // views no longer reach back into it.
    viewOcDesc.setOnClickListener(null);
    viewOcDesc = null;
    viewTvFans.setOnClickListener(null);
    viewTvFans = null;
    viewTrend.setOnClickListener(null);
    viewTrend = null;
    viewWorldView.setOnClickListener(null);
    viewWorldView = null;
    viewDecorate.setOnClickListener(null);
    viewDecorate = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
