/*
 * Splits the horizontal spacing among columns so that every gap, including the outer edges, equals
 * spacing, and gives each item half of verticalSpacing above and below.
 */
package com.synolix.ox.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge = true;
    private int verticalSpacing;

    public GridItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        verticalSpacing = this.spacing;
    }

    protected int getSpanCount(int position) {
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(position);
        int column = position % spanCount;

        // For spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20 and
        // 10/30, so each inner gap is 10+20=30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;

        if (includeEdge) {
            outRect.top = verticalSpacing / 2;
        } else {
            if (position >= spanCount) {
                outRect.top = verticalSpacing / 2;
            }
        }
        outRect.bottom = verticalSpacing / 2;
    }
}
