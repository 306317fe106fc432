/*
 * Adds a fixed start spacing before the first items and an end spacing after the last items of a
 * RecyclerView, leaving every other side at zero. getItemOffsets picks a path by layout manager: a
 * plain LinearLayoutManager goes to getLinearOffsets, a GridLayoutManager goes to getGridOffsets,
 * and any other manager keeps the base offsets. The grid path finds the first and last rows with
 * forward and backward span sums, and the first and last span columns from the span index.
 */
package com.synolix.ox.ui.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TopBottomDecorator extends RecyclerView.ItemDecoration {

    private int endSpacing = 0;
    private int startSpacing = 0;

    /**
     * Arguments come start first, then end.
     */
    public TopBottomDecorator(int startSpacing, int endSpacing) {
        this.endSpacing = endSpacing;
        this.startSpacing = startSpacing;
    }

    /**
     * 是不是第一列
     *
     * @param spanIndex
     * @return
     */
    private boolean isFirstColumn(int spanIndex) {
        boolean firstColumn = spanIndex == 0;
        return firstColumn;
    }

    /**
     * 是不是最后一列
     *
     * @param spanIndex
     * @param spanSize
     * @param spanCount
     * @return
     */
    private boolean isLastColumn(int spanIndex, int spanSize, int spanCount) {
        // Example: spanIndex 2, spanSize 1 and spanCount 3 give true; a full-width item (index 0,
        // size 3) is both the first and the last column.
        boolean lastColumn = (spanIndex + spanSize) == spanCount;
        return lastColumn;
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
        // A running span total from position 0 that exceeds layoutSpanCount means a wrap happened
        // before position, so position is not in the first row.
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
        // The backward sum must fit in one row, but that alone can also hold for the tail of an
        // earlier, full row, hence the second check.
        int spanSize = 0;
        for (int i = itemCount - 1; i >= position; i--) {
            spanSize += spanSizeLookup.getSpanSize(i);
            if (spanSize > layoutSpanCount) {
                return false;
            }
        }
        // prefixSpanSize approximates where position ends in its own row by subtracting
        // layoutSpanCount whenever the total passes it. The spans after position must then still
        // fit in that row. Example with spanCount 3, span size 1 and itemCount 5: position 3 has
        // suffix 2 and prefix 1, and 1 + 1 = 2 gives true; position 2 has suffix 3 and prefix 3,
        // and 3 + 2 = 5 gives false.
        int prefixSpanSize = 0;
        for (int i = 0; i <= position; i++) {
            prefixSpanSize += spanSizeLookup.getSpanSize(i);
            if (prefixSpanSize > layoutSpanCount) {
                prefixSpanSize = prefixSpanSize - layoutSpanCount;
            }
        }
        if (prefixSpanSize + (spanSize - spanSizeLookup.getSpanSize(position)) > layoutSpanCount) {
            return false;
        }
        return true;
    }

    /**
     * 获取grid中item间距，若item的宽、高没有特殊需求
     * 间距(Spacing)表示两个item之间的间距，挤占两个item的空间，mLeft + mRight = spacing
     * 边沿(Edge)表示item对应RecyclerView边沿的间距
     *
     * @param gridLayoutManager
     * @param outRect
     * @param position
     * @param itemCount
     */
    private void getGridOffsets(GridLayoutManager gridLayoutManager, Rect outRect, int position, int itemCount) {
        //grid的方向
        int orientation = gridLayoutManager.getOrientation();
        // 一排的宽度
        int layoutSpanCount = gridLayoutManager.getSpanCount();
        // The row flags are read only for vertical grids and the column flags only for horizontal
        // grids.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        int spanIndex = spanSizeLookup.getSpanIndex(position, layoutSpanCount);// grid中的位置
        int spanSize = spanSizeLookup.getSpanSize(position);// 所占格子个数
        float top;
        float bottom;
        boolean isFirstRow = isPrefixWithinSpan(position, spanSizeLookup, layoutSpanCount);
        boolean isFirstColumn = isFirstColumn(spanIndex);
        boolean isLastRow = isSuffixWithinSpan(position, itemCount, spanSizeLookup, layoutSpanCount);
        boolean isLastColumn = isLastColumn(spanIndex, spanSize, layoutSpanCount);
        // Every item in the first row gets startSpacing on top and every item in the last row gets
        // endSpacing below; a single-row grid gets both.
        if (orientation == GridLayoutManager.VERTICAL) {
            if (isFirstRow) {
                top = startSpacing;
            } else {
                top = 0;
            }
            if (isLastRow) {
                bottom = endSpacing;
            } else {
                bottom = 0;
            }

        } else {
            // In a horizontal grid, top and bottom lie along the span axis, so the first span
            // column gets the start spacing and the last span column the end spacing, in every
            // scroll column.
            if (isFirstColumn) {
                top = startSpacing;
            } else {
                top = 0;
            }
            if (isLastColumn) {
                bottom = endSpacing;
            } else {
                bottom = 0;
            }
        }
        // Left and right are always zero on the grid path, whatever the orientation.
        outRect.set(0, (int) top, 0, (int) bottom);

    }

    private void getLinearOffsets(int orientation, boolean reverseLayout, Rect outRect, int position, int itemCount) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Item 0 gets startSpacing on its left and the last item endSpacing on its right. With
            // a single item, position 0 matches first, so only the start spacing is applied.
            if (position == 0) {
                outRect.set(startSpacing, 0, 0, 0);
            } else if (position == itemCount - 1) {
                outRect.set(0, 0, endSpacing, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            // The reset gives middle items no offset.
            outRect.set(0, 0, 0, 0);
            if (position == 0) {
                // In a reversed vertical list item 0 sits at the bottom, so it gets endSpacing
                // below it, and the last item gets startSpacing above it.
                if (reverseLayout) {
                    outRect.set(0, 0, 0, endSpacing);
                } else {
                    outRect.set(0, startSpacing, 0, 0);
                }
            } else if (position == itemCount - 1) {
                if (reverseLayout) {
                    outRect.set(0, startSpacing, 0, 0);
                } else {
                    outRect.set(0, 0, 0, endSpacing);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call gives outRect the default offsets before a branch overwrites them; a
        // manager that is neither linear nor grid keeps that result.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();// item count
        if (layoutManager != null) {
            // GridLayoutManager extends LinearLayoutManager, so it is excluded here to send grids
            // to their own branch.
            if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int orientation = linearLayoutManager.getOrientation();
                boolean reverseLayout = linearLayoutManager.getReverseLayout();
                getLinearOffsets(orientation, reverseLayout, outRect, position, itemCount);
            } else if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                getGridOffsets(gridLayoutManager, outRect, position, itemCount);
            }
        }
    }
}
