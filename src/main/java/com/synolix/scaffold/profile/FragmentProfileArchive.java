/*
 * Shows a character's archive cards in a two-column staggered grid. Cards load page by page from
 * OcLiveApi.getArchiveCards2, and tapping one opens a full-screen image preview. initView reads
 * the character from the arguments and builds a MultiStyleAdapter whose loader wraps each card as
 * a type-0 DataWrapper and appends the card's image to imageList. It then registers the type-0
 * delegate and attaches the adapter to the RecyclerView and refresh layout. The first load waits
 * for onLazyLoad, so initView must have run before it, and the loader, the click handler and the
 * preview all share imageList.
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
import com.duowan.oclive.ArchiveCardInfo;
import com.duowan.oclive.GetArchiveCardsRsp;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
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
import com.synolix.scaffold.ui.ArchiveCardItemView;
import com.synolix.scaffold.util.ImagePreviewHelper;
import com.synolix.scaffold.util.OssImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * OC 详情页的档案卡
 */
public class FragmentProfileArchive extends OXBaseFragment {
    @BindView(R.id.swipe_container)
    SinkRefreshLayout mSinkRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in initView; onLazyLoad calls startRefresh on it, so it stays null until initView
     * has run.
     */
    private MultiStyleAdapter adapter;
    /**
     * Read from the "extra_oc_id" argument; its id is sent with every page request.
     */
    private OrganicCharacterInfo characterInfo;
    /**
     * Image of every loaded card, in load order; each tap hands the whole list to the preview so
     * the user can swipe across cards.
     */
    private final List<MiniImageInfo> imageList = new ArrayList<>();

    @Override
    public void initView(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            characterInfo = bundle.getParcelable("extra_oc_id");
        }

        adapter = new MultiStyleAdapter(getContext(), new IDataLoader() {
            @Override
            public void loadData(final int page, @NonNull final RecyclerViewHelper.IDataLoadedListener dataLoadedListener) {
                // Each call requests one page for this character, and the fragment is passed to
                // autoDispose together with the request.
                RxThreadUtil.autoDispose(OcLiveApi.getArchiveCards2(characterInfo.id, page), FragmentProfileArchive.this)
                        .subscribe(new ArkObserver<GetArchiveCardsRsp>() {
                            @Override
                            public void onSuccess(@NotNull GetArchiveCardsRsp rsp) {
                                final List<DataWrapper> dataList = new ArrayList<>();

                                // Page 1 means a fresh load, so images from earlier pages are
                                // dropped; without this a refresh would keep old images ahead of
                                // the new ones and the preview would open the wrong image.
                                if (page == 1){
                                    imageList.clear();
                                }

                                // Type 0 matches the delegate registered below. Cards and images
                                // are added in the same order, so while pages arrive in sequence a
                                // row's adapter position is also its index in imageList.
                                for (ArchiveCardInfo archiveCardInfo : rsp.info) {
                                    dataList.add(new DataWrapper(0, archiveCardInfo));
                                    imageList.add(archiveCardInfo.imgInfo);
                                }
                                dataLoadedListener.onDataChanged(page, dataList);
                            }

                            @Override
                            public void handleError(int errCode, String errMsg) {
                                Kits.ToastUtil.showToastText(errMsg);
                                // After the error toast, null is passed as this page's data to the
                                // listener.
                                dataLoadedListener.onDataChanged(page, null);
                            }
                        });
            }
        });

        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> dataList, final int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                // The row's payload is cast back to the ArchiveCardInfo stored by the loader.
                final ArchiveCardInfo archiveCardInfo = (ArchiveCardInfo) dataList.get(position).data;
                ArchiveCardItemView itemView = (ArchiveCardItemView) holder.itemView;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the preview at this row's position over all loaded images, each
                        // URL rebuilt through OssImageUtil in MODE_720; position is captured when
                        // the row is bound.
                        ImagePreviewHelper.showImages((Activity) getContext(), position, null,
                                ImagePreviewHelper.toPreviewImages2(imageList,
                                        item -> OssImageUtil.buildResizeUrl(item, OssImageUtil.Mode.MODE_720)));
                    }
                });

                itemView.bindItem(position, archiveCardInfo);
            }

            @NonNull
            @Override
            protected OXBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
                // Each cell fills its column width and takes its height from its content; 12 dp
                // top and 6 dp side margins space out the two columns.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.topMargin = Kits.Dimens.dpToPx(12);
                layoutParams.leftMargin = Kits.Dimens.dpToPx(6);
                layoutParams.rightMargin = Kits.Dimens.dpToPx(6);

                ArchiveCardItemView itemView = new ArchiveCardItemView(parent.getContext());
                itemView.setLayoutParams(layoutParams);

                return new OXBaseViewHolder(itemView);
            }
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The setters are chained first and init is called last, once the recycler view, refresh
        // layout and footer options are set.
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
        // The first load starts here when the fragment is lazily shown, not in initView.
        adapter.startRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_archives2;
    }
}
