/*
 * A two-button alert dialog configured through chained setters that only store values.
 * onContentViewCreated reads those values and applies them to the bound views, so the setters must
 * be called before the content view is created. Tapping cancel or confirm runs the matching
 * callback, or dismisses the dialog when none is set.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

public class OcAlertDialog extends FragmentDialog {

    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.cancel_tv)
    TextView mCancelBtn;
    @BindView(R.id.confirm_tv)
    TextView mConfirmBtn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String descText;
    private String titleText;
    private String confirmText;
    private String cancelText;
    private boolean cancelVisible = true;
    private boolean confirmVisible = true;
    private ACallback confirmCallback;
    private ACallback cancelCallback;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_alert_dialog;
    }

    @Override
    protected void onContentViewCreated(View view) {
        super.onContentViewCreated(view);

        // An empty title or description hides that view, so a dialog with neither shows only its
        // buttons.
        if (Kits.Empty.isEmptyString(titleText)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(titleText);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        if (Kits.Empty.isEmptyString(descText)) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(descText);
            mTvDesc.setVisibility(View.VISIBLE);
        }
        // Empty button text keeps whatever text the layout already gives the button.
        if (!Kits.Empty.isEmptyString(confirmText)) {
            mConfirmBtn.setText(confirmText);
        }
        if (!Kits.Empty.isEmptyString(cancelText)) {
            mCancelBtn.setText(cancelText);
        }
        mConfirmBtn.setVisibility(confirmVisible ? View.VISIBLE : View.GONE);
        mCancelBtn.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.cancel_tv)
    void onClickCancel(View view) {
        // A set callback replaces dismissal, so the dialog stays open unless the callback
        // dismisses it.
        if (cancelCallback != null) {
            cancelCallback.call();
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.confirm_tv)
    void onClickConfirm(View view) {
        // Same rule as cancel: once confirmCallback is set, that callback is responsible for
        // closing the dialog.
        if (confirmCallback != null) {
            confirmCallback.call();
        } else {
            dismiss();
        }
    }

    /**
     * Passing null restores the default of dismissing on confirm.
     */
    public OcAlertDialog setOnConfirm(ACallback callback) {
        confirmCallback = callback;
        return this;
    }

    public OcAlertDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public OcAlertDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public OcAlertDialog setDescText(String descText) {
        this.descText = descText;
        return this;
    }


    public OcAlertDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }


    public OcAlertDialog setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
        return this;
    }

    /**
     * Another name for setDescText that also returns this for chaining.
     */
    public OcAlertDialog setContent(String descText) {
        return setDescText(descText);
    }
}
