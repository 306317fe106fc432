/*
 * Wires an InputNameDialog to its layout. The constructor looks up the input container and the
 * name field and stores them on the dialog, then routes clicks on the submit view to
 * onClickSubmit. unbind undoes all of this and can run only once.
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

public class InputNameDialog_ViewBinding implements Unbinder {
  private InputNameDialog dialog;

  private View submitView;

  @UiThread
  public InputNameDialog_ViewBinding(InputNameDialog dialog, View source) {
    this.dialog = dialog;

    // Each required lookup throws, with the description string naming the field or method, if the
    // layout lacks that id. A missing view therefore shows up as soon as binding runs.
    dialog.mInputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'mInputContainer'", ConstraintLayout.class);
    dialog.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClickSubmit'");
    submitView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread's next
    // pass, so a quick double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onClickSubmit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputNameDialog dialog = this.dialog;
    // A second unbind call throws instead of passing silently. Removing the listener below stops
    // the submit view from holding a reference to the dialog.
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.mInputContainer = null;
    dialog.mNameEt = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
