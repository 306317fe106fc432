/*
 * Shows a paged list of worlds for one OC. The OC is either the id passed in the fragment
 * arguments or, when none is given, the currently selected OC, and in that case the list also
 * offers creating a world. initView builds a RecyclerViewHelper whose fetchData requests each page
 * from OcLiveApi and hands the result to the helper's listener. The action callback, bus events
 * and reloads all lead back to startRefresh. zoneId and createMode are set in initView and read
 * afterwards by the helper, onActionClick and onEvent.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetMyZoneListRsp;
import com.duowan.oclive.MixZoneInfo;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.recyclerview.decoration.OffsetDecoration;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.worldview.create.CreateWorldviewActivity;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;
import com.dallevex.user.LoginUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentMyJoinWorldView extends OXBaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SinkRefreshLayout sinkRefreshLayout;
    RecyclerViewHelper<MixZoneInfo> listHelper;
    /**
     * Id whose worlds are listed; in create mode it tracks the selected OC and is reassigned on
     * login or OC switch.
     */
    private long zoneId;
    /**
     * True when the arguments gave no positive id; set once in initView and checked by the state
     * view, fetchData, item binding and onEvent.
     */
    private boolean createMode;

    /**
     * Custom callback given to the helper: in create mode it opens the world creation screen,
     * otherwise it only restarts loading through startRefresh.
     */
    private void onActionClick(Object o) {
        if (createMode) {
            OXBaseActivity.startActivity2(getContext(), CreateWorldviewActivity.class);
        } else {
            listHelper.startRefresh();
        }
    }

    @Override
    public void initView(View view) {
        // Bundle.getLong returns 0 for a missing key, so no arguments give 0, which makes
        // createMode true and sets zoneId to the selected OC id; an argument of 42 gives
        // createMode false and zoneId 42.
        zoneId = getArguments() != null ? getArguments().getLong(OXBaseFragment.extraKey) : 0;
        // Without an id from the arguments the list belongs to the current user and offers creating one
        createMode = zoneId <= 0;
        zoneId = zoneId > 0 ? zoneId : OcManager.getInstance().getSelectedId();

        listHelper = new RecyclerViewHelper<MixZoneInfo>() {

            @Override
            protected void bindStateView(int state, View stateView) {
                super.bindStateView(state, stateView);
                TextView btn_retry = stateView.findViewById(R.id.btn_retry);
                // Only state 1 in create mode replaces the retry label with the create prompt;
                // every other state keeps what the superclass bound.
                if (state == 1 && createMode) {
                    btn_retry.setText("去创建");
                }
            }

            @Override
            public void fetchData(int page, IDataLoadedListener<MixZoneInfo> listener) {
                // In create mode with no context or no logged-in user, an empty page is delivered
                // without any request; a list opened for a given id is fetched whatever the login
                // state.
                if ((FragmentMyJoinWorldView.this.getContext() == null || !LoginUtil.isLoggedIn(FragmentMyJoinWorldView.this.getContext())) && createMode){
                    listener.onDataChanged(page,new ArrayList<>());
                    return;
                }
                OcLiveApi.getMyZoneList2(zoneId, page).subscribe(new ArkObserver<GetMyZoneListRsp>() {
                    @Override
                    public void handleError(int rspCode, String message) {
                        super.handleError(rspCode, message);
                        // Errors pass null for the page, unlike the empty list used for the
                        // logged-out case above.
                        listener.onDataChanged(page, null);
                    }

                    @Override
                    public void onSuccess(@NotNull GetMyZoneListRsp getMyZoneListRsp) {
                        listener.onDataChanged(page, getMyZoneListRsp.getZoneList());
                    }
                });
            }

            @Override
            public void bindItem(OXBaseViewHolder viewHolder, int position, List payloads) {
                ((MyWorldViewItemView) viewHolder.itemView).bind(getData().get(position), createMode);
            }

            @NonNull
            @NotNull
            @Override
            public OXBaseViewHolder createItem(@NonNull ViewGroup parent, int viewType) {
                return new OXBaseViewHolder(new MyWorldViewItemView(parent.getContext()));
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Each item is spaced with 16dp for the first two spacing values and 0 for the third.
        OffsetDecoration offsetDecoration = new OffsetDecoration();
        offsetDecoration.setSpacingWithEdge(Kits.Dimens.dpToPx(16.0F), Kits.Dimens.dpToPx(16.0F), 0);
        recyclerView.addItemDecoration(offsetDecoration);

        // Wires the refresh layout, the action callback and the recycler view into the helper
        // before init(); events and reloads that may arrive before this check listHelper for null.
        listHelper.setSinkRefreshLayout(sinkRefreshLayout)
                .setCustomCallback(this::onActionClick)
                .setRecyclerView(recyclerView)
                .init();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // Lists opened for a given id ignore every bus event; only the selected-OC list follows
        // login and OC changes.
        if (!createMode) {
            return;
        }
        // Logout empties the cached items locally, with no network call.
        if (event.getId() == EventConstant.EVENT_LOGOUT) {
            if (listHelper != null) {
                listHelper.getData().clear();
                listHelper.notifyDataSetChanged();
            }
        }else if (event.getId() == EventConstant.EVENT_LOGIN || event.getId() == EventConstant.EVENT_SWITCH_OC ){
            // The selected OC may have changed, so zoneId is re-read before refreshing; fetchData
            // reads the field when each request is made.
            zoneId = OcManager.getInstance().getSelectedId();
            if (listHelper != null) {
                listHelper.startRefresh();
            }
        } else if (event.getId() == EventConstant.EVENT_ZONE_LIST_CHANGED) {
            // The event data is the new world (its creator OC counts) or a boxed Long.
            Object data = event.getData();
            // Refreshes only when the changed list belongs to the id shown; for example, a world
            // created by OC 7 triggers a reload only while zoneId is 7.
            long newZoneId = data instanceof ZoneInfo ? ((ZoneInfo) data).creator.id : (long) data;
            if (newZoneId == zoneId) {
                if (listHelper != null) {
                    listHelper.startRefresh();
                }
            }
        }
    }


    @Override
    protected void onReload() {
        super.onReload();
        if (listHelper != null) {
            listHelper.startRefresh();
        }
    }

    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        if (isVisibleToUser) {
            ReportUtil.reportEvent("sys/pageshow/myworldview/worldview_list", "展现/世界观列表页/我加入的世界观tab");
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_layout;
    }
}
