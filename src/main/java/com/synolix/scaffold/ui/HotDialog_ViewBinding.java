/*
 * Connects hot_iv in the dialog's view to HotDialog.onClickHot through a debouncing click
 * listener. It keeps that view so unbind can detach the listener again.
 */
package com.synolix.scaffold.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class HotDialog_ViewBinding implements Unbinder {
    private HotDialog target;

    private View hotView;

    @UiThread
    public HotDialog_ViewBinding(final HotDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.hot_iv, "method 'onClickHot'");
        hotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHot();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind works once: a second call finds target already null and throws. Removing the
        // listener stops taps from reaching the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        hotView.setOnClickListener(null);
        hotView = null;
    }
}
