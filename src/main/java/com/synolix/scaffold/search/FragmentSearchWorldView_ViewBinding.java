/*
 * Extends the base binding to also find the required rv list; the superclass binds the loading
 * view first. unbind clears rv, then lets the superclass clear its own field, and throws if
 * repeated.
 */
package com.synolix.scaffold.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentSearchWorldView_ViewBinding extends FragmentSearchBase_ViewBinding {
  private FragmentSearchWorldView target;

  @UiThread
  public FragmentSearchWorldView_ViewBinding(FragmentSearchWorldView target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentSearchWorldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
