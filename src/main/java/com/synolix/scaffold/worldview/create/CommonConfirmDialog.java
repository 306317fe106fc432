/*
 * A modal confirm dialog that shows an optional message and runs a caller-supplied callback when
 * cancel or confirm is tapped. Callers configure it through the chained setters before showing it,
 * and the message is applied when the content view is built, so setContent must come before that
 * point to have any effect. onViewClicked never dismisses the dialog itself, so each callback must
 * close it, as FragmentCreateWorldview's callbacks do.
 */
package com.synolix.scaffold.worldview.create;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

public class CommonConfirmDialog extends FragmentDialog {

    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_button)
    Button cancelButton;
    @BindView(R.id.confirm_button)
    Button confirmButton;

    ACallback cancelCallback;
    ACallback confirmCallback;
    String content;

    @Override
    protected void onContentViewCreated(View view) {
        super.onContentViewCreated(view);

        // A null or empty message leaves the layout's own text in place.
        if (Kits.NonEmpty.isNotEmptyString(content)) {
            contentTv.setText(content);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_del_id;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }


    /**
     * Taps on the message text also reach this handler but fall to the default branch and do
     * nothing; a button whose callback was never set is likewise a no-op.
     */
    @OnClick({R.id.cancel_button, R.id.confirm_button,R.id.content_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                if (cancelCallback != null) {
                    cancelCallback.call();
                }
                break;
            case R.id.confirm_button:
                if (confirmCallback != null) {
                    confirmCallback.call();
                }
                break;
            default:
                break;

        }
    }

    public CommonConfirmDialog setCancelCallback(ACallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    public CommonConfirmDialog setConfirmCallback(ACallback confirmCallback) {
        this.confirmCallback = confirmCallback;
        return this;
    }

    public CommonConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }
}
