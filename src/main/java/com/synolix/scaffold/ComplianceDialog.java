/*
 * Consent dialog built on FragmentDialog, with a dimmed overlay, an outside area that does not
 * dismiss it, and text views bound by ButterKnife. onContentViewCreated fills in the texts and
 * builds the tip line, whose two bracketed titles are clickable spans that open OXWebActivity. The
 * agree and disagree buttons only run the callbacks the host has set.
 */
package com.synolix.scaffold;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.OXConstant;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.widget.OXWebActivity;
import com.synolix.ox.utils.ACallback;

/**
 * First-run consent dialog: what the app collects and why, with links to the user agreement and
 * the privacy policy. It stays up until the user agrees or disagrees; the host decides what each
 * answer does.
 */
public class ComplianceDialog extends FragmentDialog {
    @BindView(R.id.desc_tv)
    TextView mDescTv;
    @BindView(R.id.tip_tv_3)
    TextView mTipTv3;
    @BindView(R.id.addition_tv)
    TextView mAdditionTv;

    /**
     * Either callback may be null, in which case its button does nothing; neither button closes
     * the dialog itself.
     */
    private ACallback agreeCallback;
    private ACallback disagreeCallback;

    public void setAgreeCallback(ACallback callback) {
        agreeCallback = callback;
    }

    public void setDisagreeCallback(ACallback callback) {
        disagreeCallback = callback;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_compliance;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    /**
     * Only an answer closes the dialog.
     */
    @Override
    protected boolean isDismissOnTouchOutside() {
        return false;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        mDescTv.setText(R.string.compliance_desc);
        mAdditionTv.setText(R.string.compliance_addition);

        // "Please read <<user agreement>> and <<privacy policy>>": each title opens its page.
        SpannableStringBuilder tip = new SpannableStringBuilder(getString(R.string.compliance_tip));
        appendLink(tip, getString(R.string.user_agreement), OXConstant.agreementUrl);
        tip.append(getString(R.string.compliance_and));
        appendLink(tip, getString(R.string.private_agreement), OXConstant.privacyUrl);
        mTipTv3.setText(tip);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        mTipTv3.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLink(SpannableStringBuilder builder, String title, String url) {
        // The start is taken before appending, so the span covers the brackets and the title; e.g.
        // start 10 and a four-letter title give the span 10..16.
        int start = builder.length();
        builder.append("\u300a").append(title).append("\u300b");
        // The span is exclusive at both ends, so text appended later, such as the "and" between
        // the titles, is not part of the link.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                OXWebActivity.open(widget.getContext(), url, title);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @OnClick(R.id.agree_tv)
    void onClickAgree(View view) {
        if (agreeCallback != null) {
            agreeCallback.call();
        }
    }

    @OnClick(R.id.disagree_tv)
    void onClickDisagree(View view) {
        if (disagreeCallback != null) {
            disagreeCallback.call();
        }
    }
}
