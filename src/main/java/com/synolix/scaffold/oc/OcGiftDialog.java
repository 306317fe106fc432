/*
 * Shows an overlay dialog with a carrot count taken from its "carrot" argument, and each of its
 * two buttons dismisses it.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.scaffold.R;

public class OcGiftDialog extends FragmentDialog {

    @BindView(R.id.tv_carrot)
    TextView mTvCarrot;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_oc_gift_dialog;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected void onContentViewCreated(View view) {
        super.onContentViewCreated(view);

        // getArguments must be non-null here. A missing key yields 0, so the text reads x0, and a
        // carrot value of 5 shows x5.
        int carrot = getArguments().getInt("carrot");
        mTvCarrot.setText("x" + carrot);
    }

    @OnClick(R.id.btn_close)
    void onClickClose(View view) {
        dismiss();
    }

    @OnClick(R.id.btn_go_blindbox)
    void onClickBlindBox(View view) {
        dismiss();
    }
}
