/*
 * Shows the logged-in user's posts as a paged list with pull-to-refresh. The adapter's loader asks
 * OcLiveApi for one page of posts for the current user. It wraps each post as a type-0
 * DataWrapper, which delegate 0 then draws as a PostItemView. Event-bus messages keep the list
 * current: LOGIN and MY_POSTS_UPDATED reload it, LOGOUT empties it, and POST_DELETED removes one
 * item. A reload that arrives while the fragment is hidden is held in pendingRefresh until the
 * fragment becomes visible or reloadData runs.
 */
package com.synolix.scaffold.iask;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetTiesByUserIdRsp;
import com.duowan.oclive.TieInfo;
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
import com.synolix.scaffold.ui.PostItemView;
import com.dallevex.EventConstant;
import com.dallevex.user.LoginUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyPosts extends OXBaseFragment implements MainActivity.ITopToRefresh {
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.swipe_container)
  SinkRefreshLayout refreshLayout;
  MultiStyleAdapter adapter;
  /**
   * Set when a reload is requested while the fragment is hidden. It is cleared once
   * onVisibleChanged or reloadData starts that reload.
   */
  private boolean pendingRefresh;

  @Override
  public void refresh() {
    // Skips the call before initView has built the adapter, and also while a refresh is already
    // running, so repeated top taps don't stack loads. It scrolls to the top first so the reloaded
    // first page is in view.
    if (adapter != null && !refreshLayout.isRefreshing()) {
      mRecyclerView.scrollToPosition(0);
      adapter.startRefresh();
    }
  }

  @Override
  public void initView(View view) {
    refreshLayout.setEnableRefresh(true);

    adapter = new MultiStyleAdapter(getActivity(), new IDataLoader() {
      @Override
      public void loadData(int page, RecyclerViewHelper.IDataLoadedListener listener) {
        // The request is tied to this fragment through autoDispose. The second argument is passed
        // as 0 on every page.
        RxThreadUtil.autoDispose(
                OcLiveApi.getTiesByUserId2(LoginUtil.getServerUserId(getActivity()), 0, page),
                FragmentMyPosts.this
        ).subscribe(new ArkObserver<GetTiesByUserIdRsp>() {
          @Override
          public void handleError(int errCode, String errMsg) {
            Kits.ToastUtil.showToast(errMsg);
            // A failed load still reports back for this page, with null data, after showing the
            // error text.
            listener.onDataChanged(page, null);
          }

          @Override
          public void onSuccess(@NonNull GetTiesByUserIdRsp response) {
            List<DataWrapper> data = new ArrayList<>();
            for (TieInfo item : response.ties) {
              // Type 0 must match the delegate key registered below and the type check in the
              // POST_DELETED handler.
              data.add(new DataWrapper(0, item));
            }
            listener.onDataChanged(page, data);
          }
        });
      }
    });
    adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
      @Override
      protected void onBindViewHolder(@NonNull List<DataWrapper> data, int pos, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payLoads) {
        TieInfo tieInfo = (TieInfo) data.get(pos).data;
        PostItemView itemView = (PostItemView) holder.itemView;
        itemView.bind(tieInfo);
        itemView.setOnClickListener(v -> openPostDetail(tieInfo, v));
      }

      @Override
      protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        PostItemView itemView = new PostItemView(parent.getContext());
        // Every item view created here is tagged with the source "mine" before it is bound.
        itemView.setSource("mine");
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OXBaseViewHolder(itemView);
      }

      private void openPostDetail(TieInfo tieInfo, View v) {
        PostDetailActivity.start(getActivity(), tieInfo);
      }
    });
    // Ties the adapter to the list and the refresh layout, with a preload count of 5 and no
    // footer, before init is called.
    adapter.setRecyclerView(mRecyclerView).setSinkRefreshLayout(refreshLayout).setPreloadCount(5).setHideFooter(true).init();

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_iask_my_posts;
  }

  @Override
  public boolean needsEventBus() {
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onEvent(OXEvent event) {
    if (event.getType() == EventConstant.LOGIN || event.getType() == EventConstant.MY_POSTS_UPDATED) {
      // Hidden fragments only mark the reload as pending, so no request is made for a page nobody
      // is viewing.
      if (!isFragmentVisible()) {
        pendingRefresh = true;
      } else if (adapter != null) {
        adapter.startRefresh();
      }
    } else if (event.getType() == EventConstant.LOGOUT) {
      if (adapter != null) {
        // Logout empties the list in place. It does not start a reload, since no user id applies
        // afterwards.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
      }
    } else if (event.getType() == EventConstant.POST_DELETED) {
      if (adapter != null) {
        List<DataWrapper> data = adapter.getData();
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
          DataWrapper dataWrapper = data.get(i);
          // The event data must be a Long post id. Each entry is checked for type 0 before its
          // data is cast to TieInfo.
          if (dataWrapper.type == 0 && ((TieInfo) dataWrapper.data).id == (long) event.getData()) {
            index = i;
            break;
          }
        }
        if (index != -1) {
          adapter.getData().remove(index);
          // If the deleted post was the last one, for example a list of 1 that drops to 0, the
          // list reloads instead of animating the removal.
          if (adapter.getDataCount() == 0) {
            adapter.startRefresh();
          } else {
            adapter.notifyItemRemoved(index);
          }
        }
      }
    }
  }

  @Override
  protected void reloadData() {
    super.reloadData();
    // Unlike refresh and onVisibleChanged, this does not check that the adapter exists. It also
    // clears any pending reload, because this reload covers it.
    adapter.startRefresh();
    pendingRefresh = false;
  }

  @Override
  protected void onVisibleChanged(boolean visible) {
    // Runs the deferred reload only when the fragment becomes visible and a reload was requested
    // while it was hidden. The flag stays set if the adapter does not exist yet.
    if (visible && pendingRefresh) {
      if (adapter != null) {
        adapter.startRefresh();
        pendingRefresh = false;
      }
    }
  }
}
