/*
 * Computes per-item offsets for a RecyclerView from one spacing value, and chooses which of the
 * four sides get spacing from per-view-type switch sets. getItemOffsets first calls
 * updateItemState, which writes position, scroll-direction and grid row/column flags into instance
 * fields. The shouldApply* and get*Offset methods then read those fields, so their results only
 * hold right after that call for the same item. The shouldApply* results decide whether a side
 * gets anything, and the get*Offset results decide how much: the full spacing on an outer edge and
 * half of it between neighbours. The side flags are then exchanged according to layout direction
 * before the rectangle is filled.
 */
package com.synolix.ox.ui.recyclerview.decoration;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 灵活配置item的上下左右间隔线的ItemDecoration
 */
@Deprecated
public class ConfigItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Switches for one view type: verticalEnabled and horizontalEnabled gate the top/bottom and
     * left/right sides as a whole, and the four edge switches decide whether an item on an outer
     * edge still gets that side; only the shouldApply* methods read them.
     */
    public static class Config {
        /** 左开关 */
        private boolean leftEnabled;
        /** 右开关 */
        private boolean rightEnabled;
        /** 上开关 */
        private boolean topEnabled;
        /** 下开关 */
        private boolean bottomEnabled;
        /** 水平间距开关 */
        private boolean horizontalEnabled;
        /** 垂直间距开关 */
        private boolean verticalEnabled;
    }

    /** 间距 */
    private int verticalSpacing;
    /** 默认item配置 */
    private Config defaultConfig;
    /** 每种view type的item对应的配置集合 */
    private SparseArray<Config> configs = new SparseArray<>();
    /** 是否是第一个item */
    private boolean isFirstItem;
    /** 是否是最后一个item */
    private boolean isLastItem;
    /** 可不可以纵向滚动 */
    private boolean canScrollVertically;
    /** 可不可以横向滚动 */
    private boolean canScrollHorizontally;
    /** 是不是网格布局 */
    private boolean isGridLayout;
    /** 是不是第一列(网格布局) */
    private boolean isFirstSpanColumn;
    /** 是不是最后一列(网格布局) */
    private boolean isLastSpanColumn;
    /** 是不是第一行(网格布局) */
    private boolean isFirstInRow;
    /** 是不是最后一行(网格布局) */
    private boolean isLastInRow;

    /**
     * 更新item状态
     *
     * @param parent 父控件
     * @param position 位置
     * @param layoutManager 布局管理器
     */
    private void updateItemState(RecyclerView parent, int position, RecyclerView.LayoutManager layoutManager) {
        // The count is read from the adapter on every call, so isLastItem and the suffix test
        // follow insertions and removals; an adapter must be attached.
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter.getItemCount();
        isFirstItem = (position == 0);
        isLastItem = (position == itemCount - 1);
        // Scroll capability is used in place of orientation throughout: a vertical manager reports
        // canScrollVertically, a horizontal one canScrollHorizontally.
        canScrollHorizontally = layoutManager.canScrollHorizontally();
        canScrollVertically = layoutManager.canScrollVertically();
        isGridLayout = layoutManager instanceof GridLayoutManager;
        // The four grid flags are written only for a GridLayoutManager; for other managers they
        // keep an earlier item's values, and every reader checks isGridLayout before using them.
        if (isGridLayout) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            int spanSize = spanSizeLookup.getSpanSize(position);
            int spanCount = gridLayoutManager.getSpanCount();
            // Example with spanCount 3, every span size 1, itemCount 6, position 4: spanIndex is
            // 1, so it is neither the first nor the last column (1 + 1 != 3); the prefix sums
            // 1,2,3,4 pass 3, so it is not in the first row; the suffix 5..4 sums to 2, so it is
            // in the last row. isLastInRow is forced false for first-row items, so in a single-row
            // grid they count as first row only.
            int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            // 是不是第一列
            isFirstSpanColumn = (spanIndex == 0);
            // 是不是最后一列
            isLastSpanColumn = (spanIndex + spanSize == spanCount);
            // 是不是第一行
            isFirstInRow = isPrefixWithinSpan(position, spanSizeLookup, spanCount);
            // 是不是最后一行
            isLastInRow = !isFirstInRow && isSuffixWithinSpan(position, itemCount, spanSizeLookup, spanCount);
        }
    }

    /**
     * 获取下间距
     *
     * @return 下间距
     */
    private int getBottomOffset()
    {
        // The full spacing is used when the item touches the bottom side: the last span column in
        // a horizontal grid, the last row in a vertical grid, or the last item of a vertical list.
        // Otherwise half is used, so neighbours add up to the gap. For example, 10 gives 5 + 5 =
        // 10, but 9 gives 4 + 4 = 8 through integer division.
        if (isGridLayout) {
            if ((canScrollHorizontally && isLastSpanColumn) || (canScrollVertically && isLastInRow)) {
                return verticalSpacing;
            } else {
                return verticalSpacing / 2;
            }
        } else if ((canScrollVertically && isLastItem)) {
            return verticalSpacing;
        } else {
            return verticalSpacing / 2;
        }
    }

    /**
     * 获取对应item的配置
     * @param viewType item类型
     * @return 该item的配置
     */
    private Config getConfig(int viewType) {
        // indexOfKey means a view type stored with a null Config overrides the default rather than
        // falling back to it; a null result makes every shouldApply* return false.
        Config config;
        if (configs.indexOfKey(viewType) >= 0) {
            config = configs.get(viewType);
        } else {
            config = defaultConfig;
        }
        return config;
    }

    /**
     * 获取左间距
     *
     * @return 左间距
     */
    private int getLeftOffset()
    {
        // In a horizontal grid the left side is the start of the scroll axis, so the first-row
        // flag is used; in a vertical grid it is the first span column. In a vertical list both
        // sides are outer edges, so left always gets the full spacing.
        if (isGridLayout) {
            if ((canScrollHorizontally && isFirstInRow) || (canScrollVertically && isFirstSpanColumn)) {
                return verticalSpacing;
            } else {
                return verticalSpacing / 2;
            }
        } else if ((canScrollHorizontally && isFirstItem) || (canScrollVertically)) {
            return verticalSpacing;
        } else {
            return verticalSpacing / 2;
        }
    }

    /**
     * 获取右间距
     *
     * @return 右间距
     */
    private int getRightOffset()
    {
        // Mirror of getLeftOffset, using the last-row and last-span-column flags and the last
        // item.
        if (isGridLayout) {
            if ((canScrollHorizontally && isLastInRow) || (canScrollVertically && isLastSpanColumn)) {
                return verticalSpacing;
            } else {
                return verticalSpacing / 2;
            }
        } else if ((canScrollHorizontally && isLastItem) || (canScrollVertically)) {
            return verticalSpacing;
        } else {
            return verticalSpacing / 2;
        }
    }

    /**
     * 获取上间距
     *
     * @return 上间距
     */
    private int getTopOffset()
    {
        // Mirror of getBottomOffset for the near side, using the first-span-column, first-row and
        // first-item flags.
        if (isGridLayout) {
            if ((canScrollHorizontally && isFirstSpanColumn) || canScrollVertically && isFirstInRow) {
                return verticalSpacing;
            } else {
                return verticalSpacing / 2;
            }
        } else if (canScrollVertically && isFirstItem) {
            return verticalSpacing;
        } else {
            return verticalSpacing / 2;
        }
    }

    /**
     * Return whether the items within position range \[0, position\]
     * occupies a single row or column (depending on layout orientation).
     *
     * @param position position to query
     * @return true if occupies a single row or column
     */
    private static boolean isPrefixWithinSpan(int position,
                                       GridLayoutManager.SpanSizeLookup spanSizeLookup, int spanCount) {
        // Span sizes are summed forward from position 0; once the total exceeds spanCount, an
        // earlier item has wrapped to a second row. Each call rescans from 0, so cost grows with
        // position.
        int spanSize = 0;
        for (int i = 0; i <= position; i++) {
            spanSize += spanSizeLookup.getSpanSize(i);
            if (spanSize > spanCount) {
                return false;
            }
        }
        return true;
    }

    /**
     * Return whether the items within \[position, itemCount - 1\] range
     * occupies a single row or column (depending on layout orientation).
     *
     * @param position position to query
     * @return true if occupies a single row or column
     */
    private static boolean isSuffixWithinSpan(int position, int itemCount,
                                       GridLayoutManager.SpanSizeLookup spanSizeLookup, int spanCount) {
        // The same test backwards from the end. Example with spanCount 3, span size 1 and
        // itemCount 6: position 3 sums to 3 and returns true, while position 2 sums to 4 and
        // returns false.
        int spanSize = 0;
        for (int i = itemCount - 1; i >=position; i--) {
            spanSize += spanSizeLookup.getSpanSize(i);
            if (spanSize > spanCount) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否是反转布局的结果
     * @param layoutManager RecyclerView.LayoutManager
     * @param horizontal 是否为横向布局
     * @return 方向是否反转
     */
    private static boolean isReverseLayout(RecyclerView.LayoutManager layoutManager, boolean horizontal) {
        // Only a LinearLayoutManager, including its GridLayoutManager subclass, can report
        // reverseLayout; any other manager counts as not reversed.
        boolean baseReverse = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
        boolean isLayoutRtl = layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // In a horizontal list a right-to-left direction flips the answer: RTL and not reversed
        // gives true, RTL and reversed gives false. For vertical lists RTL has no effect.
        return horizontal && isLayoutRtl ? !baseReverse : baseReverse;
    }

    /**
     * 是否应子当前item添加底部间距
     *
     * @param viewType 控件类型
     * @return 如果应子当前item添加底部间距，返回true
     */
    private boolean shouldApplyBottom(int viewType) {
        Config config = getConfig(viewType);
        boolean isNeedAddBottom = false;
        // Without the type's verticalEnabled no top or bottom is added, and a horizontal linear
        // list never gets one from here.
        if (config != null && config.verticalEnabled) {
            if (isGridLayout) {
                // Interior grid items always get a bottom; an item on the far edge (the last span
                // column when scrolling horizontally, the last row when scrolling vertically) gets
                // one only if bottomEnabled is set.
                isNeedAddBottom = (canScrollHorizontally && (!isLastSpanColumn || config.bottomEnabled))
                        || (canScrollVertically && (!isLastInRow || config.bottomEnabled));
            } else {
                if (canScrollVertically) {
                    isNeedAddBottom = !isLastItem || config.bottomEnabled;
                }
            }
        }
        return isNeedAddBottom;
    }

    /**
     * 是否应子当前item添加右间距
     *
     * @param viewType 控件类型
     * @return 如果应子当前item添加右间距，返回true
     */
    private boolean shouldApplyRight(int viewType) {
        boolean isNeedAddRight = false;
        Config config = getConfig(viewType);
        // A vertical linear list always gets both sides. Elsewhere the first-item, first-row or
        // first-column flag is tested together with rightEnabled, because getItemOffsets exchanges
        // this flag with the left one in every layout except a reversed horizontal one.
        if (config != null && config.horizontalEnabled) {
            if (isGridLayout) {
                isNeedAddRight = (canScrollHorizontally && (!isFirstInRow || config.rightEnabled))
                        || (canScrollVertically && (!isFirstSpanColumn || config.rightEnabled));
            } else {
                isNeedAddRight = (canScrollHorizontally && (!isFirstItem || config.rightEnabled))
                        || canScrollVertically;
            }
        }
        return isNeedAddRight;
    }

    /**
     * 是否应子当前item添加左间距
     *
     * @param viewType 控件类型
     * @return 如果应子当前item添加左间距，返回true
     */
    private boolean shouldApplyLeft(int viewType)
    {
        Config config = getConfig(viewType);
        boolean isNeedAddLeft = false;
        // Mirror of shouldApplyRight, using the last-item, last-row and last-column flags with
        // leftEnabled.
        if (config != null && config.horizontalEnabled) {
            if (isGridLayout) {
                isNeedAddLeft = (canScrollHorizontally && (!isLastInRow || config.leftEnabled))
                        || (canScrollVertically && (!isLastSpanColumn || config.leftEnabled));
            } else {
                isNeedAddLeft = (canScrollHorizontally && (!isLastItem || config.leftEnabled))
                        || canScrollVertically;
            }
        }

        return isNeedAddLeft;
    }

    /**
     * 是否应子当前item添加上间距
     *
     * @param viewType 控件类型
     * @return 如果应子当前item添加上间距，返回true
     */
    private boolean shouldApplyTop(int viewType)
    {
        boolean isNeedAddTop = false;
        Config config = getConfig(viewType);
        // Mirror of shouldApplyBottom, using the first-item, first-row and first-column flags with
        // topEnabled.
        if (config != null && config.verticalEnabled) {
            if (isGridLayout) {
                isNeedAddTop = (canScrollHorizontally && (!isFirstSpanColumn || config.topEnabled))
                        || (canScrollVertically && (!isFirstInRow || config.topEnabled));
            } else {
                if (canScrollVertically) {
                    isNeedAddTop = !isFirstItem || config.topEnabled;
                }
            }
        }
        return isNeedAddTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // The rectangle is cleared first, so an item without an adapter position returns with zero
        // offsets.
        outRect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // This must run before any shouldApply* or get*Offset call, since they all read the fields
        // it sets.
        updateItemState(parent, position, layoutManager);

        // The view type selects the Config through getConfig.
        int viewType = layoutManager.getItemViewType(view);
        // The four flags are computed before the edge exchange below. The amounts further down
        // come from the item's own position; top and bottom amounts follow the exchange when it
        // happens.
        boolean reverseVertical = false;
        boolean applyRight = shouldApplyRight(viewType);
        boolean applyLeft = shouldApplyLeft(viewType);
        boolean applyTop = shouldApplyTop(viewType);
        boolean applyBottom = shouldApplyBottom(viewType);
        // Swap edges (left <-> right, top <-> bottom) according to the layout direction.
        if (isReverseLayout(layoutManager, canScrollHorizontally)) {
            // A reversed horizontal layout keeps all four flags as computed. A reversed vertical
            // one exchanges both pairs and sets reverseVertical so the top and bottom amounts
            // follow.
            if (!canScrollHorizontally) {
                reverseVertical = true;
                boolean temp = applyTop;
                applyTop = applyBottom;
                applyBottom = temp;
                temp = applyLeft;
                applyLeft = applyRight;
                applyRight = temp;
            }
        } else {
            // Example, the first item of a horizontal, left-to-right, non-reversed list:
            // shouldApplyRight returned rightEnabled and shouldApplyLeft returned true, so after
            // the exchange its left side depends on rightEnabled and its right side is always set.
            boolean temp = applyLeft;
            applyLeft = applyRight;
            applyRight = temp;
        }

        // The left and right amounts are never exchanged, so they always come from the item's own
        // first/last state.
        outRect.right = applyRight ? getRightOffset() : 0;
        outRect.left = applyLeft ? getLeftOffset() : 0;
        // With reverseVertical, top takes the bottom amount and bottom takes the top amount. For
        // example, the last item of a reversed vertical list gets the full spacing on its top when
        // bottomEnabled is set.
        outRect.top = applyTop ? (reverseVertical ? getBottomOffset() : getTopOffset()) : 0;
        outRect.bottom = applyBottom ? (reverseVertical ? getTopOffset() : getBottomOffset()) : 0;
    }
}
