/*
 * Supplies BaseShareDialog, through its hooks, with a portrait dialog's layout, share text, title
 * and link, and the ids of its share buttons. It adds only a close button, which dismisses the
 * dialog.
 */
package com.synolix.scaffold.share;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.synolix.scaffold.R;

public class FragmentPortraitShareDialog extends BaseShareDialog {
    @Override
    public int getContentLayoutId() {
        return R.layout.view_portrait_share_dialog;
    }

    @Override
    protected String getShareContent() {
        return "test test test";
    }

    @Override
    protected String getShareTitle() {
        return "this is a test";
    }

    @Override
    protected String getVideoUrl() {
        return null;
    }

    @Override
    public void onContentViewCreated(@NonNull View view) {
        // The layout must contain a view with id close; without it, closeView is null and setting
        // the listener throws.
        super.onContentViewCreated(view);
        View closeView = view.findViewById(R.id.close);
        closeView.setOnClickListener(v -> onCloseClick(v));
    }

    @Override
    protected String getShareLink() {
        return "https://media.example/sample/test.mp4";
    }

    private boolean isShareEnabled = false;

    private void onCloseClick(View view) {
        this.dismiss();
    }

    @Override
    protected int getFacebookButtonId() {
        return R.id.share_to_fb;
    }

    @Override
    protected int getInstagramButtonId() {
        return R.id.share_to_ins;
    }

    @Override
    protected int getWhatsAppButtonId() {
        return R.id.share_to_whatsapp;
    }

    /**
     * The pick hook is served by the button with the tiktok-labelled id.
     */
    @Override
    protected int getPickButtonId() {
        return R.id.share_to_tiktok;
    }

    @IdRes
    @Override
    protected int getCopyButtonId() {
        return R.id.share_to_clipboard;
    }
}
