/*
 * Row style for replies in the comment detail list. It builds a full-width CommentDetailItemView
 * for each row. On bind it fills the view from the TieCmtInfo in the row's DataWrapper and
 * attaches a ReplyItemClickListener holding this delegate, the reply and the bind-time position.
 * The activity field is how that listener reaches the reply input and the presenter.
 */
package com.synolix.scaffold.iask;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.TieCmtInfo;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.scaffold.ui.CommentDetailItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

class CommentDetailDelegate extends MultiStyleDelegate<List<DataWrapper>> {
    final PostCommentDetailActivity activity;
    CommentDetailDelegate(PostCommentDetailActivity theActivity) {
        activity = theActivity;
    }

    @Override
    protected void bindViewHolder(@NonNull @NotNull List<DataWrapper> items, int position, @NonNull @NotNull OXBaseViewHolder holder, @NonNull @NotNull List<Object> payloads) {
        // Every wrapper routed to this style must hold a TieCmtInfo, or this cast throws
        // ClassCastException.
        TieCmtInfo reply = (TieCmtInfo) items.get(position).data;
        CommentDetailItemView itemView = (CommentDetailItemView) holder.itemView;
        itemView.bindTieCmt(reply);
        // A fresh listener replaces the old one on each bind, so a recycled view never acts on a
        // previous row's reply.
        itemView.setOnClickListener(new ReplyItemClickListener(this, reply, position));
    }

    @Override
    protected OXBaseViewHolder createViewHolder(ViewGroup parent) {
        CommentDetailItemView itemView = new CommentDetailItemView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height; they
        // are applied only when the view has no params of its own.
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        return new OXBaseViewHolder(itemView);
    }
}
