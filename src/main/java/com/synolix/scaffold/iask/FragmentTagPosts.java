/*
 * Shows the posts of one topic tag as a paged list, with an optional ad banner row and a hot/new
 * order toolbar row above them. Page 1 fetches ads and the first page of posts together and builds
 * all rows. Later pages append post rows only, paged by the server's nextTime cursor. The order
 * toolbar is a single view that moves between its row in the list and the pinned mOrderLl bar as
 * the list scrolls. Changing the order, a top-to-refresh tap, a pending scroll-to-top and a
 * post-removed event that empties the list all restart loading from page 1.
 */
package com.synolix.scaffold.iask;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkListObserver;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.AdsRsp;
import com.duowan.oclive.GetTiesByTopicRsp;
import com.duowan.oclive.TieInfo;
import com.duowan.oclive.TieTagInfo;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.trend.AllTrendsPresenter;
import com.synolix.scaffold.trend.TrendBannerDelegate;
import com.synolix.scaffold.trend.TrendOrderToolbar;
import com.synolix.scaffold.ui.PostItemView;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentTagPosts extends OXBaseFragment implements MainActivity.ITopToRefresh {
    /**
     * View-type keys for the adapter rows. AD holds the whole ad list in one banner row, ORDER is
     * the toolbar row, and TREND is one post per row. The three keys are distinct, so each row's
     * type picks exactly one delegate registered in initView.
     */
    private static final int AD = Integer.MIN_VALUE;
    private static final int TREND = 0;
    private static final int ORDER = 1;

    @BindView(R.id.swipe_container)
    SinkRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_ll)
    LinearLayout mOrderLl;
    /**
     * Paging cursor sent with each post request; it is reset to 0 before page 1 and then set from
     * that page's response.
     */
    private long nextTime = 0;
    private TrendOrderToolbar orderToolbar;
    private TrendBannerDelegate bannerDelegate;
    private TieTagInfo tagInfo;

    /**
     * Reads the tag from the fragment arguments under "tagInfo" on first use and caches it. It
     * returns null when there are no arguments, and loadData reads its id directly, so the
     * fragment has to be created with that argument.
     */
    private TieTagInfo getTagInfo(){
        if (tagInfo == null && getArguments() != null) {
            tagInfo = getArguments().getParcelable("tagInfo");
        }
        return tagInfo;
    }

    @Override
    public AllTrendsPresenter getPresenter() {
        return new AllTrendsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tag_posts;
    }

    /**
     * Runs on the main thread because it edits the adapter's backing list. On POST_REMOVED it
     * looks for the first post row whose id equals the event data. Only TREND rows are checked,
     * because AD and ORDER rows carry other data.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getEventId() == EventConstant.POST_REMOVED && adapter != null) {
            //移除对应id的帖子
            List<DataWrapper> list = adapter.getData();
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                DataWrapper wrapper = list.get(i);
                if (wrapper.type == TREND) {
                    TieInfo info = (TieInfo) wrapper.data;
                    if (info.id == (long) event.getData()) {
                        index = i;
                        break;
                    }
                }
            }
            // The row leaves the backing list first. If the adapter then reports no data, page 1
            // is reloaded; otherwise only the single row at the same index is notified as removed.
            if (index != -1) {
                adapter.getData().remove(index);
                if (adapter.getDataCount() == 0) {
                    adapter.startRefresh();
                } else {
                    adapter.notifyItemRemoved(index);
                }
            }
        }
    }

    /**
     * First load when the fragment is lazily loaded. It also drops any pending scroll-to-top,
     * since this load already starts from page 1.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        adapter.startRefresh();
        pendingScrollToTop = false;
    }
    private boolean pendingScrollToTop = false;
    @Override
    protected void onVisibleChanged(boolean isPage) {
        if (isPage && pendingScrollToTop && adapter!=null) {
            mRecyclerView.scrollToPosition(0);
            adapter.startRefresh();
            pendingScrollToTop = false;
        }
        if (bannerDelegate != null) {
            bannerDelegate.setVisible(isPage);
        }

    }

    /**
     * Top-to-refresh entry point. It is ignored while the refresh layout already shows a refresh,
     * so a second tap does not start a second page-1 load.
     */
    @Override
    public void refresh() {
        if (adapter != null && !refreshLayout.isRefreshing()) {
            mRecyclerView.scrollToPosition(0);
            adapter.startRefresh();
        }
    }

    private void selectOrder(boolean first) {
        orderToolbar.selectOrder(first);
    }

    /**
     * Called on page 1 before a new ad row is added, so the banner works from the fresh ad list.
     */
    void resetBannerAdapter() {
        if (bannerDelegate != null) {
            bannerDelegate.resetAdapter();
        }
    }

    /**
     * Row view that holds the order toolbar while it sits in the list. It is replaced each time
     * the ORDER delegate creates a holder and is read by the scroll listener.
     */
    private LinearLayout headerContainer;
    MultiStyleAdapter adapter;

    boolean isNewOrder() {
        return orderToolbar.isNewOrderSelected();
    }

    /**
     * Whether the latest page 1 had ads. The scroll listener uses it to decide which position
     * means the ORDER row has reached the top.
     */
    boolean hasAds = false;

    @Override
    public boolean needsEventBus() {
        return true;
    }
    @Override
    public void initView(View view) {
        // The toolbar is built before the adapter because the ORDER delegate and isNewOrder both
        // read it. Either order choice reloads from page 1, and that request sends the current
        // isNewOrder value.
        orderToolbar = new TrendOrderToolbar(getActivity());
        orderToolbar.setExplainSource("IASK-话题");
        orderToolbar.setUserOrderCallback(new TrendOrderToolbar.UserOrderCallback() {
            @Override
            public void onHotSelected() {
                if (adapter != null) {
                    adapter.startRefresh();
                }
            }

            @Override
            public void onNewSelected() {
                if (adapter != null) {
                    adapter.startRefresh();
                }
            }
        });
        refreshLayout.setEnableRefresh(true);
        adapter = new MultiStyleAdapter(getActivity(), new IDataLoader() {
            @Override
            public void loadData(int page, RecyclerViewHelper.IDataLoadedListener listener) {
                // Page 1 zips the ad and post requests, so rows are built only after both have
                // answered. An error from either request ends the zip; handleError then shows the
                // message and reports the page as null.
                if (page == 1) {
                    nextTime = 0;
                    RxThreadUtil.autoDispose(Observable.zip(OcLiveApi.getAdsList2(10), OcLiveApi.getTiesByTopic2(getTagInfo().id, nextTime, page, isNewOrder()), new BiFunction<AdsRsp, GetTiesByTopicRsp, List<JceStruct>>() {
                        @NotNull
                        @Override
                        public List<JceStruct> apply(@NotNull AdsRsp adsRsp, @NotNull GetTiesByTopicRsp getTiesRsp) throws Exception {
                            // The result order is fixed: index 0 is the ads response and index 1
                            // is the posts response. onSuccess casts them by these positions.
                            return Arrays.asList(adsRsp, getTiesRsp);
                        }
                    }), FragmentTagPosts.this).subscribe(new ArkListObserver<List<JceStruct>>() {

                        @Override
                        public void handleError(int code, String errorMessage) {
                            Kits.ToastUtil.show(errorMessage);
                            listener.onDataChanged(page, null);
                        }

                        @Override
                        public void onSuccess(@NonNull List<JceStruct> list) {
                            // Builds the rows in display order: an AD row only when ads exist,
                            // then the ORDER row, then one TREND row per post. For example, 2 ads
                            // and 3 posts put AD at 0, ORDER at 1 and the posts at 2 to 4. With no
                            // ads, ORDER is at 0 and the posts start at 1.
                            List<DataWrapper> dataList = new ArrayList<>();
                            AdsRsp adsList = (AdsRsp) list.get(0);
                            GetTiesByTopicRsp getTiesRsp = (GetTiesByTopicRsp) list.get(1);
                            nextTime = getTiesRsp.nextTime;
                            if (Kits.NonEmpty.check(adsList.adsList)) {
                                hasAds = true;
                                resetBannerAdapter();
                                dataList.add(new DataWrapper(AD, adsList.adsList));
                            } else {
                                hasAds = false;
                            }
                            dataList.add(new DataWrapper(ORDER, null));
                            if (Kits.NonEmpty.check(getTiesRsp.ties)) {
                                for (TieInfo ti : getTiesRsp.ties) {
                                    dataList.add(new DataWrapper(TREND, ti));
                                }
                            }
                            listener.onDataChanged(page, dataList);

                        }
                    });
                } else {
                    // Later pages request posts only, using the current cursor and order, and hand
                    // the adapter one TREND row per post.
                    RxThreadUtil.autoDispose(OcLiveApi.getTiesByTopic2(getTagInfo().id, nextTime, page, isNewOrder()), FragmentTagPosts.this).subscribe(new ArkObserver<GetTiesByTopicRsp>() {

                        @Override
                        public void handleError(int code, String errorMessage) {
                            Kits.ToastUtil.show(errorMessage);
                            listener.onDataChanged(page, null);
                        }

                        @Override
                        public void onSuccess(@NonNull GetTiesByTopicRsp getTiesRsp) {
                            List<DataWrapper> dataList = new ArrayList<>();
                            for (TieInfo ti : getTiesRsp.ties) {
                                dataList.add(new DataWrapper(TREND, ti));
                            }
                            listener.onDataChanged(page, dataList);
                        }
                    });
                }
            }
        });
        bannerDelegate = new TrendBannerDelegate(getActivity());
        adapter.addDelegate(AD, bannerDelegate);

        // Post rows span the full width (-1) and wrap their height (-2). Tapping a row opens the
        // detail screen with that row's TieInfo.
        adapter.addDelegate(TREND, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                PostItemView itemView = new PostItemView(parent.getContext());
                itemView.setSource("world");
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                itemView.setLayoutParams(params);
                return new OXBaseViewHolder(itemView);
            }

            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                TieInfo info = (TieInfo) data.get(position).data;
                PostItemView itemView = (PostItemView) holder.itemView;
                itemView.bind(info);
                itemView.setOnClickListener(v -> {
                    openPost(info, v);
                });
            }

            private void openPost(TieInfo info, View v) {
                PostDetailActivity.start(getActivity(), info);
            }
        });

        adapter.addDelegate(ORDER, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                // Each new holder replaces headerContainer. The toolbar is detached from its old
                // parent first, because a view can have only one parent and adding it again would
                // throw.
                headerContainer = new LinearLayout(parent.getContext());
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, Kits.Dimens.dpToPx(48));
                headerContainer.setLayoutParams(params);
                if (orderToolbar.getParent() != null) {
                    ((ViewGroup) orderToolbar.getParent()).removeView(orderToolbar);
                }
                headerContainer.addView(orderToolbar, -1, -1);
                return new OXBaseViewHolder(headerContainer);
            }

            // Nothing to bind; the row only hosts the shared toolbar.
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {

            }
        });
        adapter.setRecyclerView(mRecyclerView)
                .setRefreshLayout(refreshLayout)
                .setPreloadCount(5)
                .setLoadMoreEnabled(true)
                .build();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Pins the toolbar to mOrderLl once the ORDER row starts to leave view, and puts it back
        // when the row returns. Without ads, ORDER is row 0, so the toolbar moves out as soon as
        // row 0 is not fully visible. With ads, row 0 is the banner, so it moves out only when no
        // part of the banner is visible. The parent checks make each move happen once per
        // crossing.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                int firstCompletelyVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // Both containers must exist; headerContainer stays null until the ORDER row's
                // holder has been created.
                if (headerContainer != null && mOrderLl != null) {
                    if (!hasAds) {
                        //无广告时，firstCompletelyVisiblePosition == 0 时放回列表内，否则加到外层
                        if (firstCompletelyVisiblePosition == 0) {
                            if (orderToolbar.getParent() == mOrderLl) {
                                mOrderLl.removeView(orderToolbar);
                                mOrderLl.setVisibility(View.GONE);
                                headerContainer.addView(orderToolbar, -1, -1);
                            }
                        } else {
                            if (orderToolbar.getParent() == headerContainer) {
                                headerContainer.removeView(orderToolbar);
                                mOrderLl.addView(orderToolbar, -1, Kits.Dimens.dpToPx(48));
                                mOrderLl.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        //有广告时，firstVisiblePosition == 0 时放回列表内，否则加到外层
                        if (firstVisiblePosition == 0) {
                            if (orderToolbar.getParent() == mOrderLl) {
                                mOrderLl.removeView(orderToolbar);
                                mOrderLl.setVisibility(View.GONE);
                                headerContainer.addView(orderToolbar, -1, -1);
                            }
                        } else {
                            if (orderToolbar.getParent() == headerContainer) {
                                headerContainer.removeView(orderToolbar);
                                mOrderLl.addView(orderToolbar, -1, Kits.Dimens.dpToPx(48));
                                mOrderLl.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, banner reporting is enabled only while row 0 is at least
                // partly visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    int visible = layoutManager.findFirstVisibleItemPosition();
                    bannerDelegate.setReportEnabled(visible==0);
                }
            }
        });
        // Selects the first order option once the toolbar, adapter and list are all wired.
        selectOrder(true);

    }


}
