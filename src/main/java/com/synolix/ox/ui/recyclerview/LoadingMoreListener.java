package com.synolix.ox.ui.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when a scroll brings the last visible row within preloadCount rows of
 * the end. After a request it waits for setPageLoaded(true) (a page that failed keeps it
 * waiting), and after setNoMore(true) it asks no more.
 */
public abstract class LoadingMoreListener extends RecyclerView.OnScrollListener {
    private final int preloadCount;
    private boolean noMore;
    private boolean pageLoaded = true;

    public LoadingMoreListener(int preloadCount) {
        this.preloadCount = preloadCount;
    }

    abstract boolean canLoadMore();

    abstract void onLoadMore();

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    public void setPageLoaded(boolean pageLoaded) {
        this.pageLoaded = pageLoaded;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if ((dx <= 0 && dy <= 0) || noMore || !pageLoaded || !canLoadMore()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int last = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        }
        if (layoutManager != null && last >= layoutManager.getItemCount() - 1 - preloadCount) {
            pageLoaded = false;
            onLoadMore();
        }
    }
}
