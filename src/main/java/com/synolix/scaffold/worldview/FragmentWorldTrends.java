/*
 * Shows a zone's trend feed, loaded page by page through WorldTrendsPresenter, which the adapter
 * also uses as its data loader. zoneInfo and ocInfo are read lazily from the arguments and cached,
 * and the presenter gets the zone id, or 0 when there is no zone. Event-bus posts either refresh
 * the feed, deferred through pendingRefresh while the page is hidden, or remove a deleted trend in
 * place. A banner asking the zone creator to enable notifications is set up in initView and hidden
 * once notifications are on.
 */
package com.synolix.scaffold.worldview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.decoration.TopBottomDecorator;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.profile.OcProfileActivity;
import com.synolix.scaffold.trend.TrendDetailActivity;
import com.synolix.scaffold.ui.TrendItemView;
import com.synolix.scaffold.util.OcHelper;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class FragmentWorldTrends extends OXBaseFragment<WorldTrendsPresenter> {

    @BindView(R.id.swipe_container)
    SinkRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.push_container)
    LinearLayout mPushContainer;

    private ZoneInfo zoneInfo;
    private OrganicCharacterInfo ocInfo;

    /**
     * The argument is read only while the cached value is null, so a missing argument is looked up
     * again on every call.
     */
    private OrganicCharacterInfo getOcInfo() {
        if (null == ocInfo && null != getArguments()) {
            ocInfo = getArguments().getParcelable("ocInfo");
        }
        return ocInfo;
    }

    private ZoneInfo getZoneInfo() {
        if (null == zoneInfo && null != getArguments()) {
            zoneInfo = getArguments().getParcelable("zoneInfo");
        }
        return zoneInfo;
    }

    private MultiStyleAdapter adapter;
    /**
     * Set when a refresh event arrives while the page is hidden; cleared by the next visible
     * refresh or by onReload, so several such events lead to one refresh.
     */
    private boolean pendingRefresh = false;

    private void showMemberProfile(ZoneMemberInfo member, OrganicCharacterInfo myOc) {
        // When there is no zone, the dialog gets zone id 0.
        new DialogWorldMemberProfile(member, OcHelper.getOcId(myOc), getZoneInfo() == null ? 0L : getZoneInfo().id)
                .showDialogCenter(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_world_trends;
    }

    @Override
    public WorldTrendsPresenter getPresenter() {
        return new WorldTrendsPresenter(getZoneInfo() != null ? getZoneInfo().id : 0L);
    }

    /**
     * Rebinds every row from the current data without loading again; does nothing before initView
     * has created the adapter.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(View view) {

        // The banner appears only when the current OC id equals the zone creator's id and
        // notifications are disabled; getZoneInfo() must not return null here.
        if (getZoneInfo().creator.id == OcHelper.getOcId(getOcInfo())
                && !NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            mPushContainer.setVisibility(View.VISIBLE);
        } else {
            mPushContainer.setVisibility(View.GONE);
        }
        refreshLayout.setEnableRefresh(true);

        // The presenter returned by getCurrentPresenter must implement IDataLoader, because it is
        // cast here.
        adapter = new MultiStyleAdapter(getActivity(), (IDataLoader) getCurrentPresenter());

        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {

            // A member with an id above 0 gets the in-place profile dialog; otherwise the author's
            // OC profile page opens.
            private void onAvatarClicked(ObjectContent item, OrganicCharacterInfo myOc, View v) {
                ZoneMemberInfo member = item.zoneMemberInfo;
                if (member != null && member.id > 0L) {
                    showMemberProfile(member, myOc);
                } else {
                    OcProfileActivity.launch(FragmentWorldTrends.this.getContext(), item.ocInfo.id);
                }
            }

            private void openTrendDetail(ObjectContent item, OrganicCharacterInfo myOc, View v) {
                TrendDetailActivity.launch(FragmentWorldTrends.this.getActivity(), item, myOc, false);
            }

            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder viewHolder, @NonNull List<Object> payloads) {
                OrganicCharacterInfo myOc = getOcInfo();
                ObjectContent objectContent = (ObjectContent) data.get(position).data;
                TrendItemView itemView = (TrendItemView) viewHolder.itemView;
                itemView.bindWithOc(myOc, objectContent, false, false);
                itemView.setAvatarClickListener(v -> onAvatarClicked(objectContent, myOc, v));
                // The first flag is true when my OC created the zone or wrote this trend, and the
                // second is true when it did not write it. For example, with creator 10 and author
                // 20, my OC 10 gives true, true, and my OC 20 gives true, false.
                itemView.onDataBound(getZoneInfo().creator.id == OcHelper.getOcId(myOc) || OcHelper.getOcId(myOc) == objectContent.ocInfo.id,
                        OcHelper.getOcId(myOc) != objectContent.ocInfo.id);
                itemView.setOnClickListener(v -> openTrendDetail(objectContent, myOc, v));
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(final ViewGroup parent) {
                TrendItemView itemView = new TrendItemView(parent.getContext());
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new OXBaseViewHolder(itemView);
            }
        });

        adapter.attachRecyclerView(mRecyclerView)
                .attachRefreshLayout(refreshLayout)
                .setLoadMoreThreshold(5)
                .enableLoadMore(true)
                .start();

        // leave room at the bottom when the user has not joined this world
        if (null != zoneInfo && zoneInfo.hasJoined != 1) {
            // zoneInfo is read as a field here; the getZoneInfo call at the top of initView has
            // already cached it.
            int b = Kits.Dimens.dpToPx(90f);
            TopBottomDecorator topBottomItemDecorator =
                    new TopBottomDecorator(0, b);
            mRecyclerView.addItemDecoration(topBottomItemDecorator);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.push_dismiss)
    void onClickPushDismiss(View view) {
        mPushContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.push_open)
    void onClickPushOpen(View view) {
        // The banner stays until a later visibility change finds notifications enabled.
        Kits.OXNotification.openNotificationSettings(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // When visible, the list jumps to the top and reloads at once; when hidden, only
        // pendingRefresh is set, so the reload waits for onVisibilityChanged.
        if (event.getId() == EventConstant.TRENDS_REFRESH) {
            if (isFragmentVisible()) {
                if (adapter != null) {
                    mRecyclerView.scrollToPosition(0);
                    adapter.refresh();
                }
            } else {
                // refresh once the page becomes visible again
                pendingRefresh = true;
            }
        } else if (event.getId() == EventConstant.TREND_DELETED && adapter != null) {

            // the event carries the publish log id of the removed trend
            int deletedPosition = -1;
            // The scan is linear and compares only rows of type 0, and the first match wins;
            // event.getData() must hold a Long.
            List<DataWrapper> mData = adapter.getData();
            for (int i = 0; i < mData.size(); i++) {
                DataWrapper item = mData.get(i);
                if (item.type == 0 && ((ObjectContent) item.data).publishLogId == ((Long) event.getData()).longValue()) {
                    deletedPosition = i;
                    break;
                }
            }
            // With no match the list is left as it is. Removing the last row triggers a full
            // refresh instead of an item removal. For example, with publishLogIds 5, 7 and 9 and
            // event 7, row 1 is removed, notifyItemRemoved(1) runs and two rows remain.
            if (deletedPosition != -1) {
                adapter.getData().remove(deletedPosition);
                if (adapter.getDataCount() == 0) {
                    adapter.refresh();
                } else {
                    adapter.notifyItemRemoved(deletedPosition);
                }
            }
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    protected void onReload() {
        super.onReload();
        adapter.refresh();
        // Cleared because this reload already covers any deferred refresh.
        pendingRefresh = false;
    }

    @Override
    protected void onVisibilityChanged(boolean isFragmentVisible) {
        // Runs a deferred refresh once the page becomes visible, scrolling to the top first, as an
        // immediate refresh would.
        if (isFragmentVisible && pendingRefresh && adapter != null) {
            mRecyclerView.scrollToPosition(0);
            adapter.refresh();
            pendingRefresh = false;
        }

        // This check runs on every visibility change, shown or hidden, so once notifications are
        // on, the next change hides the banner.
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            mPushContainer.setVisibility(View.GONE);
        }

        if (isFragmentVisible) {
            // Reads the zoneInfo field directly, so zoneInfo must already have been loaded from
            // the arguments.
            ReportUtil.reportEventWithParam("sys/pageshow/post/worldview", "展现/世界观主页/动态tab", "people", zoneInfo.hasJoined == 1 ? "已加入世界观" : "未加入世界观");
        }
    }

}
