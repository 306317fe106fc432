/*
 * Binds comment rows, registered under key 0, in the detail list. onCreateView builds a
 * TrendCommentItemView in code with full width, padding and a white background. onBindView fills
 * it from the CmtInfo at the given index and attaches a fresh CommentItemClickListener. The click
 * and delete classes reach the activity through the reference held here.
 */
package com.synolix.scaffold.trend;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.CmtInfo;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.ui.TrendCommentItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

class CommentItemDelegate extends MultiStyleDelegate<List<DataWrapper>> {
    final TrendCommentDetailActivity activity;
    CommentItemDelegate(TrendCommentDetailActivity activity){
        this.activity = activity;
    }
    @Override
    protected void onBindView(@NonNull @NotNull List<DataWrapper> ds, int position, @NonNull @NotNull OXBaseViewHolder holder, @NonNull @NotNull List<Object> payloads) {
        // Precondition: the wrapper at this position holds a CmtInfo; any other type throws
        // ClassCastException.
        CmtInfo commentInfo = (CmtInfo)ds.get(position).data;
        TrendCommentItemView itemView = (TrendCommentItemView) holder.itemView;
        // INVISIBLE hides the none_use_4 child but keeps its layout space, unlike GONE.
        itemView.findViewById(R.id.none_use_4).setVisibility(View.INVISIBLE);
        itemView.bindData(activity.ocInfo, commentInfo, false);
        // A new listener is attached on every bind, so the captured position matches the row's
        // index at its latest bind.
        itemView.setOnClickListener(new CommentItemClickListener(this, commentInfo, position));
    }

    @Override
    protected OXBaseViewHolder onCreateView(ViewGroup parent) {
        TrendCommentItemView itemView = new TrendCommentItemView(parent.getContext());
        // Layout params are set only when the view has none, giving the row full list width and
        // content height.
        if(itemView.getLayoutParams() == null){
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Padding is 16dp left and right, 12dp on top and none at the bottom, converted to pixels.
        itemView.setPadding(Kits.Dimens.dp2px(16),
                Kits.Dimens.dp2px(12),
                Kits.Dimens.dp2px(16), 0
        );
        itemView.setBackgroundColor(Color.WHITE);
        return new OXBaseViewHolder(itemView);
    }
}
