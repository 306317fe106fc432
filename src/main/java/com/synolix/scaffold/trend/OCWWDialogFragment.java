/*
 * Shows a dialog listing zones (MixZoneInfo) for one character and reports the tapped zone to a
 * listener the caller supplies. onContentViewCreated picks the character from the fragment
 * arguments, or else the one OcManager has selected. It then builds a RecyclerViewHelper whose
 * fetchData, bindItem and bindStateView hooks load pages from OcLiveApi.getMyZoneList and draw the
 * rows, and it loads the first page. Callers set currentOcId and the select listener through the
 * setters. refresh re-binds the rows so that a changed currentOcId shows without a refetch.
 */
package com.synolix.scaffold.trend;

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
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OCWWDialogFragment extends FragmentDialog implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView mTitleTV;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Character whose zones are fetched. It is 0 when neither the arguments nor OcManager supply a
     * character, and that 0 is still sent to getMyZoneList.
     */
    private long ocId;
    RecyclerViewHelper<MixZoneInfo> zoneHelper;

    /**
     * Handed to every row through setCurrent at bind time. It is separate from ocId and stays 0
     * until setCurrentOcId is called.
     */
    private long currentOcId;

    private OrganicCharacterInfo characterInfo;
    /**
     * Optional. When it is null, a tap still toggles the row's selected state, but nothing outside
     * is told.
     */
    private ACallbackP<MixZoneInfo> selectListener;

    /**
     * Registered as the helper's custom callback. Whatever argument the helper passes is ignored,
     * and the list restarts from a refresh.
     */
    private void reloadZones(Object params) {
        zoneHelper.startRefresh();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_ww_switch_dialog;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        // Arguments are optional. With none, or with nothing serializable under extraKey, the
        // selected character from OcManager is used instead.
        if (getArguments() != null) {
            characterInfo = (OrganicCharacterInfo) getArguments().getSerializable(OXBaseFragment.extraKey);
        } else {
            characterInfo = null;
        }
        characterInfo = characterInfo == null ? OcManager.getInstance().getSelectedOc() : characterInfo;
        ocId = characterInfo == null ? 0 : characterInfo.id;
        zoneHelper = new RecyclerViewHelper<MixZoneInfo>() {
            @NonNull
            @NotNull
            @Override
            public OXBaseViewHolder createItem(@NonNull @NotNull ViewGroup viewGroup, int i) {
                // Rows fill the list width and take the height of their content.
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
                ChooseWorldView view = new ChooseWorldView(viewGroup.getContext());
                view.setLayoutParams(lp);
                return new OXBaseViewHolder(view);
            }

            @Override
            public void fetchData(int page, IDataLoadedListener<MixZoneInfo> listener) {
                // A logged-out user gets an empty page with no network call, instead of a request
                // that needs a session.
                if (RouteServiceManager.getInstance().isLoggedIn(OCWWDialogFragment.this.getContext())) {
                    OcLiveApi.getMyZoneList(ocId, page)
                            .subscribe(new ArkObserver<GetMyZoneListRsp>() {
                                @Override
                                public void handleError(int i, String errorMsg) {
                                    super.handleError(i, errorMsg);
                                    // After the base error handling, the page is reported as null.
                                    // This differs from the empty list used for a logged-out user.
                                    listener.onDataChanged(page, null);
                                }

                                @Override
                                public void onSuccess(@NotNull GetMyZoneListRsp getMyZoneListRsp) {
                                    listener.onDataChanged(page, getMyZoneListRsp.getZoneList());
                                }
                            });
                } else {
                    listener.onDataChanged(page, new ArrayList<>());
                }
            }

            // Each bind sets the current id before binding the zone and replaces the click
            // listener. A recycled view therefore never keeps the listener of an earlier row.
            @Override
            public void bindItem(OXBaseViewHolder holder, int position, List datas) {
                ((ChooseWorldView)holder.itemView).setCurrent(currentOcId);
                ((ChooseWorldView)holder.itemView).bind(getData().get(position));
                ((ChooseWorldView)holder.itemView).setOnClickListener(view -> {
                    onItemClick(holder, position, view);
                });
            }

            // Uses the position captured when the row was bound. It first toggles the view's own
            // selected state, then hands the zone at that position to the listener.
            private void onItemClick(OXBaseViewHolder holder, int position, View view) {
                ((ChooseWorldView)holder.itemView).toggleSelected();
                if (selectListener != null) {
                    selectListener.accept(getData().get(position));
                }
            }

            @Override
            protected void bindStateView(int errcode, View stateView) {
                super.bindStateView(errcode, stateView);
                // For state code 1, the retry button gets a fixed label in place of its default
                // text. Other codes keep the base rendering.
                if (errcode == 1) {
                    TextView textView = stateView.findViewById(R.id.btn_retry);
                    textView.setText("去创建");
                }
            }
        };

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        // The layout manager is set first and the helper is configured and initialised. Only after
        // init is the first page requested.
        zoneHelper.setCustomCallback(this::reloadZones)
                .setRecyclerView(recyclerView)
                .setKeepFooter(true)
                .init();
        zoneHelper.loadFirstPage();
    }

    /**
     * Does nothing until onContentViewCreated has built the helper. After that it re-binds the
     * rows, which re-applies currentOcId without fetching again.
     */
    public void refresh() {
        if (zoneHelper != null) {
            zoneHelper.notifyDataSetChanged();
        }
    }

    /**
     * Affects rows bound from now on. Call refresh to apply it to rows already on screen.
     */
    public void setCurrentOcId(long currentOcId) {
        this.currentOcId = currentOcId;
    }

    public void setSelectListener(ACallbackP<MixZoneInfo> selectListener) {
        this.selectListener = selectListener;
    }
}
