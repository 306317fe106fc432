/*
 * Butter Knife binding for AssetIntroDialog: it assigns the title view and attaches debounced
 * click listeners that forward close and blind-box taps to the dialog. unbind clears the field and
 * both listeners and may run only once.
 */
package com.synolix.scaffold.oc.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class AssetIntroDialog_ViewBinding implements Unbinder {
    private AssetIntroDialog target;

    /**
     * Kept so unbind can remove the listeners.
     */
    private View viewClose;
    private View viewBlindBox;

    @UiThread
    public AssetIntroDialog_ViewBinding(AssetIntroDialog target, View source) {
        this.target = target;

        // Throws if tv_title is absent or not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        viewClose = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose(v);
            }
        });
        viewBlindBox = Utils.findRequiredView(source, R.id.btn_go_blindbox, "method 'onClickBlindBox'");
        viewBlindBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBlindBox(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetIntroDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line a second unbind throws at the check instead of reaching the null views.
        this.target = null;

        target.mTvTitle = null;

        // Detaching the listeners releases the dialog they captured.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewBlindBox.setOnClickListener(null);
        viewBlindBox = null;
    }
}
