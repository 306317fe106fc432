/*
 * Binds the activity's annotated view fields to views found by id in the given root and routes
 * clicks on the filter label to onFilterClick. findRequiredView throws at bind time when an id is
 * missing, so the screen cannot open with an incomplete layout. unbind reverses this work: it
 * nulls every bound field and detaches the click listener, and it can run only once.
 */
package com.synolix.scaffold.imagebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.OXToolbar;
import com.synolix.scaffold.R;

public class OcImageTemplateActivity_ViewBinding implements Unbinder {
  private OcImageTemplateActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View filterView;

  @UiThread
  public OcImageTemplateActivity_ViewBinding(final OcImageTemplateActivity target, View source) {
    this.target = target;

    target.mOcImageView = Utils.findRequiredViewAsType(source, R.id.iv_oc, "field 'mOcImageView'", ImageView.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg_cover, "field 'mBgIv'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OXToolbar.class);
    target.templateFragmentContainer = Utils.findRequiredView(source, R.id.template_container, "field 'templateFragmentContainer'");
    target.templateListContainer = Utils.findRequiredView(source, R.id.fragment_container, "field 'templateListContainer'");
    target.carrotTv = Utils.findRequiredViewAsType(source, R.id.carrot_tv, "field 'carrotTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onFilterClick'");
    target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
    filterView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
    target.mPreLayout = Utils.findRequiredView(source, R.id.pre_layout, "field 'mPreLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OcImageTemplateActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOcImageView = null;
    target.mBgIv = null;
    target.mToolbar = null;
    target.templateFragmentContainer = null;
    target.templateListContainer = null;
    target.carrotTv = null;
    target.filterTv = null;
    target.mPreLayout = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
