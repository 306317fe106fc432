/*
 * Initial-page fragment that supplies its layout and a new SearchInitialPresent, and sends each
 * search to the presenter from getCurrentPresenter. Its initView does no setup.
 */
package com.synolix.scaffold.search;

import android.view.View;

import com.synolix.scaffold.R;

public class FragmentSearchInitial extends FragmentSearchInitialBase<SearchInitialPresent> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_initial;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public SearchInitialPresent getPresenter() {
        return new SearchInitialPresent();
    }

    /**
     * Passes both arguments unchanged to the presenter returned by getCurrentPresenter.
     */
    @Override
    public void search(String content, boolean activeSearch) {
        getCurrentPresenter().search(content, activeSearch);
    }
}
