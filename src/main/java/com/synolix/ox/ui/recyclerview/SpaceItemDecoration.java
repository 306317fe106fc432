/*
 * Adds a fixed gap between the items of a RecyclerView laid out by a LinearLayoutManager, along
 * that layout's orientation. Each item gets the gap before it, and the first item gets it only
 * when includeStart is set. The last item also gets a gap after it when includeEnd is set. A
 * spacing of 0 or less adds nothing.
 */
package com.synolix.ox.ui.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间隔线
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
  // 是否包含前线
  private boolean includeStart;
  // 是否包含尾部线
  private boolean includeEnd;
  // 线宽
  private int spacing;

  /**
   * Leaves spacing at 0, so no offsets are ever added.
   */
  public SpaceItemDecoration() {
  }

  public SpaceItemDecoration(int spacing, boolean includeStart, boolean includeEnd) {
    this.spacing = spacing;
    this.includeStart = includeStart;
    this.includeEnd = includeEnd;
  }

  private int getOrientation2(RecyclerView parent) {
    if (parent.getLayoutManager() instanceof LinearLayoutManager) {
      LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
      return layoutManager.getOrientation();
    } else {
      // Any other layout manager is rejected here, on the first offset query.
      throw new IllegalStateException("SpaceItemDecoration can only be used with a LinearLayoutManager.");
    }
  }

  private int countItems(RecyclerView parent) {
    RecyclerView.Adapter<?> adapter = parent.getAdapter();
    return adapter.getItemCount();
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    // 间隔为 0 时不设置偏移
    if (spacing <= 0) {
      return;
    }

    // A position below 1 means the first item, or NO_POSITION (-1) for a view being removed.
    if (!includeStart && parent.getChildLayoutPosition(view) < 1) {
      // Skip first line if requested
    } else {
      if (getOrientation2(parent) == LinearLayoutManager.VERTICAL) {
        outRect.top = spacing;
      } else {
        outRect.left = spacing;
      }
    }

    // Only the last adapter position gets the trailing gap; e.g. with 10 items, only position 9.
    if (includeEnd && parent.getChildAdapterPosition(view) == countItems(parent) - 1) {
      if (getOrientation2(parent) == LinearLayoutManager.VERTICAL) {
        outRect.bottom = spacing;
      } else {
        outRect.right = spacing;
      }
    }
  }
}
