/*
 * Binds one summary row for system messages, whose data is an OCMsgInfo, a UserMsgInfo or null.
 * For the two message types it shows the content with a badge of the combined count, and for null
 * data it hides the content line. Every row shares the single click listener given through
 * setListener, which may be null.
 */
package com.synolix.scaffold.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.oclive.OCMsgInfo;
import com.duowan.oclive.UserMsgInfo;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.scaffold.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SystemMsgDelegate extends MultiStyleDelegate<List<DataWrapper>> {
    private View.OnClickListener clickListener;

    public void setListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onBindViewHolder(@NonNull @NotNull List<DataWrapper> list, int position, @NonNull @NotNull OXBaseViewHolder holder, @NonNull @NotNull List<Object> payloads) {
        DataWrapper wrapper = list.get(position);
        // The badge is hidden first so a recycled row never keeps a previous count; it stays
        // hidden for null data or unknown types.
        holder.getView(R.id.tv_unread).setVisibility(View.GONE);
        if (wrapper.data == null) {
            holder.getView(R.id.tv_content).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            if (wrapper.data instanceof OCMsgInfo) {
                holder.setText(R.id.tv_content, ((OCMsgInfo)wrapper.data).getMsg().getContent());

                int count = ((OCMsgInfo) wrapper.data).getMsg().getCombineOcCount();

                // Counts above 99 collapse to a fixed label, so 42 shows "42" and 150 shows "99+".
                // A count of zero or below hides the badge.
                holder.setText(R.id.tv_unread, count <= 99 ? (count + "") : "99+");
                holder.getView(R.id.tv_unread).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            } else if (wrapper.data instanceof UserMsgInfo) {
                holder.setText(R.id.tv_content, ((UserMsgInfo)wrapper.data).getMsg().getContent());

                int count = ((UserMsgInfo) wrapper.data).getMsg().getCombineUserCount();

                holder.setText(R.id.tv_unread, count <= 99 ? (count + "") : "99+");
                holder.getView(R.id.tv_unread).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

        }
        // Set on every bind, so a listener changed through setListener applies to rows bound
        // afterwards.
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    protected OXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_oc_sys_message_item, viewGroup, false);
        return new OXBaseViewHolder(itemView);
    }
}
