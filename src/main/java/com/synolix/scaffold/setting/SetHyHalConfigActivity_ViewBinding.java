/*
 * Assigns the five views of the hal config form to SetHyHalConfigActivity's fields by id, failing
 * if any view is missing or of the wrong type. It sets no listeners, because the activity attaches
 * its own click handlers. unbind nulls the fields and may be called only once.
 */
package com.synolix.scaffold.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class SetHyHalConfigActivity_ViewBinding implements Unbinder {
  private SetHyHalConfigActivity target;

  @UiThread
  public SetHyHalConfigActivity_ViewBinding(SetHyHalConfigActivity target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the view is absent or cannot be cast.
    target.btClose = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'btClose'", Button.class);
    target.cbEnable = Utils.findRequiredViewAsType(source, R.id.enable, "field 'cbEnable'", CheckBox.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.etIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'etIp'", EditText.class);
    target.etPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'etPort'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetHyHalConfigActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than succeed silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btClose = null;
    target.cbEnable = null;
    target.btSave = null;
    target.etIp = null;
    target.etPort = null;
  }
}
