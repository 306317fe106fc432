/*
 * Shows a character's skins as image cards in a two-column staggered grid. Skins load page by page
 * from OcLiveApi.getSkinsByOcIdType1, and tapping one opens an image preview. initView reads the
 * character from the arguments and builds a MultiStyleAdapter whose loader wraps each skin as a
 * type-0 DataWrapper and appends its original image to imageList. It then registers the type-0
 * delegate and attaches the adapter to the RecyclerView and refresh layout. The first load waits
 * for onLazyLoad, and the loader, click handler and preview share imageList.
 */
package com.synolix.scaffold.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetSkinsByOcIdRsp;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SkinInfo;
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
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.ui.ImageBookItemView;
import com.synolix.scaffold.util.ImagePreviewHelper;
import com.synolix.scaffold.util.OssImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentProfileImageBook extends OXBaseFragment {
    @BindView(R.id.swipe_container)
    SinkRefreshLayout mSinkRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private OrganicCharacterInfo characterInfo;
    /**
     * Built in initView and refreshed from onLazyLoad, so initView has to run first.
     */
    private MultiStyleAdapter adapter;
    /**
     * Original image of every loaded skin, in load order; each tap hands the whole list to the
     * preview.
     */
    private final List<ImageInfo> imageList = new ArrayList<>();

    @Override
    public void initView(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            characterInfo = bundle.getParcelable("extra_oc_id");
        }

        adapter = new MultiStyleAdapter(getContext(), new IDataLoader() {
            @Override
            public void loadData(final int page, @NonNull final RecyclerViewHelper.IDataLoadedListener dataLoadedListener) {
                // One request per page, carrying the character id; the fragment is passed to
                // autoDispose along with it.
                RxThreadUtil.autoDispose(OcLiveApi.getSkinsByOcIdType1(characterInfo.id, page), FragmentProfileImageBook.this)
                        .subscribe(new ArkObserver<GetSkinsByOcIdRsp>() {
                            @Override
                            public void onSuccess(@NotNull GetSkinsByOcIdRsp rsp) {
                                final List<DataWrapper> dataList = new ArrayList<>();

                                // A first page starts over, so earlier images are dropped;
                                // otherwise a refresh would leave old images ahead of the new ones
                                // and the preview would open the wrong image.
                                if (page == 1){
                                    imageList.clear();
                                }

                                // Rows and images are added in the same order, so while pages
                                // arrive in sequence a row's position is also its index in
                                // imageList; type 0 matches the delegate below.
                                for (SkinInfo skinInfo : rsp.skinInfo) {
                                    dataList.add(new DataWrapper(0, skinInfo));
                                    imageList.add(skinInfo.origImgInfo);
                                }
                                dataLoadedListener.onDataChanged(page, dataList);
                            }

                            @Override
                            public void handleError(int errCode, String errMsg) {
                                Kits.ToastUtil.showToastText(errMsg);
                                // After the toast, null is handed to the listener as this page's
                                // data.
                                dataLoadedListener.onDataChanged(page, null);
                            }
                        });
            }
        });

        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> dataList, final int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                // The payload is the SkinInfo the loader stored.
                final SkinInfo skinInfo = (SkinInfo) dataList.get(position).data;
                ImageBookItemView itemView = (ImageBookItemView) holder.itemView;
                itemView.bindSkin(true, skinInfo);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the preview at the tapped position over all loaded skins, with
                        // each image URL resized through OssImageUtil in MODE_720.
                        ImagePreviewHelper.showImagesWithOption((Activity) getContext(), position, null, false,
                                ImagePreviewHelper.toPreviewImages(imageList,
                                        item -> OssImageUtil.buildResizeUrl(item, OssImageUtil.Mode.MODE_720)));
                    }
                });
            }

            @NonNull
            @Override
            protected OXBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
                // Full column width with content height, spaced by 12 dp on top and 6 dp on each
                // side.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.topMargin = Kits.Dimens.dpToPx(12);
                layoutParams.leftMargin = Kits.Dimens.dpToPx(6);
                layoutParams.rightMargin = Kits.Dimens.dpToPx(6);

                ImageBookItemView itemView = new ImageBookItemView(parent.getContext());
                itemView.setLayoutParams(layoutParams);

                return new OXBaseViewHolder(itemView);
            }
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // init is called last, after the recycler view, refresh layout and footer options are set.
        adapter.setRecyclerView(mRecyclerView)
                .setSinkRefreshLayout(mSinkRefreshLayout)
                .setPreloadCount(3)
                .setHideFooter(true)
                .setKeepFooter(true)
                .init();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first load starts here, not in initView.
        adapter.startRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_book;
    }
}
