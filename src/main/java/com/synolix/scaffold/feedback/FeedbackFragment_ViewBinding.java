/*
 * Connects FeedbackFragment's view fields and click handlers to the views of an inflated layout,
 * and later disconnects them. The constructor looks up each id in source, casts it to the field's
 * type and stores it on the target. Six of the views also get a DebouncingOnClickListener that
 * forwards to the matching fragment method, and those six are kept here so unbind can clear them.
 * unbind may run only once, after which the fragment's view fields are null.
 */
package com.synolix.scaffold.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind uses this to detect the repeat.
   */
  private FeedbackFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View backView;
  private View optionView;
  private View addImageView;
  private View delImageView;
  private View submitView;
  private View copyRightView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so
    // dropping a view from the layout surfaces here rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'back'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later pass of
    // the main thread, so a quick double tap reaches back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'mOptionTv' and method 'onClickSyncOptions'");
    target.mOptionTv = Utils.castView(view, R.id.tv_option, "field 'mOptionTv'", TextView.class);
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSyncOptions(v);
      }
    });
    // The two text fields have no click handler, so each is found and cast in one step and not
    // kept for unbind.
    target.mContractEt = Utils.findRequiredViewAsType(source, R.id.contract_et, "field 'mContractEt'", EditText.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_image_iv, "field 'mAddImageIv' and method 'onClickAddImage'");
    target.mAddImageIv = Utils.castView(view, R.id.add_image_iv, "field 'mAddImageIv'", ImageView.class);
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_image_iv, "field 'mDelImageIv' and method 'onClickDelImage'");
    target.mDelImageIv = Utils.castView(view, R.id.del_image_iv, "field 'mDelImageIv'", ImageView.class);
    delImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onSubmit'");
    target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    submitView = view;
    // Together with onSubmit disabling the button, debouncing keeps rapid taps from sending
    // feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_right_tv, "field 'copyRightTv' and method 'onClickSupportEmail'");
    target.copyRightTv = Utils.castView(view, R.id.copy_right_tv, "field 'copyRightTv'", TextView.class);
    copyRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSupportEmail(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment method that touches these views fails with a NullPointerException.
    target.mBackIv = null;
    target.mOptionTv = null;
    target.mContractEt = null;
    target.mContentEt = null;
    target.mAddImageIv = null;
    target.mDelImageIv = null;
    target.mSubmitTv = null;
    target.copyRightTv = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, each of which
    // references the fragment through target.
    backView.setOnClickListener(null);
    backView = null;
    optionView.setOnClickListener(null);
    optionView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    delImageView.setOnClickListener(null);
    delImageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    copyRightView.setOnClickListener(null);
    copyRightView = null;
  }
}
