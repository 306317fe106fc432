/*
 * Binds MyRelationsActivity's tab layout and view pager from the given root view in the
 * constructor and clears both fields in unbind. It sets up no click handlers.
 */
package com.synolix.scaffold.oc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.scaffold.R;

public class MyRelationsActivity_ViewBinding implements Unbinder {
  private MyRelationsActivity target;

  @UiThread
  public MyRelationsActivity_ViewBinding(MyRelationsActivity target, View source) {
    this.target = target;

    // These calls throw if either id is missing from the layout, so both activity fields are
    // non-null once the constructor returns.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRelationsActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
