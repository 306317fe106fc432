/*
 * Binds the dialog's content text field and routes clicks on the close icon to onClickClose. It
 * keeps the close view so that unbind can detach the listener and clear the field. Like the other
 * bindings, it can only be unbound once.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class DialogSettingDesc_ViewBinding implements Unbinder {
    private DialogSettingDesc target;

    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    private View closeView;

    @UiThread
    public DialogSettingDesc_ViewBinding(final DialogSettingDesc target, View source) {
        this.target = target;

        View view;
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
        closeView = view;
        // Butter Knife's debouncing listener drops rapid repeated clicks, so a double tap calls
        // onClickClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickClose(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogSettingDesc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;

        // Detaches the listener so the icon no longer calls into the unbound dialog.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
