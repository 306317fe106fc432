/*
 * Binds an ItemViewHolder's container and title fields to the views with those ids in the item
 * view, failing if either is missing, and clears both fields on unbind.
 */
package com.synolix.scaffold.pick;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class PreviewMenu$ItemViewHolder_ViewBinding implements Unbinder {
  private PreviewMenu.ItemViewHolder holder;

  @UiThread
  public PreviewMenu$ItemViewHolder_ViewBinding(PreviewMenu.ItemViewHolder holder, View source) {
    this.holder = holder;

    holder.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewMenu.ItemViewHolder holder = this.holder;
    // A second unbind throws because the first one dropped the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.container = null;
    holder.title = null;
  }
}
