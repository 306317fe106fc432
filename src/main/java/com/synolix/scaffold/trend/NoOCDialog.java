/*
 * Shows an overlaid dialog built from fragment_no_oc_dialog, whose create button runs a callback
 * supplied through setCallback.
 */
package com.synolix.scaffold.trend;

import android.view.View;

import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallback;
import com.synolix.scaffold.R;

public class NoOCDialog extends FragmentDialog {

    private ACallback callback5;

    @OnClick(R.id.create_tv)
    void onClickCreate(View v) {
        if (callback5 != null) {
            callback5.call();
        }
    }


    public void setCallback(ACallback callback) {
        this.callback5 = callback;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_no_oc_dialog;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }
}
