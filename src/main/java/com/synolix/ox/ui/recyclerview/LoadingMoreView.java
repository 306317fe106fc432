/*
 * Holds four flags that decide how the list footer looks. Each setter stores its flag and redraws
 * at once through update, so the flags may be set in any order and the latest state always shows.
 */
package com.synolix.ox.ui.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ox.R;

/**
 * Footer row of RecyclerViewHelper: a spinner with "loading" while the next page loads, and "no
 * more" after the last page when the footer is kept; otherwise empty.
 */
public class LoadingMoreView extends OXBaseViewHolder {
    private boolean hideFooter;
    private boolean keepFooter;
    private boolean noMore;
    private boolean loadingMore;

    public LoadingMoreView(@NonNull View itemView) {
        super(itemView);
    }

    public void setHideFooter(boolean hideFooter) {
        this.hideFooter = hideFooter;
        update();
    }

    public void setKeepFooter(boolean keepFooter) {
        this.keepFooter = keepFooter;
        update();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        update();
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        update();
    }

    /**
     * Hiding the footer wins over everything else. Otherwise the spinner follows loadingMore, and
     * the text shows while loading, or when noMore and keepFooter are both set. With noMore true
     * and keepFooter false, the row stays visible but both children are gone.
     */
    private void update() {
        itemView.setVisibility(hideFooter ? View.GONE : View.VISIBLE);
        TextView text = getView(R.id.footer_text);
        getView(R.id.footer_progress).setVisibility(loadingMore ? View.VISIBLE : View.GONE);
        if (loadingMore) {
            text.setText(R.string.ox_loading_more);
        } else if (noMore) {
            text.setText(R.string.ox_load_no_more);
        }
        // When neither flag is set, the text keeps its last string but is hidden.
        text.setVisibility(loadingMore || (noMore && keepFooter) ? View.VISIBLE : View.GONE);
    }
}
