package com.synolix.ox.ui.widget;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter over a fixed set of pages: each position keeps its fragment once created. A page
 * is known by its fragment, so a new adapter over new fragments shows them, not the ones an
 * earlier adapter left at the same positions.
 */
public abstract class FixedFragmentPagerAdapter extends FragmentPagerAdapter {

    public FixedFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(getItem(position));
    }
}
