/*
 * Binds OcGiftDialog's count text view and attaches click listeners to the close and blind-box
 * buttons, which call onClickClose and onClickBlindBox. unbind clears the text field and removes
 * both listeners.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class OcGiftDialog_ViewBinding implements Unbinder {
  private OcGiftDialog target;

  private View closeView;
  private View blindBoxView;

  @UiThread
  public OcGiftDialog_ViewBinding(OcGiftDialog target, View source) {
    this.target = target;

    // Throws with a message naming mTvCarrot if the layout lacks that id, so the field is set
    // before onContentViewCreated writes to it.
    target.mTvCarrot = Utils.findRequiredViewAsType(source, R.id.tv_carrot, "field 'mTvCarrot'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    closeView = view;
    // Each debounced listener drops a second tap that arrives before the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_blindbox, "method 'onClickBlindBox'");
    blindBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBlindBox(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OcGiftDialog target = this.target;
    if (target == null) {
      // A second unbind throws. Each button view is kept in a field so that its listener can be
      // removed here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvCarrot = null;

    closeView.setOnClickListener(null);
    closeView = null;
    blindBoxView.setOnClickListener(null);
    blindBoxView = null;
  }
}
