/*
 * Butter Knife binding for AssetNotEnoughDialog that binds no fields, only debounced click
 * listeners forwarding close and blind-box taps to the dialog. unbind removes both listeners and
 * throws if called twice.
 */
package com.synolix.scaffold.oc.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class AssetNotEnoughDialog_ViewBinding implements Unbinder {
    private AssetNotEnoughDialog target;

    /**
     * Held so unbind can detach the listeners.
     */
    private View viewClose;
    private View viewBlindBox;

    @UiThread
    public AssetNotEnoughDialog_ViewBinding(AssetNotEnoughDialog target, View source) {
        this.target = target;

        // Throws if the view tree lacks btn_close.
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
        // With no dialog fields to clear, target is checked and nulled directly, without the local
        // copy the other bindings use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewBlindBox.setOnClickListener(null);
        viewBlindBox = null;
    }
}
