/*
 * Builds a confirmation dialog from a fixed layout. Callers chain setMessage, setDescription and
 * addButton or addButtonWithBold, which only store text or create button views. onCreate then
 * inflates the layout, and setupViews copies that stored state into it. The message, description
 * and checkbox rows are hidden when they have nothing to show, and the buttons sit side by side at
 * equal widths. Message and description values set after onCreate are not pushed into the views,
 * because only setupViews reads them.
 */
package com.synolix.ox.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolix.ox.utils.Kits;
import com.ox.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ConfirmDialog extends Dialog {

    private String message;
    private Spannable spannableMessage;
    private LinearLayout buttonContainer;
    private boolean showCheckBox = false;
    private boolean dark;
    private List<TextView> buttons = new ArrayList<>();
    private String checkBoxText;
    private String description;
    private int messageTextSize = 16;
    private int descriptionTextSize = 14;
    private int messageColor;
    private int buttonColor;
    private int buttonTextSize = 16;
    private int descriptionColor;
    private int backgroundRes;
    private TextView descriptionView;
    private TextView messageView;
    private CheckBox checkBox;
    private OnCheckedChangeListener checkedChangeListener;

    /**
     * Uses the ConfirmDialog style resource; all content is supplied afterwards through the
     * builder methods.
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.ConfirmDialog);
    }

    /**
     * Runs once from onCreate after the layout is set, so each findViewById here resolves against
     * ox_view_confirm_dialog. Each colour and background falls back in the same order: an explicit
     * non-zero resource, else the dark variant, else the light one.
     */
    private void setupViews() {
        View rootView = findViewById(R.id.root);
        rootView.setBackgroundResource(backgroundRes != 0 ? backgroundRes : dark ? R.drawable.ox_shape_rect_272133_8dp : R.drawable.ox_shape_rect_white_8dp);

        View spliter = findViewById(R.id.spliter);
        spliter.setBackgroundColor(Color.parseColor(dark ? "#14ffffff" : "#ffe6e6e6"));

        messageView = findViewById(R.id.message);
        messageView.setTextColor(getContext().getResources().getColor(messageColor != 0 ? messageColor : dark ? R.color.white : R.color.black));
        // The spannable takes precedence, so when both are set only spannableMessage is shown. The
        // view is hidden only when the plain text is empty and there is no spannable.
        if (Kits.Empty.isEmpty(message) && spannableMessage == null) {
            messageView.setVisibility(View.GONE);
        } else {
            if (spannableMessage != null) {
                messageView.setText(spannableMessage);
            } else if (message != null) {
                messageView.setText(message);
            }
        }
        // The int overload is read as scaled pixels, unlike the button text, which is set in dip.
        messageView.setTextSize(messageTextSize);

        descriptionView = (TextView) findViewById(R.id.desc);
        descriptionView.setTextColor(Kits.Res.getColor(descriptionColor != 0 ? descriptionColor : dark ? R.color.white : R.color.color_666666));
        descriptionView.setTextSize(descriptionTextSize);
        if (Kits.Empty.isEmpty(description)) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setText(description);
        }

        checkBox = (CheckBox) findViewById(R.id.checkbox);
        if (showCheckBox) {
            checkBox.setText(checkBoxText);
            // The box forwards each toggle to checkedChangeListener, which may be null. Nothing is
            // forwarded while the row is hidden, because this listener is attached only in this
            // branch.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (checkedChangeListener != null) {
                        checkedChangeListener.onCheckedChanged2(isChecked);
                    }
                }
            });
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        buttonContainer = findViewById(R.id.btn_container);
        // Each button gets width 0 and weight 1 so the buttons share the row equally. A 0.5dp
        // divider goes between neighbours only, e.g. three buttons give button, divider, button,
        // divider, button.
        for (int i = 0; i < buttons.size(); i++) {
            TextView b = buttons.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            buttonContainer.addView(b, params);
            if (i != buttons.size() - 1) {
                View spliterV = new View(getContext());
                spliterV.setBackgroundColor(Color.parseColor(dark ? "#14ffffff" : "#e6e6e6"));
                LinearLayout.LayoutParams spliterParams = new LinearLayout.LayoutParams(Kits.Dimens.dpToPx(0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
                buttonContainer.addView(spliterV, spliterParams);
            }
        }
    }

    /**
     * Passes the dialog itself rather than the clicked view. The dialog is not dismissed here, so
     * the listener decides whether to close it.
     */
    private void notifyButtonClick(OnButtonClickListener listener, View clickedView) {
        listener.onButtonClick(this);
    }

    public ConfirmDialog addButton(String label, final OnButtonClickListener listener) {
        return addButtonWithBold(label, false, listener);
    }

    /**
     * The text colour is resolved now from buttonColor and dark, so those must already be set when
     * a button is added. The view is kept in buttons and is only placed in the layout by
     * setupViews.
     */
    public ConfirmDialog addButtonWithBold(String label, boolean bold, final OnButtonClickListener listener) {
        TextView c = new TextView(getContext());
        c.setGravity(Gravity.CENTER);
        c.setText(label);
        c.setTextColor(getContext().getResources().getColor(buttonColor != 0 ? buttonColor : dark ? R.color.white : R.color.color_333333));
        c.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
        c.setOnClickListener(v -> notifyButtonClick(listener, v));
        c.getPaint().setFakeBoldText(bold);
        buttons.add(c);
        return this;
    }

    public ConfirmDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Stores the text only; it reaches the screen when setupViews runs in onCreate, so it must be
     * called before the dialog is first shown.
     */
    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setContent(String message) {
        return setMessage(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ox_view_confirm_dialog);
        setupViews();
    }

    @Override
    public void show() {
        // The window is added while not focusable, and the flag is cleared right after super.show
        // so the dialog can take focus and key input once it is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged2(boolean checked);
    }

    public interface OnButtonClickListener {
        void onButtonClick(ConfirmDialog dialog);
    }
}
