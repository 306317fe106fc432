/*
 * Wraps a row view with a cache of its children by id and with fluent setters. Each setter finds
 * its child through getView, casts it to the widget it needs, changes it and returns this for
 * chaining. Images given by URL go to the loader LoaderFactory returns.
 */
package com.synolix.ox.ui.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.synolix.ox.imageloader.LoaderFactory;

/**
 * View holder that finds the row's child views by id once and keeps them.
 */
public class OXBaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view id to child view. It is filled on first lookup and kept for the holder's life, so
     * a recycled holder reuses the same children.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public OXBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // An id with no matching child is looked up again on every call, because a stored null
        // reads back the same as an absent key.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong widget type fails with ClassCastException
        // at the caller's assignment, not here.
        return (V) view;
    }

    public <V extends View> V findView(int id) {
        return getView(id);
    }

    /**
     * Throws ClassCastException if the id is not a TextView; the other setters follow the same
     * rule for their widget type.
     */
    public OXBaseViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public OXBaseViewHolder setText(int id, @StringRes int textRes) {
        ((TextView) getView(id)).setText(textRes);
        return this;
    }

    public OXBaseViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public OXBaseViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public OXBaseViewHolder setVisible(int id, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden child takes no room.
        return setVisibility(id, visible ? View.VISIBLE : View.GONE);
    }

    public OXBaseViewHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    public OXBaseViewHolder loadImage(int id, String url) {
        LoaderFactory.getLoader().loadImage((ImageView) getView(id), url);
        return this;
    }

    public OXBaseViewHolder setImageUrl(int id, String url) {
        return loadImage(id, url);
    }

    public OXBaseViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
