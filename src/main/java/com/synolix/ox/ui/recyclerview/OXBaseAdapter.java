package com.synolix.ox.ui.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the list adapters: binding always goes through the payload variant, so subclasses
 * implement onBindViewHolder(holder, position, payloads) only.
 */
public abstract class OXBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, java.util.Collections.emptyList());
    }

    @Override
    public abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads);
}
