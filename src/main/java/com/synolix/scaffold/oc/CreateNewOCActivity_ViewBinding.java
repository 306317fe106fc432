/*
 * Binds CreateNewOCActivity's view fields by id from a source view, failing on any id that is
 * missing or of the wrong type. The filter view's click goes to onFilterClick through a debouncing
 * listener. unbind clears every bound field and the click listener, and a second call throws
 * because the target has already been cleared.
 */
package com.synolix.scaffold.oc;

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

public class CreateNewOCActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: null after unbind, which is how a repeated unbind is detected.
   */
  private CreateNewOCActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been cleared.
   */
  private View filterView;

  @UiThread
  public CreateNewOCActivity_ViewBinding(final CreateNewOCActivity target, View source) {
    this.target = target;

    View view;
    target.mOcImageView = Utils.findRequiredViewAsType(source, R.id.iv_oc, "field 'mOcImageView'", ImageView.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg_cover, "field 'mBgIv'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OXToolbar.class);
    target.templateFragmentContainer = Utils.findRequiredView(source, R.id.template_container, "field 'templateFragmentContainer'");
    target.templateListContainer = Utils.findRequiredView(source, R.id.fragment_container, "field 'templateListContainer'");
    target.carrotTv = Utils.findRequiredViewAsType(source, R.id.carrot_tv, "field 'carrotTv'", TextView.class);
    // One lookup serves both the field and the click binding, so the description names both for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onFilterClick'");
    target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
    filterView = view;
    // Rapid repeat clicks are swallowed before they reach onFilterClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFilterClick(clickedView);
      }
    });
    target.mPreLayout = Utils.findRequiredView(source, R.id.pre_layout, "field 'mPreLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewOCActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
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
