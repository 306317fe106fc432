/*
 * Shows either an animated GIF or a Glide-loaded bitmap and routes zoom and pinch control to a
 * GifAttacher created in each constructor. setMediaPath picks between them by file extension. A
 * GIF becomes a GifDrawable held by the view and released on the next setMediaPath, on recycle and
 * on detach. While attached, the view observes its activity's lifecycle to pause the GIF on
 * ON_PAUSE and restart it on ON_RESUME.
 */
package com.synolix.scaffold.pick.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.synolix.ox.utils.Kits;

import java.io.IOException;

import org.apache.commons.io.FilenameUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MediaImageView extends GifImageView implements LifecycleObserver {

    private GifAttacher attacher;

    private GifDrawable gifDrawable;

    private Lifecycle lifecycle;

    public MediaImageView(Context context) {
        super(context);
        initAttacher();
    }

    /**
     * Clears the view's drawable before stopping and recycling the GIF so the view no longer holds
     * it; Glide-loaded bitmaps are not touched here.
     */
    private void releaseDrawable() {
        if (gifDrawable != null) {
            setImageDrawable(null);
            gifDrawable.stop();
            gifDrawable.recycle();
            gifDrawable = null;
        }
    }

    public void setBaseScale(float scale) {
        attacher.setBaseScale(scale);
    }

    public void initAttacher() {
        attacher = new GifAttacher(this);
        // Called on super to reach ImageView directly, since this class's override hands scale
        // types to the attacher instead.
        super.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public boolean isPinched() {
        return attacher.isPinched();
    }

    public void pauseGif() {
        if (gifDrawable != null) {
            gifDrawable.pause();
        }
    }

    public void resetBaseScale() {
        attacher.resetBaseScale();
    }

    public void startGif() {
        if (gifDrawable != null) {
            gifDrawable.start();
        }
    }

    public void zoomTo(float scale, float focalX, float focalY, boolean animate) {
        attacher.setScale(scale, focalX, focalY, animate);
    }

    public float getMaximumScale() {
        return attacher.getMaximumScale();
    }

    public float getMediumScale() {
        return attacher.getMediumScale();
    }

    public float getMinimumScale() {
        return attacher.getMinimumScale();
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void recycle() {
        releaseDrawable();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lifecycle is only observed when the context resolves to an activity; otherwise pause and
        // resume never reach the GIF.
        ComponentActivity activity = Kits.ContextToActivity.toActivity(getContext());
        if (activity != null) {
            lifecycle = activity.getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The GIF is recycled on detach, so after reattaching it shows nothing until setMediaPath
        // is called again.
        releaseDrawable();
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        pauseGif();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        startGif();
    }

    public void setMediaPath(String path) throws IOException {
        releaseDrawable();
        String tmp;
        // A trailing ".0" is removed before reading the extension, so "a.gif.0" yields "gif", but
        // the unmodified path is what gets loaded. Any extension containing "gif" counts as a GIF.
        if (path.endsWith(".0")) {
            tmp = FilenameUtils.getExtension(path.substring(0, path.length() - 2));
        } else {
            tmp = FilenameUtils.getExtension(path);
        }

        if (tmp!=null && tmp.contains("gif")) {
            // Cancels any Glide request still targeting this view so it cannot replace the GIF. If
            // the GifDrawable constructor throws IOException, the old drawable is already gone.
            Glide.with(this).clear(this);
            gifDrawable = new GifDrawable(path);
            this.setImageDrawable(gifDrawable);
            // A new GIF starts pinching from scale 1.
            this.resetBaseScale();
        } else {
            // Other files load as a bitmap with 3 dp rounded corners.
            Glide.with(this)
                    .asBitmap()
                    .transform(new RoundedCorners(Kits.Dimens.dpToPx(3)))
                    .load(path)
                    .into(this);
        }
    }

    public void setMinimumScale(float minimumScale) {
        attacher.setMinimumScale(minimumScale);
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener newOnDoubleTapListener) {
        attacher.setOnDoubleTapListener(newOnDoubleTapListener);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        // The listener goes to the attacher rather than View's own long-click handling.
        attacher.setOnLongClickListener(l);
    }

    public void setOnScaleChangeListener(OnScaleChangedListener onScaleChangedListener) {
        attacher.setOnScaleChangeListener(onScaleChangedListener);
    }

    public void setScale(float scale) {
        attacher.setScale(scale);
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // Calls made before initAttacher has run are ignored.
        if (null != attacher) {
            attacher.setScaleType(scaleType);
        }
    }

    public void setZoomable(boolean zoomable) {
        if (null != attacher)
            attacher.setZoomable(zoomable);
    }

    /**
     * Each constructor creates the attacher after the superclass constructor finishes.
     */
    public MediaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttacher();
    }

    public MediaImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttacher();
    }

}
