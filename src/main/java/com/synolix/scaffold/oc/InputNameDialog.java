/*
 * A dialog for entering a name. The field is pre-filled from the "name" argument, limited to 10
 * characters, and opened with the soft keyboard showing. A KeyboardHeightProvider, created in
 * onAfterViewCreated and closed in onDestroy, reports keyboard height so the input row follows the
 * keyboard. The dialog dismisses when the keyboard closes. Submit hands the text to the callback
 * set through setSubmitCallback and dismisses.
 */
package com.synolix.scaffold.oc;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.KeyboardHeightObserver;
import com.synolix.ox.utils.KeyboardHeightProvider;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

public class InputNameDialog extends FragmentDialog implements KeyboardHeightObserver {

    @BindView(R.id.input_container)
    ConstraintLayout mInputContainer;

    @BindView(R.id.name_et)
    EditText mNameEt;

    private ACallbackP<String> submitCallback;

    KeyboardHeightProvider keyboardProvider;

    private String getInitialName() {
        return getArguments() != null ? getArguments().getString("name", "") : "";
    }

    @Override
    protected void onPreDismiss() {
        super.onPreDismiss();
        Kits.KeyBoard.hideSoftInput(mNameEt);
    }


    @Override
    protected void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        mNameEt.setText(getInitialName());

    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // A height of 0 means the keyboard has closed, and that also closes the dialog.
        if (height == 0) {
            dismiss();
        }
        // Moves the input row up by the keyboard height; for example, an 800 px keyboard gives
        // translationY -800, and height 0 returns it to 0.
        mInputContainer.setTranslationY(-height);
    }

    @OnClick(R.id.submit_tv)
    void onClickSubmit(View view) {
        // The callback must be set before the submit button is tapped.
        submitCallback.accept(mNameEt.getText().toString());
        dismiss();
    }


    @Override
    public void onDestroy() {
        // Closes the provider opened in onAfterViewCreated.
        keyboardProvider.close();
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_input_name_dialog;
    }

    @Override
    protected void onAfterViewCreated() {
        super.onAfterViewCreated();
        keyboardProvider = new KeyboardHeightProvider(getActivity());
        keyboardProvider.setKeyboardHeightObserver(this);
        keyboardProvider.show();


        mNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        // Posted so that it runs after the view is attached; the caret is placed after the last
        // character (a 4-character name leaves it at 4) before the keyboard is requested.
        mNameEt.post(new Runnable() {
            @Override
            public void run() {
                mNameEt.requestFocus();
                mNameEt.setSelection(mNameEt.length());
                Kits.KeyBoard.showSoftInput(mNameEt);
            }
        });

    }

    public void setSubmitCallback(ACallbackP<String> submitCallback) {
        this.submitCallback = submitCallback;
    }

}
