/*
 * Shows a description dialog with an overlay behind it, and the close icon dismisses it.
 */
package com.synolix.scaffold.worldview.create;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.scaffold.R;

public class WorldViewDescriptionDialog extends FragmentDialog {
    @BindView(R.id.close_iv)
    ImageView closeIv;

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_worldview_description_dialog;
    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }
}
