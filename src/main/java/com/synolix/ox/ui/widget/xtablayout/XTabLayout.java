/*
 * Reports which tab a finger goes down on and comes up from, leaving all tab handling to the base
 * layout. dispatchTouchEvent maps each event's point to a tab through tabIndexAt, which tests the
 * hit rectangles of the children of the first child view. Down and up events over a tab go to the
 * listener, and other events are ignored. Every event still reaches the base class.
 */
package com.synolix.ox.ui.widget.xtablayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Tab strip of the app: XTabLayout that also reports where a tap goes down and comes up (the tab
 * index) to an OnTapListener, e.g. to refresh the page whose tab is tapped again.
 */
public class XTabLayout extends com.androidkun.xtablayout.XTabLayout {
    private OnTapListener tapListener;
    private final Rect bounds = new Rect();

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTapListener(OnTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (tapListener != null) {
            // Adds the horizontal scroll offset so that a point on a scrolled strip maps to the
            // content coordinates that the child hit rectangles use.
            int index = tabIndexAt((int) ev.getX() + getScrollX(), (int) ev.getY());
            if (index >= 0 && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                tapListener.onTapDown(index);
            } else if (index >= 0 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                tapListener.onTapUp(index);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private int tabIndexAt(int x, int y) {
        if (getChildCount() == 0) {
            return -1;
        }
        // The first child holds one view per tab, so a child's position i is the tab index
        // reported.
        ViewGroup strip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).getHitRect(bounds);
            if (bounds.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }
}
