/*
 * Binds the dialog's title view and its close and share buttons onto the target's fields and
 * routes button clicks to its onClickClose and onClickShare methods. The constructor does all the
 * binding at once; unbind reverses it, clearing the fields and the listeners, and may run only
 * once per binding.
 */
package com.synolix.scaffold.imagebook;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.scaffold.R;

public class NewOcImageDialog_ViewBinding implements Unbinder {
    private NewOcImageDialog target;

    /**
     * Held only so unbind can remove the click listeners from the same views after the target's
     * fields are cleared.
     */
    private View closeView;
    private View shareView;

    @UiThread
    public NewOcImageDialog_ViewBinding(final NewOcImageDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onClickClose'");
        target.mBtnClose = view;
        closeView = view;
        // DebouncingOnClickListener drops a click arriving right after another, so a quick double
        // tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickClose(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onClickShare'");
        target.mBtnShare = view;
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickShare(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewOcImageDialog target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mBtnClose = null;
        target.mBtnShare = null;

        closeView.setOnClickListener(null);
        closeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
