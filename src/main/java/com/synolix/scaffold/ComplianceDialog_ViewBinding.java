/*
 * Binds a ComplianceDialog to its view tree: the constructor finds three text views and two
 * clickable views in source, stores the text views in the dialog's fields, and forwards clicks on
 * the other two to the dialog's agree and disagree handlers. unbind undoes each step and can run
 * only once.
 */
package com.synolix.scaffold;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ComplianceDialog_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind nulls it, so a second unbind throws.
     */
    private ComplianceDialog target;

    private View agreeView;
    private View disagreeView;

    @UiThread
    public ComplianceDialog_ViewBinding(final ComplianceDialog target, View source) {
        this.target = target;

        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mTipTv3 = Utils.findRequiredViewAsType(source, R.id.tip_tv_3, "field 'mTipTv3'", TextView.class);
        target.mAdditionTv = Utils.findRequiredViewAsType(source, R.id.addition_tv, "field 'mAdditionTv'", TextView.class);
        // Kept in a field so unbind can detach its listener later.
        agreeView = Utils.findRequiredView(source, R.id.agree_tv, "method 'onClickAgree'");
        // The debouncing listener drops a repeat click that comes before its pending reset runs,
        // so a fast double tap calls onClickAgree once.
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAgree(view);
            }
        });
        disagreeView = Utils.findRequiredView(source, R.id.disagree_tv, "method 'onClickDisagree'");
        disagreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickDisagree(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplianceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDescTv = null;
        target.mTipTv3 = null;
        target.mAdditionTv = null;

        // Clearing the listeners drops the anonymous classes that capture target, so views that
        // outlive the binding no longer keep the dialog reachable.
        agreeView.setOnClickListener(null);
        agreeView = null;
        disagreeView.setOnClickListener(null);
        disagreeView = null;
    }
}
