/*
 * Binds the trend activity's header images, drawer and side menu container from a source view. It
 * routes avatar and create clicks to onClickName and onClickCreate, and undoes all of this on
 * unbind.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class OcTrendActivity_ViewBinding implements Unbinder {
  private OcTrendActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View avatarClickView;

  private View createClickView;

  @UiThread
  public OcTrendActivity_ViewBinding(final OcTrendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_oc_avatar, "field 'avatarIv' and method 'onClickName'");
    target.avatarIv = Utils.castView(view, R.id.iv_oc_avatar, "field 'avatarIv'", ImageView.class);
    avatarClickView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
    // double tap calls onClickName only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickName(clickedView);
      }
    });
    target.switchIv = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'switchIv'", ImageView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.ui_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mSideMenuContainer = Utils.findRequiredViewAsType(source, R.id.ui_sidemenu_container, "field 'mSideMenuContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.create_iv, "field 'createIv' and method 'onClickCreate'");
    target.createIv = Utils.castView(view, R.id.create_iv, "field 'createIv'", ImageView.class);
    createClickView = view;
    // Same debouncing for the create button, which leads to onClickCreate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCreate(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OcTrendActivity target = this.target;
    // A second unbind throws. The fields are nulled first, and then the listeners are removed so
    // the views no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.switchIv = null;
    target.mDrawerLayout = null;
    target.mSideMenuContainer = null;
    target.createIv = null;

    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    createClickView.setOnClickListener(null);
    createClickView = null;
  }
}
