package com.synolix.ox.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class OXLifecycleOwnerHelper {

    /**
     * A fragment is visible when it is added, not hidden, has the user-visible hint, and its parent
     * fragments are visible too; an activity while it is not finishing.
     */
    public static boolean isVisibleToUser(OXLifecycleOwner owner) {
        if (owner instanceof Fragment) {
            return isFragmentVisible((Fragment) owner);
        }
        if (owner instanceof Activity) {
            return !((Activity) owner).isFinishing();
        }
        return true;
    }

    private static boolean isFragmentVisible(Fragment fragment) {
        if (!fragment.isAdded() || fragment.isHidden() || !fragment.getUserVisibleHint()) {
            return false;
        }
        Fragment parent = fragment.getParentFragment();
        return parent == null || isFragmentVisible(parent);
    }
}
