/*
 * Shows a paged feed of posts whose data comes from ZoneTrendsPresenter, which also acts as the
 * adapter's IDataLoader. Rows are of three types: 0 is a post, 1 is an empty state with a create
 * button, and 2 is a strip of recommended world views. Event-bus events can refresh, clear, remove
 * one post or rebind the visible rows. A refresh event that arrives while the page is hidden sets
 * needsRefresh, and the refresh then runs in onUserVisibleChanged. The floating post button goes
 * through LoginHelper.requireOcInfo before the new-post screen opens.
 */
package com.synolix.scaffold.trend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.profile.OcProfileActivity;
import com.synolix.scaffold.ui.RecomWorldViewItemView;
import com.synolix.scaffold.ui.RecomWorldViewWrapper;
import com.synolix.scaffold.ui.TrendItemView;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.worldview.MyWorldViewActivity;
import com.synolix.scaffold.worldview.create.CreateWorldviewActivity;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class FragmentZoneTrends extends OXBaseFragment<ZoneTrendsPresenter> implements MainActivity.ITopToRefresh {
    @BindView(R.id.swipe_container)
    SinkRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.create_iv)
    View mPostBtn;

    private MultiStyleAdapter adapter;
    /**
     * Set when a refresh or reload event arrives while the fragment is not visible. It is cleared
     * by onLazyLoad, or by onUserVisibleChanged once it has run the deferred refresh.
     */
    private boolean needsRefresh = false;

	@OnClick(R.id.create_iv)
	public void onClick(View view) {
		ReportUtil.reportEventWithParam("usr/click/post", "点击/发布动态入口", "type", "世界观信息流");
		// startNewTrend runs from the callback handed to requireOcInfo, not directly from the
		// click.
		LoginHelper.requireOcInfo(getContext(), ocInfo -> {
			startNewTrend(ocInfo);
		}, 4);
	}

    private void startNewTrend(OrganicCharacterInfo ocInfo) {
        // The new-post screen is started with the OC currently selected in OcManager. Casting
        // getActivity() requires the host activity to be an OXBaseActivity.
        NewTrendActivity.startWithZone((OXBaseActivity) getActivity(),
                null, OcManager.getInstance().getSelectedOc(), null);
    }

	@Override
	public ZoneTrendsPresenter getPresenter() {
		// The presenter returned here is later cast to IDataLoader in initView, so it must
		// implement that interface.
		return new ZoneTrendsPresenter();
	}

	public void refreshAdapter() {
        // adapter is null until initView has run, so calls before then do nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setPostButtonVisible(boolean visible) {
        mPostBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

	@Override
    public void refresh() {
    	// A refresh is skipped before initView has run, or while one is already in progress, so
    	// repeated top taps do not restart a running load.
    	if (adapter == null || refreshLayout.isRefreshing()) {
    		return;
    	}
   		// Scrolling to position 0 first means the user sees the reloaded list from its top.
   		mRecyclerView.scrollToPosition(0);
        adapter.startRefresh();
    }

	@Override
    public int getLayoutId() {
        return R.layout.fragment_zone_trends;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initView(View view) {
        refreshLayout.setEnableRefresh(true);
        // This throws ClassCastException unless the attached presenter implements IDataLoader.
        adapter = new MultiStyleAdapter(getActivity(), (IDataLoader) getAttachedPresenter());
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> dataWrappers, int position, @NonNull OXBaseViewHolder oxBaseViewHolder, @NonNull List<Object> list1) {
                // Only type-0 rows reach this delegate, and their data is an ObjectContent post.
                ObjectContent data = (ObjectContent) dataWrappers.get(position).data;
                TrendItemView itemView = (TrendItemView) oxBaseViewHolder.itemView;
                itemView.bind(data, false, true);
                itemView.setAvatarClickListener(v -> openProfile(data, v));
                // A post whose OC id equals the selected OC id is bound with (true, false); every
                // other post is bound with (false, true).
                if (OcManager.getInstance().getSelectedId() == data.ocInfo.id) {
                    itemView.onDataBound(true,false);
                } else {
                    itemView.onDataBound(false,true);
                }
                itemView.setOnClickListener(v -> {
                    openTrendDetail(data,v);
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
                TrendItemView itemView = new TrendItemView(viewGroup.getContext());
                // Views created in code get full-width, wrap-height layout params here, because no
                // parent layout supplies them.
                itemView.setLayoutParams(new RecyclerView.LayoutParams
                        (RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new OXBaseViewHolder(itemView);
            }

            private void openTrendDetail(ObjectContent objContent, View v) {
                TrendDetailActivity.startFromContent(getActivity(), objContent, false);
            }

            private void openProfile(ObjectContent objContent, View v) {
                OcProfileActivity.launch(getContext(),objContent.ocInfo.id);
            }
        });
        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> dataWrappers, int position, @NonNull OXBaseViewHolder oxBaseViewHolder, @NonNull List<Object> list1) {
                // The create button opens CreateWorldviewActivity only from inside the
                // requireOcInfo callback.
                oxBaseViewHolder.setOnClickListener(R.id.btn_create, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginHelper.requireOcInfo(getActivity(), ocInfo -> {
                            OXBaseActivity.openActivity(v.getContext(), CreateWorldviewActivity.class);
                        }, 12);
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
                View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_item_zone_trend_empty, viewGroup, false);
                headerView.setLayoutParams(new RecyclerView.LayoutParams
                        (RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new OXBaseViewHolder(headerView);
            }
        });
        adapter.addDelegate(2, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> dataWrappers, int position, @NonNull OXBaseViewHolder oxBaseViewHolder, @NonNull List<Object> list1) {
                // Type-2 rows carry a raw List of zones for the recommendation strip, and its
                // "more" action opens MyWorldViewActivity.
                List data = (List) dataWrappers.get(position).data;
                RecomWorldViewWrapper recomWorldViewWrapper = (RecomWorldViewWrapper) oxBaseViewHolder.itemView;
                recomWorldViewWrapper.setClickMoreListener(new ACallback() {
                    @Override
                    public void call() {
                        MyWorldViewActivity.launch(getContext(), 1);
                    }
                });
                recomWorldViewWrapper.bindZones(data);
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
                RecomWorldViewWrapper recomWorldViewWrapper = new RecomWorldViewWrapper(viewGroup.getContext());
                recomWorldViewWrapper.setLayoutParams(new RecyclerView.LayoutParams
                        (RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                recomWorldViewWrapper.setBackgroundColor(Kits.Res.getColor2(R.color.color_f6f7fb));
                return new OXBaseViewHolder(recomWorldViewWrapper);
            }
        });
        // Preloading is set to 5 and the footer is hidden; both settings, and the recycler view
        // and refresh layout, are applied before init.
        adapter
                .setRecyclerView(mRecyclerView)
                .setSinkRefreshLayout(refreshLayout)
                .setPreloadCount(5)
                .setHideFooter(true)
                .init();

        // The EVENT_FEED_ITEMS_CHANGED handler casts the layout manager to LinearLayoutManager,
        // which holds because of this line.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Events are delivered on the main thread, so the handlers can touch views and the adapter
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {

        // Refresh and reload events are handled the same way.
        if (event.getEventId() == EventConstant.EVENT_FEED_REFRESH || event.getEventId() == EventConstant.EVENT_FEED_RELOAD) {
            // 不可见时推迟到重新可见再刷新
            if (isFragmentVisible()) {
                // This guard skips the refresh if the event arrives before initView has created
                // the adapter.
                if (adapter != null) {
                    mRecyclerView.scrollToPosition(0);
                    adapter.startRefresh();
                }
            } else {
                // The flag is consumed later by onUserVisibleChanged or onLazyLoad.
                needsRefresh = true;
            }
        } else if (event.getEventId() == EventConstant.EVENT_FEED_CLEAR) {
            // The old rows are removed and notified before reloading, so they disappear at once
            // rather than staying until the new data arrives.
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                adapter.startRefresh();
            }

        } else if (event.getEventId() == EventConstant.EVENT_TREND_DELETED) {
            if (adapter != null) {
                // The event data is the deleted post's publishLogId as a Long, and the loop stops
                // at the first type-0 row with that id. For example, with rows [type 2, post 7,
                // post 9] and event data 9, position becomes 2.
                List<DataWrapper> datas = adapter.getData();
                int position = -1;
                for (int i = 0; i < datas.size(); i++) {
                    DataWrapper src = datas.get(i);
                    if (src.type == 0
                            && ((ObjectContent) src.data).publishLogId == (Long) event.getData()) {
                        position = i;
                        break;
                    }
                }
                // If no post matches, position stays -1 and nothing changes.
                if (position != -1) {
                    adapter.getData().remove(position);
                    if (adapter.getDataCount() == 0) {
                        // 移除之后列表为空，重新加载
                        adapter.startRefresh();
                    } else {
                        // The data index is passed directly as the adapter position to remove.
                        adapter.notifyItemRemoved(position);
                    }
                }
            }
        } else if (event.getEventId() == EventConstant.EVENT_FEED_ITEMS_CHANGED) {
            if (mRecyclerView != null && adapter != null) {
                // The first and last visible positions come from the LinearLayoutManager.
                int firstPos = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastPos = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // The range runs from the first visible row to the last, e.g. rows 3 to 5 visible
                // give 3 rows starting at 3.
                if (firstPos == RecyclerView.NO_POSITION) return;
                adapter.notifyItemRangeChanged(firstPos, lastPos - firstPos + 1);
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first load also covers any refresh deferred before this point, so the flag is
        // cleared.
        adapter.startRefresh();
        needsRefresh = false;
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        // On becoming visible, a pending refresh runs once: scroll to the top, reload, then clear
        // the flag.
        if (isVisibleToUser && needsRefresh && adapter != null) {
            mRecyclerView.scrollToPosition(0);
            adapter.startRefresh();
            needsRefresh = false;
        }
    }

    /**
     * A holder whose mZoneItem and mMoreTv fields are filled in by
     * FragmentZoneTrends$NormalHolder_ViewBinding.
     */
    public static class NormalHolder extends OXBaseViewHolder{
        @BindView(R.id.zone_item)
        RecomWorldViewItemView mZoneItem;
        @BindView(R.id.more_tv)
        TextView mMoreTv;

        protected NormalHolder() {
            super(null);
        }
    }
}
