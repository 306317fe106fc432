/*
 * Connects FragmentInteraction's two ViewStub fields to their views in the inflated layout and
 * later releases them. Utils.findRequiredViewAsType fails when a view is absent or of another
 * type. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentInteraction_ViewBinding implements Unbinder {
  private FragmentInteraction target;

  @UiThread
  public FragmentInteraction_ViewBinding(FragmentInteraction target, View source) {
    this.target = target;

    target.mConfigViewStub = Utils.findRequiredViewAsType(source, R.id.empty_config_view, "field 'mConfigViewStub'", ViewStub.class);
    target.mInterViewStub = Utils.findRequiredViewAsType(source, R.id.normal_interaction_view, "field 'mInterViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentInteraction target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfigViewStub = null;
    target.mInterViewStub = null;
  }
}
