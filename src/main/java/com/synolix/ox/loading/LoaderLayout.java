/*
 * Wraps a single content child and switches between it and loading, error and empty views. The
 * first show call inserts a second FrameLayout at index 0, beside the content. Each state view is
 * inflated into that container on first use, cached, and afterwards only has its visibility
 * changed. Every show method first records the content child, then creates the container, then
 * toggles the content, the optional toolbar and the state views. Retry clicks on the error and
 * empty views call the RetryCallback only if one was set before that view was first shown.
 */
package com.synolix.ox.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.synolix.ox.OXConstant;
import com.ox.R;

public class LoaderLayout extends FrameLayout {

    /**
     * Holds the toolbar and the state views. It is created lazily by ensureContainer and is added
     * as a direct child alongside the content view.
     */
    private FrameLayout mContainer;
    private int mLoadingLayoutRes;
    private int mErrorLayoutRes;
    private int mEmptyLayoutRes;
    /**
     * These three are cached after their first inflation and stay null until the matching show
     * method runs.
     */
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    /**
     * This is the single child added from outside, captured by ensureContentView on the first show
     * call.
     */
    private View mContentView;

    private RetryCallback mRetryCallback;

    private Toolbar mToolbar;
    @LayoutRes
    private int mTitleBarLayoutRes = Integer.MIN_VALUE;
    private View.OnClickListener mNavigationClickListener;

    /**
     * Integer.MIN_VALUE means no custom retry view. In that case the layouts' R.id.btn_retry view
     * is looked up instead.
     */
    private int mErrorRetryViewId = Integer.MIN_VALUE;
    private int mEmptyRetryViewId = Integer.MIN_VALUE;
    //region Constructors

    public LoaderLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDefaultLayouts(context);
    }

    //endregion

    /**
     * LoaderLayout could have only one direct child.
     */
    @Override
    public void addView(View child) {
        // The state container is added through super.addView in ensureContainer, so it passes
        // these checks and the limit applies only to callers.
        if (getChildCount() > 0) {
            throw new IllegalStateException("LoaderLayout can host only one direct child");
        }
        super.addView(child);
    }

    /**
     * LoaderLayout could have only one direct child.
     */
    @Override
    public void addView(View child, int index) {
        if (getChildCount() > 0) {
            throw new IllegalStateException("LoaderLayout can host only one direct child");
        }
        super.addView(child, index);
    }

    /**
     * LoaderLayout could have only one direct child.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            throw new IllegalStateException("LoaderLayout can host only one direct child");
        }
        super.addView(child, params);
    }

    /**
     * LoaderLayout could have only one direct child.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            throw new IllegalStateException("LoaderLayout can host only one direct child");
        }
        super.addView(child, index, params);
    }

    //region Properties

    /**
     * Sets the Layout resource id of the empty layout.
     */
    public LoaderLayout setEmptyLayoutRes(@LayoutRes int emptyLayoutRes) {
        // These layout setters only affect views not yet inflated. A state view already shown
        // keeps the layout it was inflated from.
        mEmptyLayoutRes = emptyLayoutRes;
        return this;
    }

    /**
     * Sets the Layout resource id of the error layout.
     */
    public LoaderLayout setErrorLayoutRes(@LayoutRes int errorLayoutRes) {
        mErrorLayoutRes = errorLayoutRes;
        return this;
    }

    /**
     * Sets the Layout resource id of the loading layout.
     */
    public LoaderLayout setLoadingLayoutRes(@LayoutRes int loadingLayoutRes) {
        mLoadingLayoutRes = loadingLayoutRes;
        return this;
    }

    public LoaderLayout setOnRetryListener(RetryCallback retryCallback) {
        return setRetryCallback(retryCallback);
    }

    /**
     * These three are aliases for showContent, showError and showLoading.
     */
    public void showContentView() {
        showContent();
    }

    public void showErrorView() {
        showError();
    }

    public void showLoadingView() {
        showLoading();
    }

    /**
     * Sets callback that will be called when a retry view is clicked.
     */
    public LoaderLayout setRetryCallback(RetryCallback retryCallback) {
        mRetryCallback = retryCallback;
        return this;
    }
    //endregion

    /**
     * Show the content (children of the loading layout).
     */
    public void showContent() {
        // This must run before ensureContainer. Once the container sits at index 0, getChildAt(0)
        // returns the container instead of the content. A child must already be added, otherwise
        // mContentView stays null and the next line throws.
        ensureContentView();

        mContentView.setVisibility(View.VISIBLE);

        ensureContainer();
        // Only the content state hides the toolbar. The loading, error and empty states show it.
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }

    }

    /**
     * Show the empty layout.
     */
    public void showEmpty() {
        ensureContentView();

        // INVISIBLE keeps the content measured and laid out while a state view covers its place.
        mContentView.setVisibility(View.INVISIBLE);

        ensureContainer();
        if (mToolbar != null) {
            mToolbar.setVisibility(View.VISIBLE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        // Retry listeners are attached only on this first inflation. If no callback is set at that
        // moment, the empty view never gets click handling.
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(getContext())
                    .inflate(mEmptyLayoutRes, mContainer, false);

            mContainer.addView(mEmptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Set retry callback
            if (mRetryCallback != null) {
                // With no custom id, both the whole view and an optional R.id.btn_retry trigger a
                // retry. With a custom id, only that view does. It must exist in the layout,
                // because the findViewById result is used directly.
                if (mEmptyRetryViewId == Integer.MIN_VALUE) {
                    // set click on the whole view

                    mEmptyView.setOnClickListener(this::onEmptyViewClick);

                    // check if there's any retry view id or specified in the layout
                    View retryView = mEmptyView.findViewById(R.id.btn_retry);
                    if (retryView != null) {
                        retryView.setOnClickListener(this::onEmptyRetryClick);
                    }
                } else {
                    // click on the specified view only
                    mEmptyView.findViewById(mEmptyRetryViewId)
                            .setOnClickListener(this::onEmptyCustomRetryClick);
                }
            }
        }
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Show the error layout.
     */
    public void showError() {
        ensureContentView();

        mContentView.setVisibility(View.INVISIBLE);

        ensureContainer();
        if (mToolbar != null) {
            mToolbar.setVisibility(View.VISIBLE);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(getContext())
                    .inflate(mErrorLayoutRes, mContainer, false);

            mContainer.addView(mErrorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            if (mRetryCallback != null) {
                // Unlike the empty view, the error view itself is not made clickable. Only
                // R.id.btn_retry or the custom id view is.
                if (mErrorRetryViewId == Integer.MIN_VALUE) {
                    // check if there's any retry view id or specified in the layout
                    View retryView = mErrorView.findViewById(R.id.btn_retry);
                    if (retryView != null) {
                        retryView.setOnClickListener(this::onErrorRetryClick);
                    }
                } else {
                    // click on the specified view
                    mErrorView.findViewById(mErrorRetryViewId)
                            .setOnClickListener(this::onErrorCustomRetryClick);
                }
            }
        }
        mErrorView.setVisibility(View.VISIBLE);

        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Show the loading layout.
     */
    public void showLoading() {
        ensureContentView();

        mContentView.setVisibility(View.INVISIBLE);

        ensureContainer();
        if (mToolbar != null) {
            mToolbar.setVisibility(View.VISIBLE);
        }
        // The loading view gets no retry wiring and is only inflated and shown.
        if (mLoadingView == null) {
            mLoadingView = LayoutInflater.from(getContext())
                    .inflate(mLoadingLayoutRes, mContainer, false);
            mContainer.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mLoadingView.setVisibility(View.VISIBLE);

        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    //region Default layouts

    private void setDefaultLayouts(Context context) {
        setLoadingLayoutRes(OXConstant.loadingLayoutId);
        setErrorLayoutRes(OXConstant.errorLayoutId);
        setEmptyLayoutRes(OXConstant.emptyLayoutId);
    }

    //endregion

    //region View click listeners

    private void onEmptyViewClick(View view) {
        // Each click handler reads mRetryCallback when the click happens. A callback replaced
        // after inflation therefore receives later clicks.
        mRetryCallback.onRetry();
    }

    private void onEmptyRetryClick(View view) {
        mRetryCallback.onRetry();
    }

    private void onEmptyCustomRetryClick(View view) {
        mRetryCallback.onRetry();
    }

    private void onErrorRetryClick(View view) {
        mRetryCallback.onRetry();
    }

    private void onErrorCustomRetryClick(View view) {
        mRetryCallback.onRetry();
    }

    //endregion

    private void ensureContentView() {
        if (mContentView == null) {
            mContentView = getChildAt(0);
        }
    }

    private void ensureContainer() {
        if (mContainer == null) {
            mContainer = new FrameLayout(getContext());
            // Index 0 places the container before the content in FrameLayout draw order. This is
            // why the show methods set the content INVISIBLE whenever a state view must be seen.
            super.addView(mContainer, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The toolbar is built only when a title bar layout differs from the MIN_VALUE
            // default.
            if (mTitleBarLayoutRes != Integer.MIN_VALUE) {
                LayoutInflater.from(mContainer.getContext()).inflate(mTitleBarLayoutRes, mContainer, true);

                // With attachToRoot true, inflate returns the container rather than the new view.
                // The toolbar is therefore taken as the container's last child, and that layout's
                // root must be a Toolbar for the cast to succeed.
                mToolbar = (Toolbar) mContainer.getChildAt(mContainer.getChildCount() - 1);

                mToolbar.setNavigationIcon(R.drawable.ox_ic_back_72x72);

                mToolbar.setNavigationOnClickListener(mNavigationClickListener);
            }
        }
    }


    public interface RetryCallback {
        void onRetry();
    }

}
