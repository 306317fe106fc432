/*
 * Shows world-view search results in a paged list. The list helper built in initView fetches
 * results for the current keyword and cursor, stores the returned next cursor and hands the zone
 * list to the helper, and the base class's reload starts that refresh. Tapping a result opens its
 * detail screen. The helper's custom callback handles the retry button by requiring login and then
 * opening the create screen; if OcManager has not loaded yet, opening waits for an OC_LOADED
 * event.
 */
package com.synolix.scaffold.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.MixZoneInfo;
import com.duowan.oclive.SearchRsp;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.recyclerview.decoration.OffsetDecoration;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.ui.RecomWorldViewItemView;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.worldview.WorldViewDetailActivity;
import com.synolix.scaffold.worldview.create.CreateWorldviewActivity;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class FragmentSearchWorldView extends FragmentSearchBase {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Set when creation was asked for before OcManager finished loading; onEvent consumes it, so
     * the screen opens once.
     */
    private boolean createPending = false;

    @Override
    public void initView(View rootView) {
        (adapter = new RecyclerViewHelper<MixZoneInfo>() {
            @Override
            public void fetchData(final int page, final IDataLoadedListener listener) {
                // The request is built from keyword and cursor only; page goes just to the
                // listener and to the scroll check.
                RxThreadUtil.autoDispose(OcLiveApi.search2(keyword,cursor,1,0), FragmentSearchWorldView.this)
                        .subscribe(new ArkObserver<SearchRsp>() {
                            @Override
                            public void handleError(int i, String s) {
                                super.handleError(i, s);
                                Kits.ToastUtil.show(s);
                                // On failure the page is reported with a null list and the overlay
                                // is hidden, as on success.
                                listener.onDataChanged(page, null);
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(SearchRsp searchRsp) {
                                // Stored before the data is delivered, so the next fetchData call
                                // continues after this response.
                                cursor = searchRsp.ret.nextCursor;
                                listener.onDataChanged(page, searchRsp.ret.zoneList);
                                // For page 1 the list is scrolled to the top; later pages keep the
                                // current position.
                                if (page == 1) {
                                    rv.getLayoutManager().scrollToPosition(0);
                                }
                                hideLoading();
                            }
                        });
            }

            @Override
            public void bindItem(OXBaseViewHolder holder, int position, List payloads) {
                // The cast below holds because createItem builds every row as a
                // RecomWorldViewItemView.
                final MixZoneInfo worldviewDetail = getData().get(position);
                ((RecomWorldViewItemView) holder.itemView).bindData(worldviewDetail);
                holder.itemView.setOnClickListener(v -> openDetail(worldviewDetail, v));
            }

            private void openDetail(MixZoneInfo worldviewDetail, View v) {
                // Passes the zone's id and the literal "search" to the detail launcher.
                WorldViewDetailActivity.launch(FragmentSearchWorldView.this.getContext(), worldviewDetail.zoneInfo.id,"search");
            }

            @NonNull
            @Override
            public OXBaseViewHolder createItem(@NonNull ViewGroup parent, int viewType) {
                return new OXBaseViewHolder(new RecomWorldViewItemView(FragmentSearchWorldView.this.getContext()));
            }
        }.setRecyclerView(rv)
                .setPreloadCount(5)
                .setKeepFooter(true)
                .setStateLayout(1, R.layout.layout_search_empty)
                .init())
                .setCustomCallback(this::onRetryClick);
        LinearLayoutManager worldViewLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(worldViewLayoutManager);
        // Insets come from the dp_16 and dp_12 dimension resources, with 0 in the third slot.
        final OffsetDecoration itemDecoration = new OffsetDecoration()
                .setSpacingInsets(Kits.Res.getDimensionPixelSize(R.dimen.dp_16), Kits.Res.getDimensionPixelSize(R.dimen.dp_12), 0, Kits.Res.getDimensionPixelSize(R.dimen.dp_12))
                .ignoreViewType(-1);
        rv.addItemDecoration(itemDecoration);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // Only OC_LOADED matters here, and only while a create request is waiting.
        if (event.getId() == EventConstant.OC_LOADED && createPending) {
            createPending = false;
            openCreateWorldview();
        }
    }

    /**
     * Overload that always passes false as the second argument to the base search.
     */
    public void search(String content) {
        super.search(content,false);
    }

    private void onRetryClick(Object object) {
        // Only clicks on the retry button act; any other object passed to the callback is ignored.
        if (object instanceof View && ((View) object).getId() == R.id.btn_retry) {
            LoginHelper.requireLogin(this.getContext(),this::openCreateWorldview,0);
        }
    }

    private void openCreateWorldview() {
        // If OcManager is not loaded yet, the request is remembered rather than dropped, and
        // onEvent replays it.
        if (OcManager.getInstance().isLoaded()) {
            OXBaseActivity.startActivity2(getContext(), CreateWorldviewActivity.class);
        } else {
            createPending = true;
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_content;
    }
}
