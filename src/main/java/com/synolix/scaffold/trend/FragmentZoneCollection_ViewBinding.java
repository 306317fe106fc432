/*
 * Connects FragmentZoneCollection's tab layout and view pager fields to views looked up by id in
 * the inflated root. unbind clears them again and may be called only once.
 */
package com.synolix.scaffold.trend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.scaffold.R;

public class FragmentZoneCollection_ViewBinding implements Unbinder {
  private FragmentZoneCollection target;

  @UiThread
  public FragmentZoneCollection_ViewBinding(FragmentZoneCollection target, View source) {
    this.target = target;

    // If no view with this id exists, or it has the wrong type, this fails with a message naming
    // the field.
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", OXNoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentZoneCollection target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the fragment from holding views after its view has been torn
    // down.
    target.mXTabLayout = null;
    target.mViewPager = null;
  }
}
