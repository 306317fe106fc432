/*
 * Binds GoodsDetailActivity's views from a source view into its fields, and clears them again in
 * unbind. The constructor looks up each view by id and casts it to the field's type. unbind nulls
 * the same seven fields, so it must run after construction and only once.
 */
package com.synolix.scaffold.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same activity. unbind sets it to null, which is how a second call
   * is detected.
   */
  private GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name goes into the message.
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
    GoodsDetailActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmplateIv = null;
    target.tmplateNameTv = null;
    target.categoryTv = null;
    target.useTv = null;
    target.useBtn = null;
    target.carrtoIv = null;
    target.myCarrotTv = null;
  }
}
