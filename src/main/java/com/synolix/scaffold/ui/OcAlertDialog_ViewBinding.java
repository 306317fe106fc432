/*
 * Binds the title, description, cancel and confirm views of the alert dialog to its fields and
 * routes taps on cancel_tv and confirm_tv to onClickCancel and onClickConfirm. The two button
 * views are also kept here, so unbind can detach their listeners along with clearing the four
 * fields.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class OcAlertDialog_ViewBinding implements Unbinder {
    private OcAlertDialog target;

    private View cancelView;

    private View confirmView;

    @UiThread
    public OcAlertDialog_ViewBinding(final OcAlertDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        // One view serves as both field and click source. findRequiredView fails if cancel_tv is
        // missing, and castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelBtn' and method 'onClickCancel'");
        target.mCancelBtn = Utils.castView(view, R.id.cancel_tv, "field 'mCancelBtn'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener hands the tapped view to the dialog and drops further taps
        // that arrive before it re-enables, so quick repeated taps do not each run the handler.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        OcAlertDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mCancelBtn = null;
        target.mConfirmBtn = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
