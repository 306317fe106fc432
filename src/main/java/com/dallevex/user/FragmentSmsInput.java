/*
 * Handles SMS code entry under a 60-second resend countdown. A completed code goes to the host
 * only while the countdown has a positive value and the device is online. The busynessType
 * argument switches between the login layout, with third-party login and protocol text, and the
 * bind-phone layout, with a notice instead. The timer starts in initView and is cancelled in
 * onDestroy.
 */
package com.dallevex.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolix.ox.utils.Kits;

public class FragmentSmsInput extends BaseLoginFragment implements View.OnClickListener {
    LinearLayout thirdLoginLayout2;
    TextView protocolView;
    TextView bindPhoneNoticeView;
    private VerificationCodeInput codeInput;
    private TextView resendButton;
    private String verifyCode;
    /**
     * Whole seconds left, as last written by onTick; it is 0 until the first tick.
     */
    private long countdownSeconds = 0;
    /**
     * 0 selects the login layout and 1 the bind-phone layout. Any other value leaves visibility as
     * the layout file defines it.
     */
    private int busynessType = 0;

    private void submitVerificationCode(String verificationCode) {
        // An empty code is dropped silently, and nothing is sent to the host.
        if (TextUtils.isEmpty(verificationCode)) {
            return;
        }

        this.verifyCode = verificationCode;
        if (TextUtils.isEmpty(verifyCode)) {
            Kits.ToastUtil.showText(getResources().getText(R.string.user_write));
            return;
        }
        if (getActivity() instanceof ILoginHost) {
            ((ILoginHost) getActivity()).verifyCode(verifyCode);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, visibility is left untouched. This method uses views bound in
        // initView, so it must run after that.
        if (bundle != null) {
            busynessType = bundle.getInt("busynessType", 0);
            if (busynessType == 0) {
                bindPhoneNoticeView.setVisibility(View.GONE);
                thirdLoginLayout2.setVisibility(View.VISIBLE);
                protocolView.setVisibility(View.VISIBLE);
            } else if (busynessType == 1) {
                bindPhoneNoticeView.setVisibility(View.VISIBLE);
                thirdLoginLayout2.setVisibility(View.GONE);
                protocolView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_input;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        thirdLoginLayout2 = view.findViewById(R.id.ll_third_login);
        protocolView = view.findViewById(R.id.protocol_tv);
        bindPhoneNoticeView = view.findViewById(R.id.bind_phone_notice);
        resendButton = view.findViewById(R.id.btn_resend_verification_code);
        resendButton.setOnClickListener(this);
        codeInput = view.findViewById(R.id.verificationCodeInput);
        codeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String code) {
                // A code completed while countdownSeconds is 0 is ignored. Offline, it triggers a
                // toast instead of a submission.
                if (countdownSeconds > 0) {
                    if (!Kits.Network.isConnected(getContext())) {
                        Kits.ToastUtil.showText(getResources().getText(R.string.user_not_net));
                        return;
                    }
                    submitVerificationCode(code);
                }
            }
        });
        // The countdown starts as soon as the views exist, so resend stays disabled until it
        // finishes.
        countDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_resend_verification_code) {
            // Resending is left to the host; this fragment does not restart its own timer here.
            if (getActivity() instanceof ILoginHost) {
                ((ILoginHost) getActivity()).resendVerificationCode();
            }
        }
    }

    /**
     * It runs 60000 ms with 1000 ms ticks. As a field initializer it exists from construction,
     * before initView calls start.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 45800 ms left gives 45, which is both shown in the label and stored.
            long second = millisUntilFinished / 1000;
            String time = String.valueOf(second);
            countdownSeconds = second;
            resendButton.setText(String.format(getString(R.string.user_get_again), time));
            resendButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Resend becomes available again; countdownSeconds keeps its last tick value.
            resendButton.setText(R.string.user_get_again_n);
            resendButton.setEnabled(true);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching resendButton after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
