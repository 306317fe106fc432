/*
 * Binds the avatar fragment's views by id and routes clicks on the world view and trend views to
 * its onClick, undoing both on unbind.
 */
package com.synolix.scaffold.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentProfileAvatar_ViewBinding implements Unbinder {
  private FragmentProfileAvatar target;

  /**
   * References to the two clickable views are kept so unbind can remove their listeners; trend has
   * no field in the fragment.
   */
  private View worldViewRef;
  private View trendRef;

  @UiThread
  public FragmentProfileAvatar_ViewBinding(final FragmentProfileAvatar target, View source) {
    this.target = target;

    target.mLayoutView = Utils.findRequiredView(source, R.id.layout_view, "field 'mLayoutView'");
    target.mAvatarCv = Utils.findRequiredViewAsType(source, R.id.image_cv, "field 'mAvatarCv'", CardView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mAvatarIv'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_oc_desc, "field 'mTvDesc'", TextView.class);
    View view;
    // world_view is both a field and a click target, so it is looked up once, then cast, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.world_view, "field 'worldView' and method 'onClick'");
    target.worldView = Utils.castView(view, R.id.world_view, "field 'worldView'", ImageView.class);
    worldViewRef = view;
    // The debouncing listener forwards the clicked view to onClick, which tells the two buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trend, "method 'onClick'");
    trendRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProfileAvatar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutView = null;
    target.mAvatarCv = null;
    target.mAvatarIv = null;
    target.mTvDesc = null;
    target.worldView = null;
    target.mTvFans = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the unbound fragment.
    worldViewRef.setOnClickListener(null);
    worldViewRef = null;
    trendRef.setOnClickListener(null);
    trendRef = null;
  }
}
