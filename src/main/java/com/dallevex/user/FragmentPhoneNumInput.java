/*
 * Collects an area code and phone number, builds the full dial string and hands it to the host
 * activity to send a verification code. initView wires the fields, and their listeners keep the
 * send button enabled only while both have text. initData uses the optional busynessType argument
 * to choose between showing third-party login and a bind-phone notice. Pressing send runs
 * submitPhoneNumber, which validates and then passes getFullPhoneNumber to
 * ILoginHost.setPhoneNumber before calling resendVerificationCode.
 */
package com.dallevex.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolix.ox.utils.Kits;

public class FragmentPhoneNumInput extends BaseLoginFragment implements View.OnClickListener {
    LinearLayout thirdPartyLoginLayout;
    TextView bindPhoneNotice;
    private EditText phoneEdit;
    private String phoneNumber;
    /**
     * Holds 86 until submitPhoneNumber reads the field; getFullPhoneNumber writes its prefixed
     * form back here.
     */
    private String areaCode = "86";
    private EditText areaCodeEdit;
    private ImageView cleanButton;
    private TextView sendCodeButton;
    /**
     * The listeners enable the send button only while this is 0.
     */
    private long countdownMillis = 0L;
    /**
     * 0 shows third-party login and 1 shows the bind-phone notice.
     */
    private int busynessType = 0;

    private void submitPhoneNumber() {
        phoneNumber = phoneEdit.getText().toString().trim();
        areaCode = areaCodeEdit.getText().toString().trim();
        // Both fields are read before canLogin, so the stored number and area code match the
        // current text even when login is refused.
        if (!canLogin()) {
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            Kits.ToastUtil.showShort(getResources().getText(R.string.user_login_phone_num_empty));
            return;
        }
        if (TextUtils.isEmpty(areaCode)) {
            Kits.ToastUtil.showShort(getResources().getText(R.string.user_login_phone_area_empty));
            return;
        }
        if (!Kits.Network.isConnected(getContext())) {
            Kits.ToastUtil.showShort(getResources().getText(R.string.user_not_net));
            return;
        }
        // The number is handed over before the code request so the host sends the code to that
        // number.
        if (getActivity() instanceof ILoginHost) {
            ((ILoginHost) getActivity()).setPhoneNumber(getFullPhoneNumber());
            ((ILoginHost) getActivity()).resendVerificationCode();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no arguments, or a type other than 0 or 1, both views keep the visibility set in
        // the layout.
        if (bundle != null) {
            busynessType = bundle.getInt("busynessType", 0);
            if (busynessType == 0) {
                bindPhoneNotice.setVisibility(View.GONE);
                thirdPartyLoginLayout.setVisibility(View.VISIBLE);
            } else if (busynessType == 1) {
                bindPhoneNotice.setVisibility(View.VISIBLE);
                thirdPartyLoginLayout.setVisibility(View.GONE);
            }

        }
    }

    public String getFullPhoneNumber() {
        // Returns "" if either part is empty. Area code 86 gets one leading 0 and any other code
        // gets 00, e.g. 86 with 12345678 gives 08612345678 and 44 gives 004412345678. The prefixed
        // code is written back into areaCode.
        if (Kits.NonEmpty.check(phoneNumber) && Kits.NonEmpty.check(areaCode)) {

            if (areaCode.equalsIgnoreCase("86")) {
                areaCode = "0" + areaCode;
            } else if (!areaCode.equalsIgnoreCase("86")) {
                areaCode = "00" + areaCode;
            }
        } else {
            return "";
        }
        return areaCode + phoneNumber;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_number_input;
    }


    @Override
    public void initView(View root) {
        super.initView(root);
        thirdPartyLoginLayout = (LinearLayout) root.findViewById(R.id.ll_third_login);
        bindPhoneNotice = (TextView) root.findViewById(R.id.bind_phone_notice);
        phoneEdit = (EditText) root.findViewById(R.id.edit_phone);
        areaCodeEdit = (EditText) root.findViewById(R.id.area_code);
        cleanButton = (ImageView) root.findViewById(R.id.clean_btn);
        sendCodeButton = (TextView) root.findViewById(R.id.btn_send_verification_code);
        // Starts disabled; the text watchers enable it once both fields have text.
        sendCodeButton.setEnabled(false);
        sendCodeButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);

        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sendCodeButton.setVisibility(View.VISIBLE);
                phoneEdit.requestFocus();
                // Touching a non-empty field re-enables send only when countdownMillis is 0.
                // Returning false keeps the EditText's own touch handling.
                if (phoneEdit.getText().length() != 0) {
                    sendCodeButton.setEnabled(countdownMillis == 0);
                }
                return false;
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-empty text shows the clean button and, with no countdown, enables
                // sending. Empty text hides the clean button and disables sending.
                if (phoneEdit.getText().length() != 0) {
                    cleanButton.setVisibility(View.VISIBLE);
                    sendCodeButton.setEnabled(countdownMillis == 0);
                } else {
                    if (phoneEdit.getText().length() > 0) {
                        cleanButton.setVisibility(View.VISIBLE);
                    } else {
                        cleanButton.setVisibility(View.GONE);
                    }
                    sendCodeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        areaCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty area code always disables sending. Otherwise sending is enabled only
                // when the phone field has text, and this path does not check the countdown.
                if (areaCodeEdit.getText().length() == 0) {
                    sendCodeButton.setEnabled(false);
                } else if (phoneEdit.getText().length() != 0) {
                    sendCodeButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneNumber = areaCodeEdit.getText().toString();
            }
        });
        phoneEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On an editor action an empty field forces send off; returning false keeps the
                // default action.
                if (phoneEdit.getText().length() == 0) {
                    sendCodeButton.setEnabled(false);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send_verification_code) {
            submitPhoneNumber();
        } else if (id == R.id.clean_btn) {
            cleanButton.setVisibility(View.GONE);
            // Setting empty text fires the phone watcher, which disables the send button.
            phoneEdit.setText("");
        }
    }

}
