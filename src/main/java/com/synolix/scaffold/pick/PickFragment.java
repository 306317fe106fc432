/*
 * Shows the media of one bucket in a grid, with the shared PickBridge found from the token in the
 * fragment arguments. onActivityCreated binds the bridge, builds the RecyclerView helper, and then
 * starts loading the bucket. Each helper refresh calls bridge.loadMedia, feeds the loaded batches
 * to the grid, and passes non-empty batches on to the host activity. Cancelling only sets a flag
 * on the bucket, which the loader reads through isCancelled.
 */
package com.synolix.scaffold.pick;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synolix.ox.ui.GridItemDecoration;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.pick.loader.MediaLoader;

import java.util.List;

public class PickFragment extends Fragment implements IPreviewSource {

    private PickBridge bridge;

    public static PickFragment newInstance(int token) {
        return newInstanceWithBucket(token, null);
    }

    public static PickFragment newInstanceWithBucket(int token, PhotoBucket bucket) {
        // Negative tokens are refused because getBridge uses -1 as its default for "no token".
        if (token < 0) {
            throw new RuntimeException("invalid params");
        }
        Bundle args = new Bundle();
        args.putInt("extra_bridge_token", token);
        args.putSerializable("bucket", bucket);
        PickFragment fragment = new PickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before setupRecycler and loadBucket, which both need the bridge; a missing bridge
     * throws at once.
     */
    private void bindBridge() {
        bridge = getBridge();
        if (bridge == null) {
            throw new RuntimeException("null bridge");
        }
        Bundle args = getArguments();
        if (args != null) {
            bucket = (PhotoBucket) args.getSerializable("bucket");
        }
    }

    private void setupRecycler() {
        final View view = getView();
        final PickBridge.PickOptions options = bridge.options2;
        int columns = options.columns;
        int spacing = Kits.Dimens.dpToPx(options.spacing);
        refreshLayout = view.findViewById(R.id.swipe_container);
        // Pull-to-refresh is off, so refreshes only start from loadBucket.
        refreshLayout.setEnabled(false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
        recyclerView.addItemDecoration(new GridItemDecoration(columns, spacing));

        helper = new RecyclerViewHelper<MediaItem>() {

            @Override
            public void fetchData(int offset, IDataLoadedListener<MediaItem> listener) {
                // With no bucket, fetchData returns without calling the listener.
                if (bucket != null) {
                    // fromUser is true, so every refresh queries the store again and does not
                    // replay the bridge's cache.
                    bridge.loadMedia(bucket, new MediaLoader.MediaLoaderListener() {
                        @Override
                        public void onBatchLoaded(int totalOffset, final int total, final List<MediaItem> result, PhotoBucket bucket) {
                            // The batch's offset is added to the requested offset, so several
                            // batches from one load land one after another in the grid.
                            listener.onDataChanged(offset + totalOffset, result);
                            if (result != null && result.size() > 0) {
                                onMediaLoaded(result, bucket);

                            }

                        }

                        @Override
                        public boolean isCancelled(final PhotoBucket bucket) {
                            // Reads the flag that cancelLoading sets and loadBucket clears.
                            return bucket.bCanceled;
                        }
                    }, true);
                }
            }

            @Override
            public void bindItem(@NonNull OXBaseViewHolder holder, int position, List<Object> payLoads) {
                ((PickItemView) holder).bindItem(getItem(position));
            }

            @NonNull
            @Override
            public OXBaseViewHolder createItem(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Each cell registers with the bridge in bindBridge, so it gets selection events.
                return new PickItemView(inflater.inflate(R.layout.view_pick_item, parent, false))
                        .bindBridge(bridge);
            }

            @Override
            public void onViewRecycled(@NonNull OXBaseViewHolder holder) {
                ((PickItemView) holder).releaseImage();
            }
        }.setRecyclerView(recyclerView)
                .setSwipeRefreshLayout(view.findViewById(R.id.swipe_container))
                .setDisableLoadMore(true)
                .setCheckPage(true).init();
    }


    /**
     * Sends the batch on only when the host activity implements IPickTarget; otherwise it is
     * dropped.
     */
    protected void onMediaLoaded(List<MediaItem> result, PhotoBucket bucket) {
        if (getActivity() != null && getActivity() instanceof IPickTarget) {
            ((IPickTarget) getActivity()).onBucketMediaLoaded(result, bucket);

        }
    }

    private RecyclerViewHelper<MediaItem> helper;
    private PhotoBucket bucket;

    private SwipeRefreshLayout refreshLayout;

    public void cancelLoading(final PhotoBucket bucket) {
        bucket.bCanceled = true;
    }

    public PickBridge getBridge() {
        Bundle data = getArguments();
        return data != null ? (PickBridge) Bridge.getBridge(data.getInt("extra_bridge_token", -1)) : null;
    }

    @Override
    public void detachSource(Bridge bridge) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindBridge();
        setupRecycler();
        if (bucket != null) {
            loadBucket(bucket);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pick, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes bindBridge already ran; this drops whatever preview source the bridge holds.
        bridge.setPreviewSource(null);
    }

    public void loadBucket(PhotoBucket bucket) {
        this.bucket = bucket;
        // Clears a cancel left from an earlier load of the same bucket before the refresh starts.
        bucket.bCanceled = false;
        if (bridge != null) {
            helper.startRefresh();
        } else {
            throw new RuntimeException("null bridge");
        }
    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int position) {
        // The holder is null when that position is not laid out, for example scrolled off screen,
        // and then null is given as the source view.
        RecyclerView.ViewHolder child = helper.getRecyclerView().findViewHolderForLayoutPosition(position);
        this.bridge.setSourceView(child == null ? null : child.itemView);
    }
}
