/*
 * Wires SearchActivity's fields to its layout. Every view is looked up as required, so a missing
 * id fails during binding. close_iv is both stored and given a click listener that calls
 * onClickClose. unbind nulls each field, detaches that listener and throws if run a second time.
 */
package com.synolix.scaffold.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.ox.ui.widget.CompatEditText;
import com.synolix.scaffold.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after mCloseIv is cleared.
   */
  private View viewCloseIv;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
    target.mInputContainer = Utils.findRequiredView(source, R.id.input_container, "field 'mInputContainer'");
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", CompatEditText.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'mCloseIv' and method 'onClickClose'");
    target.mCloseIv = Utils.castView(view, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    viewCloseIv = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
    target.mContentLl = Utils.findRequiredView(source, R.id.content_ll, "field 'mContentLl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFl = null;
    target.mInputContainer = null;
    target.mSearchEt = null;
    target.mCloseIv = null;
    target.mHintTv = null;
    target.mContentLl = null;

    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
