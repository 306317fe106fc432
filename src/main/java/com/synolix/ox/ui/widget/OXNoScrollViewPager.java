/*
 * Gates both touch entry points on one flag. When canScroll is false, the pager neither intercepts
 * its children's touches nor handles its own. Taps still reach the pages, but drags never move
 * them.
 */
package com.synolix.ox.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager whose swiping can be turned off; pages still change through setCurrentItem.
 */
public class OXNoScrollViewPager extends ViewPager {
    private boolean canScroll = true;

    public OXNoScrollViewPager(Context context) {
        super(context);
    }

    public OXNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The check runs before super, so with scrolling off the pager's drag tracking never sees
        // these events.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
