/*
 * Connects RandomNewActivity's annotated fields and click handlers to views in its layout. The
 * constructor finds each required view, assigns the field and attaches debounced listeners. unbind
 * reverses all of it.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.viewpagerindicator.CirclePageIndicator;
import com.synolix.scaffold.R;

public class RandomNewActivity_ViewBinding implements Unbinder {
  private RandomNewActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View randomView;

  private View assetView;

  private View aboutView;

  @UiThread
  public RandomNewActivity_ViewBinding(RandomNewActivity target, View source) {
    this.target = target;

    View view;
    // inject @BindView(R.id.btn_random) TextView mRandomTv
    view = Utils.findRequiredView(source, R.id.btn_random, "field 'mRandomTv' and method 'onClickRandom'");
    target.mRandomTv = Utils.castView(view, R.id.btn_random, "field 'mRandomTv'", TextView.class);
    randomView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which limits duplicate lottery
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRandom(v);
      }
    });

    // inject @BindView(R.id.tv_carrot_num) TextView mAssetTv
    view = Utils.findRequiredView(source, R.id.tv_carrot_num, "field 'mAssetTv' and method 'onClickAsset'");
    target.mAssetTv = Utils.castView(view, R.id.tv_carrot_num, "field 'mAssetTv'", TextView.class);
    assetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAsset(v);
      }
    });

    // inject @BindView(R.id.image_iv) ImageView mImageIv
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);

    // inject @BindView(R.id.back_iv) ImageView mBackIv
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);

    // inject @BindView(R.id.pager) ViewPager mPager
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);

    // inject @BindView(R.id.indicator) CirclePageIndicator mIndicator
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);

    // Only a click handler is bound for this id; no field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClickAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAbout(v);
      }
    });
  }

  /**
   * Clears target first, so a second call throws instead of unbinding twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    RandomNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRandomTv = null;
    target.mAssetTv = null;
    target.mImageIv = null;
    target.mBackIv = null;
    target.mPager = null;
    target.mIndicator = null;

    // Listeners are detached so the views no longer reference the activity.
    randomView.setOnClickListener(null);
    randomView = null;
    assetView.setOnClickListener(null);
    assetView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
