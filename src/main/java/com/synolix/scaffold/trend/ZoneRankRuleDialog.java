/*
 * Shows a rank-rule layout in a dialog with an overlay that closes on an outside touch; the
 * content needs no setup after it is created.
 */
package com.synolix.scaffold.trend;

import android.view.View;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.scaffold.R;

public class ZoneRankRuleDialog extends FragmentDialog {

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_worldview_rank_rule;
    }

    @Override
    protected void onContentViewCreated(View root) {
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected boolean isDismissOnTouchOutside() {
        return true;
    }
}
