/*
 * Holds the picker's settings and the live selection, and sends pick events to attached grid cells
 * and to a source. The setters chain and fill one PickOptions object. launchWithClass starts the
 * picker screen with this bridge's id. loadMedia fills loadedItems through MediaLoader, and
 * onMediaLoaded swaps kept selections for the freshly loaded objects by matching path. pick goes
 * through updateSelection, which edits the selected list first and then calls notifyPicked.
 * notifyPicked works out again which unselected items can still be picked and then broadcasts.
 */
package com.synolix.scaffold.pick;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.bridge.ITarget;
import com.synolix.scaffold.pick.loader.BucketLoader;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.pick.loader.MediaLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class PickBridge extends PreviewBridge implements IPickSource, IPickTarget {

    /**
     * Holds both the configuration and the runtime state: selected keeps pick order, which the
     * cells show as numbers, and loadedItems holds every item loaded so far for the current
     * bucket, in load order.
     */
    static class PickOptions extends Options {
        int mode = 0;
        String title = "";
        int maxCount = 9;
        int videoMaxCount = 1;
        int maxVideoDuration = 12000000;
        /**
         * Worked out as 700 * 1024 * 1024 = 734,003,200 bytes, which still fits in an int before
         * widening; maxImageSize is 20,971,520 bytes.
         */
        long maxVideoSize = 700 * 1024 * 1024;
        long maxImageSize = 20 * 1024 * 1024;// 最大图片大小
        int columns = 3;
        int spacing = 6;
        long limitSize;
        List<MediaItem> selected = new ArrayList<>();//已经选中的item列表

        List<MediaItem> loadedItems = new ArrayList<>();//已经加载的item列表
        /**
         * Set after the first batch arrives; while it is true, loadMedia replays the cached items
         * instead of querying again, unless the call comes from the user.
         */
        boolean loaded;
        boolean showCamera = true;
        boolean showVideo = true;
        boolean openPreview;//预览浏览
        boolean original = false;
    }

    /**
     * Held weakly, so a registered fragment can be collected; when this is null or cleared,
     * preview position events fall back to the superclass.
     */
    private WeakReference<IPreviewSource> previewSource;
    PickOptions options2;

    public PickBridge() {
        // The same instance goes to setOptions, so setter calls made after construction still
        // change the options object the superclass holds.
        options2 = new PickOptions();
        setOptions(options2);
    }

    public PickBridge setMode(int mode) {
        options2.mode = mode;
        return this;
    }

    public PickBridge setMaxCount(int maxCount) {
        options2.maxCount = maxCount;
        return this;
    }

    public PickBridge setColumns(int columns) {
        options2.columns = columns;
        return this;
    }

    public PickBridge setSpacing(int spacing) {
        options2.spacing = spacing;
        return this;
    }

    public PickBridge setLimitSize(long size) {
        options2.limitSize = size;
        return this;
    }

    public PickBridge setOriginal(boolean original) {
        options2.original = original;
        return this;
    }

    public Bridge launch(final Context context) {
        return launchWithClass(context, null);
    }

    /**
     * A non-null clazz gets an explicit Intent that carries the bridge id under
     * "extra_bridge_token". Otherwise openPreview picks the preview activity or the grid activity.
     * Returns this bridge in every case.
     */
    public Bridge launchWithClass(final Context context, final Class clazz) {
        // Activities and the Application are ContextWrappers; any other context only gets a toast,
        // and nothing is registered.
        if (context instanceof ContextWrapper) {
            try {
                if (clazz != null) {
                    final Intent intent = new Intent(context, clazz);
                    intent.putExtra("extra_bridge_token", getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    context.startActivity(intent);
                } else if (options2.openPreview) {
                    PickPreviewActivity.start(context, getId());
                } else {
                    PickActivity2.start(context, getId());
                }
                // Runs only if startActivity did not throw; any exception is printed and leaves
                // the bridge unregistered.
                super.register();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Kits.ToastUtil.show("context is invalid !", 1);
        }
        return PickBridge.this;
    }

    @Override
    public void onItemsSelected(final PickBridge bridge, final List<MediaItem> items) {
        for (WeakReference<ITarget> item : targets) {
            ITarget target = item.get();
            if (target != null) {
                ((IPickTarget) target).onItemsSelected(bridge, items);
            }
        }
    }

    /**
     * Runs after the selected list has already changed, so the counts below reflect the new
     * selection.
     */
    private void notifyPicked(final MediaItem mediaItem, final boolean picked) {
        int maxCount = computeMaxCount();
        // Looks again at unselected items only at counts where the type lock or the limit can
        // flip. Example with maxCount 9: it runs at 0 or 1, when the first pick is added or
        // removed, and at 8 or 9 or more, when the limit is reached or left. Between those counts,
        // pickability cannot change.
        if (getSelectedCount() == 0 || getSelectedCount() == 1 || getSelectedCount() >= maxCount || getSelectedCount() + 1 == maxCount) {
            final List<MediaItem> changed = new ArrayList<>();
            for (MediaItem item : options2.loadedItems) {
                if (indexOfSelected(item) < 0) {
                    final boolean pickDisabled = item.pickDisabled;
                    item.pickDisabled = !canPick(item);
                    // Only items whose disabled flag actually flipped are collected, so cells that
                    // did not change skip a refresh.
                    if (pickDisabled != item.pickDisabled) {
                        changed.add(item);
                    }
                }
            }
            if (changed.size() > 0) {
                onItemsSelected(PickBridge.this, changed);
            }
        }
        // Always broadcast, because even when no flag changed, the order numbers on other cells
        // may have shifted.
        onItemPicked(PickBridge.this, mediaItem, picked);
    }

    /**
     * The first selected item fixes the allowed type. Example with maxCount 9 and videoMaxCount 1:
     * nothing selected gives max(9, 1) = 9, a video first gives 1, and an image first gives 9.
     */
    private int computeMaxCount() {
        boolean fixedVideoOnly = getSelectedCount() > 0 && options2.selected.get(0).isVideo();
        boolean fixedImagesOnly = getSelectedCount() > 0 && options2.selected.get(0).isImage();
        int maxCount;
        if (fixedVideoOnly) {
            maxCount = options2.videoMaxCount;
        } else {
            maxCount = fixedImagesOnly ? options2.maxCount : Math.max(options2.maxCount, options2.videoMaxCount);
        }
        return maxCount;
    }

    private boolean canPick(final MediaItem mediaItem) {
        boolean fixedVideoOnly = getSelectedCount() > 0 && options2.selected.get(0).isVideo();
        boolean fixedImagesOnly = getSelectedCount() > 0 && options2.selected.get(0).isImage();
        int maxCount;
        if (fixedVideoOnly) {
            maxCount = options2.videoMaxCount;
        } else {
            maxCount = fixedImagesOnly ? options2.maxCount : Math.max(options2.maxCount, options2.videoMaxCount);
        }
        final boolean reachedMax = getSelectedCount() >= maxCount;
        // Blocks the other media type once the first pick fixes it, and blocks everything at the
        // limit. Example: one video picked with videoMaxCount 1 gives reachedMax true, so no
        // further item passes.
        return !((fixedVideoOnly && mediaItem.isImage()) || (fixedImagesOnly && mediaItem.isVideo()) || reachedMax);
    }

    private boolean canPickItem(MediaItem item, boolean picked) {
        return true;
    }


    /**
     * Images and GIFs pass only when FileUtils.sizeOf on the file is above 0 and at most maxImageSize.
     * Videos pass only when FilenameUtils.getExtension on the path is non-empty. Any other type passes.
     */
    private boolean isWithinSizeLimit(final MediaItem mediaItem) {
        if (mediaItem.isImage() || mediaItem.isGif()) {
            final long size = FileUtils.sizeOf(new File(mediaItem.path));
            if (size <= 0 || size > options2.maxImageSize) {
                return false;
            }
        }
        if (mediaItem.isVideo()) {
            String suffix = FilenameUtils.getExtension(mediaItem.path);
            return !TextUtils.isEmpty(suffix);
        }
        return true;
    }

    public boolean isSelectable(final MediaItem item) {
        // Items already selected always stay selectable, so they can be unpicked even when canPick
        // would refuse them at the limit.
        return options2.selected.contains(item) || canPick(item);
    }

    @Override
    public void onBucketMediaLoaded(final List<MediaItem> result, final PhotoBucket bucket) {
        PickTargetHelper.onBucketMediaLoaded(this, result, bucket);
    }

    public void onMediaLoaded(final int totalOffset, final List<MediaItem> result) {
        // An offset of 0 marks the first batch of a fresh load, so earlier items are dropped;
        // later batches are appended.
        if (totalOffset == 0) {
            options2.loadedItems.clear();
        }
        options2.loadedItems.addAll(result);
        options2.loaded = true;

        for (MediaItem item : options2.selected) {
            for (MediaItem item2 : result) {
                if (item2.path.equals(item.path)) {
                    // Replaces the kept selected entry at its index with the loaded object of the
                    // same path, so indexOf finds the object the grid binds and order numbers stay
                    // the same.
                    updateSelection(item2, true, item);
                    break;
                }
            }
        }
        // Only new items are flagged here; selected ones are never disabled.
        for (MediaItem item : result) {
            if (indexOfSelected(item) < 0) {
                item.pickDisabled = !canPick(item);
            }
        }
    }

    int indexOfSelected(MediaItem mediaItem) {
        return options2.selected.indexOf(mediaItem);
    }

    /**
     * fromUser forces a fresh query; otherwise, once loaded, the listener gets the cached
     * loadedItems as one batch at offset 0, and no loader runs.
     */
    void loadMedia(final PhotoBucket bucket, final MediaLoader.MediaLoaderListener listener, final boolean fromUser) {
        if (fromUser || !options2.loaded) {
            // isWithinSizeLimit is passed as the per-item filter, so oversized images and videos
            // without an extension never reach loadedItems.
            MediaLoader.load(bucket, options2.mode, PickBridge.this::isWithinSizeLimit, new MediaLoader.MediaLoaderListener() {
                @Override
                public void onBatchLoaded(int totalOffset, final int total, final List<MediaItem> result, PhotoBucket bucket2) {
                    onMediaLoaded(totalOffset, result);
                    if (listener != null) {
                        listener.onBatchLoaded(totalOffset, total, result, bucket2);
                    }
                }

                @Override
                public boolean isCancelled(PhotoBucket bucket) {
                    // With no listener, nothing can cancel the load, so it runs to the end.
                    return listener != null && listener.isCancelled(bucket);
                }
            });
        } else if (listener != null) {
            listener.onBatchLoaded(0, options2.mode, options2.loadedItems, bucket);
        }
    }

    List<PhotoBucket> loadBuckets() {
        return BucketLoader.loadBuckets(options2.mode);
    }

    /**
     * Depends only on mode and not on the current selection, unlike computeMaxCount: mode 1 gives
     * videoMaxCount (1 by default), modes 2, 3 and 5 give maxCount, and any other mode gives 9.
     */
    public int getMaxCount() {
        int maxCount;
        switch (options2.mode) {
            case 1:
                maxCount = options2.videoMaxCount;
                break;
            case 2:
            case 3:
            case 5:
                maxCount = options2.maxCount;
                break;
            default:
                maxCount = 9;
                break;
        }
        return maxCount;
    }

    boolean pick(final MediaItem item, final boolean picked) {
        return updateSelection(item, picked, null);
    }

    /**
     * With a source, the new item takes the source's place in pick order, or is appended if the
     * source is no longer selected. Without one, picked adds and unpicked removes. Either way,
     * notifyPicked then fires.
     */
    boolean updateSelection(final MediaItem item, final boolean picked, MediaItem source) {
        if (!canPickItem(item, picked)) {
            Log.w("Bridge", "now can not pick the item:" + item);
            return false;
        }
        if (source != null) {
            int idx = options2.selected.indexOf(source);
            if (idx >= 0) {
                options2.selected.set(idx, item);
            } else {
                options2.selected.add(item);
            }
        } else {
            if (picked) {
                options2.selected.add(item);
            } else {
                options2.selected.remove(item);
            }
        }
        notifyPicked(item, picked);
        return true;
    }

    @Override
    public void onItemPicked(PickBridge bridge, MediaItem item, boolean picked) {
        for (WeakReference<ITarget> item1 : targets) {
            ITarget target = item1.get();
            if (target != null) {
                ((IPickTarget) target).onItemPicked(bridge, item, picked);
            }
        }
    }

    void notifySelectionChanged() {
        onSelectionChanged(PickBridge.this, getSelected());
    }

    @Override
    public void onSelectionChanged(final PickBridge bridge, final List<MediaItem> selected) {
        if (source != null && source.get() != null) {
            ((IPickSource) source.get()).onSelectionChanged(bridge, selected);
        }
    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int position) {
        if (previewSource != null && previewSource.get() != null) {
            previewSource.get().onPreviewPositionChanged(bridge, position);
        } else {
            super.onPreviewPositionChanged(bridge, position);
        }
    }

    int getSelectedCount() {
        return options2.selected.size();
    }

    /**
     * Returns the live list and not a copy, so changing it changes the selection without any
     * notification.
     */
    public List<MediaItem> getSelected() {
        return options2.selected;
    }

    public void setPreviewSource(IPreviewSource previewSource) {
        // Passing null clears and drops the weak reference, which sends preview position events
        // back to the superclass.
        if (previewSource == null) {
            if (this.previewSource != null) {
                this.previewSource.clear();
                this.previewSource = null;
            }
            return;
        }
        this.previewSource = new WeakReference<>(previewSource);
    }

    public boolean isShowCamera() {
        return options2.showCamera;
    }

    public boolean isShowVideo() {
        return options2.showVideo;
    }
}
