/*
 * A FrameLayout that passes its width measure spec as both dimensions, so its height follows its
 * width and it lays out as a square.
 */
package com.synolix.scaffold.gallery.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed twice; the incoming height spec is ignored, so a 300px-wide
        // slot gives a 300px-tall view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
