/*
 * Declares a dialog whose three share views send their clicks, through onClickView, to a single
 * OnShareActionListener. The generated binder attaches the click handlers, and getContentLayoutId
 * supplies the layout.
 */
package com.synolix.scaffold.imagebook;

import android.view.View;

import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.scaffold.R;

/**
 * A dialog with three share actions that are forwarded to the listener given to setListener.
 * While the listener is null, the clicks do nothing.
 */
public class FragmentShareDialog extends FragmentDialog {


    @OnClick({R.id.view_share_qq, R.id.view_share_save, R.id.view_share_trend})
    void onClickView(View v) {
        // Each view id maps to exactly one listener method. Any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.view_share_qq:
                if (listener != null) {
                    listener.onQqClick();
                }
                break;
            case R.id.view_share_save:
                if (listener != null) {
                    listener.onSaveClick();
                }
                break;
            case R.id.view_share_trend:
                if (listener != null) {
                    listener.onTrendClick();
                }
                break;
        }
    }

    private OnShareActionListener listener;

    public void setListener(OnShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_share_dialog;
    }

    /**
     * Package-private, so only classes in this package can implement it and pass it to
     * setListener.
     */
    interface OnShareActionListener {
        void onSaveClick();

        void onQqClick();

        void onTrendClick();


    }
}
