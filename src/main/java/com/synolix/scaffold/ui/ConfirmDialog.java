/*
 * A dialog showing a message and a vertical stack of buttons, configured through chainable
 * setMessage and addButton calls. addButton only builds TextViews and keeps them in a list; they
 * are added to the container in onCreate. Buttons and the message must therefore be set before the
 * dialog's content is first created on show. Each button passes the dialog itself to its listener,
 * and the listener decides whether to dismiss.
 */
package com.synolix.scaffold.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

import java.util.ArrayList;
import java.util.List;

public class ConfirmDialog extends Dialog {
    private String message;
    private TextView messageView;

    private LinearLayout buttonContainer;
    /**
     * Insertion order here becomes the top-to-bottom order of the buttons in the container.
     */
    private final List<TextView> buttons = new ArrayList<>();

    public interface OnButtonClickListener {
        void onClick(ConfirmDialog dialog);
    }

    public interface OnCheckedChangeListener {

    }

    /**
     * Button text size, applied in dip units in addButton.
     */
    private final int textSize = 20;
    private final int margin = 20;

    public ConfirmDialog(Context context) {
        super(context, R.style.ConfirmDialog);
    }

    /**
     * Must run after setContentView, since both lookups need the inflated layout. A null message
     * leaves the text empty.
     */
    private void populateButtons() {
        messageView = findViewById(R.id.message_tv);
        messageView.setText(message);

        buttonContainer = super.findViewById(R.id.btn_container);
        for (int i = 0; i < buttons.size(); i++) {
            TextView child = buttons.get(i);
            LinearLayout.LayoutParams lp
                    = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPx(44.0F));
            // Every button is full width and 44dp tall, and each one after the first gets a 20dp
            // top gap. For example, three buttons take 3*44 + 2*20 = 172dp.
            lp.topMargin = i == 0 ? 0 : Kits.Dimens.dpToPx(20.0F);
            buttonContainer.addView(child, lp);
        }
    }

    /**
     * The clicked view is ignored; the listener only receives the dialog.
     */
    private void onButtonClicked(OnButtonClickListener listener, View view) {
        listener.onClick(this);
    }

    public ConfirmDialog addButton(String text, OnButtonClickListener listener) {
        return addButton(text, false, listener);
    }

    public ConfirmDialog addButton(String text, boolean highlight, OnButtonClickListener listener) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextColor(Color.BLACK);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        button.setOnClickListener(v -> onButtonClicked(listener, v));
        // highlight chooses between the two round-rect background drawables.
        button.setBackgroundResource(highlight ? R.drawable.bg_round_rect_corner_22_fill_c7ff2e : R.drawable.bg_round_rect_corner_22_fill_f5f6f7);
        buttons.add(button);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before populateButtons, which looks up the message and container
        // views in it.
        setContentView(R.layout.view_confirm_dialog);
        populateButtons();
    }

    @Override
    public void show() {
        // Show without taking focus, then make the window focusable again
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                , WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The flag has to be in place before super.show so the window is added without focus.
        // Clearing it right after updates the live window so it can take focus again.
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
