/*
 * Fills EditNickNameActivity's two view fields from the root view when constructed, and nulls them
 * in unbind. findRequiredViewAsType throws if an id is missing or the view has another type. The
 * string argument names the field in that error.
 */
package com.synolix.scaffold.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity activity;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity activity, View root) {
    this.activity = activity;
    activity.nickNameEt = Utils.findRequiredViewAsType(root, R.id.nickname_et, "field 'nickNameEt'", EditText.class);
    activity.delIv = Utils.findRequiredViewAsType(root, R.id.del_iv, "field 'delIv'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EditNickNameActivity activity = this.activity;
    // The activity reference is cleared on the first unbind, so a second call fails here instead
    // of silently doing nothing.
    if(activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.nickNameEt = null;
    activity.delIv = null;
  }
}
