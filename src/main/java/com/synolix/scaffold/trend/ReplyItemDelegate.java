/*
 * Binds reply rows, registered under key 1, which is the same number REPLY_ADDED rows use.
 * onCreateView makes a CommentDetailItemView with full-width, wrap-content params. onBindView
 * fills it from the ReplyInfo at the index and attaches a ReplyItemClickListener carrying that
 * index.
 */
package com.synolix.scaffold.trend;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.ReplyInfo;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.scaffold.ui.CommentDetailItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

class ReplyItemDelegate extends MultiStyleDelegate<List<DataWrapper>> {
    final TrendCommentDetailActivity activity;
    ReplyItemDelegate(TrendCommentDetailActivity activity){
        this.activity = activity;
    }
    @Override
    protected void onBindView(@NonNull @NotNull List<DataWrapper> ds, int position, @NonNull @NotNull OXBaseViewHolder holder, @NonNull @NotNull List<Object> payloads) {
        // Precondition: the data here is a ReplyInfo; otherwise a ClassCastException is thrown.
        ReplyInfo replyInfo = (ReplyInfo)ds.get(position).data;
        CommentDetailItemView itemView = (CommentDetailItemView) holder.itemView;
        itemView.bindReply(replyInfo);
        // The position captured here is the one deleteReply later removes, so it is only current
        // if rows are rebound after each insert or removal.
        itemView.setOnClickListener(new ReplyItemClickListener(this, replyInfo, position));
    }

    @Override
    protected OXBaseViewHolder onCreateView(ViewGroup parent) {
        CommentDetailItemView itemView = new CommentDetailItemView(parent.getContext());
        // Params are set only when none exist, so the row fills the list width and wraps its
        // content height.
        if(itemView.getLayoutParams() == null){
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new OXBaseViewHolder(itemView);
    }
}
