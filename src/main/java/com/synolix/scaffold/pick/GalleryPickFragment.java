/*
 * Lets the user pick local gallery media by folder: after storage permission, buckets are loaded
 * off the main thread through the PickBridge, the first one is selected and its items fill a grid,
 * and a popup under the title switches folders. initView finds the bridge from the argument token
 * and attaches this fragment before building the grid and popup, and showBuckets uses both, so
 * initView must run before the buckets arrive. As pick target it mirrors the bridge's selection
 * into the Done label; as preview source it hands the tapped cell and position to
 * PickPreviewActivity. onDestroy clears the preview source and disposes the bucket load.
 */
package com.synolix.scaffold.pick;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.GridItemDecoration;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.pick.loader.MediaLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GalleryPickFragment extends OXBaseFragment<GalleryPickPresenter> implements IPreviewSource, IPickTarget {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.indicator)
    ImageView indicator;
    @BindView(R.id.anchorView)
    RelativeLayout anchorView;
    /**
     * Created in initView; showFolder and dismissFolder do nothing while it is null.
     */
    ListPopupWindow folderPopup;
    Disposable loadDisposable;
    private PickBridge bridge;
    /**
     * Set once a bucket list is shown; until then a tap on the title does nothing.
     */
    private boolean bucketsLoaded;
    private List<PhotoBucket> buckets;
    private RecyclerViewHelper<MediaItem> recyclerHelper;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView closeView;
    private TextView completeView;
    private int pickedCount = 0;
    /**
     * Refreshed from the bridge on every onItemPicked; its size gates the Done button.
     */
    private ArrayList<MediaItem> pickedItems = new ArrayList<>(10);
    private PhotoBucket currentBucket;
    /**
     * Tracks popup visibility so title taps can toggle it; the dismiss listener resets it when the
     * popup closes any other way.
     */
    private boolean folderShowing = false;


    /**
     * On refusal it shows a toast and finishes the host activity; a detached fragment with no
     * activity takes the load branch instead, so finish is never called on null.
     */
    private void onPermissionResult(Boolean hasPermission) throws Exception {
        if (hasPermission || getActivity() == null) {
            loadMedia();
        } else {
            Kits.ToastUtil.showResource(R.string.permission_failed, 0);
            getActivity().finish();
        }
    }

    /**
     * i is the popup row and indexes buckets; the title ends as the bucket's toString, for example
     * Camera(12) for 12 files, replacing the bare name that selectBucket set.
     */
    private void onFolderSelected(AdapterView<?> adapterView, View view, int i, long l) {
        selectBucket(i);
        if (buckets != null) {
            title.setText(buckets.get(i).toString());
        }
        dismissFolder();
    }

    private List loadBuckets() throws Exception {
        return bridge.loadBuckets();
    }

    /**
     * Called after the buckets are shown and the first is selected; empty here, and a subclass may
     * override it.
     */
    protected void onBucketsLoaded(List<PhotoBucket> items) {}


    private void onMediaLoaded(List data) throws Exception {
        showBuckets(data);
    }

    private void onCloseClicked(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onCompleteClicked(){
    }

    /**
     * Passes everything through the bridge before starting the preview: this fragment as source,
     * the tapped position, the loaded item list from the options and the tapped cell as origin
     * view; the activity receives only the bridge id.
     */
    private void onItemClicked(RecyclerView recycler, View itemView, int position) {
        bridge.setPreviewSource(this);
        bridge.setPosition(position);
        bridge.setMediaItems(bridge.options2.loadedItems);
        bridge.setOriginView(itemView);
        PickPreviewActivity.start(getActivity(), bridge.getId());
    }

    /**
     * Buckets load on the io scheduler and arrive on the main thread; a failure is only logged,
     * leaving bucketsLoaded false so the title tap stays inert.
     */
    private void loadMedia() {
        loadDisposable = Observable
                .fromCallable(this::loadBuckets)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMediaLoaded,
                        throwable -> Log.e("GalleryPickFragment", "load buckets failed", throwable));
    }

    /**
     * Expects a non-empty list, since index 0 is read for the title and the first selection;
     * selecting it starts a grid refresh through setCurrentBucket.
     */
    private void showBuckets(List<PhotoBucket> photoBuckets) {
        buckets = photoBuckets;
        bucketsLoaded = true;
        folderPopup.setAdapter(new PickFolderAdapter(getActivity(), buckets));
        title.setText(photoBuckets.get(0).toString());
        folderPopup.setSelection(0);
        selectBucket(0);
        onBucketsLoaded(photoBuckets);
    }

    /**
     * setCurrentBucket stores the bucket before refreshing, so fetchData reads the new folder.
     */
    private void selectBucket(int position) {
        setCurrentBucket(buckets.get(position));
        title.setText(buckets.get(position).bucketName);
        dismissFolder();
    }

    /**
     * Throws rather than continuing, because initViews and later callbacks dereference bridge.
     */
    private void bindBridge() {
        bridge = getBridge();
        if (bridge == null) {
            throw new RuntimeException("null bridge");
        }
        bridge.attach(this);
    }

    private void initViews() {
        View view = getView();
        closeView = view.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this::onCloseClicked);

        completeView = view.findViewById(R.id.tv_complete);
        completeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done acts only with at least one picked item and an attached activity, and then
                // finishes the activity.
                if (pickedItems.size()>0&&getActivity() != null) {
                    onCompleteClicked();
                    getActivity().finish();
                }
            }
        });
        // The label shows the picked count over a fixed 9, for example 3/9 after three picks.
        completeView.setText("完成("+pickedCount+"/9)");
        RecyclerViewHelper.OnItemClickListener mOnItemClickListener = this::onItemClicked;

        PickBridge.PickOptions options = bridge.options2;
        int spanCount = options.columns;
        // Column count and dp spacing come from the bridge options and feed both the grid layout
        // and the decoration.
        int itemSpacing = Kits.Dimens.dpToPixelSize(options.spacing);
        swipeRefresh = view.findViewById(R.id.swipe_container);
        swipeRefresh.setEnabled(false);
        RecyclerView mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        mRecyclerView.addItemDecoration(new GridItemDecoration(spanCount, itemSpacing));
        recyclerHelper = new RecyclerViewHelper<MediaItem>() {
            @Override
            public void fetchData(int page, IDataLoadedListener<MediaItem> listener) {
                // With no bucket yet nothing is fetched and the listener is not called.
                if (currentBucket != null) {
                    bridge.loadMedia(currentBucket, new MediaLoader.MediaLoaderListener() {
                        @Override
                        public void onBatchLoaded(int offset, int count, List<MediaItem> items, PhotoBucket bucket) {
                            // The loader may report several batches, each at page plus its offset;
                            // offset 2 on page 0 is reported as page 2. Only non-empty batches
                            // then reach onBucketMediaLoaded.
                            listener.onDataChanged(page + offset, items);
                            if (items != null && items.size() > 0) {
                                GalleryPickFragment.this.onBucketMediaLoaded(items, bucket);
                            }
                        }

                        @Override
                        public boolean isCancelled(PhotoBucket bucket) {
                            // Cancellation is read from the bucket's own bCanceled flag.
                            return bucket.bCanceled;
                        }
                    }, true);
                }
            }

            @Override
            public void bindItem(OXBaseViewHolder holder, int position, List<Object> payloads) {
                ((PickItemView) holder).bindItem(getItem(position));
            }

            @NonNull
            @Override
            public OXBaseViewHolder createItem(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                return new PickItemView(inflater.inflate(R.layout.view_pick_item, parent, false))
                        .bindBridge(bridge)
                        .setOnItemClickListener(mOnItemClickListener);
            }

            @Override
            public void onViewRecycled(@NonNull OXBaseViewHolder holder) {
                ((PickItemView) holder).releaseImage();
            }
        }.setRecyclerView(mRecyclerView)
                .setDisableLoadMore(true)
                .setCheckPage(true)
                .setSkipEndCheck(true)
                .init();
    }

    /**
     * Copies the bridge's full selection rather than applying the single change, so list and count
     * match the bridge; zero selected switches Done to the unselected background with grey text,
     * any other count to the active background with white text.
     */
    @Override
    public void onItemPicked(PickBridge bridge, MediaItem mediaItem, boolean picked) {
        pickedItems.clear();
        pickedItems.addAll(bridge.getSelected());
        pickedCount = bridge.getSelectedCount();
        Log.e("GalleryPickFragment"," pickedCount: "+pickedCount+" itemscount: "+pickedItems.size()+" mediaItem: "+mediaItem.toString() +" picked: "+picked);
        if (pickedCount==0) {
            completeView.setBackground(getResources().getDrawable(R.drawable.publish_button_background_unselected));
            completeView.setTextColor(getResources().getColor(R.color.color_777777));
        } else {
            completeView.setBackground(getResources().getDrawable(R.drawable.selector_publish_button_background));
            completeView.setTextColor(getResources().getColor(R.color.white));
        }
        completeView.setText("完成("+pickedCount+"/9)");
    }

    @Override
    public void onItemsSelected(PickBridge bridge, List<MediaItem> mediaItems) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(Bundle arguments) {
        // Permission is requested only when storage permission is not granted. Loading then
        // continues in onPermissionResult.
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                || !rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Both permissions are requested together and onPermissionResult receives one Boolean
            // for the pair.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(this::onPermissionResult);
        } else {
            loadMedia();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gallery_pick;
    }

    @Override
    public GalleryPickPresenter getPresenter() {
        return new GalleryPickPresenter();
    }

    public PickBridge getBridge() {
        Bundle args = getArguments();
        if (args != null) {
            int bridgeToken = args.getInt("extra_bridge_token", -1);
            return (PickBridge) Bridge.getBridge(bridgeToken);
        }
        return null;
    }

    public void dismissFolder() {
        if(folderPopup!=null){
            folderPopup.dismiss();
            folderShowing = false;
        }
    }


    @OnClick(R.id.titleLL)
    void onShowPopUp() {
        // Ignored until buckets are shown, so the popup never opens without an adapter.
        if (!bucketsLoaded) {
            return;
        }

        if (!folderShowing) {
            showFolder();
        } else
            dismissFolder();
        // The arrow turns to 180 degrees while the popup is open and back to 0 when it is closed.
        if (folderShowing)
            indicator.setRotation(180);
        else
            indicator.setRotation(0);
    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int position) {
        // Finds the grid cell at the preview's current position, or null when that position has no
        // laid-out cell, and gives it to the bridge as source view.
        RecyclerView recyclerView = recyclerHelper.getRecyclerView();
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
        View originView = viewHolder == null ? null : viewHolder.itemView;
        this.bridge.setSourceView(originView);
    }

    @Override
    public void detachTarget(Bridge bridge) {

    }

    @Override
    public void detachSource(Bridge bridge) {
    }

    /**
     * Throws if no bridge is attached; otherwise the refresh refetches through fetchData, which
     * reads currentBucket.
     */
    public void setCurrentBucket(PhotoBucket selectedBucket) {
        currentBucket = selectedBucket;
        if (bridge == null) {
            throw new RuntimeException("null bridge");
        }
        recyclerHelper.startRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the bridge pointing at this fragment as preview source and stops any bucket load
        // still running.
        bridge.setPreviewSource(null);
        if (loadDisposable != null) loadDisposable.dispose();
    }

    @Override
    public void initView(View view) {
        bindBridge();

        initViews();
        folderPopup = new ListPopupWindow(getActivity());
        folderPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black)));
        folderPopup.setWidth(Kits.Dimens.getScreenWidth());
        // Offsets the popup below the anchor by the dp_half dimension, rounded to whole pixels.
        int l = Math.round(getResources().getDimension(R.dimen.dp_half));
        folderPopup.setVerticalOffset(l);
        folderPopup.setAnchorView(anchorView);
        folderPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        folderPopup.setOnItemClickListener((adapterView, view1, i, l1) -> onFolderSelected(adapterView, view1, i, l1));
        // Modal, so a tap outside (also on the title) only closes the popup and the dismiss
        // listener below keeps folderShowing and the arrow in step.
        folderPopup.setModal(true);
        folderPopup.setOnDismissListener(() -> {
            folderShowing = false;
            indicator.setRotation(0);
        });
    }


    public void showFolder() {
        if (folderPopup != null) {
            folderPopup.show();
            folderShowing = true;
        }
    }

    @Override
    public void onBucketMediaLoaded(List<MediaItem> mediaItems, PhotoBucket bucket) {
        PickTargetHelper.onBucketMediaLoaded(this, mediaItems, bucket);
    }
}
