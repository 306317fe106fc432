/*
 * Adapter for one row type. Every holder is a plain OXBaseViewHolder around the view from
 * createItemView, or else the inflated layout. Pages are requested from the loader passed to the
 * constructor.
 */
package com.synolix.ox.ui.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * List of one kind of row: the row view is createItemView's, or else inflated from
 * getItemLayoutId. Pages come from the IDataLoader.
 */
public abstract class OXListAdapter<T> extends RecyclerViewHelper<T> {
    private final IDataLoader<T> dataLoader;

    public OXListAdapter(Context context, IDataLoader<T> dataLoader) {
        this.dataLoader = dataLoader;
    }

    /**
     * The default returns null, which makes createItem fall back to getItemLayoutId; override it
     * to build the row in code.
     */
    public View createItemView(ViewGroup parent, int viewType) {
        return null;
    }

    public abstract int getItemLayoutId();

    @Override
    public void fetchData(int page, IDataLoadedListener<T> listener) {
        dataLoader.loadData(page, listener);
    }

    @NonNull
    @Override
    public OXBaseViewHolder createItem(@NonNull ViewGroup parent, int viewType) {
        View view = createItemView(parent, viewType);
        if (view == null) {
            // Inflated against parent to get its layout params but not attached, because
            // RecyclerView attaches rows itself.
            view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        }
        return new OXBaseViewHolder(view);
    }
}
