/*
 * Marks a choice by setting the selected state, which drives any selector drawables or colours,
 * and by rebuilding the typeface in the matching style.
 */
package com.synolix.ox.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for a choice: a chosen one is drawn selected and bold.
 */
public class OXSelectTextView extends AppCompatTextView {

    public OXSelectTextView(Context context) {
        super(context);
    }

    public OXSelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OXSelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChoosed(boolean choosed) {
        setSelected(choosed);
        // Builds on the current typeface, so its family stays and only the bold style changes.
        setTypeface(Typeface.create(getTypeface(), choosed ? Typeface.BOLD : Typeface.NORMAL));
    }
}
