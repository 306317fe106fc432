/*
 * Displays one image widget of a template, clipped to a rounded rectangle. bindConfig stores the
 * scale and then calls applyConfig, which sets the background colour, opacity, rotation and corner
 * radius, and loads the image. In bokeh mode the same image is loaded twice: a faint copy shows
 * underneath the full image. onSizeChanged and applyConfig both rebuild the clip path, whichever
 * runs last, and both draw and dispatchDraw clip to it.
 */
package com.synolix.scaffold.template.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.template.IResourceLoadCallback;
import com.synolix.scaffold.template.ResourceLoadHelper;
import com.synolix.scaffold.template.entity.WidgetConfig;

public class TemplateImageView extends FrameLayout implements ITemplateView {
    /**
     * Stored by bindConfig; nothing in this file reads it afterwards.
     */
    private WidgetConfig widgetConfig;
    private float scale;
    private final ImageView bgView;
    private final ImageView srcView;
    private RectF clipRect;
    /**
     * borderRadius times scale, in px. It is stored so that onSizeChanged can rebuild the path at
     * the new size.
     */
    private float cornerRadius;
    private final Path clipPath = new Path();

    public TemplateImageView(Context context) {
        this(context, null);
    }

    public TemplateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout to this view, which provides the two image views used
        // below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.template_image_item_layout, this, true);
        bgView = view.findViewById(R.id.iv_bg);
        srcView = view.findViewById(R.id.iv_src);
        setClipChildren(false);
    }

    private void updateClipPath() {
        clipPath.reset();
        // Uses the same radius on both axes, so all four corners are circular arcs.
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
    }

    @Override
    public void bindConfig(WidgetConfig model, IResourceLoadCallback callback, float scale) {
        widgetConfig = model;
        // Must be set before applyConfig, which multiplies borderRadius by it.
        this.scale = scale;
        applyConfig(model, callback);
    }

    @Override
    public void applyConfig(WidgetConfig model, IResourceLoadCallback callback) {
        if (Kits.NonEmpty.ofString(model.bgColor)) {
            try {
                int color = Color.parseColor(model.bgColor);
                setBackgroundColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cornerRadius = model.borderRadius * scale;
        // Before the first layout there are no bounds to clip to; onSizeChanged builds the path
        // then.
        if (clipRect != null) {
            updateClipPath();
        }
        setAlpha(model.opacity > 0 ? model.opacity : 1f);
        String con = model.con;
        // Bokeh shows the image at 10% alpha in bgView with the full image in srcView on top; the
        // plain mode uses bgView alone at full alpha.
        if (model.isBokeh) {
            bgView.setVisibility(VISIBLE);
            bgView.setAlpha(0.1f);
            srcView.setVisibility(VISIBLE);
            // 加载背景图片
            // 加载src图片
            ResourceLoadHelper.loadImage(bgView, con, callback);
            // Each loadImage call reports to the callback separately, so bokeh mode adds two loads
            // to the host's pending count.
            ResourceLoadHelper.loadImage(srcView, con, callback);
        } else {
            bgView.setVisibility(VISIBLE);
            bgView.setAlpha(1f);
            srcView.setVisibility(GONE);
            ResourceLoadHelper.loadImage(bgView, con, callback);
        }
        // Rotation and alpha apply to the whole widget, including its background.
        setRotation(model.rotate);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clips the children, meaning both image views.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping in draw as well keeps the background colour set by setBackgroundColor inside
        // the rounded corners.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Follows the new size so the clip always covers the current bounds.
        clipRect = new RectF(0, 0, w, h);
        updateClipPath();
    }
}
