/*
 * Fills ArchiveTemplateActivity's three view fields from the inflated layout and clears them on
 * unbind.
 */
package com.synolix.scaffold.archives;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class ArchiveTemplateActivity_ViewBinding implements Unbinder {
  private ArchiveTemplateActivity target;

  @UiThread
  public ArchiveTemplateActivity_ViewBinding(ArchiveTemplateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is of another type, so the
    // layout must contain all three views.
    target.templateImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'templateImg'", ImageView.class);
    target.imgContainer = Utils.findRequiredViewAsType(source, R.id.img_container, "field 'imgContainer'", ConstraintLayout.class);
    target.carrotTv = Utils.findRequiredViewAsType(source, R.id.carrot_tv, "field 'carrotTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchiveTemplateActivity target = this.target;
    // A second unbind throws. After unbind the fields are null, so code that touches them must
    // expect that, as updateImageLayout does with its null check on templateImg.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateImg = null;
    target.imgContainer = null;
    target.carrotTv = null;
  }
}
