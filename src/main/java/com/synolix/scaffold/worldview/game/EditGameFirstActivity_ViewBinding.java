/*
 * Connects EditGameFirstActivity's switch and list fields to views found by id, and clears them on
 * unbind.
 */
package com.synolix.scaffold.worldview.game;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class EditGameFirstActivity_ViewBinding implements Unbinder {
  private EditGameFirstActivity target;

  @UiThread
  public EditGameFirstActivity_ViewBinding(EditGameFirstActivity target, View source) {
    this.target = target;

    // Throws if game_switch is not a SwitchCompat or if recyclerview is missing, so a layout
    // mismatch shows up at bind time.
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.game_switch, "field 'switchCompat'", SwitchCompat.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGameFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw.
    this.target = null;

    target.switchCompat = null;
    target.recyclerView = null;
  }
}
