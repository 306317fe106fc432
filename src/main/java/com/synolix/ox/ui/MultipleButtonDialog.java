/*
 * Dialog with an optional message above a vertical stack of full-width buttons, laid out from
 * stored fields when onCreate runs. Each button is buttonHeight dp tall and is separated from the
 * next by a horizontal 0.5dp divider. The constructor is protected, so instances come from
 * subclasses or from code in the same package.
 */
package com.synolix.ox.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolix.ox.utils.Kits;
import com.ox.R;

import java.util.ArrayList;
import java.util.List;

public class MultipleButtonDialog extends Dialog {

    private String message;
    private Spannable spannableMessage;
    private LinearLayout buttonContainer;
    private boolean dark;
    private List<TextView> buttons = new ArrayList<>();
    private int messageTextSize;
    private int messageColor;
    private int buttonHeight;
    private int backgroundRes;
    private TextView messageView;

    /**
     * Colours fall back from an explicit non-zero resource, to the dark variant, to the light one.
     * The message view is hidden when the text is empty and there is no spannable, and the
     * spannable wins when both exist.
     */
    private void setupViews() {
        View rootView = findViewById(R.id.root);
        rootView.setBackgroundResource(backgroundRes != 0 ? backgroundRes : dark ? R.drawable.ox_shape_rect_272133_8dp : R.drawable.ox_shape_rect_white_8dp);

        View spliter = findViewById(R.id.spliter);
        spliter.setBackgroundColor(Color.parseColor(dark ? "#14ffffff" : "#ffe6e6e6"));

        messageView = findViewById(R.id.message);
        messageView.setTextColor(getContext().getResources().getColor(messageColor != 0 ? messageColor : dark ? R.color.white : R.color.color_333333));
        if (Kits.Empty.isEmpty(message) && spannableMessage == null) {
            messageView.setVisibility(View.GONE);
        } else {
            if (spannableMessage != null) {
                messageView.setText(spannableMessage);
            } else if (message != null) {
                messageView.setText(message);
            }
        }
        messageView.setTextSize(messageTextSize);

        buttonContainer = findViewById(R.id.btn_container);
        // buttonHeight is in dp and is converted for each button, e.g. 48 gives 48dp rows.
        // Dividers go only between neighbours, so n buttons get n-1 dividers.
        for (int i = 0; i < buttons.size(); i++) {
            TextView b = buttons.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPx(buttonHeight));
            buttonContainer.addView(b, params);
            if (i != buttons.size() - 1) {
                View spliterV = new View(getContext());
                spliterV.setBackgroundColor(Color.parseColor(dark ? "#14ffffff" : "#e6e6e6"));
                LinearLayout.LayoutParams spliterParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPx(0.5f));
                buttonContainer.addView(spliterV, spliterParams);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ox_view_multiple_btn_dialog);
        setupViews();
    }

    @Override
    public void show() {
        // The window is added unfocusable, and the flag is cleared right after super.show so the
        // dialog can take focus once it is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    protected MultipleButtonDialog(Context context) {
        super(context);
    }

    public interface OnButtonClickListener {

    }
}
