/*
 * Shows a one-line text prompt pinned above the soft keyboard and passes the typed text to a
 * caller-set callback on submit. Once the view exists, it starts a KeyboardHeightProvider
 * reporting to this dialog, focuses the field and opens the keyboard. Each height change moves the
 * input container up by that height, and a height of zero dismisses the dialog. The provider is
 * closed in onDestroy.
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

public class OcDescInputDialog extends FragmentDialog implements KeyboardHeightObserver {

    @BindView(R.id.input_container)
    ConstraintLayout mInputContainer;
    @BindView(R.id.name_et)
    EditText mNameEt;

    private ACallbackP<String> callback2;
    KeyboardHeightProvider keyboardProvider;

    /**
     * Returns the "name" argument, or an empty string when there are no arguments or no such key.
     */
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
        mNameEt.setHint("一句话介绍一下崽崽吧～");
        // Caps input at 15 characters. The setText below passes through the same filter, so a
        // longer initial value is cut to 15.
        mNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        mNameEt.setText(getInitialName());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_input_name_dialog;
    }

    @OnClick(R.id.submit_tv)
    void onClickSubmit(View view) {
        // setCallback must have been called before submit, because the callback is used here
        // without a null check.
        callback2.accept(mNameEt.getText().toString());
        dismiss();
    }

    @Override
    public void onDestroy() {
        keyboardProvider.close();
        super.onDestroy();
    }

    @Override
    protected void onAfterViewCreated() {
        super.onAfterViewCreated();

        keyboardProvider = new KeyboardHeightProvider(getActivity());
        keyboardProvider.setKeyboardHeightObserver(this);
        keyboardProvider.show();

        // Posted so that focus, placing the cursor at the end of the text and the keyboard request
        // all happen after the view is attached.
        mNameEt.post(new Runnable() {
            @Override
            public void run() {
                mNameEt.requestFocus();
                mNameEt.setSelection(mNameEt.length());
                Kits.KeyBoard.showKeyboard(mNameEt);
            }
        });
    }

    public void setCallback(ACallbackP<String> callback2) {
        this.callback2 = callback2;
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // A reported height of zero is taken as the keyboard closing, which closes the dialog too.
        if (height == 0) {
            dismiss();
        }
        // Example: a keyboard height of 800 px sets translationY to -800, lifting the container by
        // exactly the keyboard's height.
        mInputContainer.setTranslationY(-height);
    }
}
