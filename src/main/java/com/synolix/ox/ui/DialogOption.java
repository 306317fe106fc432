/*
 * Plain holder for one option row: its label, a colour that stays black unless the four-argument
 * constructor gives one, an arbitrary value, and the listener that is called with that value on
 * selection.
 */
package com.synolix.ox.ui;

import android.graphics.Color;

public class DialogOption {
    public String text;
    public int textColor = Color.BLACK;
    public Object value;
    public OptionSelectListener listener;

    public DialogOption(String text, Object value, OptionSelectListener listener) {
        this.text = text;
        this.value = value;
        this.listener = listener;
    }

    public DialogOption(String text, int textColor, Object value, OptionSelectListener listener) {
        this.text = text;
        this.textColor = textColor;
        this.value = value;
        this.listener = listener;
    }
}
