/*
 * Shows a paged feed of posts for one topic tag, read from the fragment arguments, in a
 * RecyclerView run by a MultiStyleAdapter whose data loader calls the API. Page 1 zips an ads
 * request with the first trends request, so the list begins with an optional banner row (type
 * Integer.MIN_VALUE), then one order-toolbar row (type 1), then post rows (type 0). Later pages
 * return only post rows and send the nextTime cursor saved from page 1. A scroll listener moves
 * the single shared order toolbar between the in-list header row and the pinned mOrderLl bar,
 * using a different threshold when a banner is present. Event bus messages trigger a reload,
 * remove a deleted post, or rebind visible rows after a follow change, and reloads asked for while
 * the fragment is hidden wait until it becomes visible.
 */
package com.synolix.scaffold.trend;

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
import com.duowan.oclive.GetTrendsByTopicRsp;
import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.TrendsTagInfo;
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
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.profile.OcProfileActivity;
import com.synolix.scaffold.ui.TrendItemView;
import com.synolix.scaffold.util.OcHelper;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentTagTrends extends OXBaseFragment implements MainActivity.ITopToRefresh {
    @BindView(R.id.swipe_container)
    SinkRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_ll)
    LinearLayout mOrderLl;
    /**
     * Created in initView and used by the loader, toolbar callbacks and event handler, which all
     * check it for null before initView has run.
     */
    MultiStyleAdapter adapter;
    /**
     * Filled lazily by getTagInfo; the loader dereferences its id on every request, so the
     * "tagInfo" argument must be present.
     */
    private TrendsTagInfo tagInfo;
    /**
     * The header row's view, replaced each time the type-1 delegate creates a holder; it stays
     * null until then, which the scroll listener checks for.
     */
    private LinearLayout orderContainer;
    private TrendBannerDelegate bannerDelegate;
    private TrendOrderToolbar orderToolbar;
    /**
     * Paging cursor: reset to 0 before each page-1 request, set from the page-1 response, and sent
     * unchanged with every later page request.
     */
    private long nextTime = 0;
    /**
     * Set on each successful page-1 load; it tells the scroll listener whether the header row sits
     * at position 0 (no banner) or position 1 (banner first).
     */
    boolean hasAds = false;
    /**
     * Set when a reload event arrives while the fragment is hidden; cleared once onLazyLoad or
     * onVisibilityChanged performs the reload.
     */
    private boolean pendingScrollToTop = false;

    /**
     * Reads the parcelable once and caches it; without arguments it returns null and the loader's
     * getTagInfo().id would throw.
     */
    private TrendsTagInfo getTagInfo() {
        if (tagInfo == null && getArguments() != null) {
            tagInfo = getArguments().getParcelable("tagInfo");
        }
        return tagInfo;
    }

    /**
     * Passes the flag straight to the toolbar's selectOrder; initView calls it with true once
     * setup is done.
     */
    private void setOrderToolbarEnabled(boolean hotOrder) {
        orderToolbar.selectOrder(hotOrder);
    }

    /**
     * Read at request time by both loader branches and sent as the order flag, so a reload after a
     * toolbar change uses the new order.
     */
    boolean isOrderToolbarEnabled() {
        return orderToolbar.isNewOrderSelected();
    }

    /**
     * Called on a page-1 load that returned ads, so the banner is reset for the new ad list.
     */
    void playBanner() {
        if (bannerDelegate != null) {
            bannerDelegate.resetAdapter();
        }
    }

    @Override
    public void refresh() {
        if (adapter != null && !refreshLayout.isRefreshing()) {
            mRecyclerView.scrollToPosition(0);
            adapter.startRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tag_trends;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initView(View parent) {
        // A single toolbar instance lives for the fragment's view; the header row and the pinned
        // bar take turns as its parent.
        orderToolbar = new TrendOrderToolbar(getActivity());
        orderToolbar.setExplainSource("世界-推荐");
        // Both choices simply restart the load; the order itself is read from the toolbar by the
        // loader when it builds the request.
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
        // The loader is called with a page number and must report a row list, or null on failure,
        // to the listener for that page.
        adapter = new MultiStyleAdapter(getActivity(), new IDataLoader() {
            @Override
            public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener listener) {
                final long selectId = OcManager.getInstance().getSelectedId();
                if (page == 1) { //page1 need load ads
                    nextTime = 0;
                    // zip emits only when both requests succeed; a failure of either one goes to
                    // handleError, so no partial page 1 is shown.
                    RxThreadUtil.autoDispose(Observable.zip(OcLiveApi.getAdsList2(7),
                            OcLiveApi.getTrendsByTopic2(selectId, getTagInfo().id, nextTime, page, isOrderToolbarEnabled()),
                            new BiFunction<AdsRsp, GetTrendsByTopicRsp, List<JceStruct>>() {
                                @NotNull
                                @Override
                                public List<JceStruct> apply(@NotNull AdsRsp adsRsp, @NotNull GetTrendsByTopicRsp getTrendsByTopicRsp) throws Exception {
                                    // The order is fixed: index 0 is the ads response and index 1
                                    // the trends response, and onSuccess casts by those indexes.
                                    return Arrays.asList(adsRsp, getTrendsByTopicRsp);
                                }
                            }), FragmentTagTrends.this)
                            .subscribe(new ArkListObserver<List<JceStruct>>() {
                                private void notifyAdapter() {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void handleError(int retCode, String message) {
                                    Kits.ToastUtil.show(message);
                                    // Passing null rather than a list lets the listener tell a
                                    // failed page from an empty one.
                                    listener.onDataChanged(page, null);
                                }

                                @Override
                                public void onSuccess(@NotNull List<JceStruct> jceStructs) {
                                    List<DataWrapper> wrapperList = new ArrayList<>();
                                    AdsRsp adsRsp = (AdsRsp) jceStructs.get(0);
                                    GetTrendsByTopicRsp trendsRsp = (GetTrendsByTopicRsp) jceStructs.get(1);
                                    nextTime = trendsRsp.nextTime;
                                    if (Kits.NonEmpty.isNotEmpty(adsRsp.adsList)) {
                                        // hasAds is updated before the list is delivered, so the
                                        // scroll listener's threshold matches the rows it will
                                        // see.
                                        hasAds = true;
                                        playBanner();

                                        // The whole ads list becomes one row; its type matches the
                                        // banner delegate registered under Integer.MIN_VALUE.
                                        DataWrapper adsWrapper = new DataWrapper(Integer.MIN_VALUE, adsRsp.adsList);
                                        wrapperList.add(adsWrapper);
                                    } else {
                                        hasAds = false;
                                    }
                                    // The header row is always added, even with no posts, so page
                                    // 1 with ads but no posts gives two rows: banner then header.
                                    DataWrapper headerWrapper = new DataWrapper(1, null);
                                    wrapperList.add(headerWrapper);

                                    if (Kits.NonEmpty.isNotEmpty(trendsRsp.objList)) {
                                        // Ids of every post's oc are gathered so follow state can
                                        // be checked in one call for the whole page.
                                        ArrayList<Long> ocIds = new ArrayList<Long>();
                                        for (ObjectContent content : trendsRsp.objList) {
                                            ocIds.add(content.getOcInfo().getId());
                                            wrapperList.add(new DataWrapper(0, content));
                                        }
                                        // When the follow check reports back, the whole list is
                                        // redrawn, so rows bound before the check finished pick up
                                        // the new state.
                                        OcHelper.checkFollowedForCurrentOc(ocIds, () -> {
                                            notifyAdapter();
                                        });
                                    }
                                    listener.onDataChanged(page, wrapperList);
                                }
                            });

                } else {
                    // Later pages carry no ads and no header row; they reuse the nextTime value
                    // from page 1.
                    RxThreadUtil.autoDispose(OcLiveApi.getTrendsByTopic2(selectId, getTagInfo().id, nextTime, page, isOrderToolbarEnabled()),
                            FragmentTagTrends.this).subscribe(new ArkObserver<GetTrendsByTopicRsp>() {
                        private void notifyAdapter() {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void handleError(int retCode, String message) {
                            Kits.ToastUtil.show(message);
                            listener.onDataChanged(page, null);
                        }

                        @Override
                        public void onSuccess(@NotNull GetTrendsByTopicRsp trendsRsp) {
                            List<DataWrapper> wrapperList = new ArrayList<>();
                            // An empty page gives an empty list, whereas a failure passes null.
                            if (Kits.NonEmpty.isNotEmpty(trendsRsp.objList)) {
                                ArrayList<Long> ocIds = new ArrayList<Long>();
                                for (ObjectContent content : trendsRsp.objList) {
                                    ocIds.add(content.getOcInfo().getId());
                                    wrapperList.add(new DataWrapper(0, content));
                                }
                                OcHelper.checkFollowedForCurrentOc(ocIds, () -> {
                                    notifyAdapter();
                                });
                            }
                            listener.onDataChanged(page, wrapperList);
                        }
                    });
                }
            }
        });

        bannerDelegate = new TrendBannerDelegate(getActivity());
        // Rows of type Integer.MIN_VALUE, produced only by page 1 when ads exist, are drawn by the
        // banner delegate.
        adapter.addDelegate(Integer.MIN_VALUE, bannerDelegate);

        // Draws each post row (type 0) with a TrendItemView; clicks on the avatar open the profile
        // and clicks on the row open the detail screen.
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                TrendItemView itemView = new TrendItemView(parent.getContext());
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new OXBaseViewHolder(itemView);
            }

            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> list, int position, @NonNull OXBaseViewHolder viewHolder, @NonNull List<Object> payloads) {
                // position indexes the adapter's full list, which also holds the banner and header
                // rows, so only type-0 rows reach this cast.
                final ObjectContent content = (ObjectContent) list.get(position).data;
                TrendItemView itemView = (TrendItemView) viewHolder.itemView;
                itemView.bindContent(content, false, true);
                itemView.setAvatarClickListener(view -> openProfile(content, view));
                // The check runs at bind time against the currently selected id, so
                // notifyItemRangeChanged after a follow change re-evaluates it.
                if (OcManager.getInstance().getSelectedId() == content.ocInfo.id) {
                    itemView.updateFollowState(true, false);
                } else {
                    itemView.updateFollowState(false, true);
                }
                itemView.setOnClickListener(view -> openDetail(content, view));
            }

            private void openProfile(ObjectContent content, View view) {
                OcProfileActivity.launch(getContext(), content.ocInfo.id);
            }

            private void openDetail(ObjectContent content, View view) {
                TrendDetailActivity.startFromContent(getActivity(), content, false);
            }
        });

        // Delegate for the header row (type 1) that hosts the order toolbar in a 48dp container.
        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                orderContainer = new LinearLayout(parent.getContext());
                orderContainer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPx(48)));
                // A View may have only one parent and addView throws if it already has one, so the
                // toolbar is detached from the pinned bar or an older container first.
                if (orderToolbar.getParent() != null) {
                    ((ViewGroup) orderToolbar.getParent()).removeView(orderToolbar);
                }
                orderContainer.addView(orderToolbar, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                return new OXBaseViewHolder(orderContainer);
            }

            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> multiData, int position, @NonNull OXBaseViewHolder viewHolder, @NonNull List<Object> payloads) {
            }
        });
        adapter.setRecyclerView(mRecyclerView).setSinkRefreshLayout(refreshLayout)
                .setPreloadCount(5).setKeepFooter(true).init();

        // The same layout manager instance is captured by the scroll listener below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                int firstComplete = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (orderContainer != null && mOrderLl != null) {
                    // Without ads the header is row 0 and the toolbar is pinned once that row is
                    // even slightly cut off (firstComplete becomes 1, or -1 when no row is fully
                    // visible); with ads the header is row 1 and it is pinned once the banner has
                    // scrolled fully away (firstPos becomes 1).
                    if (!hasAds) {
                        if (firstComplete != 0) {
                            // The parent checks make each move happen once: repeated scroll events
                            // on the same side of the threshold do nothing.
                            if (orderToolbar.getParent() == orderContainer) {
                                orderContainer.removeView(orderToolbar);
                                // The pinned bar gets the same 48dp height as the header row so
                                // the toolbar does not change size when it moves.
                                mOrderLl.addView(orderToolbar, RecyclerView.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPx(48));
                                mOrderLl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (orderToolbar.getParent() == mOrderLl) {
                                mOrderLl.removeView(orderToolbar);
                                mOrderLl.setVisibility(View.GONE);
                                orderContainer.addView(orderToolbar, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                            }
                        }
                    } else {
                        if (firstPos != 0) {
                            if (orderToolbar.getParent() == orderContainer) {
                                orderContainer.removeView(orderToolbar);
                                mOrderLl.addView(orderToolbar, RecyclerView.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPx(48));
                                mOrderLl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (orderToolbar.getParent() == mOrderLl) {
                                mOrderLl.removeView(orderToolbar);
                                mOrderLl.setVisibility(View.GONE);
                                orderContainer.addView(orderToolbar, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Banner reporting is turned on only when scrolling stops with position 0 as the
                // first visible row, and off otherwise.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pos = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition();
                    bannerDelegate.setReportEnabled(pos == 0);
                }
            }
        });

        // Sets the toolbar's first selection before onLazyLoad runs the first load.
        setOrderToolbarEnabled(true);
    }

    /**
     * Runs on the main thread, so adapter and view changes here need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getType() == EventConstant.OC_CHANGED ||
                event.getType() == EventConstant.LOGIN_STATE_CHANGED) {
            // A hidden fragment only records the request; onVisibilityChanged performs it when the
            // fragment is shown.
            if (isFragmentVisible()) {
                if (adapter != null) {
                    mRecyclerView.scrollToPosition(0);
                    adapter.startRefresh();
                }
            } else {
                pendingScrollToTop = true;
            }

        } else if (event.getType() == EventConstant.TREND_DELETED) {
            if (adapter != null) {
                List<DataWrapper> items = adapter.getData();
                int removeIndex = -1;
                // Scans post rows for the first whose publishLogId equals the event data; the
                // (long) cast unboxes, so the data must be a Long.
                for (int i = 0; i < items.size(); i++) {
                    DataWrapper wrapper = items.get(i);
                    if (wrapper.type == 0) {
                        ObjectContent content = (ObjectContent) wrapper.data;
                        if (content.publishLogId == (long) event.getData()) {
                            removeIndex = i;
                            break;
                        }
                    }
                }
                if (removeIndex != -1) {
                    adapter.getData().remove(removeIndex);
                    // Removing the last row leaves nothing to show, so the list is reloaded;
                    // otherwise only the removed row is animated out.
                    if (adapter.getDataCount() == 0) {
                        adapter.startRefresh();
                    } else {
                        adapter.notifyItemRemoved(removeIndex);
                    }
                }
            }
        } else if (event.getType() == EventConstant.FOLLOW_STATUS_CHANGED) {
            // Rebinds only the rows on screen: with first visible 3 and last visible 7 the range
            // is 3 to 7, five rows.
            if (mRecyclerView == null || adapter == null) return;
            //update follow status
            int start = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int end = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            adapter.notifyItemRangeChanged(start, end - start + 1);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first load happens here rather than in initView; it also satisfies any reload that
        // was deferred while hidden.
        adapter.startRefresh();
        pendingScrollToTop = false;
    }

    @Override
    protected void onVisibilityChanged(boolean userVisableHint) {
        // A reload deferred while the fragment was hidden runs now, from the top of the list.
        if (userVisableHint) {
            if (pendingScrollToTop && adapter != null) {
                mRecyclerView.scrollToPosition(0);
                adapter.startRefresh();
                pendingScrollToTop = false;
            }
        }
        // The banner is told about both becoming visible and becoming hidden.
        if (bannerDelegate != null) {
            bannerDelegate.setVisible(userVisableHint);
        }
    }
}
