/*
 * Finds the ok_tv view and forwards its clicks to OCNotFoundDialog.onClickOK through a debouncing
 * listener. The view is kept in okView so that unbind can detach the listener.
 */
package com.synolix.scaffold.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class OCNotFoundDialog_ViewBinding implements Unbinder {
    private OCNotFoundDialog target;

    /**
     * Kept only so unbind can remove the click listener again.
     */
    private View okView;

    @UiThread
    public OCNotFoundDialog_ViewBinding(final OCNotFoundDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onClickOK'");
        okView = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // dismiss is not run twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickOK(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unlike the other bindings, this checks the field itself; a repeated unbind still throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener releases the anonymous class's captured reference to the dialog.
        okView.setOnClickListener(null);
        okView = null;
    }
}
