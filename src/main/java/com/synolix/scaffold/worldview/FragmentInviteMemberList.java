/*
 * Lists, in a three-column grid, the user's own characters that are not yet members of a given
 * zone, and reports a tapped one to an OnOcSelectListener. initView reads the zone id from the
 * arguments and sets up an adapter whose page-1 loader combines OcManager's character list with
 * the zone's member list from the server. It then starts the first refresh right away. When
 * OcManager has nothing loaded yet, the loader asks it to fetch and runs again.
 */
package com.synolix.scaffold.worldview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetOCMembersByZoneIdRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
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

public class FragmentInviteMemberList extends OXBaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MultiStyleAdapter adapter;
    /**
     * Set from outside through setOnOcSelectListener; it may stay null, in which case taps do
     * nothing.
     */
    private OnOcSelectListener selectListener;
    private long zoneId;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_world_invite_member_list;
    }

    @Override
    public void initView(View baseView) {
        // The arguments must be present; Bundle.getLong yields 0 when the "zoneId" key is missing.
        zoneId = getArguments().getLong("zoneId");
        adapter = new MultiStyleAdapter(getContext(), new IDataLoader() {
            @Override
            public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener listener) {
                if(page == 1) {
                    // A fresh list on each call, filled only inside the async callback before it
                    // is handed to the listener.
                    final List<DataWrapper>  dataWrapperList = new ArrayList<>();
                    // When OcManager has not loaded its list yet, a fetch is started and this load
                    // runs again once it succeeds.
                    if (OcManager.getInstance().isLoaded()) {
                        // With no own characters there is nothing to invite, so the server request
                        // is skipped and an empty list is delivered.
                        if(Kits.NonEmpty.list(OcManager.getInstance().getOcList())) {
                            RxThreadUtil.autoDispose(OcLiveApi.getOcMembersByZoneId(zoneId), FragmentInviteMemberList.this)
                                    .subscribe(new ArkObserver<GetOCMembersByZoneIdRsp>() {
                                        @Override
                                        public void onSuccess(@NotNull GetOCMembersByZoneIdRsp getOCMembersByZoneIdRsp) {
                                            List<ZoneMemberInfo> members = getOCMembersByZoneIdRsp.members;
                                            // Member character ids go into a map for fast lookup;
                                            // members without ocInfo are left out.
                                            Map<Long, OrganicCharacterInfo> membersMap = new HashMap<>(members.size());
                                            for(int i=0; i < members.size(); i++) {
                                                if(members.get(i).ocInfo != null) {
                                                    membersMap.put(members.get(i).ocInfo.id, members.get(i).ocInfo);
                                                }
                                            }
                                            List<OrganicCharacterInfo> ocList = OcManager.getInstance().getOcList();
                                            if (Kits.NonEmpty.list(ocList)) {
                                                // Keeps each own character whose id is not among the
                                                // members. Example: own ids 5, 7 and 9 against
                                                // members 7 and 12 leave 5 and 9.
                                                for ( int j = 0; j < ocList.size(); j++) {
                                                    if(!membersMap.containsKey(ocList.get(j).id)) {
                                                        dataWrapperList.add(new DataWrapper(0, ocList.get(j)));
                                                    }
                                                }
                                            }
                                            listener.onDataChanged(page, dataWrapperList);
                                        }

                                        @Override
                                        public void handleError(int errCod, String msg) {
                                            // A failure toasts the message and finishes the load
                                            // with null.
                                            Kits.ToastUtil.show(msg);
                                            listener.onDataChanged(page, null);
                                        }
                                    });

                        }  else {
                            listener.onDataChanged(page, dataWrapperList);
                        }
                    } else {
                        OcManager.getInstance().fetchOcList(false, new ACallbackP<OrganicCharacterInfo>() {
                            @Override
                            public void accept(OrganicCharacterInfo organicCharacterInfo) {
                                // isLoaded is checked again so a failed fetch ends the load with
                                // null instead of retrying endlessly.
                                if (OcManager.getInstance().isLoaded()) {
                                    loadData(page, listener);
                                } else {
                                    listener.onDataChanged(page, null);
                                }
                            }
                        });
                    }
                }
            }
        });

        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.view_world_new_member_item, parent, false);
                return new OXBaseViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> datas, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                final OrganicCharacterInfo oc = (OrganicCharacterInfo) datas.get(position).data;
                // Rebuilt on each bind so recycled cells select their current character;
                // selectListener is read at click time, so setting it after binding still takes
                // effect.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(selectListener != null) {
                            selectListener.onSelect(oc);
                        }
                    }
                });
                // Loads a 100dp crop of the hdUrl image through Glide, drawn circular, with a
                // placeholder shown until it arrives.
                Glide.with(FragmentInviteMemberList.this).load(
                        OssImageUtil.buildCropResizeUrl(oc.origImgInfo.hdUrl, Kits.Dimens.dpToPx(100), 0, Kits.Dimens.dpToPx(100), Kits.Dimens.dpToPx(100)))
                        .placeholder(R.drawable.ox_ic_default_color).transform(new CircleCrop()).into((ImageView) holder.getView(R.id.iv_oc));
                holder.setText(R.id.tv_oc_nick, oc.nickName);
            }

        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // No refresh layout is attached and load-more is off, matching the page-1-only loader;
        // layout_wolrd_invite_member_empty is registered as state layout 1.
        adapter.setRecyclerView(mRecyclerView)
                .setHideFooter(true)
                .setKeepFooter(true)
                .setDisableLoadMore(true)
                .setStateLayout(1, R.layout.layout_wolrd_invite_member_empty)
                .init();
        adapter.startRefresh();
    }

    public void setOnOcSelectListener(OnOcSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives the character whose grid cell was tapped; it is called from that cell's click
     * handler.
     */
    public interface OnOcSelectListener{
        void onSelect(OrganicCharacterInfo oc);
    }
}
