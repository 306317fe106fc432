/*
 * Connects FragmentTrend's views and click handlers to an inflated layout and later releases them.
 * The constructor looks up each required view by id and casts it into the fragment's fields. It
 * then installs a DebouncingOnClickListener that forwards to the matching @OnClick method. The
 * four clickable views are kept here so unbind can detach their listeners. unbind clears target
 * before anything else, so a second call throws IllegalStateException instead of touching the
 * fragment again.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.scaffold.R;

public class FragmentTrend_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and this field also serves as the already-unbound
   * flag.
   */
  private FragmentTrend target;

  private View tabAllView;
  private View tabMyView;
  private View avatarView;
  private View createView;

  @UiThread
  public FragmentTrend_ViewBinding(final FragmentTrend target, View source) {
    this.target = target;

    // The same local is reused for each clickable lookup. The description strings name the field
    // and method in the exception ButterKnife raises when an id is missing from the layout.
    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", OXNoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tab_all_tv, "field 'mTabAllTv' and method 'onClickTab'");
    target.mTabAllTv = Utils.castView(view, R.id.tab_all_tv, "field 'mTabAllTv'", TextView.class);
    tabAllView = view;
    // Both tab views forward to the same onClickTab, which tells them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_my_tv, "field 'mTabMyTv' and method 'onClickTab'");
    target.mTabMyTv = Utils.castView(view, R.id.tab_my_tv, "field 'mTabMyTv'", TextView.class);
    tabMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'mOcImageView' and method 'onClickName'");
    target.mOcImageView = Utils.castView(view, R.id.avatar_iv, "field 'mOcImageView'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickName(p0);
      }
    });
    // create_iv has no field in the fragment, so it is only found and given a listener, never
    // cast.
    view = Utils.findRequiredView(source, R.id.create_iv, "method 'onClickCreate'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreate(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTrend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabAllTv = null;
    target.mTabMyTv = null;
    target.mOcImageView = null;

    // Listeners are removed so the views no longer hold references to the fragment after unbind.
    tabAllView.setOnClickListener(null);
    tabAllView = null;
    tabMyView.setOnClickListener(null);
    tabMyView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
