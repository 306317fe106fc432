package com.synolix.ox.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose leading drawable can be given a size.
 */
public class CompatTextView extends AppCompatTextView {

    public CompatTextView(Context context) {
        super(context);
    }

    public CompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows drawable at the start of the text, scaled to width x height pixels.
     */
    public void setDrawableWithSize(Drawable drawable, int width, int height) {
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        setCompoundDrawablesRelative(drawable, null, null, null);
    }
}
