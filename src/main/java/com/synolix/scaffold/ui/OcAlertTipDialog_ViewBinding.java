/*
 * Binds the tip dialog's title, description, two buttons and checkbox to its fields and sends taps
 * on cancel_tv and confirm_tv to onClickCancel and onClickConfirm. It keeps the two button views
 * so unbind can remove their listeners; unbind also clears all five fields.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class OcAlertTipDialog_ViewBinding implements Unbinder {
    private OcAlertTipDialog target;

    private View cancelView;

    private View confirmView;

    @UiThread
    public OcAlertTipDialog_ViewBinding(final OcAlertTipDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        // findRequiredView fails when the id is absent, and castView checks that the found view is
        // a TextView before it is stored as mCancelBtn. confirm_tv goes through the same steps.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelBtn' and method 'onClickCancel'");
        target.mCancelBtn = Utils.castView(view, R.id.cancel_tv, "field 'mCancelBtn'", TextView.class);
        cancelView = view;
        // Taps go through the debouncing listener, which drops taps arriving in quick succession,
        // and pass the tapped view to the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'mConfirmBtn' and method 'onClickConfirm'");
        target.mConfirmBtn = Utils.castView(view, R.id.confirm_tv, "field 'mConfirmBtn'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickConfirm(v);
            }
        });
        // The checkbox is bound without a click handler; the dialog attaches its own change
        // listener in onContentViewCreated.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_tip, "field 'mCheckBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OcAlertTipDialog target = this.target;
        // A second unbind throws, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mCancelBtn = null;
        target.mConfirmBtn = null;
        target.mCheckBox = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
