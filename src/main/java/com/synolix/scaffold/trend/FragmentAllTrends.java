/*
 * Shows the combined trends feed in a RecyclerView whose rows come from AllTrendsPresenter: an
 * optional ad banner, an order bar and trend items. Each row is drawn by the adapter delegate
 * registered under the row's type value. The scroll listener moves a single order toolbar between
 * its row inside the list and the pinned container above it, depending on whether ads are shown.
 * Event-bus messages trigger a reload, the removal of a deleted trend or a redraw of the visible
 * rows. A reload asked for while the fragment is hidden is held until it becomes visible.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.oclive.ObjectContent;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.profile.OcProfileActivity;
import com.synolix.scaffold.ui.TrendItemView;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentAllTrends extends OXBaseFragment<AllTrendsPresenter> implements MainActivity.ITopToRefresh {

    @BindView(R.id.swipe_container)
    SinkRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_ll)
    LinearLayout mOrderLl;
    /**
     * Row view created by the order-bar delegate. It is null until that row is first created, and
     * the scroll listener does nothing while it is null.
     */
    private LinearLayout orderHolder;
    private TrendBannerDelegate bannerDelegate;

    /**
     * A single toolbar is shared by the list row and mOrderLl. A view can have only one parent, so
     * every move removes it from one before adding it to the other.
     */
    private TrendOrderToolbar orderToolbar;

    private void updateOrderToolbar(boolean isNew) {
        orderToolbar.selectOrder(isNew);
    }

    private MultiStyleAdapter adapter;
    //标识是否已经请求到广告
    boolean hasAds = false;

    @Override
    public AllTrendsPresenter getPresenter() {
        return new AllTrendsPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_trends;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * True when the new order is selected; the presenter sends this value with every trends
     * request. It needs initView to have created orderToolbar first.
     */
    boolean isOrderEnabled() {
        return orderToolbar.isNewOrderSelected();
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    void refreshBanner() {
        if (bannerDelegate != null) {
            bannerDelegate.refresh();
        }
    }

    @Override
    public void refresh() {
        // Skipped while a pull refresh is already running, so a repeated call does not start a
        // second load.
        if (adapter != null && !refreshLayout.isRefreshing()) {
            mRecyclerView.scrollToPosition(0);
            adapter.startRefresh();
        }
    }

    @Override
    public void initView(View fragmentView) {

        orderToolbar = new TrendOrderToolbar(getActivity());
        orderToolbar.setExplainSource("世界-全部");
        // Both choices just restart loading, and the presenter picks up the new order through
        // isOrderEnabled. The restart is skipped while the adapter does not exist yet.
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
        // The presenter serves as the adapter's page loader, so getCurrentPresenter must return an
        // object that implements IDataLoader or the cast throws.
        adapter = new MultiStyleAdapter(getActivity(), (IDataLoader) getCurrentPresenter());
        //banner
        bannerDelegate = new TrendBannerDelegate(getActivity());
        // Delegate keys must equal the DataWrapper types the presenter emits: Integer.MIN_VALUE
        // for the banner, 0 for a trend and 1 for the order bar.
        adapter.addDelegate(Integer.MIN_VALUE, bannerDelegate);
        //Oc Item Delegate
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void bindViewHolder(@NonNull List<DataWrapper> dataWrappers, int position, @NonNull OXBaseViewHolder oxBaseViewHolder, @NonNull List<Object> payloads) {
                ObjectContent oc = (ObjectContent) dataWrappers.get(position).data;
                TrendItemView itemView = (TrendItemView) oxBaseViewHolder.itemView;
                itemView.bind(oc, false, true);

                itemView.setAvatarClickListener((v) -> openProfile(oc, v));
                // Trends by the currently selected OC are bound with (true, false); all others are
                // bound with (false, true).
                if (OcManager.getInstance().getSelectedId() == oc.ocInfo.id) {
                    itemView.onDataBound(true, false);
                } else {
                    itemView.onDataBound(false, true);
                }
                itemView.setOnClickListener((v) -> openDetail(oc, v));
            }

            private void openProfile(ObjectContent oc, View v) {
                OcProfileActivity.launch(getContext(), oc.ocInfo.id);
            }

            private void openDetail(ObjectContent oc, View v) {
                TrendDetailActivity.startFromContent(FragmentAllTrends.this.getActivity(),
                        oc, false);
            }

            @Override
            protected OXBaseViewHolder createViewHolder(ViewGroup parent) {
                // Each trend row is a TrendItemView stretched to the list width and sized to its
                // content.
                TrendItemView item = new TrendItemView(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new OXBaseViewHolder(item);
            }
        });
        //排序栏
        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {

            @Override
            protected OXBaseViewHolder createViewHolder(ViewGroup parent) {
                // Each created holder replaces orderHolder, so the scroll listener always moves
                // the toolbar into the latest holder. The toolbar is detached from its current
                // parent first, because addView throws when the child already has a parent.
                orderHolder = new LinearLayout(parent.getContext());
                orderHolder.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Kits.Dimens.dip2px(48)));
                if (orderToolbar.getParent() != null) {
                    ((ViewGroup) orderToolbar.getParent()).removeView(orderToolbar);
                }
                orderHolder.addView(orderToolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                return new OXBaseViewHolder(orderHolder);
            }

            @Override
            protected void bindViewHolder(@NonNull List<DataWrapper> dataWrappers, int position, @NonNull OXBaseViewHolder oxBaseViewHolder, @NonNull List<Object> payloads) {
                //只是排序栏，不需要数据
            }
        });
        adapter.setRecyclerView(mRecyclerView)
                .setSinkRefreshLayout(refreshLayout)
                .setPreloadCount(5)
                .setKeepFooter(true)
                .init();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    int first = lm.findFirstVisibleItemPosition();
                    // Banner reporting is enabled only while position 0 is the first visible row,
                    // checked once scrolling settles.
                    bannerDelegate.setReportEnabled(first == 0);
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int first = layoutManager.findFirstVisibleItemPosition();
                int firstComplete = layoutManager.findFirstCompletelyVisibleItemPosition();
                // With ads the order bar is row 1, so it pins once the banner row has fully left
                // the screen (first != 0). Without ads it is row 0 and pins as soon as it is no
                // longer fully visible (firstComplete != 0). For example, with ads, scrolling
                // until row 1 is first gives first = 1, and the toolbar moves into mOrderLl.
                if (orderHolder != null
                        && mOrderLl != null) {
                    //banner显示状态，记录的第一个元素的position为0
                    if (hasAds) {
                        if (first != 0) {
                            //移至顶部悬浮显示
                            if (orderToolbar.getParent() == orderHolder) {
                                // Each move happens only once, because the parent check above
                                // finds the toolbar already in place on later scroll callbacks.
                                orderHolder.removeView(orderToolbar);
                                mOrderLl.addView(orderToolbar, LinearLayout.LayoutParams.MATCH_PARENT, Kits.Dimens.dip2px(48));
                                mOrderLl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //排序栏在RCV中显示
                            if (orderToolbar.getParent() == mOrderLl) {
                                // Scrolling back returns the toolbar to the in-list row and hides
                                // the now empty pinned container.
                                mOrderLl.removeView(orderToolbar);
                                mOrderLl.setVisibility(View.GONE);
                                orderHolder.addView(orderToolbar, LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT);
                            }
                        }
                    } else {
                        //移至顶部悬浮显示
                        if (firstComplete != 0) {
                            if (orderToolbar.getParent() == orderHolder) {
                                orderHolder.removeView(orderToolbar);
                                mOrderLl.addView(orderToolbar, LinearLayout.LayoutParams.MATCH_PARENT, Kits.Dimens.dip2px(48));
                                mOrderLl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //排序栏在RCV中显示
                            if (orderToolbar.getParent() == mOrderLl) {
                                mOrderLl.removeView(orderToolbar);
                                mOrderLl.setVisibility(View.GONE);
                                orderHolder.addView(orderToolbar, LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT);
                            }

                        }

                    }
                }
            }
        });

        // Starts with the new order selected, so isOrderEnabled returns true until the user picks
        // hot.
        updateOrderToolbar(true);
    }


    /**
     * Set when a reload event arrives while the fragment is hidden. It is cleared when
     * onUserVisibleChanged runs the reload or when onLazyReset reloads anyway.
     */
    private boolean pendingRefresh = false;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent evt) {
        // Refresh, reset and reload events all lead to the same reload from the top.
        if (evt.getEventId() == EventConstant.EVENT_TRENDS_REFRESH || evt.getEventId() == EventConstant.EVENT_TRENDS_RESET
                || evt.getEventId() == EventConstant.EVENT_TRENDS_RELOAD) {
            if (isFragmentVisible()) {
                if (adapter != null) {
                    mRecyclerView.scrollToPosition(0);
                    adapter.startRefresh();
                }
            } else {
                pendingRefresh = true;
            }
        } else if (evt.getEventId() == EventConstant.EVENT_TREND_DELETED) {
            //删除内容
            if (adapter != null) {
                // Only trend rows (type 0) are compared, so the banner and order-bar rows are
                // skipped, and only the first row whose publishLogId equals the event data is
                // removed. The event data must be a Long, because the cast and unboxing throw for
                // anything else, null included.
                List<DataWrapper> data = adapter.getData();
                int indexToRemove = -1;
                for (int i = 0; i < data.size(); i++) {
                    DataWrapper wrapper = data.get(i);
                    if (wrapper.type == 0) {
                        ObjectContent oc = (ObjectContent) wrapper.data;
                        if (oc.publishLogId == (long) evt.getData()) {
                            indexToRemove = i;
                            break;
                        }
                    }
                }
                if (indexToRemove != -1) {
                    adapter.getData().remove(indexToRemove);
                    // When getDataCount reports no rows left, a full reload runs instead of a
                    // single-row removal.
                    if (adapter.getDataCount() == 0) {
                        //无数据，刷新
                        adapter.startRefresh();
                    } else {
                        adapter.notifyItemRemoved(indexToRemove);
                    }
                }
            }
        } else if (evt.getEventId() == EventConstant.EVENT_TRENDS_UPDATED) {
            //刷新可见区域
            if (mRecyclerView != null && adapter != null) {
                // Only rows already on screen are redrawn, using the layout manager's first and
                // last visible positions.
                int first = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int last = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Covers the visible rows. For example, first=3 and last=7 give a count of 5,
                // which refreshes rows 3 to 7.
                if (first == RecyclerView.NO_POSITION) return;
                adapter.notifyItemRangeChanged(first, last - first + 1);
            }
        }


    }

    @Override
    protected void onLazyReset() {
        super.onLazyReset();
        // A lazy reset always reloads, which also covers any held reload, so pendingRefresh is
        // cleared.
        adapter.startRefresh();
        pendingRefresh = false;
    }

    @Override
    protected void onUserVisibleChanged(boolean visible) {
        // Runs the reload held back while the fragment was hidden, from the top, once it becomes
        // visible.
        if (visible && pendingRefresh && adapter != null) {
            mRecyclerView.scrollToPosition(0);
            adapter.startRefresh();
            pendingRefresh = false;
        }
        if (bannerDelegate != null) {
            // The banner is told of every visibility change, both hidden and shown.
            bannerDelegate.setVisible(visible);
        }
    }
}
