/*
 * Wires NewPostActivity's views. The constructor looks up each required view by id in source,
 * casts it and stores it on the activity. It also gives the publish view a debounced click that
 * calls onClickSave. unbind undoes this once by nulling the activity's fields and removing the
 * click listener; a second call throws IllegalStateException.
 */
package com.synolix.scaffold.iask;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.FlowLayout;
import com.synolix.scaffold.R;

public class NewPostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private com.synolix.scaffold.iask.NewPostActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View publishView;

  @UiThread
  public NewPostActivity_ViewBinding(final com.synolix.scaffold.iask.NewPostActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // quoted text names the field in that error.
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'mTitleEt'", EditText.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
    // Looked up untyped first because this one view feeds both the mPublishTv field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'mPublishTv' and method 'onClickSave'");
    target.mPublishTv = Utils.castView(view, R.id.publish_tv, "field 'mPublishTv'", TextView.class);
    publishView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not run
    // onClickSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave(v);
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.images_fl, "field 'mFlowLayout'", FlowLayout.class);
    target.copyRightSwitch = Utils.findRequiredViewAsType(source, R.id.copy_right_switch, "field 'copyRightSwitch'", SwitchCompat.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.synolix.scaffold.iask.NewPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleEt = null;
    target.mContentEt = null;
    target.mPublishTv = null;
    target.mFlowLayout = null;
    target.copyRightSwitch = null;
    target.flowLayout = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
