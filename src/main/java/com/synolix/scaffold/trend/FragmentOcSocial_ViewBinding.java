/*
 * Binds views from a root view onto fields of FragmentOcSocial and attaches debounced click
 * listeners that forward to the fragment's onClickTab or onClickName. The constructor looks up
 * each required view by id and casts it where the field needs a specific type. It also keeps every
 * view that got a listener in its own field, so unbind can detach those listeners after clearing
 * the target's fields. unbind works once per binding and throws if called again.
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

public class FragmentOcSocial_ViewBinding implements Unbinder {
  private FragmentOcSocial target;

  /**
   * Each view given a click listener is held here, apart from the target's fields, so unbind can
   * still reach it to remove the listener.
   */
  private View followTabView;

  private View allTabView;

  private View zoneTabView;

  private View avatarView;

  private View searchContainerView;

  @UiThread
  public FragmentOcSocial_ViewBinding(final FragmentOcSocial target, View source) {
    this.target = target;

    View view;
    // The pager gets no click handler, so it is only looked up and cast.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", OXNoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tab_follow_tv, "field 'mFollowTv' and method 'onClickTab'");
    target.mFollowTv = Utils.castView(view, R.id.tab_follow_tv, "field 'mFollowTv'", TextView.class);
    followTabView = view;
    // The three tabs and the search container all share the fragment's onClickTab, which receives
    // the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_all_tv, "field 'mTabAllTv' and method 'onClickTab'");
    target.mTabAllTv = Utils.castView(view, R.id.tab_all_tv, "field 'mTabAllTv'", TextView.class);
    allTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_zone_tv, "field 'mTabZoneTv' and method 'onClickTab'");
    target.mTabZoneTv = Utils.castView(view, R.id.tab_zone_tv, "field 'mTabZoneTv'", TextView.class);
    zoneTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTab(v);
      }
    });
    // The avatar goes to onClickName rather than onClickTab.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'mOcImageView' and method 'onClickName'");
    target.mOcImageView = Utils.castView(view, R.id.avatar_iv, "field 'mOcImageView'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickName(v);
      }
    });
    // The red dot has no listener and needs no cast, so it is not kept here, and unbind only nulls
    // the target's field.
    target.redDotTv = Utils.findRequiredView(source, R.id.redDot, "field 'redDotTv'");
    // The search container is stored on the target as a plain View, with no cast.
    view = Utils.findRequiredView(source, R.id.input_container, "field 'searchView' and method 'onClickTab'");
    target.searchView = view;
    searchContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTab(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOcSocial target = this.target;
    // The first call nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mFollowTv = null;
    target.mTabAllTv = null;
    target.mTabZoneTv = null;
    target.mOcImageView = null;
    target.redDotTv = null;
    target.searchView = null;

    // Listeners are removed because each anonymous listener holds the fragment, and the views
    // could outlive it.
    followTabView.setOnClickListener(null);
    followTabView = null;
    allTabView.setOnClickListener(null);
    allTabView = null;
    zoneTabView.setOnClickListener(null);
    zoneTabView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    searchContainerView.setOnClickListener(null);
    searchContainerView = null;
  }
}
