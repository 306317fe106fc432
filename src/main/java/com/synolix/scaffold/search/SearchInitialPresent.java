/*
 * Presenter for FragmentSearchInitial, which forwards each search call to it.
 */
package com.synolix.scaffold.search;

import com.synolix.ox.ui.OXPresent;

public class SearchInitialPresent extends OXPresent<FragmentSearchInitial> implements ISearchObserver {

    public void search(String key, boolean remind) {

    }

}
