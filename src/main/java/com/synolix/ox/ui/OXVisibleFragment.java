package com.synolix.ox.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose OXLifecycleDelegate follows what the user sees: besides the fragment's own
 * lifecycle, hiding it or clearing its user-visible hint pauses and stops its observers, and
 * showing it again starts and resumes them. It is a child of the parent fragment's or the
 * activity's delegate.
 * <p>
 * Subclasses hear it through the hooks below, each under the several names they override: the
 * first time the fragment is visible (the lazy first load), every time it becomes visible, and
 * every change of visibility.
 */
public class OXVisibleFragment extends Fragment implements OXLifecycleOwner {
    private final OXLifecycleDelegate lifecycleDelegate;
    private boolean everVisible;
    /**
     * Held here because the delegate keeps its observers weakly.
     */
    private final OXLifecycleObserver visibilityObserver = new OXLifecycleObserver() {
        @Override
        public void onResume() {
            if (!everVisible) {
                everVisible = true;
                onFirstVisible();
            }
            onVisibilityChanged(true);
            onResumed();
        }

        @Override
        public void onPause() {
            onVisibilityChanged(false);
        }
    };

    public OXVisibleFragment() {
        lifecycleDelegate = new OXLifecycleDelegate(this);
        getLifecycle().addObserver(lifecycleDelegate);
        lifecycleDelegate.addObserver(visibilityObserver);
    }

    /**
     * Visible to the user now (resumed, shown, and its parents too).
     */
    public boolean isFragmentVisible() {
        return lifecycleDelegate.getState() == 3;
    }

    protected void onFirstVisible() {
        onLazyLoad();
    }

    protected void onLazyLoad() {
        onLazyReset();
    }

    protected void onLazyReset() {
        onReload();
    }

    protected void onReload() {
        reload();
    }

    protected void reload() {
        reloadData();
    }

    protected void reloadData() {
        onFragmentShow();
    }

    protected void onFragmentShow() {
    }

    /**
     * Each time the fragment becomes visible.
     */
    protected void onResumed() {
        onPageShown();
    }

    protected void onPageShown() {
    }

    protected void onVisibilityChanged(boolean visible) {
        onVisibleChanged(visible);
    }

    protected void onVisibleChanged(boolean visible) {
        onUserVisibleChanged(visible);
    }

    protected void onUserVisibleChanged(boolean visible) {
        onUserVisible(visible);
    }

    protected void onUserVisible(boolean visible) {
    }

    public OXLifecycleDelegate getLifecycleDelegate() {
        return lifecycleDelegate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        OXLifecycleDelegate parent = null;
        if (getParentFragment() instanceof OXVisibleFragment) {
            parent = ((OXVisibleFragment) getParentFragment()).getLifecycleDelegate();
        } else if (getActivity() instanceof OXMonitoredActivity) {
            parent = ((OXMonitoredActivity) getActivity()).getLifecycleDelegate();
        }
        if (parent != null) {
            lifecycleDelegate.setParent(parent);
            parent.addChild(lifecycleDelegate);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lifecycleDelegate.dispatchVisibility(!hidden && getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lifecycleDelegate.dispatchVisibility(isVisibleToUser && !isHidden());
    }

    @Override
    public boolean isVisibleToUser() {
        return OXLifecycleOwnerHelper.isVisibleToUser(this);
    }
}
