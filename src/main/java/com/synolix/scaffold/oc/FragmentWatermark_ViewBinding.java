/*
 * Connects FragmentWatermark's three view fields to views found under a source view and routes
 * clicks on the previous and save buttons to onClickPrevious and onClickSave. The constructor
 * keeps a reference to both buttons so unbind can detach their listeners. unbind clears the fields
 * and listeners, and it can succeed only once.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class FragmentWatermark_ViewBinding implements Unbinder {
  private FragmentWatermark target;

  private View viewPrevious;

  private View viewSave;

  @UiThread
  public FragmentWatermark_ViewBinding(final FragmentWatermark target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.previous_tv, "field 'mPreviousTv' and method 'onClickPrevious'");
    // castView checks that the found view is a TextView and throws if it is not, naming the field
    // in the message.
    target.mPreviousTv = Utils.castView(view, R.id.previous_tv, "field 'mPreviousTv'", TextView.class);
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevious(p0);
      }
    });
    // The recycler view must exist under source with this id, or binding fails here before the
    // save button is wired.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.images_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onClickSave'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWatermark target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviousTv = null;
    target.mRecyclerView = null;
    target.mSaveTv = null;

    // Removing the listeners drops the anonymous classes that hold target, so the buttons no
    // longer keep the fragment reachable.
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
