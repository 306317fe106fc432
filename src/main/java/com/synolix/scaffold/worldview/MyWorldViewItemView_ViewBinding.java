/*
 * Binds seven child views of a world-view item layout onto the fields of a MyWorldViewItemView.
 * Each view is looked up by resource id and cast to TextView or ImageView. unbind() later nulls
 * the same fields so the views can be released.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class MyWorldViewItemView_ViewBinding implements Unbinder {
  private MyWorldViewItemView target;

  @UiThread
  public MyWorldViewItemView_ViewBinding(MyWorldViewItemView target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception Butter Knife raises when the id is
    // missing from the layout or the view has a different type.
    target.worldviewNameTv = Utils.findRequiredViewAsType(source, R.id.worldview_name, "field 'worldviewNameTv'", TextView.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'bgIv'", ImageView.class);
    target.permissionTv = Utils.findRequiredViewAsType(source, R.id.permissin, "field 'permissionTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descTv'", TextView.class);
    target.createTv = Utils.findRequiredViewAsType(source, R.id.my_create, "field 'createTv'", TextView.class);
    target.ocIdentity = Utils.findRequiredViewAsType(source, R.id.oc_identity, "field 'ocIdentity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorldViewItemView target = this.target;
    // Binding is one-shot: target is nulled just below, so a second unbind() call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.worldviewNameTv = null;
    target.bgIv = null;
    target.permissionTv = null;
    target.headIv = null;
    target.descTv = null;
    target.createTv = null;
    target.ocIdentity = null;
  }
}
