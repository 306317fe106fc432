/*
 * Binds OcDescInputDialog to its layout. The constructor stores the input container and text field
 * into the dialog's fields and routes clicks on the submit view to onClickSubmit. unbind undoes
 * all of this.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class OcDescInputDialog_ViewBinding implements Unbinder {
  private OcDescInputDialog target;

  private View submitView;

  @UiThread
  public OcDescInputDialog_ViewBinding(OcDescInputDialog target, View source) {
    this.target = target;

    // These ids come from the input-name layout that OcDescInputDialog reuses. A missing id throws
    // as soon as binding runs.
    target.mInputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'mInputContainer'", ConstraintLayout.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClickSubmit'");
    submitView = view;
    // Debounced so that a fast double tap runs the callback and dismiss only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OcDescInputDialog target = this.target;
    // Throws on a second unbind. Removing the listener stops the submit view from holding the
    // dialog.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mInputContainer = null;
    target.mNameEt = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
