/*
 * Connects NewStoryActivity's panel, button and text-field fields to the views of its layout and
 * routes four clicks to it. save_tv is both stored as mSaveTv and wired to onClickSave, while
 * share_iv, back_iv and cancel_tv are only wired to their handlers, each through a debouncing
 * listener. Each lookup fails with its description if the layout lacks the id. unbind nulls the
 * fields, detaches all four listeners and throws if called twice.
 */
package com.synolix.scaffold.story;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class NewStoryActivity_ViewBinding implements Unbinder {
  private NewStoryActivity target;

  /**
   * These four references exist so unbind can remove the listeners attached in the constructor.
   */
  private View saveView;

  private View shareView;

  private View backView;

  private View cancelView;

  @UiThread
  public NewStoryActivity_ViewBinding(NewStoryActivity target, View source) {
    this.target = target;

    target.mViewFl = Utils.findRequiredViewAsType(source, R.id.view_fl, "field 'mViewFl'", FrameLayout.class);
    target.mEditFl = Utils.findRequiredViewAsType(source, R.id.edit_fl, "field 'mEditFl'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onClickSave'");
    // The view already found for the click is cast to TextView for the field, so one lookup serves
    // both.
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave(v);
      }
    });
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'mTitleEt'", EditText.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'onClickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStoryActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails fast instead of running on
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFl = null;
    target.mEditFl = null;
    target.mSaveTv = null;
    target.mTitleEt = null;
    target.mContentEt = null;

    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
