/*
 * Shows a paged ranking of zones loaded from OcLiveApi in a RecyclerView with pull-to-refresh. The
 * adapter calls the inline IDataLoader with a page number. Each response becomes DataWrapper rows:
 * type 0 is a header on page 1 only, and type 1 is one row per zone. Two delegates registered
 * under the same type keys render these rows. The nextTime field is shared between requests: page
 * 1 can set it, and every request sends it. The first load starts in onLazyLoad, not in initView.
 */
package com.synolix.scaffold.trend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetRankingZoneListRsp;
import com.duowan.oclive.MiniZoneInfo;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.recyclerview.decoration.OffsetDecoration;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.ui.ZoneRankItemView;
import com.synolix.scaffold.worldview.WorldViewDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentZoneRank extends OXBaseFragment implements MainActivity.ITopToRefresh {
    @BindView(R.id.swipe_container)
    SinkRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MultiStyleAdapter adapter;
    /**
     * Cursor sent with each ranking request. It starts at 0 and changes only when a page-1
     * response carries a positive nextTime.
     */
    private long nextTime;

    @Override
    public void refresh() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_rank;
    }

    @Override
    public void initView(View view) {
        // The adapter calls loadData with the page number it wants; page 1 is the start of the
        // list and is the only page that gets the header row.
        adapter = new MultiStyleAdapter(this.getContext(), new IDataLoader() {
            @Override
            public void loadData(int page, RecyclerViewHelper.IDataLoadedListener loadedListener) {
                // Every request sends the current nextTime. The very first request sends 0; later
                // requests reuse the value stored from the last page-1 response.
                OcLiveApi.getRankingZoneList2(nextTime,page)
                        .subscribe(new ArkObserver<GetRankingZoneListRsp>() {
                            @Override
                            public void onSuccess(@NotNull GetRankingZoneListRsp t) {
                                List<DataWrapper> dataWrapperList = new ArrayList<>();
                                if (page == 1) {
                                    // A non-positive nextTime leaves the old cursor in place. For
                                    // example, if page 1 returns 42, page 2 sends 42; if a later
                                    // page 1 returns 0, requests keep sending 42.
                                    if (t.nextTime > 0) {
                                        nextTime = t.nextTime;
                                    }
                                    // Type 0 with null data is the header row; its delegate never
                                    // reads the data.
                                    DataWrapper headerWrapper = new DataWrapper(0,null);
                                    dataWrapperList.add(headerWrapper);
                                }
                                // Each zone becomes a type-1 row holding its MiniZoneInfo, which
                                // the type-1 delegate later casts back.
                                for (MiniZoneInfo info: t.zoneList) {
                                    DataWrapper wrapper = new DataWrapper(1,info);
                                    dataWrapperList.add(wrapper);
                                }
                                // The rows go back to the adapter through the listener, tagged
                                // with the page they were requested for.
                                loadedListener.onDataChanged(page,dataWrapperList);
                            }

                            @Override
                            public void handleError(int code, String msg) {
                                super.handleError(code, msg);
                                // On failure the listener is still called for this page, with null
                                // in place of a list.
                                loadedListener.onDataChanged(page,null);
                            }
                        });
            }
        });
        // Key 0 matches the header wrapper type; it inflates the rank title layout, and its rule
        // button opens ZoneRankRuleDialog.
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> list, int i, @NonNull OXBaseViewHolder oxBaseViewHolder, @NonNull List<Object> list1) {
                oxBaseViewHolder.setOnClickListener(R.id.btn_rule, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZoneRankRuleDialog zoneRankRuleDialog = new ZoneRankRuleDialog();
                        zoneRankRuleDialog.show(getActivity());
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
                View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_item_rank_world_title,viewGroup,false);
                return new OXBaseViewHolder(headerView);
            }
        });
        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> list, int i, @NonNull OXBaseViewHolder oxBaseViewHolder, @NonNull List<Object> list1) {
                // This cast is valid because only type-1 wrappers reach this delegate, and those
                // are always built with a MiniZoneInfo.
                MiniZoneInfo miniZoneInfo = (MiniZoneInfo) list.get(i).data;
                ZoneRankItemView itemView = (ZoneRankItemView) oxBaseViewHolder.itemView;
                // i is the adapter position, which counts the header on page 1, so the top zone is
                // bound with 1, not 0.
                itemView.bindData(miniZoneInfo,i);
                oxBaseViewHolder.itemView.setOnClickListener(v -> {
                    openWorldView(miniZoneInfo,v);
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
                ZoneRankItemView itemView = new ZoneRankItemView(viewGroup.getContext());
                return new OXBaseViewHolder(itemView);
            }

            private void openWorldView(MiniZoneInfo zoneInfo,View v) {
                // The detail screen gets the zone id plus a fixed label string for the entry
                // point.
                WorldViewDetailActivity.launch(getContext(), zoneInfo.id,"世界观排名页面");
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        OffsetDecoration decoration= new OffsetDecoration();
        // Spacing is registered only for view type 1, so the header row gets no offsets; two 16dp
        // values are converted to pixels and the last value is 0.
        decoration.setViewTypeSpacing(1,Kits.Dimens.dpToPx(16.0F),Kits.Dimens.dpToPx(16.0F),0);
        mRecyclerView.addItemDecoration(decoration);
        // The refresh layout and recycler view are attached before init.
        adapter.setSinkRefreshLayout(refreshLayout)
                .setRecyclerView(mRecyclerView)
                .init();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // adapter is created in initView, so this depends on initView having run before the lazy
        // load.
        adapter.startRefresh();
    }

}
