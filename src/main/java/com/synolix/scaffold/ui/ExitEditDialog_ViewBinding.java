/*
 * Attaches click listeners for ExitEditDialog's exit and cancel views, found by id in the source
 * view, and removes them on unbind. The found views are kept in fields so that unbind can detach
 * their listeners.
 */
package com.synolix.scaffold.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class ExitEditDialog_ViewBinding implements Unbinder {
    private ExitEditDialog target;

    private View exitView;
    private View cancelView;

    @UiThread
    public ExitEditDialog_ViewBinding(final ExitEditDialog target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception if the id is missing; both views are
        // required.
        view = Utils.findRequiredView(source, R.id.exit_tv, "method 'onClickExit'");
        exitView = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // runs, so a quick double tap reaches onClickExit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickExit(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClickCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCancel(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind works once, and the target is cleared before the listeners are detached.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners drops their reference to the dialog held through the captured
        // target.
        exitView.setOnClickListener(null);
        exitView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
