/*
 * Abstract paging adapter that drives a RecyclerView through page loads, optional pull-to-refresh
 * and a load-more footer, plus overlay state views for loading, empty, error and login. Subclasses
 * supply fetchData, createItem and bindItem. Callers configure it with the chaining setters, then
 * call init once; init wires the refresh and scroll listeners, the internal result listener and
 * the adapter. A load goes from refresh, loadPage or loadNextPage through loadData to fetchData,
 * and its result comes back through dataLoadedListener into onDataLoaded, which merges the page,
 * updates the flags and picks the state view. The shared flags requesting, loadingMore and
 * hasNoMore gate new requests and tell the footer what to show.
 */
package com.synolix.ox.ui.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.OXConstant;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.ACallbackCP;
import com.synolix.ox.utils.ACallbackP;
import com.dallevex.EventConstant;
import com.ox.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class RecyclerViewHelper<T> extends OXBaseAdapter<OXBaseViewHolder> {

  /**
   * View type of the footer row placed after the last data item; subclass item types from
   * getItemType must not use this value.
   */
  static final int VIEW_TYPE_FOOTER = -1;
  /**
   * Layout per state index: 0 loading, 1 empty, 2 error, 3 login. An id of 0 or less means that
   * state is never shown, because showState only inflates ids above 0; setting either refresh
   * layout clears slot 0.
   */
  private final int[] layoutIds = new int[]{
      OXConstant.loadingLayoutId,
      OXConstant.emptyLayoutId,
      OXConstant.errorLayoutIdCopy,
      OXConstant.noLoginLayoutId};
  /**
   * Lazily inflated state views with the same indexing as layoutIds; each is added to the
   * RecyclerView's parent on first show and reused after that.
   */
  private View[] stateViews = new View[layoutIds.length];
  private int errorTextId = R.string.ox_load_more_error;
  private int emptyTextId = errorTextId;
  private List<T> data = new ArrayList<T>();
  /**
   * Last page merged with resetPage set. loadNextPage asks for currentPage + 1, and the result
   * listener built in init accepts only that page or page 1.
   */
  private int currentPage = 0;
  private int pageSize = 20;
  /**
   * hasNoMore becomes true when a loaded page has this many items or fewer; at 0, only an empty
   * page ends paging.
   */
  private int minPageSize = 0;
  private ACallbackCP viewCallback;
  private NestedScrollView nestedScrollView;
  private IDataLoadedListener<T> dataLoadedListener;
  /**
   * True while a loadPage or startRefresh request is pending; loadPage refuses to start another,
   * and onDataLoaded clears it on both success and failure.
   */
  private boolean requesting;
  /**
   * Footer holder captured when the footer row is bound; it stays null until then, so
   * updateLoadingMore does nothing before the footer has been shown.
   */
  private LoadingMoreView loadingMoreView;
  private boolean hasNoMore;
  /**
   * True from loadNextPage until the page result arrives; it blocks a second next-page request and
   * is pushed to the footer.
   */
  private boolean loadingMore;
  private boolean disableLoadMore;
  private boolean hideFooter;
  private boolean keepFooter;
  /**
   * Created by init only when load more is enabled; onDataLoaded passes it the no-more and
   * page-loaded state.
   */
  private LoadingMoreListener loadingMoreListener;
  private boolean needLogin;
  /**
   * When true, a result for any page is accepted, not just page 1 or the next page.
   */
  private boolean checkPage;
  private OnItemClickListener onItemClickListener;
  private ACallbackP customCallback;
  private String routeName;
  private OnRefreshedListener refreshedListener;
  /**
   * 是否需要忽略下一次loading more
   */
  private boolean ignoreNextLoad = false;
  /**
   * Optional custom end-of-list test; when set, checkLoadMore uses it instead of the
   * LinearLayoutManager check.
   */
  private CheckEndOfDataListener endOfDataListener;

  private RecyclerView recyclerView;
  private SwipeRefreshLayout swipeRefreshLayout;
  private SinkRefreshLayout sinkRefreshLayout;

  /**
   * When true, checkLoadMore returns at once, so a short first page does not trigger a next-page
   * load.
   */
  private boolean skipEndCheck = false;
  /**
   * Read only when init builds the LoadingMoreListener, so it must be set before init to have an
   * effect.
   */
  private int preloadCount = 10;

  /**
   * True only if that state's view has been inflated and is currently visible.
   */
  private boolean isStateViewVisible(int state) {
    return stateViews[state] != null && stateViews[state].getVisibility() == View.VISIBLE;
  }


  /**
   * True if either refresh layout is showing its indicator; used to hold off load-more while a
   * refresh runs.
   */
  private boolean isRefreshing() {
    return (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) || (sinkRefreshLayout != null && sinkRefreshLayout.isRefreshing());
  }

  /**
   * Result of the login route: on REFRESH_IF_NECESSARY it reloads, but only if the login state
   * view is still showing.
   */
  private void onRouteEvent(OXEvent event) {
    if (event.getType() == EventConstant.REFRESH_IF_NECESSARY) {
      refreshIfShown();
    }
  }

  /**
   * 加载指定页的数据，完成后通过 listener 回调
   */
  public abstract void fetchData(int page, IDataLoadedListener<T> listener);

  public abstract void bindItem(OXBaseViewHolder holder, int position, List<Object> payloads);

  @NonNull
  public abstract OXBaseViewHolder createItem(@NonNull ViewGroup parent, int viewType);

  /**
   * Item view type for a data position; override it for several types, keeping them apart from
   * VIEW_TYPE_FOOTER.
   */
  public int getItemType(int position) {
    return 0;
  }

  private void onItemClick(View view) {
    // The tag holds the adapter position stored in onBindViewHolder.
    onItemClickListener.onItemClick(recyclerView, view, (int) view.getTag());
  }

  private void onLoginClick(final View view) {
    // Opens the route set by setRouteName and passes onRouteEvent, so the list can reload when the
    // route reports back.
    RouteServiceManager.getInstance().route(recyclerView.getContext(), routeName, this::onRouteEvent);
  }


  private void onRetryClick(View view) {
    // Lets the sink layout's extra refresh listener run before the full reload with progress.
    if (sinkRefreshLayout != null && sinkRefreshLayout.getExtraRefreshListener() != null) {
      sinkRefreshLayout.getExtraRefreshListener().onRefresh();
    }
    refresh(true);
  }

  private void onCustomClick(View oldView, View view) {
    // The first argument is the empty view's retry button, which is also the clicked view.
    customCallback.accept(oldView);
  }

  private void onSwipeRefresh() {
    // showProgress is false: the sink layout keeps the indicator its gesture set, and the swipe
    // layout is switched on regardless.
    refresh(false);
  }

  private void onSinkRefresh() {
    refresh(false);
  }

  private void onScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // Fires only at the exact bottom: the child's height minus the viewport height is the largest
    // scrollY, e.g. 2000 - 800 = 1200.
    if (!hasNoMore && !isRefreshing() && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
      loadingMoreListener.onLoadMore();
    }
  }

  private void loadData(int page, boolean showProgress) {
    // Hides every state view first, so an error or empty view left from an earlier load does not
    // cover the new one.
    hideState(-1);
    showLoading(page, showProgress);
    // The result returns through dataLoadedListener, which is null until init has run.
    fetchData(page, dataLoadedListener);
  }

  private void showLoading(int page, boolean showProgress) {
    // Only a page-1 load turns on a refresh indicator: the swipe layout always, the sink layout
    // only when showProgress is true.
    if (page == 1) {
      if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setRefreshing(true);
      } else if (sinkRefreshLayout != null && showProgress) {
        sinkRefreshLayout.setRefreshing(true);
      }
    }
    // The loading view appears only when the list is empty and a loading layout is still set;
    // setting either refresh layout clears it to 0.
    if (getDataSize() == 0 && layoutIds[0] != 0) {
      showState(0);
    }
  }

  private void updateLoadingMore() {
    if (loadingMoreView != null) {
      // The footer is hidden on request or when there is no data, so an empty list never shows a
      // footer.
      loadingMoreView.setHideFooter(hideFooter || getDataCount() == 0);
      loadingMoreView.setKeepFooter(keepFooter);
      loadingMoreView.setNoMore(hasNoMore);
      loadingMoreView.setLoadingMore(loadingMore);
    }
  }

  private void checkLoadMore() {
    // A disabled load-more or skipEndCheck stops the short-page check entirely.
    if (disableLoadMore || skipEndCheck) {
      return;
    }
    boolean lastItemVisible;
    if (endOfDataListener != null) {
      lastItemVisible = endOfDataListener.isEndOfData(this.recyclerView);
    } else {
      // Default test: the last data item is fully visible, e.g. with 5 items, position 4 fully
      // shown gives 4 >= 4. A layout manager that is not a LinearLayoutManager never counts as at
      // the end.
      final RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
      //noinspection RedundantIfStatement
      if (layoutManager instanceof LinearLayoutManager &&
          ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() >= data.size() - 1) {
        lastItemVisible = true;
      } else {
        lastItemVisible = false;
      }
    }
    if (lastItemVisible) {
      // Runs after a good page-1 load, so a first page too short to fill the screen still pulls in
      // the next page.
      loadNextPage();
    }
  }

  /**
   * When login is required and the user is logged out, shows the login state view and returns
   * false; otherwise returns true.
   */
  private boolean checkLogin() {
    if (needLogin) {
      boolean logined = RouteServiceManager.getInstance().isLogin(OXBaseApplication.getApplication());
      if (!logined) {
        showState(3);
      }
      return logined;
    }
    return true;
  }


  private void loadNextPage() {
    if (!checkLogin()) {
      return;
    }
    // A load-more already in flight wins; repeated scroll callbacks do nothing until onDataLoaded
    // clears loadingMore.
    if (!loadingMore) {
      // Stops any pull indicator, because a next-page load is shown by the footer instead.
      if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setRefreshing(false);
      } else if (sinkRefreshLayout != null) {
        sinkRefreshLayout.setRefreshing(false);
      }
      loadingMore = true;
      updateLoadingMore();
      // Asks for the page after the last one merged; while currentPage is still 0 this is page 1.
      loadData(currentPage + 1, false);
    }
  }

  private void refreshIfShown() {
    // Reloads only while the login view is up, meaning the list was held back by login.
    if (isStateViewVisible(3)) {
      startRefresh();
    }
  }

  public void showLogin() {
    hideState(-1);
    showState(3);
  }

  /**
   * Reloads from page 1 and cancels a pending load-more in the footer. Unlike loadPage, it neither
   * checks nor sets requesting.
   */
  public void refresh(boolean showProgress) {
    // check login state
    if (!checkLogin()){
      // When logged out, the pull indicator is stopped here; checkLogin has already shown the
      // login view.
      if (swipeRefreshLayout != null){
        swipeRefreshLayout.setRefreshing(false);
      }else if (sinkRefreshLayout != null) {
        sinkRefreshLayout.setRefreshing(false);
      }
      return;
    }

    this.ignoreNextLoad = false;
    if (loadingMore) {
      loadingMore = false;
      updateLoadingMore();
    }
    loadData(1, showProgress);
  }

  public void hideState(int state) {
    // -1 means every state; a state whose view was never inflated is skipped.
    if (state == -1) {
      for (int i = 0; i < layoutIds.length; i++) {
        hideState(i);
      }
    } else if (stateViews[state] != null) {
      stateViews[state].setVisibility(View.GONE);
    }
  }

  /**
   * Called once per state, when its view is first inflated. viewCallback receives code 0, the
   * state and the view before any buttons are wired.
   */
  protected void bindStateView(int state, final View view) {
    if (viewCallback != null) {
      viewCallback.call(0, state, view);
    }
    if (state == 3) {
      final View loginButton = view.findViewById(R.id.login);
      if (loginButton != null) {
        loginButton.setOnClickListener(this::onLoginClick);
      }
    } else if (state == 2) {
      View btnRetry = view.findViewById(R.id.btn_retry);
      if (btnRetry != null) {
        btnRetry.setOnClickListener(this::onRetryClick);
      }
    } else if (state == 1){
      // In the empty view, the retry button runs the custom callback if one is set; otherwise the
      // button is hidden.
      View btnRetry = view.findViewById(R.id.btn_retry);
      if (btnRetry != null){
        if (customCallback != null){
          btnRetry.setOnClickListener(v -> onCustomClick(btnRetry, v));
        }else{
          btnRetry.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Shows the refresh indicator and loads page 1 with progress, marking the request pending.
   * Nothing loads if no RecyclerView is set, though the indicator is still switched on.
   */
  public void startRefresh() {
    if (checkLogin()) {
      if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setRefreshing(true);
      } else if (sinkRefreshLayout != null) {
        sinkRefreshLayout.setRefreshing(true);
      }
      if (recyclerView != null) {
        requesting = true;
        loadData(1, true);
      }
    }
  }

  public void loadFirstPage() {
    loadPage(1, true);
  }

  public void loadPage(int page, boolean showLoading) {
    // Skipped while logged out or while another request is pending; requesting stays true until
    // onDataLoaded runs.
    if (checkLogin() && !requesting) {
      if (recyclerView != null) {
        requesting = true;
        loadData(page, showLoading);
      }
    }
  }

  @Override
  public void onBindViewHolder(@NonNull OXBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
    // Binding the footer keeps a reference to it, so later flag changes can reach it through
    // updateLoadingMore.
    if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
      loadingMoreView = (LoadingMoreView) holder;
      updateLoadingMore();
    } else {
      bindItem(holder, toDataPosition(position), payloads);
      // Stores the adapter position for onItemClick.
      holder.itemView.setTag(position);
    }
  }

  /**
   * Replaces the list directly without calling fetchData, and sets currentPage, so the next
   * load-more asks for page + 1. It does not clear requesting.
   */
  public void setData(int page, List<T> data) {
    // With minPageSize 0, only an empty list marks the end.
    hasNoMore = data.size() <= minPageSize;
    loadingMore = false;
    currentPage = page;
    this.data.clear();
    this.data.addAll(data);
    notifyDataSetChanged();
    hideState(0);
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    } else if (sinkRefreshLayout != null) {
      sinkRefreshLayout.setRefreshing(false);
    }
  }

  @NonNull
  @Override
  public OXBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    OXBaseViewHolder holder;
    // Footer rows use the shared footer layout. The click listener goes only on item rows, and
    // only if it was set before those rows were created.
    if (viewType == VIEW_TYPE_FOOTER) {
      holder = new LoadingMoreView(inflater.inflate(R.layout.ox_layout_status_footer, parent, false));
    } else {
      holder = createItem(parent, viewType);
      if (onItemClickListener != null) {
        holder.itemView.setOnClickListener(this::onItemClick);
      }
    }
    return holder;
  }

  /**
   * 需要所有前置条件加载完后,调用一次
   */
  public RecyclerViewHelper<T> init() {
    // The RecyclerView must be set first; every later step uses it.
    if (recyclerView == null) {
      throw new RuntimeException("null recycler view");
    }
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
      swipeRefreshLayout.setColorSchemeResources(
          android.R.color.holo_orange_light,
          android.R.color.holo_green_dark,
          android.R.color.holo_orange_dark,
          android.R.color.holo_blue_dark);
    }
    if (sinkRefreshLayout != null) {
      sinkRefreshLayout.setOnRefreshListener(this::onSinkRefresh);
      if (recyclerView != null) {
        // Allows pull-to-refresh only when the list rests at its top after scrolling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
              sinkRefreshLayout.setEnableRefresh(!RecyclerViewHelper.this.recyclerView.canScrollVertically(-1));
            }
          }
        });
      }
    }
    if (!disableLoadMore) {
      // preloadCount is read here, so calling setPreloadCount after init leaves this listener
      // unchanged.
      loadingMoreListener = new LoadingMoreListener(preloadCount) {
        @Override
        boolean canLoadMore() {
          // Blocks load-more while a pull refresh is running.
          return !isRefreshing();
        }

        @Override
        void onLoadMore() {
          loadNextPage();
        }
      };
      // A NestedScrollView parent takes the place of any one set earlier; when one is present, its
      // scroll position decides load-more instead of the RecyclerView scroll listener.
      NestedScrollView nestedScrollView = this.nestedScrollView;
      // detect NestedScrollView
      if (recyclerView.getParent() instanceof NestedScrollView) {
        nestedScrollView = (NestedScrollView) recyclerView.getParent();
      }
      if (nestedScrollView != null) {
        nestedScrollView.setOnScrollChangeListener(this::onScrolled);
      } else {
        recyclerView.addOnScrollListener(loadingMoreListener);
      }
    }
    dataLoadedListener = new IDataLoadedListener<T>() {
      @Override
      public void onDataLoaded(int page, List<T> data, boolean resetPage) {
        // Drops stale results: with currentPage 3, only page 1 or page 4 is accepted unless
        // checkPage is set.
        if (checkPage || page == 1 || page == currentPage + 1) {
          RecyclerViewHelper.this.onDataLoaded(page, data, resetPage);
        } else {
          Timber.e("data loaded with unexpected page");
        }
      }

      @Override
      public void onDataChanged(int pos, List data) {
        // Treated as a normal load, with resetPage true only for a non-null list.
        DataLoadedDispatcher.dispatch(this, pos, data);
      }
    };
    recyclerView.setAdapter(this);
    if (needLogin) {
      // The attach callback is empty; on detach the listener removes itself in a task posted to
      // the RecyclerView rather than inside the callback.
      recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {

        }

        @Override
        public void onViewDetachedFromWindow(View view) {
          final View.OnAttachStateChangeListener listener = this;
          RecyclerViewHelper.this.recyclerView.post(() -> RecyclerViewHelper.this.recyclerView.removeOnAttachStateChangeListener(listener));
        }
      });
    }
    return this;
  }

  /**
   * -1 shows every state; a state whose layout id is 0 or less is never shown.
   */
  public void showState(int state) {
    if (state == -1) {
      for (int i = 0; i < layoutIds.length; i++) {
        showState(i);
      }
    } else if (layoutIds[state] > 0) {
      // The view is inflated once into the RecyclerView's parent, which must be a ViewGroup. A
      // failure is printed and leaves the slot null, so nothing is shown.
      if (stateViews[state] == null) {
        try {
          final Context context = this.recyclerView.getContext();
          final ViewGroup parentView = (ViewGroup) this.recyclerView.getParent();
          // attachToRoot is false, so the view gets the parent's layout params and is then added
          // explicitly.
          View view = LayoutInflater.from(context).inflate(layoutIds[state], parentView, false);
          parentView.addView(view);
          stateViews[state] = view;
          bindStateView(state, view);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (stateViews[state] != null) {
        stateViews[state].setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public int getItemCount() {
    final int dataCount = data.size();
    // Adds one row for the footer unless load more is disabled or the footer is hidden; e.g. 20
    // items give 21 rows.
    if (disableLoadMore || hideFooter) {
      return dataCount;
    }
    return dataCount + 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (hideFooter || disableLoadMore) {
      return getItemType(position);
    }
    // The footer sits at position data.size(), right after the last item.
    if (position == data.size()) {
      return VIEW_TYPE_FOOTER;
    }
    return getItemType(position);
  }

  public RecyclerViewHelper<T> setPreloadCount(int preloadCount) {
    this.preloadCount = preloadCount;
    return this;
  }

  public RecyclerViewHelper<T> setSkipEndCheck(boolean skipEndCheck) {
    this.skipEndCheck = skipEndCheck;
    return this;
  }

  public RecyclerViewHelper<T> setCustomCallback(ACallbackP customCallback) {
    this.customCallback = customCallback;
    return this;
  }

  /**
   * Uses the layoutIds indexing, and 0 disables the state. It only takes effect before the state
   * is first shown, because views are inflated once.
   */
  public RecyclerViewHelper<T> setStateLayout(int state, int layoutId) {
    this.layoutIds[state] = layoutId;
    return this;
  }

  public T getItem(int position) {
    return data.get(position);
  }

  public RecyclerViewHelper<T> setDisableLoadMore(boolean disableLoadMore) {
    this.disableLoadMore = disableLoadMore;
    return this;
  }

  public int getDataSize() {
    return data.size();
  }

  public RecyclerViewHelper<T> setHideFooter(boolean hideFooter) {
    this.hideFooter = hideFooter;
    return this;
  }

  public RecyclerViewHelper<T> setKeepFooter(boolean keepFooter) {
    this.keepFooter = keepFooter;
    return this;
  }

  public List<T> getData() {
    return data;
  }

  public RecyclerViewHelper<T> setNeedLogin(boolean needLogin) {
    this.needLogin = needLogin;
    return this;
  }

  public int getDataCount() {
    return data.size();
  }

  public RecyclerViewHelper<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  /**
   * Data index equals adapter position because the footer comes after every item.
   */
  private int toDataPosition(int position) {
    return position;
  }

  public RecyclerViewHelper<T> setCheckPage(boolean checkPage) {
    this.checkPage = checkPage;
    return this;
  }

  /**
   * Null until the state has been shown once.
   */
  public View getStateView(int state) {
    return stateViews[state];
  }

  public RecyclerViewHelper<T> setRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    // setRecyclerView and setSinkRefreshLayout can run in either order; whichever runs second
    // links the sink view.
    if (sinkRefreshLayout != null && recyclerView != null) {
      sinkRefreshLayout.setSinkView(recyclerView);
    }
    return this;
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  public RecyclerViewHelper<T> setSinkRefreshLayout(SinkRefreshLayout sinkRefreshLayout) {
    return setSinkRefreshLayout(sinkRefreshLayout, true);
  }

  public RecyclerViewHelper<T> setSinkRefreshLayout(SinkRefreshLayout sinkRefreshLayout, boolean bindRecyclerView) {
    this.sinkRefreshLayout = sinkRefreshLayout;
    if (bindRecyclerView && sinkRefreshLayout != null && recyclerView != null) {
      sinkRefreshLayout.setSinkView(recyclerView);
    }
    // A refresh layout shows its own indicator, so the loading state view is switched off.
    layoutIds[0] = 0;
    return this;
  }

  public RecyclerViewHelper<T> setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
    this.swipeRefreshLayout = swipeRefreshLayout;
    layoutIds[0] = 0;
    return this;
  }

  /**
   * 处理加载完成的数据
   */
  public void onDataLoaded(int page, List<T> data, boolean resetPage) {
    // A null data list means the load failed. Either way the request is over.
    requesting = false;
    // Kept to find where the new items start for the insert notification.
    int oldSize = this.data.size();
    // Page 1 replaces the list; any other page appends.
    if (page == 1) {
      this.data.clear();
    }
    if (data != null) {
      this.data.addAll(data);
      // A short page ends paging; e.g. with minPageSize 0, an empty page sets hasNoMore.
      this.hasNoMore = data.size() <= minPageSize;
    } else {
      Timber.d("load data failed! , mData.size = %s , data = %s", this.data.size(), data);
    }
    // A pending ignore flag forces the end of paging for this result.
    if (ignoreNextLoad) {
      this.hasNoMore = true;
    }
    // Only a result with resetPage advances currentPage; a failed load with resetPage also ends
    // paging.
    if (resetPage) {
      this.currentPage = page;
      if (data == null) {
        hasNoMore = true;
      }
    }
    this.loadingMore = false;
    if (page == 1) {
      // Page 1 redraws everything, then allows pull-to-refresh only if the list is at its top.
      recyclerView.getAdapter().notifyDataSetChanged();
      if (sinkRefreshLayout != null) {
        sinkRefreshLayout.setEnableRefresh(!recyclerView.canScrollVertically(-1));
      }
    } else if (getItemCount() - oldSize != 0) {
      recyclerView.getAdapter().notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
      updateLoadingMore();
    }
    // Keeps the scroll-driven listener in step so it stops asking once the end is reached.
    if (loadingMoreListener != null) {
      loadingMoreListener.setNoMore(hasNoMore);
      loadingMoreListener.setPageLoaded(resetPage);
    }
    hideState(0);
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    } else if (sinkRefreshLayout != null) {
      sinkRefreshLayout.setRefreshing(false);
    }
    // A failure with an empty list shows the error view. A failure while a refresh is still
    // showing keeps the current state views. A success shows the empty view if the list ended
    // empty, and otherwise hides every state.
    if (data == null && this.data.size() == 0) {
      showState(2);
    } else if (data == null && isRefreshing()) {
      // do nothing
    } else if (data != null) {
      if (this.data.size() == 0) {
        showState(1);
      } else {
        hideState(-1);
      }
    }
    if (page == 1 && refreshedListener != null) {
      refreshedListener.onRefreshed();
    }
    // After a good first page that is not the last, checks on a later frame whether the list fills
    // the screen.
    if (resetPage && !hasNoMore && page == 1) {
      // in case of short items
      recyclerView.post(this::checkLoadMore);
    }
  }

  public RecyclerViewHelper<T> setRouteName(String routeName) {
    this.routeName = routeName;
    return this;
  }

  public void refresh() {
    refresh(true);
  }

  public List<T> getItems() {
    return getData();
  }

  public List<T> getDataList() {
    return getData();
  }

  public RecyclerViewHelper<T> bindRecyclerView(RecyclerView recyclerView) {
    return setRecyclerView(recyclerView);
  }

  public RecyclerViewHelper<T> attachRecyclerView(RecyclerView recyclerView) {
    return setRecyclerView(recyclerView);
  }

  public RecyclerViewHelper<T> attach(RecyclerView recyclerView) {
    return setRecyclerView(recyclerView);
  }

  public RecyclerViewHelper<T> setRefreshLayout(SinkRefreshLayout sinkRefreshLayout) {
    return setSinkRefreshLayout(sinkRefreshLayout);
  }

  public RecyclerViewHelper<T> attachRefreshLayout(SinkRefreshLayout sinkRefreshLayout) {
    return setSinkRefreshLayout(sinkRefreshLayout);
  }

  public RecyclerViewHelper<T> bindRefreshLayout(SinkRefreshLayout sinkRefreshLayout) {
    return setSinkRefreshLayout(sinkRefreshLayout);
  }

  public RecyclerViewHelper<T> setLoadMoreEnabled(boolean enabled) {
    return setDisableLoadMore(!enabled);
  }

  public RecyclerViewHelper<T> enableLoadMore(boolean enabled) {
    return setDisableLoadMore(!enabled);
  }

  public RecyclerViewHelper<T> setEnableLoadMore(boolean enabled) {
    return setDisableLoadMore(!enabled);
  }

  /**
   * A single page: nothing more is loaded after page 1.
   */
  public RecyclerViewHelper<T> setSinglePage(boolean singlePage) {
    return setDisableLoadMore(singlePage);
  }

  public RecyclerViewHelper<T> setLoadMoreThreshold(int preloadCount) {
    return setPreloadCount(preloadCount);
  }

  /**
   * Whether an empty list shows the empty state view.
   */
  public RecyclerViewHelper<T> enableEmptyView(boolean enabled) {
    // Passing 0 disables the empty view, because showState ignores ids that are not positive.
    return setStateLayout(1, enabled ? OXConstant.emptyLayoutId : 0);
  }

  /**
   * Whether the footer stays to say there is no more after the last page.
   */
  public RecyclerViewHelper<T> enableNoMoreFooter(boolean enabled) {
    return setKeepFooter(enabled);
  }

  /**
   * Whether pull-to-refresh is on, for the refresh layout set before.
   */
  public RecyclerViewHelper<T> setRefreshEnabled(boolean enabled) {
    // The sink layout takes priority when both refresh layouts are set.
    if (sinkRefreshLayout != null) {
      sinkRefreshLayout.setEnableRefresh(enabled);
    } else if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setEnabled(enabled);
    }
    return this;
  }

  public RecyclerViewHelper<T> enableRefresh(boolean enabled) {
    return setRefreshEnabled(enabled);
  }

  public RecyclerViewHelper<T> setEnableRefresh(boolean enabled) {
    return setRefreshEnabled(enabled);
  }

  public RecyclerViewHelper<T> build() {
    return init();
  }

  public RecyclerViewHelper<T> setup() {
    return init();
  }

  public RecyclerViewHelper<T> start() {
    return init();
  }

  /**
   * Result callback handed to fetchData. In the three-argument form, resetPage tells onDataLoaded
   * whether to advance currentPage, and a null list means failure.
   */
  public interface IDataLoadedListener<T> {
    void onDataLoaded(int page, List<T> data, boolean resetPage);

    /**
     * A page's data, or null when the load failed.
     */
    default void onDataLoaded(int page, List<T> data) {
      DataLoadedDispatcher.dispatch(this, page, data);
    }

    /**
     * Implemented in init by treating the list as a loaded page.
     */
    void onDataChanged(int page, List<T> data);
  }

  /**
   * Custom test for whether the list has reached its end, replacing the default visible-position
   * check.
   */
  public interface CheckEndOfDataListener {
    boolean isEndOfData(RecyclerView recyclerView);
  }

  /**
   * position is the adapter position of the clicked row.
   */
  public interface OnItemClickListener {
    void onItemClick(RecyclerView parent, View view, int position);
  }

  /**
   * Called after each page-1 result has been applied, whether it succeeded or failed.
   */
  public interface OnRefreshedListener {
    void onRefreshed();
  }


}
