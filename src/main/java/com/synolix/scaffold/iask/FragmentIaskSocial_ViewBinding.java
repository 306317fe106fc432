/*
 * Connects FragmentIaskSocial to its inflated layout. It looks up the pager and the two tab views
 * and stores them in the fragment's fields. It also sends clicks on the tabs and on the create
 * icon to the fragment's handlers. unbind reverses all of this.
 */
package com.synolix.scaffold.iask;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.scaffold.R;

public class FragmentIaskSocial_ViewBinding implements Unbinder {
  private FragmentIaskSocial target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * fragment's own fields are cleared.
   */
  private View tabAllView;

  private View tabMyView;

  private View createView;

  @UiThread
  public FragmentIaskSocial_ViewBinding(final FragmentIaskSocial target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", OXNoScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tab_all_tv, "field 'mTabAllTv' and method 'onClickTab'");
    target.mTabAllTv = Utils.castView(view, R.id.tab_all_tv, "field 'mTabAllTv'", TextView.class);
    tabAllView = view;
    // The debouncing listener ignores extra clicks that arrive before the first one has been
    // handled, so a fast double tap calls onClickTab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_my_tv, "field 'mTabMyTv' and method 'onClickTab'");
    target.mTabMyTv = Utils.castView(view, R.id.tab_my_tv, "field 'mTabMyTv'", TextView.class);
    tabMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    // The create icon is bound for its click only and has no matching field in the fragment.
    view = Utils.findRequiredView(source, R.id.create_iv, "method 'onClickCreate'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCreate(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentIaskSocial target = this.target;
    // Each binding can be unbound only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabAllTv = null;
    target.mTabMyTv = null;

    tabAllView.setOnClickListener(null);
    tabAllView = null;
    tabMyView.setOnClickListener(null);
    tabMyView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
