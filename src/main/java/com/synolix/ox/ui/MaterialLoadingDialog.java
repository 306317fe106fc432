/*
 * Loading dialog with a spinner, a message and an optional progress label. Each setter stores its
 * value and updates the view only once onCreate has found it. onCreate replays the stored state,
 * so calls made before or after show both take effect.
 */
package com.synolix.ox.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ox.R;

public class MaterialLoadingDialog extends Dialog {
    TextView progressView;
    ProgressBar progressBar;
    TextView messageView;
    boolean progressHidden = false;
    String message;
    String progressLabel;

    /**
     * Defaults to visible progress text, with the ox_material_loading string as the message.
     */
    public MaterialLoadingDialog(@NonNull Context context) {
        this(context, false, context.getString(R.string.ox_material_loading));
    }

    public MaterialLoadingDialog(@NonNull Context context, boolean progressHidden, String message) {
        super(context, R.style.BasicDialog);
        this.progressHidden = progressHidden;
        this.message = message;
    }

    public void hideProgressText() {
        progressHidden = true;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setProgressLabel(String progressLabel) {
        this.progressLabel = progressLabel;
        if (progressView != null) {
            progressView.setText(progressLabel);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ox_material_loading_dialog);
        progressBar = findViewById(R.id.progressbar);
        progressView = findViewById(R.id.progress_tv);
        messageView = findViewById(R.id.message_tv);

        if (progressHidden) {
            hideProgressText();
        }

        setMessage(message);
        // progressLabel may still be null here, which leaves the label empty.
        setProgressLabel(progressLabel);
    }
}
