/*
 * Assigns the dialog's root ConstraintLayout to its rootview field from the given view, and unbind
 * clears that field again. unbind works once per binding.
 */
package com.synolix.scaffold.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class PostGuideDialog_ViewBinding implements Unbinder {
  private PostGuideDialog target;

  @UiThread
  public PostGuideDialog_ViewBinding(PostGuideDialog target, View source) {
    this.target = target;

    target.rootview = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootview'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostGuideDialog target = this.target;
    // A second unbind on the same binding throws IllegalStateException because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootview = null;
  }
}
