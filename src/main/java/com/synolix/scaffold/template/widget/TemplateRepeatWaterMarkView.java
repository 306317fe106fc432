/*
 * Layers a tiled watermark over a source image inside one frame. The inflated layout supplies two
 * image views. The one found as iv_src gets the image named by bgImg, and the one found as
 * iv_watermark gets the image at conf.con as a repeating background. setBgImg has to be called
 * before applyConfig, since applyConfig reads bgImg when it starts loading. applyColorFilter tints
 * the tiled drawable once it exists.
 */
package com.synolix.scaffold.template.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.synolix.scaffold.R;
import com.synolix.scaffold.template.IResourceLoadCallback;
import com.synolix.scaffold.template.ResourceLoadHelper;
import com.synolix.scaffold.template.entity.WidgetConfig;

public class TemplateRepeatWaterMarkView extends FrameLayout implements ITemplateView {

    /**
     * Holds the repeating tile as its background, not as its image content.
     */
    private final ImageView watermarkView;
    private final ImageView srcView;

    public TemplateRepeatWaterMarkView(@NonNull Context context) {
        this(context, null);
    }

    public TemplateRepeatWaterMarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateRepeatWaterMarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflate flag attaches the layout to this frame, so both image views become children
        // here.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.template_repeat_watermark_item_layout, this, true);
        watermarkView = root.findViewById(R.id.iv_watermark);
        srcView = root.findViewById(R.id.iv_src);
        // Lets children draw beyond their own bounds instead of being clipped to them.
        setClipChildren(false);
    }

    @Override
    public void bindConfig(WidgetConfig widget, IResourceLoadCallback callback, float v) {
        // The scale argument is not used here; tiling works in the bitmap's own pixels.
        applyConfig(widget, callback);
    }

    @Override
    public void applyConfig(WidgetConfig conf, IResourceLoadCallback callback) {
        // This load also receives callback, so the callback can hear from two loads per call.
        ResourceLoadHelper.loadImage(srcView, bgImg, callback);
        // Loads conf.con as a Bitmap because tiling needs a BitmapDrawable whose shader repeats
        // the pixels.
        Glide.with(this)
                .asBitmap()
                .load(conf.con)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadStatus(2);
                        }
                        // Returning false, here and in onResourceReady, lets Glide still deliver
                        // the result to the target below.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadStatus(1);
                        }
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Log.d("TemplateRepeat", "bitmap density: " + resource.getDensity());
                        // Each load makes a fresh drawable that replaces the previous tile, and
                        // applyColorFilter later works on this latest one.
                        tiledDrawable = new BitmapDrawable(resource);
                        tiledDrawable.mutate();
                        // Keeps the bitmap at its own density, so each tile is drawn at its pixel
                        // size rather than rescaled for the screen.
                        tiledDrawable.setTargetDensity(resource.getDensity());
                        // REPEAT on both axes fills the whole view; for example, a 100x100 tile on
                        // a 300x200 view draws 3 by 2 copies.
                        tiledDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                        watermarkView.setBackground(tiledDrawable);
                    }
                });
    }

    private BitmapDrawable tiledDrawable;

    public void applyColorFilter(ColorFilter colorFilter) {
        // Does nothing until the first bitmap has arrived.
        if (tiledDrawable != null) {
            tiledDrawable.mutate();
            tiledDrawable.setColorFilter(colorFilter);
            tiledDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // Setting the background again makes the view pick up the filtered drawable.
            watermarkView.setBackground(tiledDrawable);
        }
    }

    /**
     * Read only when applyConfig starts; a later change has no effect until the next applyConfig.
     */
    private String bgImg;

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }
}
