package com.synolix.ox.ui.recyclerview.decoration;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * ItemDecoration，用于设置item间的间距<br>
 */

public class OffsetDecoration extends RecyclerView.ItemDecoration {
    /**
     * item 各个间距的配置
     */
    public class Config {
        /** 上下边缘间距 */
        private int verticalMargin;
        /** 左右边缘间距 */
        private int horizontalMargin;
        /** 横向间距 */
        private int horizontalSpacing;
        /** 竖向间距 */
        private int verticalSpacing;

        /**
         * @param horizontalSpacing 横向间距
         * @param verticalSpacing   竖向间距
         * @param horizontalMargin  左右边缘间距
         * @param verticalMargin    上下边缘间距
         */
        public Config(int horizontalSpacing, int verticalSpacing, int horizontalMargin, int verticalMargin) {
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
            this.horizontalMargin = horizontalMargin;
            this.verticalMargin = verticalMargin;
        }
    }

    /** 默认的item配置 */
    private Config defaultConfig;
    /** 每种view type的item对应的配置集合 */
    private SparseArray<Config> viewTypeConfigs;
    /** 被忽略的view type集合 */
    private Set<Integer> ignoredViewTypes;

    /**
     * 是否是第一列
     *
     * @param spanIndex 0-based index of the group
     * @return 如果是第一列，返回true
     */
    private boolean isFirstColumn(int spanIndex) {
        return spanIndex == 0;
    }


    /**
     * 是否是最后一列
     *
     * @param spanIndex grid中的位置
     * @param spanSize  grid中一个item所占位置数量
     * @param spanCount grid的宽度
     * @return 如果是最后一列，返回true
     */
    private boolean isLastColumn(int spanIndex, int spanSize, int spanCount) {
        // Example: spanIndex 2 with spanSize 2 in a grid of 4 ends at 4, so the item is in the
        // last column.
        return (spanIndex + spanSize) == spanCount;
    }

    /**
     * Return whether the items within position range \[0, position\]
     * occupies a single row or column (depending on layout orientation).
     *
     * @param position        position to query
     * @param spanSizeLookup  spanSizeLookup fot item
     * @param layoutSpanCount span count fot layout
     * @return true if occupies a single row or column
     */
    private boolean isPrefixWithinSpan(int position,
                                       GridLayoutManager.SpanSizeLookup spanSizeLookup, int layoutSpanCount) {
        // True while the span sizes of items 0 through position, summed, still fit in
        // layoutSpanCount, that is, all of them sit in the first row.
        int spanSize = 0;
        for (int i = 0; i <= position; i++) {
            spanSize += spanSizeLookup.getSpanSize(i);
            if (spanSize > layoutSpanCount) {
                return false;
            }
        }
        return true;
    }

    /**
     * Return whether the items within \[position, itemCount - 1\] range
     * occupies the last row or column (depending on layout orientation).
     *
     * @param position        position to query
     * @param itemCount       item count
     * @param spanSizeLookup  spanSizeLookup fot item
     * @param layoutSpanCount span count fot layout
     * @return true if occupies the last row or column
     */
    private boolean isSuffixWithinSpan(int position, int itemCount,
                                       GridLayoutManager.SpanSizeLookup spanSizeLookup, int layoutSpanCount) {
        // Two checks. First, the tail from position to the end must fit in one row. Then the row
        // holding position, plus the rest of the tail, must also fit. prefixSpanSize wraps by
        // subtracting layoutSpanCount once it overflows, and keeps layoutSpanCount when a row
        // fills exactly.
        int spanSize = 0;
        for (int i = itemCount - 1; i >= position; i--) {
            spanSize += spanSizeLookup.getSpanSize(i);
            if (spanSize > layoutSpanCount) {
                return false;
            }
        }
        // Example: spanCount 3 with five items of size 1. Position 3: tail 2, prefix 4 wraps to 1,
        // and 1 + (2 - 1) = 2 ≤ 3, so it is in the last row. Position 2: tail 3, prefix 3, and 3 +
        // (3 - 1) = 5 > 3, so it is not.
        int prefixSpanSize = 0;
        for (int i = 0; i <= position; i++) {
            prefixSpanSize += spanSizeLookup.getSpanSize(i);
            if (prefixSpanSize > layoutSpanCount) {
                prefixSpanSize = prefixSpanSize - layoutSpanCount;
            }
        }
        return prefixSpanSize + (spanSize - spanSizeLookup.getSpanSize(position)) <= layoutSpanCount;
    }

    /**
     * 获取grid中item间距，若item的宽、高没有特殊需求
     * 间距(Spacing)表示两个item之间的间距，挤占两个item的空间，mLeft + mRight = spacing
     * 边沿(Edge)表示item对应RecyclerView边沿的间距
     *
     * @param gridLayoutManager gridLayoutManager
     * @param outRect           result
     * @param position          item position
     * @param itemCount         item count
     */
    private void getGridOffsets(Config config, GridLayoutManager gridLayoutManager, Rect outRect, int position, int itemCount) {
        //grid的方向
        int orientation = gridLayoutManager.getOrientation();
        // 一排的宽度
        int layoutSpanCount = gridLayoutManager.getSpanCount();
        // spanColumnCount and spanColumnIndex treat the row as made of items of this item's
        // spanSize. Both use integer division.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        // grid中的位置
        int spanIndex = spanSizeLookup.getSpanIndex(position, layoutSpanCount);
        // 所占格子个数
        int spanSize = spanSizeLookup.getSpanSize(position);
        //列数
        int spanColumnCount = layoutSpanCount / spanSize;
        //当前列在总列数中的位置
        int spanColumnIndex = spanIndex / spanSize;
        float chunkWidth;
        float left;
        float right;
        float top;
        float bottom;
        // Each item gives up the same total chunkWidth across the span axis, so all columns stay
        // equal width while neighbours still add up to horizontalSpacing. Example: spacing 10,
        // margin 20, 2 columns gives offsetSpace 50 and chunkWidth 25. Column 0 gets left 20 and
        // right 5, column 1 gets left 5 and right 20, and the gap between them is 5 + 5 = 10.
        float offsetSpace = (float) (config.horizontalSpacing * (spanColumnCount - 1) + 2 * config.horizontalMargin);

        chunkWidth = offsetSpace / (float) spanColumnCount;

        boolean isFirstRow = isPrefixWithinSpan(position, spanSizeLookup, layoutSpanCount);
        boolean isFirstColumn = isFirstColumn(spanIndex);
        boolean isLastRow = isSuffixWithinSpan(position, itemCount, spanSizeLookup, layoutSpanCount);
        boolean isLastColumn = isLastColumn(spanIndex, spanSize, layoutSpanCount);
        if (orientation == GridLayoutManager.VERTICAL) {
            // verticalSpacing / 2 is integer division done before widening to float, so 9 gives 4
            // on each side.
            top = config.verticalSpacing / 2;
            bottom = config.verticalSpacing / 2;
            if (isFirstRow) {
                top = config.verticalMargin;
            }
            if (isLastRow) {
                bottom = config.verticalMargin;
            }
            // A full-width item needs its own branch because the formula below divides by
            // spanColumnCount - 1.
            if (spanColumnCount == 1) {
                left = config.horizontalMargin;
                right = config.horizontalMargin;
            } else {
                left = spanColumnIndex * (chunkWidth - config.horizontalMargin - config.horizontalMargin) / (spanColumnCount - 1) + config.horizontalMargin;
                right = chunkWidth - left;
            }
        } else {
            // Horizontal grid: the first and last scroll columns take horizontalMargin on left and
            // right, and the span-axis split goes to top and bottom.
            left = config.horizontalSpacing / 2;
            right = config.horizontalSpacing / 2;
            if (isFirstRow) {
                left = config.horizontalMargin;
            }
            if (isLastRow) {
                right = config.horizontalMargin;
            }
            chunkWidth = (float) (config.verticalSpacing * (spanColumnCount - 1) + 2 * config.verticalMargin) / (float) spanColumnCount;
            if (spanColumnCount == 1) {
                top = config.verticalMargin;
                bottom = config.verticalMargin;
            } else {
                top = spanColumnIndex * (chunkWidth - config.verticalMargin - config.verticalMargin) / (spanColumnCount - 1) + config.verticalMargin;
                bottom = chunkWidth - top;
            }
        }
        // The casts truncate toward zero, so fractional shares are dropped.
        outRect.set((int) left, (int) top, (int) right, (int) bottom);
    }

    /**
     * The first item takes the margin on its leading side and the last item on its trailing side;
     * all others get half the spacing on both sides. With a single item the position-0 branch
     * wins, so its trailing side gets half the spacing rather than the margin.
     */
    private void getLinearOffsets(Config config, int orientation, Rect outRect, int position, int itemCount) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            if (position == 0) {
                outRect.set(config.horizontalMargin, config.verticalMargin, config.horizontalSpacing / 2, config.verticalMargin);
            } else if (position == itemCount - 1) {
                outRect.set(config.horizontalSpacing / 2, config.verticalMargin, config.horizontalMargin, config.verticalMargin);
            } else {
                outRect.set(config.horizontalSpacing / 2, config.verticalMargin, config.horizontalSpacing / 2, config.verticalMargin);
            }
        } else {
            if (position == 0) {
                outRect.set(config.horizontalMargin, config.verticalMargin, config.horizontalMargin, config.verticalSpacing / 2);
            } else if (position == itemCount - 1) {
                outRect.set(config.horizontalMargin, config.verticalSpacing / 2, config.horizontalMargin, config.verticalMargin);
            } else {
                outRect.set(config.horizontalMargin, config.verticalSpacing / 2, config.horizontalMargin, config.verticalSpacing / 2);
            }
        }
    }

    /**
     * 设置默认的 item间距 和 边沿
     * @param spacing item间的间距
     * @param margin  item边缘的间距
     * @return self
     */
    public OffsetDecoration setSpacing(int spacing, int margin) {
        // Each setter replaces defaultConfig as a whole, so the last call wins.
        defaultConfig = new Config(spacing, spacing, margin, margin);
        return this;
    }

    /**
     * 设置默认的 item间距 和 边沿
     * @param spacing          item间的间距
     * @param horizontalMargin item左右边缘的间距
     * @param verticalMargin   item上下边缘的间距
     * @return self
     */
    public OffsetDecoration setSpacingWithEdge(int spacing, int horizontalMargin, int verticalMargin) {
        defaultConfig = new Config(spacing, spacing, horizontalMargin, verticalMargin);
        return this;
    }

    /**
     * 设置默认的 item的间距 和 边沿，横向的间距和竖向的间距可以不相同
     * @param horizontalSpacing 横向间距
     * @param verticalSpacing   竖向间距
     * @param horizontalMargin  左右边缘的间距
     * @param verticalMargin    上下边缘的间距
     * @return self
     */
    public OffsetDecoration setSpacingInsets(int horizontalSpacing, int verticalSpacing, int horizontalMargin, int verticalMargin) {
        defaultConfig = new Config(horizontalSpacing, verticalSpacing, horizontalMargin, verticalMargin);
        return this;
    }

    /**
     * 标识忽略特定item-view-type的item的间距，这些item的间距的水平间距、竖直间距、左右间距、上下间距都会被设为0
     * @param viewType 控件类型
     * @return self
     */
    public OffsetDecoration ignoreViewType(int viewType) {
        if (ignoredViewTypes == null) {
            ignoredViewTypes = new HashSet<>();
        }
        // Adding the same view type twice has no further effect. Ignored types take precedence
        // over any per-type config.
        ignoredViewTypes.add(viewType);
        return this;
    }

    /**
     * 设置某个view type的间距和边沿
     * @param viewType item的类型
     * @param spacing item间的间距
     * @param horizontalMargin 左右边沿的间距
     * @param verticalMargin 上下边沿的间距
     * @return self
     */
    public OffsetDecoration setViewTypeSpacing(int viewType, int spacing, int horizontalMargin, int verticalMargin) {
        if (viewTypeConfigs == null) {
            viewTypeConfigs = new SparseArray<>();
        }
        // A later call for the same viewType replaces the earlier config, including one set by
        // setViewTypeInsets.
        viewTypeConfigs.put(viewType, new Config(spacing, spacing, horizontalMargin, verticalMargin));
        return this;
    }

    /**
     * 设置某个view type的item的间距和边沿, 纵向滚动和横向滚动下，横向间距和竖向间距可以不相同
     * @param viewType item的类型
     * @param horizontalSpacing 横向间距
     * @param verticalSpacing   竖向间距
     * @param horizontalMargin  左右边缘间距
     * @param verticalMargin    上下边缘间距
     * @return self
     */
    public OffsetDecoration setViewTypeInsets(int viewType, int horizontalSpacing, int verticalSpacing, int horizontalMargin, int verticalMargin) {
        if (viewTypeConfigs == null) {
            viewTypeConfigs = new SparseArray<>();
        }
        viewTypeConfigs.put(viewType, new Config(horizontalSpacing, verticalSpacing, horizontalMargin, verticalMargin));
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Lookup order is the ignored set, then the per-type config, then defaultConfig. When
        // neither config is set the item gets no offsets.
        int viewType = parent.getLayoutManager().getItemViewType(view);

        if (ignoredViewTypes != null && ignoredViewTypes.contains(viewType)) {
            outRect.setEmpty();
            return;
        }

        Config config = defaultConfig;
        //如果某个view type的item有独立的间距设置，就使用独立的
        if (viewTypeConfigs != null) {
            if (viewTypeConfigs.indexOfKey(viewType) >= 0) {
                config = viewTypeConfigs.get(viewType);
            }
        }

        if (config == null) {
            outRect.setEmpty();
            return;
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();// item count
        if (layoutManager != null) {
            // GridLayoutManager is tested first because it extends LinearLayoutManager; in the
            // other order grids would take the linear path. Other layout manager types leave
            // outRect unchanged here.
            if (layoutManager instanceof GridLayoutManager) {
                getGridOffsets(config, (GridLayoutManager) layoutManager, outRect, position, itemCount);
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int orientation = linearLayoutManager.getOrientation();
                getLinearOffsets(config, orientation, outRect, position, itemCount);
            }
        }
    }
}
