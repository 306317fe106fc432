package com.synolix.ox.ui.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Creates and binds the rows of one view type of a MultiStyleAdapter. Subclasses override one
 * create method and one bind method, under whichever of the names below they use.
 */
public abstract class MultiStyleDelegate<T> {

    protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    protected OXBaseViewHolder createViewHolder(ViewGroup parent) {
        return onCreateView(parent);
    }

    protected OXBaseViewHolder onCreateView(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " creates no view holder");
    }

    protected void onBindViewHolder(@NonNull T data, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
        bindViewHolder(data, position, holder, payloads);
    }

    protected void bindViewHolder(@NonNull T data, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
        onBindView(data, position, holder, payloads);
    }

    protected void onBindView(@NonNull T data, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
    }
}
