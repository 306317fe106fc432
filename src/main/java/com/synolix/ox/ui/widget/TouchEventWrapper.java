/*
 * Passes every touch event it receives straight to its single child's onTouchEvent and always
 * reports it as handled, so the wrapper stays the target for the whole gesture.
 */
package com.synolix.ox.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class TouchEventWrapper extends LinearLayout {
    private View childView;

    public TouchEventWrapper(Context context) {
        super(context);
    }

    public TouchEventWrapper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public TouchEventWrapper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The one-child rule is checked, and the child cached, on every measure pass.
        if (getChildCount() != 1) {
            throw new IllegalArgumentException("touch event wrapper needs one and only one child view");
        }
        childView = getChildAt(0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling onTouchEvent directly skips the child's own dispatch and touch listeners, and
        // the coordinates stay in the wrapper's space.
        childView.onTouchEvent(event);
        return true;
    }
}
