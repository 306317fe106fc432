/*
 * Lists the user's characters from OcManager in a dialog so that one can be chosen for the zone
 * given in the constructor. The rows are shown straight away from that local list. A request for
 * the zone's members then fills memberOcMap and refreshes the adapter, so that characters not in
 * the zone show a hint. The row matching selectedInfo by id is highlighted. A tap passes that
 * row's character to selectListener; the dialog does not dismiss itself or change the selection.
 * Callers set the selection and the listener through the setters, and the selection should be set
 * before the rows bind, because the setter does not refresh the list.
 */
package com.synolix.scaffold.worldview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetOCMembersByZoneIdRsp;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.util.OssImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class DialogSwitchOc extends FragmentDialog {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MultiStyleAdapter adapter;
    /**
     * Null until the member request succeeds; while it is null, no row shows the hint. Keys are
     * character ids, and a duplicate id keeps the last member's character.
     */
    private Map<Long, OrganicCharacterInfo> memberOcMap;
    private long zoneId;
    /**
     * Compared by id, not by reference, so a separate copy of the same character still highlights
     * its row.
     */
    private OrganicCharacterInfo selectedInfo;
    private ACallbackP<OrganicCharacterInfo> selectListener;

    public DialogSwitchOc(long zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_world_detail_oc_switch_dialog;
    }


    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        // Only a factor of 1 is handled; any other value never calls the listener.
        adapter = new MultiStyleAdapter(getContext(), new IDataLoader() {
            @Override
            public void loadData(int defaultFactor, final RecyclerViewHelper.IDataLoadedListener listener) {
                if (defaultFactor == 1) {
                    List modelData = new ArrayList();
                    List<OrganicCharacterInfo> ocList = OcManager.getInstance().getOcList();
                    if (Kits.NonEmpty.collection(ocList)) {
                        for (int i = 0; i < ocList.size(); i++) {
                            // Type 0 selects the row delegate registered under 0 below.
                            modelData.add(new DataWrapper(0, ocList.get(i)));
                        }
                    }
                    // Delivered before the member request returns, so the first bind shows every
                    // row without the hint.
                    listener.onDataChanged(defaultFactor, modelData);

                    RxThreadUtil.autoDispose(OcLiveApi.getOcMembersByZoneId(zoneId), DialogSwitchOc.this)
                            .subscribe(new ArkObserver<GetOCMembersByZoneIdRsp>() {
                                @Override
                                public void onSuccess(@NotNull GetOCMembersByZoneIdRsp response) {
                                    List<ZoneMemberInfo> members = response.members;
                                    memberOcMap = new HashMap<>();
                                    for (int i = 0; i < members.size(); i++) {
                                        OrganicCharacterInfo memberOc = members.get(i).ocInfo;
                                        if (memberOc != null) {
                                            memberOcMap.put(memberOc.id, memberOc);
                                        }
                                    }
                                    // A full refresh rebinds every row, so the hint visibility is
                                    // worked out again with the new map.
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void handleError(int errorCode, String errorMsg) {
                                    // Errors are ignored here
                                }
                            });
                }
            }
        });

        adapter.registerDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @NonNull
            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_world_switch_oc_item, parent, false);
                return new OXBaseViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> datas, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                final OrganicCharacterInfo oc = (OrganicCharacterInfo) datas.get(position).data;
                // Picks the avatar URL in rising priority: the face URL, then the original image's
                // HD URL, then the watermark image's HD URL, each resized to 72x72. Example: with
                // both an original and a watermark HD URL present, the watermark one is used
                // because it is checked last.
                String faceUrl = oc.faceUrl;
                String resizedFaceUrl = OssImageUtil.buildResizeUrl(faceUrl, OssImageUtil.Mode.MODE_72_72);
                String displayUrl = resizedFaceUrl;
                ImageInfo origImg = oc.origImgInfo;
                if (origImg != null && !Kits.Empty.string(origImg.hdUrl)) {
                    displayUrl = OssImageUtil.buildResizeUrl(origImg.hdUrl, OssImageUtil.Mode.MODE_72_72);
                }
                ImageInfo waterImg = oc.waterImgInfo;
                if (waterImg != null && !Kits.Empty.string(waterImg.hdUrl)) {
                    String url = waterImg.hdUrl;
                    displayUrl = OssImageUtil.buildResizeUrl(url, OssImageUtil.Mode.MODE_72_72);
                }
                holder.setImageUrl(R.id.iv_oc_avatar, displayUrl);
                holder.setText(R.id.tv_oc_nick, oc.nickName);
                if (selectedInfo != null && selectedInfo.id == oc.id) {
                    holder.setVisibility(R.id.iv_selected, View.VISIBLE);
                    holder.setVisibility(R.id.view_select_bg, View.VISIBLE);
                } else {
                    // The tick stays INVISIBLE so it keeps its space, while the background is
                    // GONE.
                    holder.setVisibility(R.id.iv_selected, View.INVISIBLE);
                    holder.setVisibility(R.id.view_select_bg, View.GONE);
                }
                // Reset first because row holders are reused; otherwise a hint shown for an
                // earlier character would stay visible.
                holder.setVisibility(R.id.tv_hint, View.GONE);
                if (memberOcMap != null && !memberOcMap.containsKey(oc.id)) {
                    holder.setVisibility(R.id.tv_hint, View.VISIBLE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after the rows were bound
                        // is still used.
                        if (selectListener != null) {
                            selectListener.accept(oc);
                        }
                    }
                });
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // A single-page list: no footer is shown and load-more is off, so only the first load
        // runs.
        adapter.setRecyclerView(mRecyclerView)
                .setHideFooter(true)
                .setKeepFooter(true)
                .setDisableLoadMore(true)
                .init();
        adapter.startRefresh();

    }

    /**
     * Does not refresh the list; rows already bound keep their old highlight.
     */
    public void setSelectedInfo(OrganicCharacterInfo selectedInfo) {
        this.selectedInfo = selectedInfo;
    }

    public void setSelectListener(ACallbackP<OrganicCharacterInfo> listener) {
        this.selectListener = listener;
    }
}
