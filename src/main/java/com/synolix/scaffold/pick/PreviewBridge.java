/*
 * Carries preview options from the screen that opens a preview to the BasePreviewActivity it
 * launches. These options are the item list, current position, source and start rectangles, scale
 * type and save flag. The caller sets them through chained setters, and start or startPreview then
 * puts the bridge id in the intent and registers the bridge. Registration fills any unset
 * rectangle with a 2x2 rectangle centred on the screen. Position changes reported by the preview
 * are passed on to the base Bridge's source when there is one.
 */
package com.synolix.scaffold.pick;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class PreviewBridge extends Bridge implements IPreviewSource {

    /**
     * Mutable option set; setOptions replaces it whole, so values set earlier on the old object
     * are dropped.
     */
    public static class Options {
        public int position;
        public Rect sourceRect;
        public Rect startRect;
        public boolean saveEnabled = true;
        public List<MediaItem> items = new ArrayList<>();
        public ImageView.ScaleType scaleType;
    }


    Options options = new Options();

    protected void setOptions(Options options) {
        this.options = options;
    }

    /**
     * Returns the view's on-screen bounds from getLocationOnScreen plus its current size. For
     * example, a 100x50 view at (20, 300) gives Rect(20, 300, 120, 350). With no view it returns
     * the centred 2x2 rect.
     */
    private Rect computeViewRect(View view) {
        if (null == view) {
            return defaultRect(2, 2);
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return new Rect(
                    location[0],
                    location[1],
                    location[0] + view.getWidth(),
                    location[1] + view.getHeight()
            );
        }
    }

    // a width x height rect centered on the screen
    private Rect defaultRect(int width, int height) {
        // Example: on a 1080x1920 screen a 2x2 rect runs from (539, 959) to (541, 961).
        int left = (Kits.Dimens.getScreenWidth() - width) / 2;
        int top = (Kits.Dimens.getScreenHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }


    /**
     * The bridge is registered only after startActivity returns. If building or starting the
     * intent throws, the exception is just printed, the bridge stays unregistered, and this is
     * still returned.
     */
    public <T extends BasePreviewActivity> PreviewBridge startPreview(Activity host, Class<T> clazz) {
        try {
            Intent intent = new Intent(host, clazz);
            intent.putExtra("extra_bridge_token", getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.startActivity(intent);
            register();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    protected Bridge register() {
        // Only unset rects are filled, so those set through setSourceView or setOriginView are
        // kept.
        if (null == options.startRect) {
            options.startRect = defaultRect(2, 2);
        }
        if (null == options.sourceRect) {
            options.sourceRect = defaultRect(2, 2);
        }
        return super.register();

    }

    public PreviewBridge setSaveEnabled(boolean yes) {
        this.options.saveEnabled = yes;
        return this;
    }

    /**
     * Same effect as setSaveEnabled; setStartIndex and start below are likewise plain forwards.
     */
    public PreviewBridge setCanLongClickSave(boolean yes) {
        return setSaveEnabled(yes);
    }

    public PreviewBridge setStartIndex(int position) {
        return setPosition(position);
    }

    public <T extends BasePreviewActivity> PreviewBridge start(Activity host, Class<T> clazz) {
        return startPreview(host, clazz);
    }

    /**
     * Requires position to lie within items; ArrayList.get throws IndexOutOfBoundsException
     * otherwise, for example before setMediaItems has run.
     */
    public MediaItem getCurrentItem() {
        return options.items.get(this.options.position);
    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge previewBridge, int position) {
        // If source or what it yields is null, the event is dropped; otherwise the target must be
        // an IPreviewSource.
        IPreviewSource dst = source != null ? (IPreviewSource) source.get() : null;
        if (null != dst) {
            dst.onPreviewPositionChanged(this, position);
        }
    }

    public PreviewBridge setPosition(int position) {
        options.position = position;
        return this;
    }

    public PreviewBridge setSourceView(View sourceView) {
        // Views that are not an ImageView, null included, use CENTER_CROP; a null view also gets
        // the centred default rect.
        return setSourceViewWithScale(sourceView, sourceView instanceof ImageView ? ((ImageView) sourceView).getScaleType() : ImageView.ScaleType.CENTER_CROP);
    }

    public PreviewBridge setSourceViewWithScale(View sourceView, ImageView.ScaleType scaleType) {
        options.sourceRect = computeViewRect(sourceView);
        options.scaleType = scaleType;
        return this;
    }

    public PreviewBridge setOriginView(View origin) {
        return setOriginViewWithScale(origin, origin instanceof ImageView ? ((ImageView) origin).getScaleType() : ImageView.ScaleType.CENTER_CROP);
    }

    public PreviewBridge setOriginViewWithScale(View origin, ImageView.ScaleType scaleType) {
        options.sourceRect = computeViewRect(origin);
        // startRect becomes the very same Rect object as sourceRect, so the preview starts from
        // the origin's bounds instead of the centred default.
        options.startRect = options.sourceRect;
        options.scaleType = scaleType;
        return this;
    }

    public PreviewBridge setMediaItems(List<MediaItem> previewItems) {
        // Null or empty lists are rejected with a RuntimeException before the current items are
        // touched.
        if (null == previewItems) throw new RuntimeException("invalid params");
        if (previewItems.size() <= 0) throw new RuntimeException("no preview item");
        // The contents are copied into the existing list, so later changes to the caller's list
        // are not seen here.
        options.items.clear();
        options.items.addAll(previewItems);
        return this;
    }
}
