/*
 * Shows one media item full screen by stacking three children: a GIF view, a PhotoView for
 * ordinary images, and a subsampling view for long or huge images. Only the child holding content
 * is left visible. startPreview routes by type. Ordinary images are decoded by Glide straight into
 * the PhotoView. GIFs and long images need a local file, so when none exists the view parks its
 * PreviewListener in a field and asks the nested loader, which downloads into the disk cache and
 * calls onPhotoLoaded back; that parked listener is used once and then cleared, and stopPreview
 * clears it too. Touch handling turns a mostly vertical move on unzoomed content into drag
 * callbacks.
 */
package com.synolix.scaffold.pick.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.synolix.ox.utils.DiskCacheHelper;
import com.synolix.ox.utils.FileDownloader;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.synolix.scaffold.util.PreviewUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewView extends FrameLayout {

    // 图片预览时，拖动view的监听回调
    public interface PreviewDragListener {
        // 开始拖动
        boolean onDragStart(MotionEvent downEvent);

        // 拖动更新
        void onDragUpdate(final MotionEvent downEvent, final MotionEvent currentEvent);

        // 释放回弹
        void onDragFinish(final MotionEvent downEvent, final MotionEvent upEvent);
    }

    // 单击回调
    public interface OnSingleTapListener {
        void onSingleTap(PreviewView view);
    }

    // 长按回调
    public interface OnLongTapListener {
        void onLongTap(PreviewView view);
    }

    /**
     * Downloads a media file into the disk cache and reports to the views that asked. It holds the
     * views weakly, so a running download does not keep a discarded view alive.
     */
    static class PreviewLoader implements FileDownloader.DownloadListener {

        /**
         * Shared by every PreviewView in the process and keyed by URL, so two views asking for the
         * same URL share one download; an entry lives from the start of the download until
         * onResult.
         */
        private static final Map<String, PreviewLoader> pendingLoaders = new HashMap<>();
        /**
         * Every view that asked for this URL while the download ran; entries whose view was
         * collected are skipped when notifying.
         */
        private final List<WeakReference<PreviewView>> viewRefs = new ArrayList<>();
        /**
         * The first caller's item; onResult writes the file path and size into it before handing
         * it to all views.
         */
        private MediaItem item;

        PreviewLoader(PreviewView view, MediaItem item) {
            this.viewRefs.add(new WeakReference<>(view));
            this.item = item;

        }

        /**
         * On a cache hit the view is notified right away, inside this call. Otherwise a running
         * download for the URL is reused and the asking view is added to its views, so every view
         * that asked gets the result. That result carries the first caller's MediaItem.
         */
        static void load(PreviewView view, MediaItem item) {
            // The cached file name depends only on the URL, so any earlier download of the same
            // URL, including one started by preload, counts as a hit.
            File file = DiskCacheHelper.getCachedFile(cacheFileName(item.url));
            if (file != null && file.exists()) {
                readImageSize(file, item);
                item.path = file.getAbsolutePath();
                // Runs synchronously inside load, which is why callers park their listener before
                // calling.
                view.onPhotoLoaded(item);
            } else {
                PreviewLoader loader = pendingLoaders.get(item.url);
                if (loader != null) {
                    // 已在下载中，添加回调的view
                    loader.viewRefs.add(new WeakReference<>(view));
                } else {
                    // 开始下载
                    loader = new PreviewLoader(view, item);
                    // The map entry is added right after the download starts; if the downloader
                    // reported its result synchronously, onResult would remove an entry not yet
                    // put.
                    FileDownloader.downloadCached(item.url, null, cacheFileName(item.url), null, loader);
                    pendingLoaders.put(item.url, loader);
                    // Reports progress 0 to the asking view at once, so its listener can show a
                    // loading state before any real progress arrives.
                    loader.onProgress(null, 0);
                }
            }
        }

        private static void removePendingLoader(String url) {
            pendingLoaders.remove(url);
        }

        @Override
        public void onResult(Object tag, boolean result) {
            // Removed first, even on failure, so a later load for the same URL starts a new
            // download instead of joining a finished one.
            removePendingLoader(item.url);
            // On failure only a warning is logged; the waiting views receive no further call from
            // this loader.
            if (!result) {
                Log.w("PreviewView", "onDownloadComplete failed!");
                return;
            }
            File file = DiskCacheHelper.getCachedFile(cacheFileName(item.url));
            if (file != null) {
                readImageSize(file, item);
                item.path = file.getAbsolutePath();
            }
            // Every view gets the same item object, which carries the first caller's fields plus
            // the new path and size.
            for (WeakReference<PreviewView> viewRef : viewRefs) {
                if (viewRef.get() != null) {
                    viewRef.get().onPhotoLoaded(item);
                }
            }
        }

        @Override
        public void onProgress(Object tag, int progress) {
            for (WeakReference<PreviewView> viewRef : viewRefs) {
                if (viewRef.get() != null) {
                    viewRef.get().onPhotoLoadProgress(item, progress);
                }
            }
        }

        /**
         * Decodes only the header (inJustDecodeBounds), so no pixel memory is allocated; the
         * bounds become the item's width and height.
         */
        private static void readImageSize(File file, MediaItem item) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            item.w = options.outWidth;
            item.h = options.outHeight;
        }
    }

    public float getLongImageMeasureRatio() {
        return 0.5f;
    }

    private MediaItem mediaItem;
    /**
     * The child last made visible by activateView; it is reset to null at each startPreview until
     * new content is ready.
     */
    private View activeView;
    private MediaImageView mediaView;
    private PhotoView photoView;
    private SubsamplingScaleImageView largeImageView;
    /**
     * False from startPreview until some child shows content, so callers can tell a ready page
     * from one still loading.
     */
    private boolean viewActivated;
    /**
     * Listener parked only while a download for a GIF or long image is pending; it is consumed by
     * onPhotoLoaded and cleared by stopPreview.
     */
    private PreviewListener listener;
    /**
     * URLs Glide has already decoded at least once; only the presence of a key matters, the stored
     * value is always true.
     */
    private Map<String, Boolean> urlLoaded = new HashMap<>();

    private float downX, downY;
    /**
     * A copy obtained from MotionEvent.obtain, taken at drag start, and passed as the first event
     * to every drag callback.
     */
    private MotionEvent downEvent;
    private boolean dragging;
    private boolean multiTouch;
    private PreviewDragListener dragListener;
    private OnSingleTapListener singleTapListener;
    private OnLongTapListener longTapListener;

    /**
     * The scale that a double tap returns to once the content is fully zoomed in.
     */
    private float initialScale = 1f;

    public PreviewView(Context context) {
        super(context);
        initViews(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {

        // 1.gif view
        mediaView = new MediaImageView(context);
        mediaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        addView(mediaView, lp);

        mediaView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onSingleTap(PreviewView.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                try {
                    float scale = mediaView.getScale();
                    float x = e.getX();
                    float y = e.getY();

                    // Double tap toggles between the maximum scale and initialScale around the
                    // tapped point; the base scale is updated to match the zoom target.
                    if (scale < mediaView.getMaximumScale()) {
                        mediaView.zoomTo(mediaView.getMaximumScale(), x, y, true);
                        mediaView.setBaseScale(mediaView.getMaximumScale());
                    } else {
                        mediaView.zoomTo(initialScale, x, y, true);
                        mediaView.setBaseScale(initialScale);
                    }
                } catch (ArrayIndexOutOfBoundsException ex){
                }

                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
        mediaView.setOnLongClickListener(v -> {
            // A long press that happens during a pinch is not reported.
            if (!mediaView.isPinched() && longTapListener != null) {
                longTapListener.onLongTap(PreviewView.this);
            }
            return true;
        });

        // 2.photo view
        photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        lp = new FrameLayout.LayoutParams(-1, -1);
        addView(photoView, lp);

        photoView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onSingleTap(PreviewView.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                try {
                    float scale = photoView.getScale();
                    float x = e.getX();
                    float y = e.getY();

                    // Same toggle as for the GIF view, using PhotoView's own animated setScale.
                    if (scale < photoView.getMaximumScale()) {
                        photoView.setScale(photoView.getMaximumScale(), x, y, true);
                    } else {
                        photoView.setScale(initialScale, x, y, true);
                    }
                } catch (ArrayIndexOutOfBoundsException ex){
                }

                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
        photoView.setOnLongClickListener(v -> {
            if (longTapListener != null) {
                longTapListener.onLongTap(PreviewView.this);
            }
            return true;
        });

        // 3.large image view
        largeImageView = new SubsamplingScaleImageView(context);
        lp = new FrameLayout.LayoutParams(-1, -1);
        addView(largeImageView, lp);
        // The subsampling view has no double-tap hook here, so plain click and long click
        // listeners carry the taps.
        largeImageView.setOnClickListener(v -> dispatchSingleTap(v));
        largeImageView.setOnLongClickListener(v -> dispatchLongTap(v));
    }

    private boolean isAttached() {
        return getParent() != null;
    }

    private void dispatchSingleTap(View v) {
        if (singleTapListener != null) {
            singleTapListener.onSingleTap(PreviewView.this);
        }
    }

    private boolean dispatchLongTap(View v) {
        if (longTapListener != null) {
            longTapListener.onLongTap(PreviewView.this);
        }
        return true;
    }

    private boolean canInterceptDrag() {
        // scale < 1.1时允许拦截
        if (largeImageView.getVisibility() == View.VISIBLE) {
            return largeImageView.getScale() < 1.1f;
        } else if (photoView.getVisibility() == View.VISIBLE) {
            return photoView.getScale() < 1.1f;
        } else if (mediaView.getVisibility() == View.VISIBLE) {
            return mediaView.getScale() < 1.1f;
        } else {
            // With no child visible, a drag is allowed unless a second finger is down.
            return !multiTouch;
        }
    }

    public void clearImages() {
        // Also recycles the GIF and large views and drops the parked listener.
        stopPreview();
        mediaView.setImageBitmap(null);
        photoView.setImageBitmap(null);
    }

    /**
     * Warms caches without showing anything: videos are skipped, GIFs and long images are
     * downloaded to disk, and ordinary images are decoded once by Glide.
     */
    public void preload(MediaItem item) {
        if (item == null || item.isVideo()) {
            return;
        }
        if (item.isGif()) {
            // This view is registered with the loader, but onPhotoLoaded shows nothing unless this
            // item is current and a listener is parked.
            PreviewLoader.load(this, item);
            return;
        }
        fillMediaSize(item);
        if (isLongImage(item.w, item.h)) {
            PreviewLoader.load(this, item);
        } else {
            // Skips a second decode of a URL that Glide already finished for this view.
            if (isUrlLoaded(item.url)) {
                return;
            }
            // The result goes nowhere (submit), so only Glide's caches keep it; the size override
            // uses the PhotoView's current size.
            Glide.with(this).asBitmap().load(item.url).format(DecodeFormat.PREFER_ARGB_8888)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            setUrlLoaded(item.url);
                            return false;
                        }
                    })
                    .override(photoView.getWidth(), photoView.getHeight())
                    .submit();
        }
    }

    public void pauseMedia() {
        mediaView.pauseGif();
    }

    public void resumeMedia() {
        mediaView.startGif();
    }

    public void startPreview(MediaItem item, PreviewListener callback) {
        // Clearing the parked listener first means a download started for the previous item cannot
        // drive this one.
        stopPreview();
        this.mediaItem = item;

        Log.d("PreviewView", "preview view startManually with media:" + item);
        this.viewActivated = false;
        this.activeView = null;
        if (item.isVideo()) {
            loadVideo(item, callback);
        } else if (item.isGif()) {
            loadGif(item, callback);
        } else if (item.isImage()) {
            loadImage(item, callback);
        }
    }

    public void stopPreview() {
        Log.d("PreviewView", "stop");
        mediaView.recycle();
        largeImageView.recycle();
        listener = null;
    }

    // stop the current preview once detached
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPreview();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a drag has begun, every later event is taken so onTouchEvent can keep feeding the
        // drag callbacks.
        if (dragging) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canInterceptDrag()) {
                    return false;
                }
                float mx = ev.getX() - downX;
                float my = ev.getY() - downY;
                // Example: a down at (100, 200) and a move to (105, 220) give mx 5 and my 20; 20
                // is larger than 5 and at least 16 pixels, so a drag starts. A move to (130, 220)
                // does not, because the horizontal part is larger.
                if (Math.abs(my) > Math.abs(mx) && Math.abs(my) >= 16) {
                    dragging = dispatchDragStart(ev);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_UP:
                multiTouch = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                multiTouch = false;
                break;
        }
        // False until a drag starts, so children such as the zoom views keep receiving the
        // gesture.
        return dragging;
    }

    private boolean dispatchDragStart(MotionEvent ev) {
        downEvent = MotionEvent.obtain(ev);
        // With no drag listener a drag still starts, and the update and finish callbacks are then
        // simply skipped.
        return dragListener != null ? dragListener.onDragStart(downEvent) : true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when no child consumed the event or after interception; returning true for every
        // event keeps the gesture stream coming here.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // During a drag the original down position is kept.
                if (!dragging) {
                    downX = ev.getX();
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    onDragMove(ev);
                    return true;
                }
                // A second finger blocks a new drag while no child zoom is handling it.
                if (multiTouch) {
                    break;
                }
                float mx = ev.getX() - downX;
                float my = ev.getY() - downY;
                if (Math.abs(my) > Math.abs(mx) && Math.abs(my) >= 16) {
                    dragging = dispatchDragStart(ev);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both finish an active drag, so the drag listener always gets a
                // finish for each start that reached onTouchEvent.
                if (dragging) {
                    onDragEnd(ev);
                }
                multiTouch = false;
                break;
        }
        return true;
    }

    public void setDragListener(PreviewDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setOnLongTapListener(OnLongTapListener longTapListener) {
        this.longTapListener = longTapListener;
    }

    public void setOnSingleTapListener(OnSingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    private void onImageReady(PreviewListener listener) {
        // A view already taken off its parent ignores late results.
        if (!isAttached()) {
            return;
        }
        activateView(mediaView);
        if (listener != null) {
            listener.onPreviewReady(this);
        }
    }

    private void onPhotoLoaded(MediaItem item) {
        if (!isAttached()) {
            return;
        }
        Log.d("PreviewView", "onPhotoLoadDone");
        // A download finishing for an earlier item is dropped here, because the view may have
        // moved on to another URL.
        if (!isCurrentItem(item)) {
            return;
        }
        if (listener != null) {
            if (item.isGif()) {
                showGif(item, listener);
            } else {
                // 再加载大图
                loadLargeImage(item, listener);
            }
            // The parked listener serves exactly one load; later loader callbacks for this view
            // find it null and show nothing.
            listener = null;
        }
    }

    private void onPhotoLoadProgress(MediaItem item, int progress) {
        if (!isAttached()) {
            return;
        }
        if (!isCurrentItem(item)) {
            return;
        }
        // Progress is forwarded only while a download-path listener is parked; Glide loads report
        // just the initial 0.
        if (this.listener != null) {
            this.listener.onPreviewProgress(this, progress);
        }
    }

    public void setContentVisibleWhileDragging(boolean vis) {
        // Pausing or resuming only acts on the GIF view; the visibility change applies to
        // whichever child is active.
        if (vis) {
            resumeMedia();
            getActiveView().setVisibility(VISIBLE);
        } else {
            pauseMedia();
            getActiveView().setVisibility(INVISIBLE);
        }
    }

    /**
     * Must pick the same child the load path activated. It returns the child last activated, and
     * before that picks by the current sizes.
     */
    private View getActiveView() {
        // Before any activation it reads mediaItem, so it needs startPreview to have run first.
        if (activeView != null) {
            return activeView;
        }
        if (mediaItem.isGif()) {
            return mediaView;
        } else {
            // Uses the same size rule as loadImage, so the child hidden during a drag is the one
            // that will receive the content.
            return isLongImage(mediaItem.w, mediaItem.h) ? largeImageView : photoView;
        }
    }

    private void onDragEnd(MotionEvent ev) {
        // Cleared before the callback, so the next touch is free to start a new drag.
        dragging = false;

        if (dragListener != null) {
            dragListener.onDragFinish(downEvent, ev);
        }
    }

    private void onDragMove(MotionEvent ev) {
        if (dragListener != null) {
            dragListener.onDragUpdate(downEvent, ev);
        }
    }

    private void activateView(View target) {
        viewActivated = true;
        setActiveView(target);
    }

    private void setActiveView(View target) {
        activeView = target;
        View[] allViews = new View[] { mediaView, photoView, largeImageView };
        for (View v : allViews) {
            v.setVisibility(v == target ? View.VISIBLE : View.INVISIBLE);
        }
        // Content that arrives in the middle of a drag is hidden at once, matching the content
        // hidden when the drag began.
        if (dragging) {
            // 拖动过程中立即隐藏内容
            setContentVisibleWhileDragging(false);
        }
    }

    private boolean isCurrentItem(MediaItem item) {
        // Items are matched by URL, not by object identity, because loader callbacks carry the
        // first caller's item object.
        return mediaItem != null && mediaItem.url.equals(item.url);
    }

    private void setUrlLoaded(String url) {
        urlLoaded.put(url, true);
    }

    private boolean isUrlLoaded(String url) {
        return urlLoaded.get(url) != null;
    }

    private void loadVideo(MediaItem item, PreviewListener callback) {
        String url = item.url;
        String localFile = null;
        if (item.localFileExists()) {
            localFile = Uri.fromFile(new File(item.path)).toString();
        }
    }

    private void loadImage(MediaItem item, PreviewListener listener) {
        // Progress 0 is reported only for a URL Glide has not decoded before in this view.
        if (listener != null && !isUrlLoaded(item.url)) {
            listener.onPreviewProgress(PreviewView.this, 0);
        }
        // Needs known sizes, since unknown ones (0) send the image down the long-image path.
        fillMediaSize(item);
        if (isLongImage(item.w, item.h)) {
            loadLargeImage(item, listener);
        } else {
            loadNormalImage(item, listener);
        }
    }

    private void loadNormalImage(MediaItem item, PreviewListener listener) {

        // Resets any zoom left from the previous item before the new bitmap arrives.
        photoView.setScale(1f);
        Glide.with(PreviewView.this)
                .asBitmap()
                .load(item.url)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Marked before the checks below, so even an intercepted or stale result
                        // counts as loaded for preload.
                        setUrlLoaded(item.url);
                        // Returning true tells Glide not to set the bitmap on its target, so an
                        // intercepting listener, a stale item or a detached view leaves the
                        // PhotoView as it was.
                        if (listener != null && listener.onPreviewIntercept(PreviewView.this)) {
                            return true;
                        }

                        if (!isCurrentItem(item)) {
                            return true;
                        }
                        if (!isAttached()) {
                            return true;
                        }
                        photoView.setImageBitmap(bitmap);
                        activateView(photoView);
                        applyPhotoScale(bitmap.getWidth(), bitmap.getHeight());
                        if (listener != null) {
                            listener.onPreviewReady(PreviewView.this);
                        }
                        // Returning false lets Glide also deliver the bitmap to the PhotoView
                        // target, after the bitmap set just above.
                        return false;
                    }
                })
                .into(photoView);
    }

    private void loadGif(MediaItem item, PreviewListener listener) {
        if (item.localFileExists()) {
            showGif(item, listener);
        } else {
            // Parked before load because a disk-cache hit calls onPhotoLoaded back inside load.
            this.listener = listener;
            PreviewLoader.load(PreviewView.this, item);
        }
    }

    private void showGif(MediaItem item, PreviewListener listener) {
        Log.d("PreviewView", "startGifImpl");
        try {
            // On failure the method returns here and the listener is never told the preview is
            // ready.
            mediaView.setMediaPath(item.path);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PreviewView", "startManually gif failed...");
            return;
        }
        // Readiness is posted to a later message and re-checked against the current item, since
        // startPreview may have switched items in between.
        post(() -> {
            if (isCurrentItem(item)) {
                onImageReady(listener);
            }
        });
    }

    private void loadLargeImage(MediaItem item, PreviewListener listener) {
        if (item.localFileExists()) {
            showLargeImage(item, listener);
        } else {
            // Parked before load for the same reason as in loadGif: a cache hit calls back
            // synchronously.
            this.listener = listener;
            PreviewLoader.load(PreviewView.this, item);
        }
    }

    private void showLargeImage(MediaItem item, PreviewListener listener) {
        try {
            // Made visible before decoding finishes; activateView later hides the other children
            // once onReady fires.
            largeImageView.setVisibility(VISIBLE);
            largeImageView.setImage(ImageSource.uri(item.path));
            largeImageView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
                @Override
                public void onReady() {
                    // onReady can fire after the view has left its parent, in which case nothing
                    // is activated or reported.
                    if (isAttached()) {
                        activateView(largeImageView);
                        applyLargeImageScale(item.w, item.h);
                        if (listener != null) {
                            listener.onPreviewReady(PreviewView.this);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PreviewView", "startManually large photo failed...");
        }
    }

    private void applyLargeImageScale(int imageWidth, int imageHeight) {
        largeImageView.setMaxScale(3f);
        // Scale that fits the image width to the screen width. Example: a 1080-pixel-wide screen
        // and a 300-pixel-wide image give 3.6, which is above 3, so the maximum is raised to 3.6
        // to allow that zoom; a 2160-pixel-wide image gives 0.5 and keeps the maximum at 3.
        final float fitScale = 1f * Kits.Dimens.getScreenWidth() / imageWidth;
        if (fitScale >= 3f) {
            largeImageView.setMaxScale(fitScale);
        }
        // Delayed by 100 ms and re-checked for attachment in animateLargeScale, which then zooms
        // to the fit scale.
        largeImageView.postDelayed(()->{
            animateLargeScale(fitScale);
        }, 100);
    }

    private void applyPhotoScale(int imageWidth, int imageHeight) {
        photoView.setMaximumScale(3f);
        // Same width-fit rule as for large images, applied to the decoded bitmap's width.
        final float fitScale = 1f * Kits.Dimens.getScreenWidth() / imageWidth;
        if (fitScale >= 3f) {
            photoView.setMaximumScale(fitScale);
        }
        // PhotoView rejects a scale outside its minimum-to-maximum range, so both ends are widened
        // to include fitScale before animating to it.
        if (fitScale < photoView.getMinimumScale()) {
            photoView.setMinimumScale(fitScale);
        }
        photoView.postDelayed(()->{
            animatePhotoScale(fitScale);
        }, 100);

    }

    private void animatePhotoScale(float scale) {
        if (!isAttached()) {
            return;
        }
        if (photoView.getVisibility() == VISIBLE) {
            // The focal point (0, 0) is the view's top-left corner; the scale is applied only if
            // the PhotoView is still the visible child after the delay.
            photoView.setScale(scale, 0f, 0f, true);
        }
    }

    private void animateLargeScale(float scale) {
        if (!isAttached()) {
            return;
        }
        // Centers the image's top-left source point at the new scale; the builder is null while
        // the view cannot animate yet, and then nothing happens.
        SubsamplingScaleImageView.AnimationBuilder builder = largeImageView.animateScaleAndCenter(scale, new PointF(0, 0));
        if (builder != null) {
            builder.start();
        }
    }

    public boolean isLargeArea(float width, float height) {
        int screenW = Kits.Dimens.getScreenWidth();
        int screenH = Kits.Dimens.getScreenHeight();
        // Example: a 1080 by 2400 screen gives 2,592,000 pixels, and 2.5 times that is 6,480,000.
        // A 3000 by 2500 image has 7,500,000 pixels and counts as large.
        return width * height >= screenW * screenH * 2.5f;
    }

    public boolean isLongStrip(float width, float height) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        int screenH = Kits.Dimens.getScreenHeight();
        // Example: on a 2400-pixel-high screen, a 1000 by 4000 image passes, since 4000 is at
        // least 3600 and at least 2500; a 2000 by 4000 image fails the second test.
        return height >= screenH * 1.5f && height >= width * 2.5f;
    }

    private boolean isLongImage(int imageWidth, int imageHeight) {
        // 尺寸未知时按长图处理
        if (imageWidth == 0 || imageHeight == 0) {
            return true;
        }
        // Either test is enough. The 1000 by 4000 image has 4,000,000 pixels, below the area
        // limit, but is still long as a strip.
        return isLargeArea(imageWidth, imageHeight) || isLongStrip(imageWidth, imageHeight);
    }

    private void fillMediaSize(MediaItem item) {
        // Sizes are filled only when one is 0 and a local file exists; otherwise they stay 0 and
        // isLongImage treats the image as long.
        if (item.w == 0 || item.h == 0) {
            if (item.localFileExists()) {
                PreviewUtil.Info info = PreviewUtil.getMediaInfo(item.path);
                item.w = info.width;
                item.h = info.height;
            }
        }
    }

    public boolean isViewActivated() {
        return viewActivated;
    }

    // 保存预览处理监听
    public interface PreviewListener {
        /**
         * Consulted only on the Glide path; returning true stops the bitmap from being shown, and
         * no ready call follows.
         */
        boolean onPreviewIntercept(PreviewView view);
        void onPreviewReady(PreviewView view);
        void onPreviewProgress(PreviewView view, int progress);
    }

    public static String cacheFileName(String url) {
        // Depends only on the URL, so every view and every call maps one URL to the same cache
        // file.
        return Kits.Codec.MD5.hexDigest(url) + "." +  MediaItem.extensionFromUrl(url);
    }
}
