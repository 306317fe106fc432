/*
 * Shows a mini-program QR code, fetched by id, inside a rounded clip. bindConfig stores the scale
 * and hands off to applyConfig. applyConfig sets the background, rotation, radius and alpha,
 * reports status 0, then requests the QR data. On success Glide decodes the returned buffer into
 * this view and reports 1 or 2. The corner radius and the view size meet in clipPath: whichever of
 * applyConfig or onSizeChanged runs second rebuilds it, and both draw overrides clip to it.
 */
package com.synolix.scaffold.template.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.MiniProgramQRCodeRsp;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.NumberUtil;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.template.IResourceLoadCallback;
import com.synolix.scaffold.template.entity.WidgetConfig;

public class TemplateQrImageView extends AppCompatImageView implements ITemplateView {
    /**
     * Multiplier from bindConfig applied to borderRadius. It stays 0 until bindConfig runs, so a
     * direct applyConfig call before then gives a square clip.
     */
    private float scale;

    public TemplateQrImageView(@NonNull Context context) {
        this(context, null);
    }

    public TemplateQrImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateQrImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * View-sized rectangle, null until the first onSizeChanged.
     */
    private RectF bounds;
    private final Path clipPath = new Path();
    float cornerRadius;

    /**
     * Rebuilt from onSizeChanged and whenever a config sets cornerRadius after layout.
     */
    private void updateClipPath() {
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
    }


    @Override
    public void bindConfig(WidgetConfig widget, IResourceLoadCallback callback, float v) {
        // Stored before applyConfig because applyConfig reads it to scale the radius.
        this.scale = v;
        applyConfig(widget, callback);
    }

    @Override
    public void applyConfig(WidgetConfig conf, IResourceLoadCallback callback) {
        // An unparsable color makes Color.parseColor throw IllegalArgumentException; it is caught
        // and the previous background stays.
        if (Kits.NonEmpty.check(conf.bgColor)) {
            try {
                this.setBackgroundColor(Color.parseColor(conf.bgColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setRotation(conf.rotate);
        // Example: borderRadius 8 at scale 2.5 gives a 20px radius.
        cornerRadius = conf.borderRadius * scale;
        // Before the first layout there is no rectangle to round; onSizeChanged later builds the
        // path with this stored radius.
        if (bounds != null) {
            updateClipPath();
        }
        float opacity = conf.opacity;
        // The negated test also catches NaN, so 0, negatives and NaN all become fully opaque; for
        // example, opacity 0 gives alpha 1.0.
        if (!(opacity > 0)) {
            opacity = 1.0f;
        }
        setAlpha(opacity);

        if (callback != null) {
            // Status 0 is reported before the request; 1 and 2 come later from the Glide listener.
            callback.onLoadStatus(0);
        }
        // conf.con carries the id as text and is parsed to a long for the request.
        OcLiveApi.getMiniProgramQrCodeByOcId(NumberUtil.parseLongOrDefault(conf.con, 0L))
                .compose(RxThreadUtil.threadTransformer())
                .subscribe(new ArkObserver<MiniProgramQRCodeRsp>() {
                    @Override
                    public void onSuccess(MiniProgramQRCodeRsp rsp) {
                        // rsp.buffer is handed to Glide as the model, decoded, scaled with
                        // fitCenter and set as this view's image.
                        Glide.with(TemplateQrImageView.this.getContext())
                                .load(rsp.buffer)
                                .fitCenter()
                                .addListener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        if (callback != null) {
                                            callback.onLoadStatus(2);
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (callback != null) {
                                            callback.onLoadStatus(1);
                                        }
                                        // Returning false, here and in onLoadFailed, lets Glide
                                        // carry on with its own handling of the view target.
                                        return false;
                                    }
                                })
                                .into(TemplateQrImageView.this);
                    }
                });
        // Redraws at once with the new background, rotation and alpha; the QR image arrives later
        // through Glide.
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
        // Clipping in draw covers the background as well as the image, and restoreToCount removes
        // the clip so it does not carry into drawing after this view.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds follow the view's full size, so the rounded path matches the current layout after
        // every resize.
        bounds = new RectF(0, 0, w, h);
        updateClipPath();
    }
}
