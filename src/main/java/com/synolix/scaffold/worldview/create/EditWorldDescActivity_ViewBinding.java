/*
 * Binds EditWorldDescActivity's toolbar, description field and counter text to the views with
 * matching ids, and fails if any id is missing or has the wrong type. unbind clears those fields
 * once and throws if it is called again. No click listeners are wired here, so saving goes through
 * the activity's own action callback.
 */
package com.synolix.scaffold.worldview.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.ox.ui.OXToolbar;
import com.synolix.scaffold.R;

public class EditWorldDescActivity_ViewBinding implements Unbinder {
  private EditWorldDescActivity target;

  @UiThread
  public EditWorldDescActivity_ViewBinding(EditWorldDescActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", OXToolbar.class);
    target.descEt = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descEt'", EditText.class);
    target.wordNum = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'wordNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWorldDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.descEt = null;
    target.wordNum = null;
  }
}
