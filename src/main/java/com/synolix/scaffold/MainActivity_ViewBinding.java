/*
 * Looks up the pager, tab layout, drawer and side-menu container by id in the given view and
 * stores them in MainActivity's fields. unbind clears them, and it may be called only once.
 */
package com.synolix.scaffold;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name appears in
    // the error if it does not.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", OXNoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.ui_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mSideMenuContainer = Utils.findRequiredViewAsType(source, R.id.ui_sidemenu_container, "field 'mSideMenuContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds no target and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mDrawerLayout = null;
    target.mSideMenuContainer = null;
  }
}
