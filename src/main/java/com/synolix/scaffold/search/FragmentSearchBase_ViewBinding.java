/*
 * Connects FragmentSearchBase to its layout. The constructor looks up loading_rl as an optional
 * view and leaves the field null if the view is absent, which is why the show and hide helpers
 * null-check it. unbind clears the field and throws if called twice.
 */
package com.synolix.scaffold.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentSearchBase_ViewBinding implements Unbinder {
  private FragmentSearchBase target;

  @UiThread
  public FragmentSearchBase_ViewBinding(FragmentSearchBase target, View source) {
    this.target = target;

    target.mLoadingRL = Utils.findOptionalViewAsType(source, R.id.loading_rl, "field 'mLoadingRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSearchBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingRL = null;
  }
}
