/*
 * Shows the image named by conf.con, with background color, rotation, alpha and rounded clipping
 * taken from a WidgetConfig. bindConfig stores the scale, then applyConfig applies the styling and
 * hands the image load to ResourceLoadHelper with the caller's callback. onSizeChanged builds the
 * clip path from the view size and the stored radius, and both draw overrides clip to it.
 */
package com.synolix.scaffold.template.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.template.IResourceLoadCallback;
import com.synolix.scaffold.template.ResourceLoadHelper;
import com.synolix.scaffold.template.entity.WidgetConfig;

public class TemplateWaterMarkImageView extends AppCompatImageView implements ITemplateView {

    public TemplateWaterMarkImageView(@NonNull Context context) {
        this(context, null);
    }

    public TemplateWaterMarkImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateWaterMarkImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read by applyConfig to scale the radius; it stays 0 until bindConfig runs.
     */
    private float scale;

    private RectF bounds;
    private final Path clipPath = new Path();
    float cornerRadius;

    private void updateClipPath() {
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
    }

    @Override
    public void bindConfig(WidgetConfig widget, IResourceLoadCallback callback, float v) {
        this.scale = v;
        applyConfig(widget, callback);
    }

    @Override
    public void applyConfig(WidgetConfig conf, IResourceLoadCallback callback) {
        if (Kits.NonEmpty.check(conf.bgColor)) {
            try {
                // A bad color string is caught and the previous background stays.
                this.setBackgroundColor(Color.parseColor(conf.bgColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setRotation(conf.rotate);
        // Example: borderRadius 6 at scale 2 gives 12px, which the path picks up at the next
        // onSizeChanged.
        cornerRadius = conf.borderRadius * scale;
        float opacity = conf.opacity;
        // NaN, 0 and negative values all become 1.0, fully opaque.
        if (!(opacity > 0)) {
            opacity = 1.0f;
        }
        setAlpha(opacity);

        // An empty con skips the load, so the previous image stays and the callback is not called
        // from here.
        if (Kits.NonEmpty.check(conf.con)) {
            ResourceLoadHelper.loadImage(this, conf.con, callback);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping in draw also rounds the background color, and restoreToCount removes the clip
        // afterwards.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds = new RectF(0, 0, w, h);
        updateClipPath();
    }
}
