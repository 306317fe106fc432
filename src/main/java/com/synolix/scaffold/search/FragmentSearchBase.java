/*
 * Shared logic for search-result fragments. search stores the keyword and marks a reload as
 * pending. The reload runs only while the fragment is visible, either at once or on the next
 * visibility change. A reload clears the paging cursor, asks the list helper to refresh and shows
 * the optional loading overlay, which subclasses hide when their fetch finishes.
 */
package com.synolix.scaffold.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.synolix.ox.ui.IPresent;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.scaffold.R;

import timber.log.Timber;

public abstract class FragmentSearchBase<P extends IPresent> extends OXBaseFragment implements ISearchObserver {
    protected String logTag = "search";
    protected RecyclerViewHelper adapter;
    protected String keyword = "";
    /**
     * Set by search and cleared when the reload starts, so a query made while the fragment is
     * hidden runs once it becomes visible.
     */
    protected boolean reloadPending = false;
    /**
     * Reset to empty for each new query, and otherwise updated by subclasses from each response.
     */
    protected String cursor = "";

    @Nullable
    @BindView(R.id.loading_rl)RelativeLayout mLoadingRL;

    @Override
    protected void onVisibilityChanged(boolean show) {
        super.onVisibilityChanged(show);

        reloadIfPending();
    }

    private void reloadIfPending() {
        if (reloadPending && isFragmentVisible()) {
            reloadPending = false;
            cursor = "";
            if (adapter != null) {
                adapter.startRefresh();
                showLoading();
            } else {
                Timber.tag(logTag).d("adapter is null , download key = %s, fragment is %s", keyword, this);
            }
        }
    }

    protected void hideLoading() {
        if (mLoadingRL != null) {
            mLoadingRL.setVisibility(View.GONE);
        }
    }

    public void search(String keyword,boolean remind) {
        this.keyword = keyword;
        reloadPending = true;
        reloadIfPending();
    }

    protected void showLoading() {
        if (mLoadingRL != null) {
            mLoadingRL.setVisibility(View.VISIBLE);
        }
    }
}
