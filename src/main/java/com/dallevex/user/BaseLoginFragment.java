package com.dallevex.user;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.synolix.ox.OXConstant;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.OXWebActivity;
import com.synolix.ox.utils.Kits;

/**
 * Base of the login pages hosted by an ILoginHost: the QQ/WeChat buttons (shown as
 * isThirdLoginVisible says) and the protocol text with its links. Logging in is allowed while the
 * protocol counts as accepted; pages with a protocol checkbox keep that state with
 * setProtocolChecked.
 */
public abstract class BaseLoginFragment extends OXBaseFragment {
    protected boolean underlineLinks = false;
    private boolean protocolChecked = true;

    public boolean isThirdLoginVisible() {
        return true;
    }

    protected void setProtocolChecked(boolean checked) {
        protocolChecked = checked;
    }

    /** False, with a toast asking to accept the protocol, while it is not accepted. */
    protected boolean canLogin() {
        if (!protocolChecked) {
            Kits.ToastUtil.show(R.string.user_select_user_login_protocol);
            return false;
        }
        return true;
    }

    @Override
    public void initView(View view) {
        View thirdLogin = view.findViewById(R.id.ll_third_login);
        if (thirdLogin != null) {
            thirdLogin.setVisibility(isThirdLoginVisible() ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.iv_login_qq).setOnClickListener(v -> loginWithThirdParty(1));
            view.findViewById(R.id.iv_login_wechat).setOnClickListener(v -> loginWithThirdParty(2));
        }
        setupProtocolText(view);
    }

    private void loginWithThirdParty(int type) {
        if (canLogin() && getActivity() instanceof ILoginHost) {
            ((ILoginHost) getActivity()).setPageType(type);
        }
    }

    /** "By logging in you agree to <<user agreement>> and <<privacy policy>>", each title a link. */
    protected void setupProtocolText(View view) {
        TextView protocolView = view.findViewById(R.id.protocol_tv);
        if (protocolView == null) {
            return;
        }
        protocolView.setText(R.string.user_login_agree);
        protocolView.append(link("<<" + getString(R.string.user_agreement) + ">>",
                OXConstant.USER_AGREEMENT_URL, getString(R.string.user_agreement)));
        protocolView.append(getString(R.string.user_and));
        protocolView.append(link("<<" + getString(R.string.user_privacy) + ">>",
                OXConstant.PRIVACY_URL, getString(R.string.user_privacy)));
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolView.setHighlightColor(0);
    }

    private SpannableString link(String text, String url, String title) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                OXWebActivity.start(getContext(), url, title);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_0766f3));
                ds.setUnderlineText(underlineLinks);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
