/*
 * Binds the template edit fragment's view fields to views found in a source hierarchy and routes
 * clicks on the scale and filter icons to the fragment's handlers. The constructor assigns every
 * field, and keeps the two clickable views in its own fields so unbind can detach their listeners
 * later. unbind clears the fragment's fields and listeners, and it may run only once per binding.
 */
package com.synolix.scaffold.template;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.loading.LoaderLayout;
import com.synolix.scaffold.R;
import com.synolix.scaffold.template.widget.TemplateEditView;

public class FragmentTemplateEdit_ViewBinding implements Unbinder {
  private FragmentTemplateEdit target;

  /**
   * Held only so unbind can remove the click listener; the fragment's own mIvScale field is nulled
   * separately.
   */
  private View viewIvScale;

  private View viewIvFilter;

  @UiThread
  public FragmentTemplateEdit_ViewBinding(final FragmentTemplateEdit target, View source) {
    this.target = target;

    View view;
    target.mTemplateLayout = Utils.findRequiredView(source, R.id.template_layout, "field 'mTemplateLayout'");
    target.mLoaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_view, "field 'mLoaderLayout'", LoaderLayout.class);
    target.mEditView = Utils.findRequiredViewAsType(source, R.id.template_view, "field 'mEditView'", TemplateEditView.class);
    target.mFrameView = Utils.findRequiredView(source, R.id.outer_frame, "field 'mFrameView'");
    // The description string names both the field and the handler, so a missing iv_scale view
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_scale, "field 'mIvScale' and method 'onClickScale'");
    target.mIvScale = Utils.castView(view, R.id.iv_scale, "field 'mIvScale'", ImageView.class);
    viewIvScale = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a double tap calls onClickScale once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScale(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter' and method 'onClickFilter'");
    target.mIvFilter = Utils.castView(view, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    viewIvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter(p0);
      }
    });
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTemplateEdit target = this.target;
    // A second unbind finds target already null and throws instead of clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is captured in a local first, so the field can be cleared before the fragment's
    // fields are nulled through that local.
    this.target = null;

    target.mTemplateLayout = null;
    target.mLoaderLayout = null;
    target.mEditView = null;
    target.mFrameView = null;
    target.mIvScale = null;
    target.mIvFilter = null;
    target.mIvEdit = null;

    // Removing the listeners drops the anonymous classes' references to the fragment along with
    // the views.
    viewIvScale.setOnClickListener(null);
    viewIvScale = null;
    viewIvFilter.setOnClickListener(null);
    viewIvFilter = null;
  }
}
