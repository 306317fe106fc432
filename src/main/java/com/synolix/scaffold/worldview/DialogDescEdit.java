/*
 * Keeps the EditText found in onContentViewCreated so the confirm listener reads its text at the
 * moment of the tap. The callback is optional and is read only on confirm, so it may be set before
 * or after the view is built.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.widget.EditText;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.scaffold.R;

/**
 * Edits a member's description. The argument "text" fills the field; confirm hands the text to
 * the callback and closes the dialog.
 */
public class DialogDescEdit extends FragmentDialog {

    private EditText mDescEt;
    private ACallbackP<String> callback;

    public void setCallback(ACallbackP<String> callback) {
        this.callback = callback;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_desc_edit;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        mDescEt = contentView.findViewById(R.id.et_desc);
        if (getArguments() != null && getArguments().getString("text") != null) {
            mDescEt.setText(getArguments().getString("text"));
            // Places the cursor after the last character of the prefilled text.
            mDescEt.setSelection(mDescEt.length());
        }
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (callback != null) {
                // Leading and trailing spaces are cut, so a field holding only spaces gives "" to
                // the callback.
                callback.accept(mDescEt.getText().toString().trim());
            }
            // Confirm closes the dialog whether or not a callback was set.
            dismiss();
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
