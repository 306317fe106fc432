/*
 * Wires the preview screen's views into BasePreviewActivity fields and routes ViewPager page
 * selections to its onPageChanged method. The constructor looks up each required view by id from
 * the given root, failing if one is missing or of the wrong type, and registers one page-change
 * listener on the pager. unbind clears the fields and detaches that same listener, and a second
 * call throws IllegalStateException.
 */
package com.synolix.scaffold.pick;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class BasePreviewActivity_ViewBinding implements Unbinder {
  private BasePreviewActivity target;

  private View pagerView;

  /**
   * Held so unbind can remove the exact listener instance that the constructor added.
   */
  private ViewPager.OnPageChangeListener pageListener;

  @UiThread
  public BasePreviewActivity_ViewBinding(BasePreviewActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'mTopContainer'", FrameLayout.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'mBottomContainer'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.pager, "field 'mPager' and method 'onPageChanged'");
    target.mPager = Utils.castView(view, R.id.pager, "field 'mPager'", ViewPager.class);
    pagerView = view;
    pageListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Only page selection is forwarded; scroll progress and scroll state changes are ignored.
        target.onPageChanged();
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageListener);
    target.mTargetImageView = Utils.findRequiredViewAsType(source, R.id.target_image, "field 'mTargetImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.mRootView = null;
    target.mTopContainer = null;
    target.mBottomContainer = null;
    target.mPager = null;
    target.mTargetImageView = null;

    ((ViewPager) pagerView).removeOnPageChangeListener(pageListener);
    pageListener = null;
    pagerView = null;
  }
}
