package com.synolix.ox.ui.widget;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter over a fixed set of pages: each position keeps its fragment once created.
 */
public abstract class FixedFragmentPagerAdapter extends FragmentPagerAdapter {

    public FixedFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
