/*
 * Binds EditWorldIDDescActivity's toolbar, description field, name field and counter to the views
 * with matching ids, and stops with an error if any of them is missing or has another type. unbind
 * nulls those four fields and drops the activity reference; calling it a second time throws
 * IllegalStateException. Click handling is left to the activity.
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

public class EditWorldIDDescActivity_ViewBinding implements Unbinder {
  private EditWorldIDDescActivity target;

  @UiThread
  public EditWorldIDDescActivity_ViewBinding(EditWorldIDDescActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", OXToolbar.class);
    target.descEt = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descEt'", EditText.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.wordNum = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'wordNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWorldIDDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a later unbind hit the exception above.
    this.target = null;

    target.toolbar = null;
    target.descEt = null;
    target.titleEt = null;
    target.wordNum = null;
  }
}
