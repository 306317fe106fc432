/*
 * Connects FragmentWorldMemberCollection to its three views. The constructor finds the loader
 * layout, tab bar and pager by id in the inflated root and throws if any is missing or of the
 * wrong type; unbind clears them and can run only once.
 */
package com.synolix.scaffold.worldview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.synolix.ox.loading.LoaderLayout;
import com.synolix.scaffold.R;

public class FragmentWorldMemberCollection_ViewBinding implements Unbinder {
  private FragmentWorldMemberCollection target;

  @UiThread
  public FragmentWorldMemberCollection_ViewBinding(FragmentWorldMemberCollection target,
      View source) {
    this.target = target;

    target.mLoaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'mLoaderLayout'", LoaderLayout.class);
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWorldMemberCollection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.mLoaderLayout = null;
    target.mXTabLayout = null;
    target.mViewPager = null;
  }
}
