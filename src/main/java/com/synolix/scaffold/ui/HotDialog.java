/*
 * A centered dialog with an overlay that explains the hot value; tapping hot_iv dismisses it.
 * showHotExplain opens it and reports a click event tagged with the given place name.
 */
package com.synolix.scaffold.ui;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.scaffold.R;
import com.dallevex.feedback.ReportUtil;

public class HotDialog extends FragmentDialog {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_hot_explain;
    }

    @OnClick(R.id.hot_iv)
    void onClickHot() {
        dismiss();
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    public void showHotExplain(FragmentActivity activity, String placeName) {
        showDialogCenter(activity);
        ReportUtil.reportEventWithParam("usr/click/heatvalue", "点击/热度值", "place", placeName);
    }
}
