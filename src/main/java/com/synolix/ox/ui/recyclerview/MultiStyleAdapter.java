/*
 * Routes every row through a table of delegates keyed by view type. getItemType reads the
 * wrapper's type, and creating and binding look that type up. So each type that appears in the
 * data must be registered before the list draws it, or delegateOf throws. Page loading is passed
 * straight to the loader given at construction.
 */
package com.synolix.ox.ui.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.synolix.ox.model.DataWrapper;

import java.util.List;

/**
 * List of DataWrapper rows whose view type is the wrapper's type; each type is drawn by the
 * MultiStyleDelegate added for it. Pages come from the IDataLoader.
 */
public class MultiStyleAdapter extends RecyclerViewHelper<DataWrapper> {
    private final IDataLoader dataLoader;
    /**
     * Holds one delegate per view type; adding a second delegate for the same type replaces the
     * first.
     */
    private final SparseArray<MultiStyleDelegate<List<DataWrapper>>> delegates = new SparseArray<>();

    public MultiStyleAdapter(Context context, IDataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    public MultiStyleAdapter addDelegate(int viewType, MultiStyleDelegate<List<DataWrapper>> delegate) {
        delegates.put(viewType, delegate);
        return this;
    }

    /**
     * Same as addDelegate, and returns this for chaining.
     */
    public MultiStyleAdapter registerDelegate(int viewType, MultiStyleDelegate<List<DataWrapper>> delegate) {
        return addDelegate(viewType, delegate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void fetchData(int page, IDataLoadedListener<DataWrapper> listener) {
        // The loader is held as a raw IDataLoader, hence the unchecked suppression; its page goes
        // to the listener as it comes.
        dataLoader.loadData(page, listener);
    }

    @Override
    public int getItemType(int position) {
        return getData().get(position).type;
    }

    @NonNull
    @Override
    public OXBaseViewHolder createItem(@NonNull ViewGroup parent, int viewType) {
        return delegateOf(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void bindItem(OXBaseViewHolder holder, int position, List<Object> payloads) {
        // The delegate gets the whole data list and the position rather than the single row, so it
        // can look at neighbouring rows.
        delegateOf(getItemType(position)).onBindViewHolder(getData(), position, holder, payloads);
    }

    private MultiStyleDelegate<List<DataWrapper>> delegateOf(int viewType) {
        MultiStyleDelegate<List<DataWrapper>> delegate = delegates.get(viewType);
        // Reached for any type in the data that no addDelegate call covered.
        if (delegate == null) {
            throw new IllegalStateException("no delegate for view type " + viewType);
        }
        return delegate;
    }
}
