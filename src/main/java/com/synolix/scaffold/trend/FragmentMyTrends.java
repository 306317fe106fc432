/*
 * Lists one OC's trends in a paging RecyclerView and keeps the list in step with trend events. The
 * OC id is fixed when the presenter is created. The presenter doubles as the adapter's
 * IDataLoader, and the adapter drives both pull-to-refresh and the loading of later pages. The
 * first load waits until the fragment is first visible. Event-bus events either reload from the
 * top after a publish or drop a deleted trend from the adapter's data in place.
 */
package com.synolix.scaffold.trend;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.ObjectContent;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.profile.OcProfileActivity;
import com.synolix.scaffold.ui.TrendItemView;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * The trends of one OC, newest first. The OC comes from the "ocId" argument, the selected OC
 * without it; MyTrendsPresenter pages them and is the list's data loader.
 */
public class FragmentMyTrends extends OXBaseFragment<MyTrendsPresenter> {

    private RecyclerView mRecyclerView;
    private MultiStyleAdapter adapter;

    private long getOcId() {
        // An explicit argument wins, even one equal to 0; only a missing key falls back to
        // OcManager's selected OC.
        if (getArguments() != null && getArguments().containsKey("ocId")) {
            return getArguments().getLong("ocId");
        }
        return OcManager.getInstance().getSelectedId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_trends;
    }

    @Override
    public MyTrendsPresenter getPresenter() {
        // Each presenter is bound to the OC id read at this call.
        return new MyTrendsPresenter(getOcId());
    }

    @Override
    public boolean needsEventBus() {
        // Registers this fragment on the event bus so that onEvent receives trend events.
        return true;
    }

    @Override
    public void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        SinkRefreshLayout refreshLayout = view.findViewById(R.id.swipe_container);
        refreshLayout.setEnableRefresh(true);
        // The cast requires the presenter to implement IDataLoader; the adapter loads its pages
        // through it.
        adapter = new MultiStyleAdapter(getActivity(), (IDataLoader) getCurrentPresenter());
        // Style 0 is the only row style, and each row's data is cast to ObjectContent without a
        // check.
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> list, int position,
                                            @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                ObjectContent content = (ObjectContent) list.get(position).data;
                TrendItemView itemView = (TrendItemView) holder.itemView;
                // Rows are recycled, so both click listeners are set anew on every bind to point
                // at the current content.
                itemView.bind(content, false, false);
                itemView.setAvatarClickListener(v -> OcProfileActivity.launch(v.getContext(), content.ocInfo.id));
                itemView.setOnClickListener(v -> TrendDetailActivity.startFromContent(getActivity(), content, false));
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                // Own trends need no follow button.
                TrendItemView itemView = new TrendItemView(parent.getContext(), true);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new OXBaseViewHolder(itemView);
            }
        });
        adapter.setRecyclerView(mRecyclerView)
                .setSinkRefreshLayout(refreshLayout)
                .setPreloadCount(5)
                .setKeepFooter(true)
                .init();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The first page loads only once the fragment is first shown, not when its view is built.
        adapter.startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // Events can arrive before initView has built the adapter; they are dropped then.
        if (adapter == null) {
            return;
        }
        if (event.getId() == EventConstant.TREND_PUBLISHED) {
            // A new trend of this OC goes on top: the first page is loaded again.
            mRecyclerView.scrollToPosition(0);
            adapter.startRefresh();
        } else if (event.getId() == EventConstant.EVENT_TREND_DELETED) {
            // Removes the row from the adapter's own list and notifies just that position, so
            // other rows keep their state; only the first match is removed.
            List<DataWrapper> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                // The event carries the deleted trend's publish log id as a Long, which is unboxed
                // for the comparison.
                if (((ObjectContent) data.get(i).data).publishLogId == (Long) event.getData()) {
                    data.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
    }
}
