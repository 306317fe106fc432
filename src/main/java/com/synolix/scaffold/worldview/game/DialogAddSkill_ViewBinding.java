/*
 * Connects DialogAddSkill's six view fields to views found by id under a given root, and sets them
 * back to null on unbind.
 */
package com.synolix.scaffold.worldview.game;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class DialogAddSkill_ViewBinding implements Unbinder {
  private DialogAddSkill target;

  @UiThread
  public DialogAddSkill_ViewBinding(DialogAddSkill target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has the wrong type. value1 and value2
    // must be EditTexts because the dialog reads their text and applies an input filter to value1.
    target.doneTv = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'doneTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.value1, "field 'nameTv'", EditText.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.value2, "field 'gradeTv'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.keyTv = Utils.findRequiredViewAsType(source, R.id.key1, "field 'keyTv'", TextView.class);
    target.inputNumTv = Utils.findRequiredViewAsType(source, R.id.input_num1, "field 'inputNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAddSkill target = this.target;
    // A second unbind throws instead of running again, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneTv = null;
    target.nameTv = null;
    target.gradeTv = null;
    target.titleTv = null;
    target.keyTv = null;
    target.inputNumTv = null;
  }
}
