/*
 * Dialog explaining a permission request. It shows the "title" and "desc" strings from its
 * arguments and moves its content below the status bar with a top margin. The caller has to set
 * those arguments before showing the dialog, as LauncherActivity does.
 */
package com.synolix.scaffold.launch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

public class RequestPermissionDialog extends FragmentDialog {
    @BindView(R.id.title_tv)
    TextView mTitleTv1;
    @BindView(R.id.desc_tv)
    TextView mDescTv1;

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        // The cast assumes the content view sits inside a FrameLayout; it would fail with any
        // other parent's layout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.topMargin = Kits.Dimens.getStatusBarHeight();
        contentView.setLayoutParams(layoutParams);

        mTitleTv1.setText(getArguments().getString("title"));
        mDescTv1.setText(getArguments().getString("desc"));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_permission_dialog;
    }
}
