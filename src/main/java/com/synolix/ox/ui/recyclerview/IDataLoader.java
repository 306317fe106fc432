package com.synolix.ox.ui.recyclerview;

/**
 * Source of a list's pages: loads the given page (or data source) and reports it to the listener.
 */
@FunctionalInterface
public interface IDataLoader<T> {
    void loadData(int page, RecyclerViewHelper.IDataLoadedListener<T> listener);
}
