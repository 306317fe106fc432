/*
 * Row style for the page's top comment. It builds a full-width, white PostCommentItemView with 16
 * dp side padding, 12 dp top padding and no bottom padding. On bind it fills the view from the
 * row's TieCmtInfo and attaches a CommentItemClickListener holding this delegate, the comment and
 * the bind-time position. The activity field lets that listener reach the page's reply input,
 * options dialog and presenter.
 */
package com.synolix.scaffold.iask;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.TieCmtInfo;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.ui.PostCommentItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

class PostCommentItemDelegate extends MultiStyleDelegate<List<DataWrapper>> {

    final PostCommentDetailActivity activity;

    PostCommentItemDelegate(PostCommentDetailActivity theActivity) {
        activity = theActivity;
    }

    @Override
    protected void bindViewHolder(@NonNull @NotNull List<DataWrapper> items, int position, @NonNull @NotNull OXBaseViewHolder holder, @NonNull @NotNull List<Object> payloads) {
        TieCmtInfo comment = (TieCmtInfo) items.get(position).data;
        PostCommentItemView itemView = (PostCommentItemView) holder.itemView;
        // none_use_4 is made INVISIBLE, not GONE, so it still takes up its space in the layout.
        itemView.findViewById(R.id.none_use_4).setVisibility(View.INVISIBLE);
        itemView.bindComment(comment, false);
        itemView.setOnClickListener(new CommentItemClickListener(this, comment, position));
    }

    @Override
    protected OXBaseViewHolder createViewHolder(ViewGroup parent) {
        PostCommentItemView ret = new PostCommentItemView(parent.getContext());
        if (ret.getLayoutParams() == null) {
            ret.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        // dpToPx scales by screen density; e.g. at density 2 the sides get 32 px and the top gets
        // 24 px.
        ret.setPadding(Kits.Dimens.dpToPx(16.0F), Kits.Dimens.dpToPx(12.0F), Kits.Dimens.dpToPx(16.0F), 0);
        ret.setBackgroundColor(Color.WHITE);
        return new OXBaseViewHolder(ret);
    }
}
