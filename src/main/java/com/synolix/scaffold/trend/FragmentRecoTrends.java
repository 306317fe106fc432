/*
 * Shows a paged feed of trends, with an optional ad banner as the first row. Page 1 zips an ads
 * request with the first trends request into one result, while later pages fetch trends only,
 * passing the nextTime cursor. Rows are DataWrapper items whose type selects the delegate that
 * renders them: Integer.MIN_VALUE for the banner and 0 for a trend. Event bus messages trigger a
 * refresh, remove a deleted trend or redraw the visible rows when an oc is selected. Refresh
 * requests that arrive while the fragment is hidden set pendingRefresh and run when it next
 * becomes visible.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkListObserver;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.AdsRsp;
import com.duowan.oclive.GetUserTrendsRsp;
import com.duowan.oclive.ObjectContent;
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
import com.synolix.scaffold.api.Api;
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

public class FragmentRecoTrends extends OXBaseFragment implements MainActivity.ITopToRefresh {

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  @BindView(R.id.swipe_container)
  SinkRefreshLayout refreshLayout;

  private MultiStyleAdapter adapter;

  private TrendBannerDelegate bannerDelegate;

  /**
   * Paging cursor sent with each trends request. It is reset to 0 when page 1 is requested and is
   * set from the page-1 trends response.
   */
  private long nextTime = 0;

  /**
   * Set when a refresh is requested while the fragment is not visible, and cleared once a refresh
   * runs on becoming visible.
   */
  private boolean pendingRefresh = false;

  void refreshBanner() {
    if (bannerDelegate != null) {
      bannerDelegate.resetAdapter();
    }
  }

  @Override
  public void refresh() {
    // Skipped while a refresh is already in progress, so a second load is not started on top of
    // the first.
    if (adapter != null && !refreshLayout.isRefreshing()) {
      mRecyclerView.scrollToPosition(0);
      adapter.startRefresh();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_reco_trends;
  }

  @Override
  public void initView(View view) {

    refreshLayout.setEnableRefresh(true);

    adapter = new MultiStyleAdapter(getActivity(), new IDataLoader() {
      @Override
      public void loadData(int page, RecyclerViewHelper.IDataLoadedListener listener) {
        // Page 1 resets the cursor first, so the trends request is sent with nextTime 0.
        if (page == 1) {
          nextTime = 0;
          RxThreadUtil.bindLifecycle(Observable
                  .zip(Api.getAds(7), Api.getUserTrends(nextTime, page), new BiFunction<AdsRsp, GetUserTrendsRsp, List<JceStruct>>() {
                    @NotNull
                    @Override
                    public List<JceStruct> apply(@NotNull AdsRsp adsRsp, @NotNull GetUserTrendsRsp userTrendsRsp) throws Exception {
                      // zip emits only after both requests succeed, and the list order (ads, then
                      // trends) is what onSuccess reads back by index.
                      return Arrays.asList(adsRsp, userTrendsRsp);
                    }
                  }), FragmentRecoTrends.this)
                  .subscribe(new ArkListObserver<List<JceStruct>>() {
                    @Override
                    public void handleError(int code, String errorHint) {
                      Kits.ToastUtil.show(errorHint);
                      // On failure the error is shown as a toast and the page is still reported to
                      // the loader, with null data.
                      listener.onDataLoaded(page, null);
                    }

                    private void notifyAdapter() {
                      if (adapter != null) {
                        adapter.notifyDataSetChanged();
                      }
                    }

                    @Override
                    public void onSuccess(@NotNull List<JceStruct> rspList) {

                      List result = new ArrayList<>();
                      AdsRsp adsRsp = (AdsRsp) rspList.get(0);
                      GetUserTrendsRsp trends = (GetUserTrendsRsp) rspList.get(1);

                      // The cursor is saved from this response so that page 2 continues from it.
                      nextTime = trends.nextTime;

                      // ads become the banner item on top of the list
                      if (Kits.NonEmpty.check(adsRsp.adsList)) {
                        refreshBanner();
                        // The whole ads list becomes a single banner row, and the banner is reset
                        // first so it starts from the new ads.
                        result.add(new DataWrapper(Integer.MIN_VALUE, adsRsp.adsList));
                      }

                      if (Kits.NonEmpty.check(trends.objList)) {
                        ArrayList<Long> ocIds = new ArrayList<>();
                        for (ObjectContent content : trends.objList) {
                          ocIds.add(content.getOcInfo().getId());
                          result.add(new DataWrapper(0, content));
                        }

                        // The oc ids of the listed trends are passed to OcHelper.loadOcInfo, whose
                        // callback redraws every row rather than only the affected ones.
                        OcHelper.loadOcInfo(ocIds, () -> notifyAdapter());
                      }

                      // Example: 3 ads and 10 trends give 11 rows, with the banner at index 0
                      // followed by the 10 trend rows.
                      listener.onDataLoaded(page, result);
                    }
                  });
        } else {
          // Later pages skip the ads request and ask only for trends, passing the current cursor.
          RxThreadUtil.bindLifecycle(Api.getUserTrends(nextTime, page), FragmentRecoTrends.this)
                  .subscribe(new ArkObserver<GetUserTrendsRsp>() {
                    @Override
                    public void handleError(int code, String errorHint) {
                      Kits.ToastUtil.show(errorHint);
                      listener.onDataLoaded(page, null);
                    }

                    @Override
                    public void onSuccess(@NotNull GetUserTrendsRsp rsp) {

                      List result = new ArrayList<>();

                      if (Kits.NonEmpty.check(rsp.objList)) {
                        ArrayList<Long> ocIds = new ArrayList<>();
                        for (ObjectContent content : rsp.objList) {
                          ocIds.add(content.getOcInfo().getId());
                          result.add(new DataWrapper(0, content));
                        }

                        OcHelper.loadOcInfo(ocIds, () -> notifyAdapter());
                      }

                      listener.onDataLoaded(page, result);
                    }

                    private void notifyAdapter() {
                      if (adapter != null) {
                        adapter.notifyDataSetChanged();
                      }
                    }
                  });
        }
      }
    });

    // The delegate is kept in a field so refreshBanner, the scroll listener and visibility changes
    // can reach it.
    bannerDelegate = new TrendBannerDelegate(getActivity());
    // The key must match the DataWrapper type used for the banner row in loadData.
    adapter.addDelegate(Integer.MIN_VALUE, bannerDelegate);

    // The type-0 delegate renders one trend per row, reading the ObjectContent from the row's
    // DataWrapper.
    adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {

      private void openProfile(ObjectContent content, View view) {
        OcProfileActivity.launch(FragmentRecoTrends.this.getContext(), content.ocInfo.id);
      }

      private void openDetail(ObjectContent content, View view) {
        TrendDetailActivity.startFromContent(FragmentRecoTrends.this.getActivity(), content, false);
      }

      @Override
      protected void onBindViewHolder(@NonNull List<DataWrapper> list, int position,
                       @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
        ObjectContent content = (ObjectContent) list.get(position).data;
        TrendItemView itemView = (TrendItemView) holder.itemView;

        itemView.bind(content, false, true);

        // Listeners are reassigned on every bind, so a recycled view always opens the content it
        // currently shows.
        itemView.setAvatarClickListener(v -> {
          openProfile(content, v);
        });

        // Rows of the currently selected oc are bound with (true, false) and all others with
        // (false, true). The OC_SELECTED event redraws the visible rows so this choice is applied
        // again.
        if (OcManager.getInstance().getSelectedId() == content.ocInfo.id) {
          itemView.onDataBound(true, false);
        } else {
          itemView.onDataBound(false, true);
        }

        itemView.setOnClickListener(v -> {
          openDetail(content, v);
        });
      }

      @Override
      protected OXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        TrendItemView itemView = new TrendItemView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new OXBaseViewHolder(itemView);
      }
    });

    adapter.setRecyclerView(mRecyclerView)
            .setSinkRefreshLayout(refreshLayout)
            .setPreloadCount(5)
            .setKeepFooter(true)
            .init();

    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull @org.jetbrains.annotations.NotNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Banner reporting is enabled only when scrolling stops with row 0 as the first visible
        // row. For example, resting with row 3 at the top disables it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          LinearLayoutManager mgr = (LinearLayoutManager) mRecyclerView.getLayoutManager();
          int pos = mgr.findFirstVisibleItemPosition();
          bannerDelegate.setReportEnabled(pos == 0);
        }
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onEvent(OXEvent event) {
    // Both a successful login and a newly published trend lead to a full refresh, which is
    // deferred if the fragment is hidden.
    if (event.getType() == EventConstant.LOGIN_SUCCESS) {
      processRefresh();
    } else if (event.getType() == EventConstant.TREND_PUBLISHED) {
      processRefresh();
    } else if (event.getType() == EventConstant.EVENT_TREND_DELETED) {
      if (adapter != null) {
        List<DataWrapper> data = adapter.getData();

        // A linear search finds the first trend row (type 0) whose publishLogId equals the event's
        // Long payload, and it skips banner rows, whose data is not an ObjectContent.
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
          DataWrapper dw = data.get(i);
          if (dw.type == 0) {
            if ((((ObjectContent) dw.data).publishLogId == ((Long) event.getData()).longValue())) {
              index = i;
              break;
            }
          }

        }

        if (index != -1) {
          adapter.getData().remove(index);
          // If the removed row was the last one, the list is reloaded rather than left empty.
          if (adapter.getDataCount() == 0) {
            adapter.startRefresh();
            return;
          }

          // The row is already gone from the backing list, so the same index is reported as
          // removed.
          adapter.notifyItemRemoved(index);
        }
      }
    } else if (event.getType() == EventConstant.OC_SELECTED) {
      if (mRecyclerView == null || adapter == null) return;
      // Only the visible range is redrawn. For example, if the first visible row is 2 and the last
      // is 6, then 5 rows are rebound starting at 2.
      int first = ((LinearLayoutManager)mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
      int last = ((LinearLayoutManager)mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
      // NO_POSITION means there are no visible rows, so there is nothing to redraw.
      if (first == RecyclerView.NO_POSITION) return;
      adapter.notifyItemRangeChanged(first, last - first + 1);
    }
  }

  // refreshes now when visible, otherwise on the next time the fragment becomes visible
  private void processRefresh() {
    if (isFragmentVisible()) {
      if (adapter != null) {
        mRecyclerView.scrollToPosition(0);
        adapter.startRefresh();
      }
    } else {
      pendingRefresh = true;
    }
  }

  @Override
  protected void onFirstVisible() {
    super.onFirstVisible();
    // The first time the fragment becomes visible it always loads, which also covers any refresh
    // requested earlier, so the flag is cleared.
    adapter.startRefresh();
    pendingRefresh = false;
  }

  @Override
  protected void onVisibleChanged(boolean userVisibleHint) {
    // A deferred refresh runs once, when the fragment next becomes visible.
    if (userVisibleHint && pendingRefresh && adapter != null) {
      mRecyclerView.scrollToPosition(0);
      adapter.startRefresh();
      pendingRefresh = false;
    }
    if (bannerDelegate != null) {
      // The banner is told about every visibility change, both shown and hidden.
      bannerDelegate.setVisible(userVisibleHint);
    }
  }

  @Override
  public boolean needsEventBus() {
    // Returning true opts this fragment in to event bus delivery, which onEvent depends on.
    return true;
  }
}
