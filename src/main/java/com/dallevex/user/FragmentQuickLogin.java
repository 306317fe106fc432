/*
 * Runs the one-tap login page, which shows the phone number passed in the arguments and the
 * operator name, and requires a consent checkbox before login. The host activity, reached through
 * ILoginHost, supplies the operator type and carries out quick login and the switch to
 * phone-number entry. The operator type chooses both the label text and the operator-specific
 * terms link, which is built into the consent sentence. That sentence holds three clickable spans
 * styled alike.
 */
package com.dallevex.user;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.OXConstant;
import com.synolix.ox.ui.widget.OXWebActivity;
import com.synolix.ox.utils.Kits;

public class FragmentQuickLogin extends BaseLoginFragment implements View.OnClickListener {
    private TextView phoneNumberView;
    private TextView operatorView;
    private TextView loginButton;
    private TextView defaultLoginView;
    private TextView policyText;
    private String phoneNumber;
    private CheckBox policyCheckBox;

    /**
     * Returns -1 when there is no activity or it is not an ILoginHost. Both switches below treat
     * that value like any unknown code, through their default branch.
     */
    private int getOperatorType() {
        if (getActivity() instanceof ILoginHost) {
            return ((ILoginHost) getActivity()).getOperatorType();
        }
        return -1;
    }

    /**
     * Compares the application channel to one literal, ignoring case. The result only decides the
     * checkbox's starting state and an extra toast.
     */
    private boolean isHuaweiDevice() {
        return "huawei".equalsIgnoreCase(OXBaseApplication.getInstance().getChannel());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The number is shown only if initView has already bound phoneNumberView; otherwise
        // phoneNumber stays null and nothing is displayed.
        if (bundle != null && phoneNumberView != null) {
            // A missing key gives an empty string, so the view is blanked rather than showing
            // "null".
            phoneNumber = bundle.getString("phoneNumber", "");
            phoneNumberView.setText(phoneNumber);
        }
    }

    @Override
    protected void setupProtocolText(View view) {
        policyText = view.findViewById(R.id.tv_login_policy);
        policyCheckBox = view.findViewById(R.id.checkbox_policy);
        boolean isHuawei = isHuaweiDevice();
        // On that channel consent starts unchecked and must be given by hand; on every other
        // channel it starts checked.
        policyCheckBox.setChecked(!isHuawei);
        // The base class gets the initial state here because setChecked above ran before any
        // listener was attached. From then on the listener keeps it in step with each toggle.
        setProtocolChecked(policyCheckBox.isChecked());
        policyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setProtocolChecked(isChecked);
            }
        });
        if (isHuawei) {
            Kits.ToastUtil.show(R.string.user_select_user_login_protocol);
        }
        // For -1 or any code other than 1 to 3, url stays null and title stays empty. The operator
        // span then covers no characters, so no operator link appears.
        String tempUrl = null;
        String tempTitle = "";
        switch (getOperatorType()) {
            case 1: {
                tempUrl = "https://wap.cmpassport.com/resources/html/contract.html";
                tempTitle = "<<中国移动认证服务条款>>";
            }
            break;
            case 2: {
                tempUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
                tempTitle = "<<中国联通认证服务协议>>";
            }
            break;
            case 3: {
                tempUrl = "https://e.189.cn/sdk/agreement/detail.do";
                tempTitle = "<<中国电信天翼账号服务条款>>";
            }
            break;
            default: {
                break;
            }
        }
        // Final copies are needed because the anonymous span below captures them.
        final String url = tempUrl;
        final String title = tempTitle;
        // setText replaces any earlier content, so the pieces appended below always follow a fresh
        // lead-in.
        policyText.setText(getString(R.string.user_policy_agree));
        SpannableString policyJump = new SpannableString(title);
        policyJump.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                OXWebActivity.start(getContext(), url, title);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // All three links share this colour, and the inherited underlineLinks flag decides
                // underlining.
                ds.setColor(getResources().getColor(R.color.color_0766f3));
                ds.setUnderlineText(underlineLinks);
            }
        }, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyText.append(policyJump);
        policyText.append("、");
        // The agreement titles are wrapped in double angle brackets to match the operator title's
        // format.
        final String policyTitle = "<<" + getResources().getText(R.string.user_agreement) + ">>";
        String privacyTitle = "<<" + getResources().getText(R.string.user_privacy) + ">>";
        SpannableString policySpannableString = new SpannableString(policyTitle);
        policySpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                OXWebActivity.start(getContext(), OXConstant.USER_AGREEMENT_URL, Kits.Res.getString(R.string.user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_0766f3));
                ds.setUnderlineText(underlineLinks);
            }
        }, 0, policyTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyText.append(policySpannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps. Long presses on
        // the text are disabled.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setLongClickable(false);
        policyText.append(getResources().getText(R.string.user_and));
        SpannableString privacySpannableString = new SpannableString(privacyTitle);
        privacySpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                OXWebActivity.start(getContext(), OXConstant.PRIVACY_URL, Kits.Res.getString(R.string.user_privacy));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_0766f3));
                ds.setUnderlineText(underlineLinks);
            }
        }, 0, privacyTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight means a tapped link shows no coloured background.
        policyText.setHighlightColor(0);
        policyText.append(privacySpannableString);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_login;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        phoneNumberView = view.findViewById(R.id.tv_phone_num);
        operatorView = view.findViewById(R.id.tv_operater);
        String operator = "";
        switch (getOperatorType()) {
            case 1: {
                operator = "中国移动";
            }
            break;
            case 2: {
                operator = "中国联通";
            }
            break;
            case 3: {
                operator = "中国电信";
            }
            break;
            default: {
                break;
            }
        }

        // For an unknown operator type, an empty name is formatted into the label.
        operatorView.setText(String.format(getString(R.string.quick_login_operater), operator));
        defaultLoginView = view.findViewById(R.id.default_login);
        defaultLoginView.setOnClickListener(this);
        loginButton = view.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The default_login view swaps the host to FragmentPhoneNumInput with no arguments.
        if (id == R.id.default_login) {
            if (getActivity() instanceof ILoginHost) {
                ((ILoginHost) getActivity()).openFragment(FragmentPhoneNumInput.class, null);
            }
        } else if (id == R.id.btn_login) {
            // Login is blocked while consent is unchecked, and the user sees the same toast as at
            // startup.
            if (!policyCheckBox.isChecked()) {
                Kits.ToastUtil.show(R.string.user_select_user_login_protocol);
                return;
            }
            if (getActivity() instanceof ILoginHost) {
                ((ILoginHost) getActivity()).quickLogin();
            }
        }
    }

    @Override
    public boolean isThirdLoginVisible() {
        return true;
    }
}
