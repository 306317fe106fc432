/*
 * A FrameLayout the user drags by translating the whole view. Movement is clamped so the view only
 * goes left and up, by at most maxHorizontalScroll and maxVerticalScroll pixels.
 * onInterceptTouchEvent records the down point, and once a move passes the touch slop on either
 * axis it takes the gesture from the children. onTouchEvent then applies the offset from that
 * point on each move. Both limits start at 0, so the view stays put until the setters are called.
 */
package com.synolix.scaffold.template.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DragableView extends FrameLayout {

    public DragableView(@NonNull Context context) {
        this(context,null);
    }

    public DragableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }


    public DragableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean enableDrag = true;
    /**
     * Pixel limit for upward travel; translationY never goes below its negative.
     */
    private int maxVerticalScroll;//可以滚动的最大值，设置后手动滚动不会超过这个值
    private int maxHorizontalScroll;
    private boolean isDragging;
    private float startY;
    private float startX;
    /**
     * System touch slop in pixels; a move must go farther than this on either axis to start a
     * drag.
     */
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With dragging off, children get events as in a plain FrameLayout.
        if (!enableDrag) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startY = ev.getY();
                startX = ev.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float currentY = ev.getY();
                float currentX = ev.getX();
                float diffX = Math.abs(currentX - startX);
                float diffY = Math.abs(currentY - startY);
                // 获取滑动距离
                if (diffX > touchSlop || diffY > touchSlop) {
                    // True when the vertical distance is at least the horizontal one; a tie counts
                    // as vertical.
                    isDragging = diffY >= diffX;
                    // Intercepting sends the children ACTION_CANCEL and routes later events of
                    // this gesture to onTouchEvent.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                break;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float currentY = event.getY();
        float currentX = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the recorded down point, not from the previous move event.
                float dy = currentY - startY;
                float dx = currentX - startX;
                applyDragOffset(dx, dy);
                break;

        }
        return super.onTouchEvent(event);
    }

    /**
     * Adds the offsets to the current translation, then clamps: positive results become 0, and
     * magnitudes over the limit become minus the limit. Example with a limit of 60: translationY
     * -30 plus offset -50 gives -80, clamped to -60; offset +40 gives 10, clamped to 0.
     */
    private void applyDragOffset(float offsetX, float offsetY) {
        Log.d("DragableView","dy:"+ offsetY +"dx:"+offsetX);
        // 设置滑动距离
        float x = getTranslationX() + offsetX;//左移X<0
        float transy = getTranslationY() + offsetY ;
        if (transy > 0) {
            transy = 0;
        }
        if (Math.abs(transy) > maxVerticalScroll) {
            transy = -maxVerticalScroll;
        }
        if(x > 0) {
            x = 0;
        }
        if (Math.abs(x) > maxHorizontalScroll) {
            x = -maxHorizontalScroll;
        }
        Log.d("DragableView","transy:"+getTranslationY());
        Log.d("DragableView","transy:"+offsetY +" maxY:"+maxVerticalScroll);
        setTranslationX(x);
        setTranslationY(transy);
    }

    public void setMaxVerticalScroll(int maxVerticalScroll) {
        this.maxVerticalScroll = maxVerticalScroll;
    }

    public void setMaxHorizontalScroll(int maxHorizontalScroll) {
        this.maxHorizontalScroll = maxHorizontalScroll;
    }

    /**
     * Read only at interception; onTouchEvent still moves the view for events that reach it.
     */
    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

}
