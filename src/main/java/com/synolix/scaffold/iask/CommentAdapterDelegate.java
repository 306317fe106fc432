/*
 * Renders the comment rows of the post detail list. Each item's data is cast to TieCmtInfo and
 * drawn by a PostCommentItemView, which gets a CommentClickListener holding the comment, its bound
 * position and this delegate. Through the activity field that listener reaches PostDetailActivity
 * to start a reply or a delete.
 */
package com.synolix.scaffold.iask;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.TieCmtInfo;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.scaffold.ui.PostCommentItemView;

import java.util.List;

class CommentAdapterDelegate extends MultiStyleDelegate<List<DataWrapper>> {

    final PostDetailActivity activity;

    CommentAdapterDelegate(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DataWrapper> items, int pos, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
        TieCmtInfo comment = (TieCmtInfo) items.get(pos).data;
        PostCommentItemView itemView = (PostCommentItemView) holder.itemView;
        itemView.bindComment(comment, true);
        // A fresh listener is attached on every bind, so it carries the position from this bind;
        // later inserts above the row can make that number stale.
        itemView.setOnClickListener(new CommentClickListener(this, comment, pos));
    }

    @Override
    protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        PostCommentItemView view = new PostCommentItemView(parent.getContext());
        if (view.getLayoutParams() == null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full list width, height of the content.
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        return new OXBaseViewHolder(view);
    }
}
