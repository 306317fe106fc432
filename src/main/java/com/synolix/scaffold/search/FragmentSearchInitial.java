package com.synolix.scaffold.search;

import com.synolix.scaffold.R;

public class FragmentSearchInitial extends FragmentSearchInitialBase<SearchInitialPresent> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_initial;
    }

    @Override
    public SearchInitialPresent getPresenter() {
        return new SearchInitialPresent();
    }

    /**
     * Passes both arguments unchanged to the presenter returned by getPresenter2.
     */
    @Override
    public void search(String str, boolean z) {
        getPresenter2().search(str, z);
    }
}
