/*
 * Fills FragmentIaskCollection's loader layout, tab layout and view pager from the given view, and
 * clears them in unbind. The fragment's topic loading and tab setup read all three.
 */
package com.synolix.scaffold.iask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.synolix.ox.loading.LoaderLayout;
import com.synolix.scaffold.R;

public class FragmentIaskCollection_ViewBinding implements Unbinder {
  private FragmentIaskCollection target;

  @UiThread
  public FragmentIaskCollection_ViewBinding(FragmentIaskCollection target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is of another
    // class.
    target.mLoaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'mLoaderLayout'", LoaderLayout.class);
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentIaskCollection target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoaderLayout = null;
    target.mXTabLayout = null;
    target.mViewPager = null;
  }
}
