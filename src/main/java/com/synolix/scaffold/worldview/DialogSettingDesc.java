/*
 * Shows a given text in a dialog; the text is set once when the content view is created, and
 * tapping the close icon dismisses the dialog.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.scaffold.R;

public class DialogSettingDesc extends FragmentDialog {
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private String desc;

    public DialogSettingDesc(String desc) {
        this.desc = desc;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_world_setting_desc_dialog;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        mTvContent.setText(desc);
    }

    /**
     * DialogSettingDesc_ViewBinding wires the close icon to this method and passes in the clicked
     * view, which is not used.
     */
    @OnClick(R.id.iv_close)
    void onClickClose(View contentView) {
        dismiss();
    }
}
