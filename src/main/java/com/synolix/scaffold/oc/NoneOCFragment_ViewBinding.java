/*
 * Connects NoneOCFragment to its layout. The ad image goes into adIv, and the create and random
 * views get click listeners that call onClickCreate and onClickRandom. Both views are kept in
 * fields so unbind can remove those listeners.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class NoneOCFragment_ViewBinding implements Unbinder {
  private NoneOCFragment target;

  private View createView;
  private View randomView;

  @UiThread
  public NoneOCFragment_ViewBinding(final NoneOCFragment target, View source) {
    this.target = target;

    target.adIv = Utils.findRequiredViewAsType(source, R.id.ads_iv, "field 'adIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.create_fl, "method 'onClickCreate'");
    createView = view;
    // The debouncing listener ignores a second tap that arrives before the main thread's next
    // pass, so a quick double tap starts the login and picker flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCreate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.random_fl, "method 'onClickRandom'");
    randomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRandom(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoneOCFragment target = this.target;
    // A second unbind throws. Otherwise adIv is cleared and both listeners are removed, so the
    // views stop referencing the fragment.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.adIv = null;

    createView.setOnClickListener(null);
    createView = null;
    randomView.setOnClickListener(null);
    randomView = null;
  }
}
