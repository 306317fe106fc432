/*
 * Looks up the seven views of the template detail activity by id, stores them in its fields, and
 * clears them again on unbind. findRequiredViewAsType fails at bind time if a view is missing from
 * the layout or has the wrong class, so layout ids and field types must stay in step.
 */
package com.synolix.scaffold.imagebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class OcTemplateDetailActivity_ViewBinding implements Unbinder {
  private OcTemplateDetailActivity target;

  @UiThread
  public OcTemplateDetailActivity_ViewBinding(OcTemplateDetailActivity target, View source) {
    this.target = target;

    target.tmplateIv = Utils.findRequiredViewAsType(source, R.id.img, "field 'tmplateIv'", ImageView.class);
    target.tmplateNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'tmplateNameTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category, "field 'categoryTv'", TextView.class);
    target.useTv = Utils.findRequiredViewAsType(source, R.id.use_tv, "field 'useTv'", TextView.class);
    target.useBtn = Utils.findRequiredViewAsType(source, R.id.use_btn, "field 'useBtn'", LinearLayout.class);
    target.carrtoIv = Utils.findRequiredViewAsType(source, R.id.carrot, "field 'carrtoIv'", ImageView.class);
    target.myCarrotTv = Utils.findRequiredViewAsType(source, R.id.carrot_tv, "field 'myCarrotTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws instead of silently
    // running again.
    OcTemplateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds references to the views once
    // unbound.
    target.tmplateIv = null;
    target.tmplateNameTv = null;
    target.categoryTv = null;
    target.useTv = null;
    target.useBtn = null;
    target.carrtoIv = null;
    target.myCarrotTv = null;
  }
}
