/*
 * Shows a refreshable, paged list of posts in one RecyclerView, with an optional ad banner and an
 * order toolbar. initView builds a MultiStyleAdapter whose loader fetches ties, and for type 1
 * also ads, and turns them into DataWrapper rows keyed by view type: Integer.MIN_VALUE for the
 * banner, 1 for the toolbar placeholder and 0 for each post. A scroll listener moves the single
 * orderToolbar view between that placeholder row and the mOrderLl container, so it stays on screen
 * once its row scrolls off. Change events reload at once while the fragment is visible; otherwise
 * they set pendingRefresh, which a later visibility change consumes.
 */
package com.synolix.scaffold.iask;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkListObserver;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.AdsRsp;
import com.duowan.oclive.GetTiesByStatusRsp;
import com.duowan.oclive.TieInfo;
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
import com.synolix.scaffold.trend.TrendBannerDelegate;
import com.synolix.scaffold.trend.TrendOrderToolbar;
import com.synolix.scaffold.ui.PostItemView;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentAllPosts extends OXBaseFragment implements MainActivity.ITopToRefresh {

    @BindView(R.id.swipe_container)
    SinkRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_ll)
    LinearLayout mOrderLl;

    /**
     * Created in initView, so refresh and the event handlers null-check it before use.
     */
    MultiStyleAdapter adapter;

    /**
     * Holder of the toolbar row. It is reassigned each time the type 1 delegate creates a view
     * holder and is null until then, which the scroll listener checks.
     */
    private LinearLayout toolbarHolder;
    /**
     * The one toolbar instance shared by the list row and mOrderLl. It is moved between parents,
     * never duplicated.
     */
    private TrendOrderToolbar orderToolbar;
    private TrendBannerDelegate bannerDelegate;

    /**
     * Set by the last type 1 load. It decides which position the scroll listener treats as the
     * toolbar row.
     */
    boolean hasAds = false;
    /**
     * Set when a change event arrives while the fragment is hidden. The next refresh started from
     * onLazyLoad or onUserVisibleChanged clears it.
     */
    private boolean pendingRefresh = false;

    /**
     * Passes the flag straight to orderToolbar.selectOrder. initView calls it with true as its
     * last step.
     */
    private void setToolbarPinned(boolean pinned) {
        orderToolbar.selectOrder(pinned);
    }

    /**
     * Returns the toolbar's new-order selection, which every tie request passes to
     * getTiesByStatus2.
     */
    boolean isToolbarPinned() {
        return orderToolbar.isNewOrderSelected();
    }

    void refreshBanner() {
        if (null != bannerDelegate) {
            bannerDelegate.resetAdapter();
        }
    }

    @Override
    public void refresh() {
        // Skipped while a pull refresh is already running. Scrolling to position 0 first brings
        // the banner and toolbar row back before the reload.
        if (null != adapter && !refreshLayout.isRefreshing()) {
            mRecyclerView.scrollToPosition(0);
            adapter.startRefresh();
        }
    }

    @Override
    public void initView(View view) {

        orderToolbar = new TrendOrderToolbar(getActivity());
        orderToolbar.setExplainSource("IASK-全部");
        // Either order choice reloads from the start, so the list is refetched with the flag that
        // isToolbarPinned now reports.
        orderToolbar.setUserOrderCallback(new TrendOrderToolbar.UserOrderCallback() {
            @Override
            public void onNewSelected() {
                if (null != adapter) {
                    adapter.startRefresh();
                }
            }

            @Override
            public void onHotSelected() {
                if (null != adapter) {
                    adapter.startRefresh();
                }
            }
        });

        refreshLayout.setEnableRefresh(true);

        adapter = new MultiStyleAdapter(getActivity(), new IDataLoader() {
            @Override
            public void loadData(final int type, final RecyclerViewHelper.IDataLoadedListener listener) {
                // For type 1, the ads and ties requests are zipped, so onSuccess runs only after
                // both succeed. Other types fetch ties alone. On error, both paths show the
                // message and then report a null list to the listener.
                if (type == 1) {
                    Observable<AdsRsp> getAds = OcLiveApi.getAdsList2(10);
                    Observable<GetTiesByStatusRsp> getTies = OcLiveApi.getTiesByStatus2(type, isToolbarPinned());
                    // The zipped pair is packed as [ads, ties], and onSuccess unpacks it by those
                    // fixed indexes.
                    RxThreadUtil.autoDispose(Observable.zip(getAds, getTies, new BiFunction<AdsRsp, GetTiesByStatusRsp, List<JceStruct>>() {
                        @NotNull
                        @Override
                        public List<JceStruct> apply(@NotNull AdsRsp adsRsp, @NotNull GetTiesByStatusRsp getTiesByStatusRsp) throws Exception {
                            return Arrays.asList(adsRsp, getTiesByStatusRsp);
                        }
                    }), FragmentAllPosts.this).subscribe(new ArkListObserver<List<JceStruct>>() {
                        @Override
                        public void onSuccess(@NotNull List<JceStruct> o) {
                            AdsRsp adsRsp = (AdsRsp) o.get(0);
                            GetTiesByStatusRsp getTiesByStatusRsp = (GetTiesByStatusRsp) o.get(1);

                            List<DataWrapper> data = new ArrayList<>();
                            // With ads, rows start as [banner, toolbar, posts...]; without ads, as
                            // [toolbar, posts...]. For example, a non-empty ad list and 3 ties
                            // give 5 rows, with the toolbar at position 1.
                            if (Kits.NonEmpty.collection(adsRsp.adsList)) {
                                // hasAds is updated before the rows are handed over, because the
                                // scroll listener reads it to locate the toolbar row.
                                hasAds = true;
                                refreshBanner();
                                data.add(new DataWrapper(Integer.MIN_VALUE, adsRsp.adsList));
                            } else {
                                hasAds = false;
                            }

                            /**
                             * 为了和banner在一个recyclerview里面，增加一个toolbar占位
                             */
                            data.add(new DataWrapper(1, null));

                            for (TieInfo tie : getTiesByStatusRsp.ties) {
                                data.add(new DataWrapper(0, tie));
                            }

                            listener.onDataChanged(type, data);

                        }

                        @Override
                        public void handleError(int errCode, String errMsg) {
                            Kits.ToastUtil.show(errMsg);
                            listener.onDataChanged(type, null);
                        }
                    });
                } else {
                    // Types other than 1 add only post rows, with no banner or placeholder.
                    RxThreadUtil.autoDispose(OcLiveApi.getTiesByStatus2(type, isToolbarPinned()), FragmentAllPosts.this)
                            .subscribe(new ArkObserver<GetTiesByStatusRsp>() {
                                @Override
                                public void onSuccess(@NonNull GetTiesByStatusRsp getTiesByStatusRsp) {
                                    List<DataWrapper> data = new ArrayList<>();

                                    for (TieInfo tie : getTiesByStatusRsp.ties) {
                                        data.add(new DataWrapper(0, tie));
                                    }

                                    listener.onDataChanged(type, data);
                                }

                                @Override
                                public void handleError(int errCode, String errMsg) {
                                    Kits.ToastUtil.show(errMsg);
                                    listener.onDataChanged(type, null);
                                }
                            });
                }
            }
        });

        bannerDelegate = new TrendBannerDelegate(getActivity());
        // These view-type keys must match the types the loader gives each DataWrapper, or rows
        // would reach the wrong delegate.
        adapter.addDelegate(Integer.MIN_VALUE, bannerDelegate);
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@androidx.annotation.NonNull List<DataWrapper> data, int position, @androidx.annotation.NonNull OXBaseViewHolder vh, @androidx.annotation.NonNull List<Object> payloads) {
                // Rows of type 0 carry a TieInfo, so this cast holds only while the loader keeps
                // that pairing.
                TieInfo tie = (TieInfo) data.get(position).data;
                PostItemView postItemView = (PostItemView) vh.itemView;
                postItemView.bind(tie);
                // The click listener is set again on every bind, so a recycled view opens the
                // detail page of the tie it currently shows.
                postItemView.setOnClickListener(v -> openDetail(tie, v));
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                PostItemView postItemView = new PostItemView(parent.getContext());
                postItemView.setSource("world");
                postItemView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
                return new OXBaseViewHolder(postItemView);
            }

            private void openDetail(TieInfo tie, View v) {
                PostDetailActivity.start(getActivity(), tie);
            }

        });

        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {
            // The placeholder needs no binding, because its only content is the shared toolbar,
            // which is added when the holder is created.
            @Override
            protected void onBindViewHolder(@androidx.annotation.NonNull List<DataWrapper> data, int position, @androidx.annotation.NonNull OXBaseViewHolder vh, @androidx.annotation.NonNull List<Object> payloads) {
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                toolbarHolder = new LinearLayout(parent.getContext());
                toolbarHolder.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        Kits.Dimens.dpToPx(48f)));
                // A view can have only one parent, and Android throws if it is added while still
                // attached. The toolbar is therefore first detached from mOrderLl or from an
                // earlier holder.
                if (null != orderToolbar.getParent()) {
                    ((ViewGroup) orderToolbar.getParent()).removeView(orderToolbar);
                }
                toolbarHolder.addView(orderToolbar, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                return new OXBaseViewHolder(toolbarHolder);
            }
        });

        adapter.setRecyclerView(mRecyclerView)
                .setSinkRefreshLayout(refreshLayout)
                .setPreloadCount(5)
                .setHideFooter(true)
                .init();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleChildPosition = layoutManager.findFirstVisibleItemPosition();
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

                // Until the toolbar row has been created there is no holder to move the toolbar
                // back into, so nothing moves.
                if (null == toolbarHolder || null == mOrderLl) {
                    return;
                }

                // Move the order toolbar between its list placeholder and the pinned container above the list
                if (!hasAds) {
                    // Without ads the toolbar row is position 0. The toolbar is pinned into
                    // mOrderLl as soon as that row is not completely visible, and returned when
                    // the row is fully visible again.
                    if (firstCompletelyVisibleItemPosition != 0) {
                        // The parent checks make each move happen once per crossing, not on every
                        // scroll callback.
                        if (orderToolbar.getParent() == toolbarHolder) {
                            toolbarHolder.removeView(orderToolbar);
                            mOrderLl.addView(orderToolbar, ViewGroup.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPx(48f));
                            mOrderLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (orderToolbar.getParent() == mOrderLl) {
                            mOrderLl.removeView(orderToolbar);
                            mOrderLl.setVisibility(View.GONE);
                            toolbarHolder.addView(orderToolbar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    }
                } else {
                    // With ads the banner is position 0 and the toolbar row follows it. The
                    // toolbar is pinned once the banner has scrolled fully out, meaning the first
                    // visible item is no longer 0.
                    if (firstVisibleChildPosition != 0) {
                        if (orderToolbar.getParent() == toolbarHolder) {
                            toolbarHolder.removeView(orderToolbar);
                            mOrderLl.addView(orderToolbar, ViewGroup.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPx(48f));
                            mOrderLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (orderToolbar.getParent() == mOrderLl) {
                            mOrderLl.removeView(orderToolbar);
                            mOrderLl.setVisibility(View.GONE);
                            toolbarHolder.addView(orderToolbar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    }
                }


            }

            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull @NotNull RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                switch (state) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        // Banner reporting is enabled only when scrolling stops with position 0
                        // still visible.
                        boolean reportEnabled = (firstVisibleItem == 0);
                        bannerDelegate.setReportEnabled(reportEnabled);
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });

        setToolbarPinned(true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // POST_LIST_CHANGED, POST_CHANGED and POST_UPDATED share one rule: reload now if the
        // fragment is visible, otherwise defer through pendingRefresh.
        if (event.getType() == (EventConstant.POST_LIST_CHANGED)) {
            if (isFragmentVisible()) {
                if (null != adapter) {
                    adapter.startRefresh();
                }
            } else {
                pendingRefresh = true;
            }
        } else if (event.getType() == (EventConstant.POST_CHANGED)) {
            if (isFragmentVisible()) {
                if (null != adapter) {
                    adapter.startRefresh();
                }
            } else {
                pendingRefresh = true;
            }
        } else if (event.getType() == (EventConstant.POST_DELETED)) {
            //删除
            if (null != adapter) {
                // A deletion is applied to the loaded rows without a new request, even while the
                // fragment is hidden.
                List<DataWrapper> datas = adapter.getData();
                int position = -1;
               for (int i = 0; i < datas.size(); i++) {
                   DataWrapper dw = datas.get(i);
                   if (dw.type == 0) {
                       // Only post rows are checked, and the event data is compared as a long tie
                       // id. For example, rows [banner, toolbar, tie 7, tie 9] with id 9 give
                       // position 3; an id not found leaves position at -1 and nothing changes.
                       if(((TieInfo) dw.data).id == (long)event.getData()) {
                           position = i;
                           break;
                       }
                   }
               }

               if (position != -1) {
                   adapter.getData().remove(position);
                   // Removing the last post reloads the list instead of leaving it empty.
                   // Otherwise only the removed row is notified.
                   if (adapter.getDataCount() == 0) {
                       adapter.startRefresh();
                   } else {
                       adapter.notifyItemRemoved(position);
                   }
               }
            }
        } else if (event.getType() == (EventConstant.POST_UPDATED)) {
            if (isFragmentVisible()) {
                if (null != adapter) {
                    adapter.startRefresh();
                }
            } else {
                pendingRefresh = true;
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first load happens here and covers any refresh requested earlier, so the flag is
        // cleared.
        adapter.startRefresh();
        pendingRefresh = false;
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        // If adapter is still null the flag stays set, and the refresh is tried again on the next
        // visibility change.
        if (isVisibleToUser && pendingRefresh) {
            if (null != adapter) {
                adapter.startRefresh();
                pendingRefresh = false;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_iask_all_posts;
    }

    /**
     * Returning true is what lets onEvent receive the post events.
     */
    @Override
    public boolean needsEventBus() {
        return true;
    } //支持eventbus

}
