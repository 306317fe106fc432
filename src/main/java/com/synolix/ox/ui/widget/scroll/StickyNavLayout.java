package com.synolix.ox.ui.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

/**
 * Vertical layout whose first child (the top view) scrolls away before the content below scrolls,
 * until only topbarHeight of it is left under the top bar; the rest stays pinned. The scroll
 * listener hears every scroll position and when a fling or drag stops.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {
    private int topbarHeight;
    private StickyScrollListener scrollListener;

    public interface StickyScrollListener {
        void onScrollStop();

        void onScrollTo(int x, int y);
    }

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTopbarHeight(int topbarHeight) {
        this.topbarHeight = topbarHeight;
    }

    public void setScrollListener(StickyScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public int getTopViewHeight() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    private int maxScroll() {
        return Math.max(0, getTopViewHeight() - topbarHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 1) {
            // The content below gets the whole height left under the pinned bar.
            View content = getChildAt(getChildCount() - 1);
            int height = getMeasuredHeight() - topbarHeight;
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, maxScroll())));
        if (scrollListener != null) {
            scrollListener.onScrollTo(x, getScrollY());
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        boolean hideTop = dy > 0 && getScrollY() < maxScroll();
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        if (scrollListener != null) {
            scrollListener.onScrollStop();
        }
    }
}
