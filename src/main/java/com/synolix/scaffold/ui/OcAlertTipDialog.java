/*
 * An alert dialog with a checkbox whose state is handed to the button callbacks. Setters store
 * text and flags that onContentViewCreated applies to the bound views. A listener mirrors the
 * checkbox into checked, and cancel and confirm pass that value to their callbacks, or dismiss the
 * dialog when none is set.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

public class OcAlertTipDialog extends FragmentDialog {

    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.cancel_tv)
    TextView mCancelBtn;
    @BindView(R.id.confirm_tv)
    TextView mConfirmBtn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.checkbox_tip)
    CheckBox mCheckBox;

    private String descText;
    private String titleText;
    private String confirmText;
    private String cancelText;
    private boolean cancelVisible = true;
    private boolean confirmVisible = true;
    private ACallbackP<Boolean> confirmCallback;
    private ACallbackP<Boolean> cancelCallback;
    /**
     * Starts false and changes only through the checkbox listener, so it holds the state as
     * toggled after the content is set up, not any state the box had before.
     */
    private boolean checked = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_alert_tip_dialog;
    }

    @Override
    protected void onContentViewCreated(View view) {
        super.onContentViewCreated(view);

        // An empty title or description hides that view; empty button text keeps the layout's own
        // text.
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
        if (!Kits.Empty.isEmptyString(confirmText)) {
            mConfirmBtn.setText(confirmText);
        }
        if (!Kits.Empty.isEmptyString(cancelText)) {
            mCancelBtn.setText(cancelText);
        }
        mConfirmBtn.setVisibility(confirmVisible ? View.VISIBLE : View.GONE);
        mCancelBtn.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        // The listener is attached each time the content view is created, so a recreated view
        // mirrors its checkbox again. The click handlers read only checked, never the checkbox.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
            }
        });
    }

    @OnClick(R.id.cancel_tv)
    void onClickCancel(View view) {
        // The callback receives the current checked value and replaces dismissal, so it must close
        // the dialog itself if the dialog should close.
        if (cancelCallback != null) {
            cancelCallback.accept(checked);
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.confirm_tv)
    void onClickConfirm(View view) {
        if (confirmCallback != null) {
            confirmCallback.accept(checked);
        } else {
            dismiss();
        }
    }

    /**
     * The Boolean passed to the callback is the checkbox state at the moment of the tap.
     */
    public OcAlertTipDialog setOnConfirm(ACallbackP<Boolean> callback) {
        confirmCallback = callback;
        return this;
    }


    public OcAlertTipDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public OcAlertTipDialog setDescText(String descText) {
        this.descText = descText;
        return this;
    }


    public OcAlertTipDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }


    public OcAlertTipDialog setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
        return this;
    }


}
