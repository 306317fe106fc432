/*
 * A dialog fragment with exit and cancel actions: cancel dismisses it, while exit runs the
 * callback set through setCallback and leaves dismissal to that callback.
 */
package com.synolix.scaffold.ui;

import android.view.View;

import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallback;
import com.synolix.scaffold.R;

public class ExitEditDialog extends FragmentDialog {
    private ACallback callback;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_exit_edit_dialog;
    }

    @OnClick(R.id.exit_tv)
    void onClickExit(View view) {
        // With no callback set, exit does nothing and the dialog stays open.
        if (callback != null) {
            callback.call();
        }
    }

    @OnClick(R.id.cancel_tv)
    void onClickCancel(View view) {
        dismiss();
    }

    public void setCallback(ACallback callback) {
        this.callback = callback;
    }
}
