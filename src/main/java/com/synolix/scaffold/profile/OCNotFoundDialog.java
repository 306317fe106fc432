/*
 * Overlay dialog whose OK text only dismisses it; OcProfileActivity shows it when a character
 * lookup fails with 404 and finishes itself on dismissal.
 */
package com.synolix.scaffold.profile;

import android.view.View;

import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.scaffold.R;

public class OCNotFoundDialog extends FragmentDialog {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_oc_not_found_dialog;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @OnClick(R.id.ok_tv)
    void onClickOK(View view) {
        dismiss();
    }
}
