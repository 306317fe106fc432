/*
 * Connects FragmentOCDetail's four view fields to the views with matching ids in the given root
 * view, and clears them again on unbind.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.scaffold.R;

public class FragmentOCDetail_ViewBinding implements Unbinder {
  private FragmentOCDetail target;

  @UiThread
  public FragmentOCDetail_ViewBinding(FragmentOCDetail target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_oc_nick, "field 'mNameTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.view_guide_bar, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", OXNoScrollViewPager.class);
    target.mBgCover = Utils.findRequiredViewAsType(source, R.id.iv_bg_cover, "field 'mBgCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works only once: target is cleared here, and a second call throws. Nulling the
    // fields stops the fragment from holding views after they are gone.
    FragmentOCDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mBgCover = null;
  }
}
