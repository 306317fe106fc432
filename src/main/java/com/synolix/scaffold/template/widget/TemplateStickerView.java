/*
 * Places the image at conf.con as a sticker on a sticker canvas laid over a source image. The
 * constructor inflates the layout, finds the StickerView and the source ImageView, and gives the
 * canvas a rotate icon. applyConfig loads bgImg into the source view and conf.con into a Drawable
 * that becomes a DrawableSticker; the callback hears from both loads. The loaded drawable is kept
 * so applyColorFilter can tint it later, and getStickerView exposes the canvas to callers.
 */
package com.synolix.scaffold.template.widget;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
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
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.template.IResourceLoadCallback;
import com.synolix.scaffold.template.ResourceLoadHelper;
import com.synolix.scaffold.template.entity.WidgetConfig;
import com.synolix.scaffold.template.widget.sticker.BitmapStickerIcon;
import com.synolix.scaffold.template.widget.sticker.DrawableSticker;
import com.synolix.scaffold.template.widget.sticker.StickerView;
import com.synolix.scaffold.template.widget.sticker.ZoomIconEvent;

import java.util.Arrays;

public class TemplateStickerView extends FrameLayout implements ITemplateView {

    private final ImageView srcView;

    public TemplateStickerView(@NonNull Context context) {
        this(context, null);
    }

    public TemplateStickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateStickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.template_sticker_item_layout, this, true);
        stickerView = root.findViewById(R.id.stickview);
        srcView = root.findViewById(R.id.iv_src);
        // 3 = icon gravity
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(Kits.Res.getDrawable(R.drawable.ic_template_rotate), 3);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        // Arrays.asList gives a fixed-size list holding just this icon.
        this.stickerView.setIcons(Arrays.asList(zoomIcon));
        // A transparent backdrop keeps the source image below visible through the sticker canvas.
        this.stickerView.setBackgroundColor(Kits.Res.getColor(R.color.transparent));
        this.stickerView.setLocked(false);
        this.stickerView.setConstrained(true);

        setClipChildren(false);
    }

    @Override
    public void bindConfig(WidgetConfig widget, IResourceLoadCallback callback, float v) {
        // The scale argument is not used here.
        applyConfig(widget, callback);
    }

    /**
     * The same object is passed to the sticker, so tinting it here changes what the sticker draws.
     */
    private Drawable drawable;
    private DrawableSticker sticker;

    @Override
    public void applyConfig(WidgetConfig conf, IResourceLoadCallback callback) {
        // setBgImg must come first, because bgImg is read here when the load starts.
        ResourceLoadHelper.loadImage(srcView, bgImg, callback);
        Glide.with(this)
                .asDrawable()
                .load(conf.con)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadStatus(1);
                        }
                        // Returning false, here and in onLoadFailed, lets Glide carry on and hand
                        // the result to the target below.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadStatus(2);
                        }
                        return false;
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        TemplateStickerView.this.drawable = resource;
                        // Each successful load creates and adds a new sticker; earlier stickers
                        // are not removed here, and the field keeps only the latest.
                        TemplateStickerView.this.sticker = new DrawableSticker(resource);
                        TemplateStickerView.this.stickerView.addSticker(sticker);
                    }
                });
    }

    public void applyColorFilter(ColorFilter colorFilter) {
        // Does nothing before the image has loaded.
        if (drawable != null) {
            // mutate gives the drawable its own state, so the filter does not reach other
            // drawables that share it.
            drawable.mutate();
            drawable.setColorFilter(colorFilter);
            // The drawable is drawn by the sticker rather than by a view, so the canvas is asked
            // to redraw; postInvalidate also works off the UI thread.
            stickerView.postInvalidate();
        }
    }

    public StickerView getStickerView() {
        return stickerView;
    }

    private StickerView stickerView;

    private String bgImg;

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }
}
