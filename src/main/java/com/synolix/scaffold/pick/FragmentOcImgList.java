/*
 * Shows a paged grid of skin images fetched from OcLiveApi, each cell a PickItemView bound to the
 * PickBridge found by the token in the fragment arguments. initView reads the bridge, builds the
 * adapter with a loader that requests one page per call, registers the cell delegate under style 1
 * and sets up the grid from the bridge's column and spacing options. Loading is started from
 * onLazyLoad through startRefresh, which needs initView to have run first because adapter and
 * bridge are set there.
 */
package com.synolix.scaffold.pick;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetSkinsByOcIdRsp;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.SkinInfo;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.GridItemDecoration;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.util.OssImageUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentOcImgList extends OXBaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MultiStyleAdapter adapter;

    private PickBridge bridge;

    /**
     * Rejects negative ids because getBridge uses -1 as the missing value; the id is stored under
     * the same key that getBridge reads.
     */
    public static FragmentOcImgList newInstance(int bridgeId) {
        if (bridgeId < 0) {
            throw new RuntimeException("invalid params");
        }
        Bundle args = new Bundle();
        args.putInt("extra_bridge_token", bridgeId);
        FragmentOcImgList fragment = new FragmentOcImgList();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when no arguments were set; otherwise looks up the bridge by the stored token,
     * falling back to -1 when the key is absent.
     */
    public PickBridge getBridge() {
        Bundle args = getArguments();
        if (args != null) {
            int bridgeToken = args.getInt("extra_bridge_token", -1);
            return (PickBridge) Bridge.getBridge(bridgeToken);
        }
        return null;
    }

    @Override
    public void initView(View view) {
        bridge = getBridge();
        adapter = new MultiStyleAdapter(getContext(), new IDataLoader() {
            @Override
            public void loadData(int page, RecyclerViewHelper.IDataLoadedListener listener) {
                // Page size comes from the bridge's limitSize option, and the page number is
                // passed through unchanged.
                Observable<GetSkinsByOcIdRsp> observable = OcLiveApi.getSkinsByOcIdType2(bridge.options2.limitSize, page);
                RxThreadUtil.autoDispose(observable, FragmentOcImgList.this)
                        .subscribe(new ArkObserver<GetSkinsByOcIdRsp>() {
                            @Override
                            public void handleError(int errCode, String msg) {
                                Kits.ToastUtil.showMessage(msg);
                                // The listener still hears back for this page, with null items,
                                // after the error message is shown.
                                listener.onDataChanged(page, null);
                            }

                            @Override
                            public void onSuccess(@NotNull GetSkinsByOcIdRsp getSkinsByOcIdRsp) {
                                List<DataWrapper> items = new ArrayList<>();
                                // Every skin becomes a style-1 wrapper, matching the delegate key
                                // registered below, in the order the response lists them.
                                for (SkinInfo skinInfo : getSkinsByOcIdRsp.skinInfo) {
                                    items.add(new DataWrapper(1, skinInfo));
                                }
                                listener.onDataChanged(page, items);
                            }
                        });
            }
        });

        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> items, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                // The cast holds because style 1 only ever wraps SkinInfo objects.
                ImageInfo origImgInfo = ((SkinInfo) items.get(position).data).origImgInfo;
                // A skin with no origImgInfo leaves the holder unbound and its cell hidden.
                holder.itemView.setVisibility(origImgInfo != null ? View.VISIBLE : View.INVISIBLE);
                if (origImgInfo != null) {
                    String imgUrl = origImgInfo.hdUrl;
                    // Both the hd URL and its MODE_240 resize URL are handed to the MediaItem.
                    String netUrl = OssImageUtil.buildResizeUrl(imgUrl, OssImageUtil.Mode.MODE_240);
                    MediaItem item = MediaItem.fromUrl(imgUrl, netUrl);
                    ((PickItemView) holder).bindItem(item);
                }
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Each new cell is bound to the same bridge as the fragment, which initView sets
                // before this delegate is registered.
                return new PickItemView(inflater.inflate(R.layout.view_pick_item, parent, false))
                        .bindBridge(bridge);
            }
        });

        PickBridge.PickOptions options = bridge.options2;
        int spanCount = options.columns;
        // Spacing in the options is in dp and converted to pixels; the same column count drives
        // both the grid layout and the item decoration.
        int itemSpacing = Kits.Dimens.dpToPx(options.spacing);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        mRecyclerView.addItemDecoration(new GridItemDecoration(spanCount, itemSpacing));
        // Configured with a preload count of five and no footer; onLazyLoad calls startRefresh on
        // this adapter.
        adapter.setRecyclerView(mRecyclerView)
                .setCheckPage(true)
                .setPreloadCount(5)
                .setHideFooter(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pick_oc_image;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Relies on initView having created the adapter, which is null before that.
        adapter.startRefresh();
    }
}
