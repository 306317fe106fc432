/*
 * Connects a DialogFilterEdit to its inflated view. The constructor looks up the four seek bars by
 * id, assigns them into the dialog's fields, and routes clicks on the done view to onClick. unbind
 * reverses this by clearing those fields and the click listener, and it may run only once, because
 * a second call throws.
 */
package com.synolix.scaffold.template;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class DialogFilterEdit_ViewBinding implements Unbinder {
  private DialogFilterEdit target;

  private View doneView;

  @UiThread
  public DialogFilterEdit_ViewBinding(final DialogFilterEdit target, View root) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an AppCompatSeekBar,
    // and the quoted text names the field in that error.
    target.mRotateSeekBar = Utils.findRequiredViewAsType(root, R.id.seekBar_rotate, "field 'mRotateSeekBar'", AppCompatSeekBar.class);
    target.mSaturationSeekBar = Utils.findRequiredViewAsType(root, R.id.seekBar_saturation, "field 'mSaturationSeekBar'", AppCompatSeekBar.class);
    target.mScaleSeekBar = Utils.findRequiredViewAsType(root, R.id.seekBar_scale, "field 'mScaleSeekBar'", AppCompatSeekBar.class);
    target.mAlphaSeekBar = Utils.findRequiredViewAsType(root, R.id.seekBar_alpha, "field 'mAlphaSeekBar'", AppCompatSeekBar.class);
    View view;
    // Kept in a field so unbind can remove the listener later.
    view = Utils.findRequiredView(root, R.id.tv_done, "method 'onClick'");
    doneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // call onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFilterEdit target = this.target;
    // Because target is nulled just below, this check catches any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mRotateSeekBar = null;
    target.mSaturationSeekBar = null;
    target.mScaleSeekBar = null;
    target.mAlphaSeekBar = null;

    // Removing the listener drops the anonymous listener's reference to the dialog.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
