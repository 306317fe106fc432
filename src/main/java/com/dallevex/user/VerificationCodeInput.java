/*
 * Builds six number-only EditText boxes of equal width in a row, each with a TextWatcher and a key
 * listener bound to its index. Every text change goes to onBoxChanged. That method spreads input
 * of more than one character forward, moves focus, and joins all the boxes into the code. The
 * filling flag keeps the setText calls it makes from re-entering it.
 */
package com.dallevex.user;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * SMS code entry: one box per digit. Typing moves to the next box, delete on an empty box goes
 * back, and a pasted code is spread over the boxes. When every box holds a digit the listener gets
 * the whole code.
 */
public class VerificationCodeInput extends LinearLayout {
    /**
     * Sets both the number of boxes and the code length that onComplete waits for.
     */
    public static final int CODE_LENGTH = 6;

    public interface Listener {
        void onComplete(String content);
    }

    private final EditText[] boxes = new EditText[CODE_LENGTH];
    private Listener listener;
    /**
     * True while onBoxChanged writes the boxes itself, so the watchers those writes trigger return
     * at once.
     */
    private boolean filling;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setGravity(Gravity.CENTER);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged(index, s);
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Delete steps back only from an already empty box, and it clears the previous
                // digit too; on the first box, or a box that holds text, the key goes to the
                // EditText.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            boxes[i] = box;
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    private void onBoxChanged(int index, Editable s) {
        if (filling) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        int last = index;
        // Example: pasting "12-34" into box 1 gives digits "1234", which is shorter than the text,
        // so boxes 1 to 4 get 1, 2, 3 and 4; last is 4, and focus moves to box 5.
        if (digits.length() != s.length() || digits.length() > 1) {
            // A paste or an extra key: one digit a box from here on; anything not a digit is dropped.
            filling = true;
            boxes[index].setText("");
            for (int i = 0; i < digits.length() && index + i < CODE_LENGTH; i++) {
                boxes[index + i].setText(digits.substring(i, i + 1));
                last = index + i;
            }
            filling = false;
        }
        // If only letters were typed, the box was cleared and is empty, so focus stays where it
        // is.
        if (boxes[last].length() == 1 && last + 1 < CODE_LENGTH) {
            boxes[last + 1].requestFocus();
        }
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            code.append(box.getText());
        }
        // Each box holds at most one digit, so the length reaches six only when every box is
        // filled; any later change that keeps them all filled calls the listener again.
        if (code.length() == CODE_LENGTH && listener != null) {
            listener.onComplete(code.toString());
        }
    }
}
