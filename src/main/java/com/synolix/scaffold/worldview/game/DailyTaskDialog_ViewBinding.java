/*
 * Connects DailyTaskDialog's three text-view fields to views found by id under a given root, and
 * clears them again on unbind.
 */
package com.synolix.scaffold.worldview.game;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class DailyTaskDialog_ViewBinding implements Unbinder {
  private DailyTaskDialog target;

  @UiThread
  public DailyTaskDialog_ViewBinding(DailyTaskDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or is not a TextView, so a layout
    // without one of these ids fails at bind time rather than on first use.
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descTv'", TextView.class);
    target.taskRewardTv = Utils.findRequiredViewAsType(source, R.id.task_reward, "field 'taskRewardTv'", TextView.class);
    target.taskStateTv = Utils.findRequiredViewAsType(source, R.id.task_state, "field 'taskStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTaskDialog target = this.target;
    // Because target is cleared first, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTv = null;
    target.taskRewardTv = null;
    target.taskStateTv = null;
  }
}
