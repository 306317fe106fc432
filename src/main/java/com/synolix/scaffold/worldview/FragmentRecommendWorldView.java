/*
 * Shows a paged list of recommended worlds for the currently selected OC, twenty per request, and
 * opens a world's detail screen when its row is tapped. initView builds a RecyclerViewHelper whose
 * fetchData calls OcLiveApi and passes each page's zone list, or null on error, to the helper's
 * listener. bindItem fills each RecomWorldViewItemView and sets its click handler. onReload
 * restarts loading through the same helper.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetRecomZoneListRsp;
import com.duowan.oclive.MixZoneInfo;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.recyclerview.decoration.OffsetDecoration;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.ui.RecomWorldViewItemView;
import com.dallevex.feedback.ReportUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentRecommendWorldView extends OXBaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SinkRefreshLayout sinkRefreshLayout;
    RecyclerViewHelper<MixZoneInfo> listHelper;

    @Override
    public void initView(View view) {

        listHelper = new RecyclerViewHelper<MixZoneInfo>() {


            @Override
            public void fetchData(int page, IDataLoadedListener<MixZoneInfo> listener) {
                // The selected OC id is read on every fetch, so a page requested after an OC
                // switch uses the new id. Page size is fixed at 20, and unlike the joined list
                // there is no login check.
                OcLiveApi.getRecomZoneList2(OcManager.getInstance().getSelectedId(), page, 20).subscribe(new ArkObserver<GetRecomZoneListRsp>() {
                    @Override
                    public void handleError(int rspCode, String message) {
                        super.handleError(rspCode, message);
                        // Null marks a failed page for the listener.
                        listener.onDataChanged(page, null);
                    }

                    @Override
                    public void onSuccess(@NotNull GetRecomZoneListRsp getRecomZoneListRsp) {
                        listener.onDataChanged(page, getRecomZoneListRsp.zoneList);
                    }
                });
            }

            @Override
            public void bindItem(OXBaseViewHolder viewHolder, int position, List payloads) {
                ((RecomWorldViewItemView) viewHolder.itemView).bindData(getData().get(position));
                // The listener is set again on each bind, so a recycled view uses its current
                // position; the item is looked up at that position only when the row is tapped.
                viewHolder.itemView.setOnClickListener(v -> openWorldView(position, v));
            }


            @NonNull
            @Override
            public OXBaseViewHolder createItem(@NonNull ViewGroup parent, int viewType) {
                return new OXBaseViewHolder(new RecomWorldViewItemView(parent.getContext()));
            }


            private void openWorldView(int position, View v) {
                // Opens the detail screen with the tapped row's zone id and a fixed source label.
                WorldViewDetailActivity.launch(FragmentRecommendWorldView.this.getContext(), getData().get(position).getZoneInfo().id, "世界观推荐页面");
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        OffsetDecoration offsetDecoration = new OffsetDecoration();
        offsetDecoration.setSpacingWithEdge(Kits.Dimens.dpToPx(16.0F), Kits.Dimens.dpToPx(16.0F), 0);
        recyclerView.addItemDecoration(offsetDecoration);

        listHelper.setSinkRefreshLayout(sinkRefreshLayout)
                .setRecyclerView(recyclerView)
                .init();
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Assumes initView has already built listHelper, since there is no null check here.
        listHelper.startRefresh();
    }

    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        if (isVisibleToUser) {
            ReportUtil.reportEvent("sys/pageshow/findworldview/worldview_list", "展现/世界观列表页/发现世界观tab");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_layout;
    }
}
