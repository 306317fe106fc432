/*
 * Connects MyWorldViewActivity to its layout. The constructor finds each required view by id,
 * stores it in the matching activity field, and attaches click listeners on the avatar, create
 * button and close views that all forward to onClickName. unbind undoes this by clearing the
 * fields and listeners, so an instance is usable from construction until one unbind.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.scaffold.R;

public class MyWorldViewActivity_ViewBinding implements Unbinder {
  private MyWorldViewActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; the close view has no
   * field in the activity.
   */
  private View avatarView;

  private View createBtnView;

  private View closeView;

  @UiThread
  public MyWorldViewActivity_ViewBinding(final MyWorldViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is absent or the view has another type, and
    // the quoted text names the field in the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", OXNoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_oc_avatar, "field 'avatarIv' and method 'onClickName'");
    target.avatarIv = Utils.castView(view, R.id.iv_oc_avatar, "field 'avatarIv'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run onClickName
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickName(clicked);
      }
    });
    target.switchIv = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'switchIv'", ImageView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.ui_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mSideMenuContainer = Utils.findRequiredViewAsType(source, R.id.ui_sidemenu_container, "field 'mSideMenuContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.create_btn, "field 'createBtn' and method 'onClickName'");
    target.createBtn = Utils.castView(view, R.id.create_btn, "field 'createBtn'", TextView.class);
    createBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickName(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClickName'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickName(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorldViewActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.avatarIv = null;
    target.switchIv = null;
    target.mDrawerLayout = null;
    target.mSideMenuContainer = null;
    target.createBtn = null;

    // The listeners are removed so these views stop holding a reference to the activity through
    // the captured target.
    avatarView.setOnClickListener(null);
    avatarView = null;
    createBtnView.setOnClickListener(null);
    createBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
