/*
 * Connects FragmentZoneTrends.NormalHolder's zone item view and "more" text view to views looked
 * up by id under the given source view. unbind nulls them and may be called only once.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;
import com.synolix.scaffold.ui.RecomWorldViewItemView;

public class FragmentZoneTrends$NormalHolder_ViewBinding implements Unbinder {
  private FragmentZoneTrends.NormalHolder target;

  @UiThread
  public FragmentZoneTrends$NormalHolder_ViewBinding(FragmentZoneTrends.NormalHolder target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view type does
    // not match.
    target.mZoneItem = Utils.findRequiredViewAsType(source, R.id.zone_item, "field 'mZoneItem'", RecomWorldViewItemView.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'mMoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentZoneTrends.NormalHolder target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both holder fields are nulled so the holder no longer references these views.
    target.mZoneItem = null;
    target.mMoreTv = null;
  }
}
