/*
 * Runs an SMS-code login screen: the user types a phone number, requests a code, and the completed
 * code is sent for verification. initView wires the views and listeners, and initData attaches
 * click handling. The send and resend buttons both go through requestSmsCode, which calls
 * UdbProxy.sendSmsCode and starts a 60-second CountDownTimer. The timer's ticks store the
 * remaining seconds in countdownSeconds, which decides whether the send button is enabled and
 * whether a completed code reaches verifyCode. onDestroy cancels the timer and closes the keyboard
 * height provider created in initView.
 */
package com.dallevex.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.KeyboardHeightObserver;
import com.synolix.ox.utils.KeyboardHeightProvider;
import com.synolix.ox.utils.Kits;

import tv.master.udb.udb.UdbProxy;

@Deprecated
public class DefaultLoginFragment extends OXBaseFragment implements View.OnClickListener, KeyboardHeightObserver {


    private View phoneAndCodeView;
    private EditText phoneEdit;
    private ImageView cleanButton;
    private TextView sendCodeButton;
    private TextView resendCodeButton;
    private VerificationCodeInput verificationCodeInput;
    private String verificationCode;
    private KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Trimmed number captured by requestSmsCode; verifyCode reuses it, so a code is checked
     * against the number it was requested for and not the current field text.
     */
    private String phoneNumber;
    /**
     * Seconds left on the resend countdown as of the last tick; it starts at 0 and only onTick
     * writes it, so before any code request it stays 0.
     */
    private long countdownSeconds = 0L;


    /**
     * Takes the code from the input's completion callback, and empty input returns silently. The
     * number gets the same "086" prefix used when the code was requested, e.g. phoneNumber
     * 12345678901 is sent as 08612345678901.
     */
    private void verifyCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        verificationCode = code;
        if (TextUtils.isEmpty(verificationCode)) {
            Kits.ToastUtil.showShort(getResources().getText(R.string.user_write));
            return;
        }
        UdbProxy.loginBySmsCode("086" + phoneNumber, this.verificationCode);
    }

    /**
     * Validation comes before any request: an empty number or no network shows a toast and returns
     * without starting the countdown. The timer starts only after sendSmsCode, so countdownSeconds
     * turns nonzero from its first tick.
     */
    private void requestSmsCode() {
        phoneNumber = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            Kits.ToastUtil.showShort(getResources().getText(R.string.user_login_phone_num_empty));
            return;
        }
        if (!Kits.Network.isConnected(getContext())) {
            Kits.ToastUtil.showShort(getResources().getText(R.string.user_not_net));
            return;
        }
        UdbProxy.sendSmsCode("086" + phoneNumber);
        countDownTimer.start();
    }

    @Override
    protected void initAfterView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Listeners are attached here and not in initView, so this relies on initView having
        // assigned the buttons first.
        sendCodeButton.setOnClickListener(this);
        resendCodeButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_login;
    }


    @Override
    public void initView(View root) {
        phoneAndCodeView = root.findViewById(R.id.phone_and_code);
        resendCodeButton = (TextView) root.findViewById(R.id.btn_resend_verification_code);
        phoneEdit = (EditText) root.findViewById(R.id.edit_phone);
        cleanButton = (ImageView) root.findViewById(R.id.clean_btn);
        sendCodeButton = (TextView) root.findViewById(R.id.btn_send_verification_code);
        // Stays disabled until the number field holds exactly 11 characters; the text watcher and
        // touch listener re-enable it.
        sendCodeButton.setEnabled(false);
        verificationCodeInput = (VerificationCodeInput) root.findViewById(R.id.verificationCodeInput);
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                // Codes completed while no countdown has ticked (countdownSeconds is 0) are
                // dropped with no message.
                if (countdownSeconds > 0) {
                    if (!Kits.Network.isConnected(getContext())) {
                        Kits.ToastUtil.showShort(getResources().getText(R.string.user_not_net));
                        return;
                    }
                    verifyCode(content);
                }
            }
        });

        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sendCodeButton.setVisibility(View.VISIBLE);
                phoneEdit.requestFocus();
                // On touch the button is re-evaluated: with 11 characters it is enabled only when
                // countdownSeconds is 0, so 42 seconds left keeps it disabled.
                if (phoneEdit.getText().length() == 11) {
                    sendCodeButton.setEnabled(countdownSeconds == 0);
                }
                // Returning false lets the EditText still handle the touch itself, so the cursor
                // and keyboard behave normally.
                return false;
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Exactly 11 characters is the only length that can enable sending. Any other
                // length disables it, and the clean button is shown only while there is some text.
                if (phoneEdit.getText().length() == 11) {
                    sendCodeButton.setEnabled(countdownSeconds == 0);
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
        phoneEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On an editor action such as the keyboard's done key, any length other than 11
                // forces the button off; returning false keeps the default action.
                if (phoneEdit.getText().length() != 11) {
                    sendCodeButton.setEnabled(false);
                }
                return false;
            }
        });

        // Tied to the host activity and closed in onDestroy. Height changes arrive through
        // onKeyboardHeightChanged, which does nothing with them.
        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }


    /**
     * Counts 60 seconds in 1-second steps. As a field initializer it exists before initView, but
     * its callbacks touch resendCodeButton and run only after start().
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59400 ms left gives 59, which is both stored and
            // shown.
            long millis = millisUntilFinished / 1000;
            String value = String.valueOf(millis);
            countdownSeconds = millis;
            resendCodeButton.setText(String.format(getString(R.string.user_get_again), value));
            resendCodeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // At the end the resend button gets its final label and is re-enabled.
            resendCodeButton.setText(R.string.user_get_again_n);
            resendCodeButton.setEnabled(true);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Send and resend share one path, so a resend checks the field again and restarts the
        // timer.
        if (id == R.id.btn_send_verification_code || id == R.id.btn_resend_verification_code) {
            requestSmsCode();
        } else if (id == R.id.clean_btn) {
            // Clearing the text also fires the text watcher, which then disables the send button.
            cleanButton.setVisibility(View.GONE);
            verificationCodeInput.setVisibility(View.GONE);
            phoneEdit.setText("");
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Pairs with the provider created in initView, so onDestroy expects initView to have run.
        keyboardHeightProvider.close();
    }
}
