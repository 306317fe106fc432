/*
 * Dialog with no data of its own: close dismisses it, and the blind-box button reports a page-show
 * event with from "4", opens MainActivity with the extra 2 and dismisses.
 */
package com.synolix.scaffold.oc.dialog;

import android.view.View;

import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.dallevex.feedback.ReportUtil;

public class AssetNotEnoughDialog extends FragmentDialog {
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_asset_not_enough_dialog;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        // Nothing beyond the base setup; the dialog has no bound fields to fill.
        super.onContentViewCreated(contentView);


    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @OnClick({R.id.btn_close})
    void onClickClose(View view) {
        dismiss();
    }

    @OnClick({R.id.btn_go_blindbox})
    void onClickBlindBox(View view) {
        // from "4" separates this entry point from AssetIntroDialog's "3".
        ReportUtil.reportEventWithParam("sys/pageshow/iask", "展现/iasktab", "from", "4");
        OXBaseActivity.startActivityWithExtra(getContext(), MainActivity.class, 2);
        dismiss();
    }
}
