/*
 * Lays out and renders one template inside a clipped, round-cornered frame. loadTemplate is the
 * entry point: it resolves the template type and size, sizes this view and an inner DragableView,
 * then adds one widget view per content entry. NORMAL templates are scaled by a single factor and
 * may scroll or shrink to fit. REPEAT and STICKER templates keep their native pixel size, and the
 * inner view is scaled down to fit. Every image load shares loadCallback, which counts pending
 * loads in pendingCount and hasError, so OnResourceLoadCallback fires once a batch starts and
 * again when the count drops back to zero; captureBitmap and the filter and selection helpers work
 * on the children that loadTemplate added.
 */
package com.synolix.scaffold.template.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.template.IResourceLoadCallback;
import com.synolix.scaffold.template.ResourceLoadHelper;
import com.synolix.scaffold.template.TemplateUtil;
import com.synolix.scaffold.template.entity.TemplateEntity;
import com.synolix.scaffold.template.entity.TemplateType;
import com.synolix.scaffold.template.entity.WidgetConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 管理ITemplateView
 */
public class TemplateEditView extends FrameLayout {
    /**
     * Space available to the template, in px. It is taken from the measured size on the first load
     * or when updateByPadding is true, so this view must already be measured; if it is still zero,
     * loadTemplate stops before adding any children.
     */
    private int maxHeight;
    private int maxWidth;

    private DragableView dragView;

    /**
     * For NORMAL templates this is px per template unit and is passed to every widget's
     * bindConfig; for REPEAT and STICKER it is reset to 1, because that scaling is applied to
     * dragView instead.
     */
    private float scale = 1f;                             // 缩放比例
    private int scaleMode = SCALE_MODE.NONE;            // 缩放模式
    private OnWidgetClickCallback widgetClickCallback;
    private OnRenderCallback renderCallback;
    private OnResourceLoadCallback resourceLoadCallback;
    private boolean editable;

    /**
     * Number of image loads still pending for the current template. -1 means none has started yet;
     * both fields are recreated by every loadTemplate call, so callbacks from an earlier template
     * write to objects that are no longer in use.
     */
    private AtomicInteger pendingCount;
    private AtomicBoolean hasError;

    /**
     * Set in onSizeChanged to the full view bounds, and combined with radii in dispatchDraw.
     */
    private RectF clipRect;
    private float leftTopRadius = 0f;
    private float rightTopRadius = 0f;
    private float leftBottomRadius = 0f;
    private float rightBottomRadius = 0f;
    private Path clipPath = new Path();
    /**
     * Path.addRoundRect reads this as four x/y radius pairs: top-left, top-right, bottom-right,
     * bottom-left. Each pair gets the same value, so every corner is a circular arc.
     */
    private float[] radii = new float[8];

    public TemplateEditView(Context context) {
        this(context, null);
    }

    public TemplateEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 状态：0 开始加载，1 加载成功，2 加载失败
    private final IResourceLoadCallback loadCallback = new IResourceLoadCallback() {
        @Override
        public void onLoadStatus(int stage) {
            // Guards against callbacks arriving before the first loadTemplate has created the
            // counters.
            if (pendingCount == null || hasError == null) {
                return;
            }
            // Stage 0 adds a pending load and stage 1 or 2 removes one. For example, start, start,
            // fail and ok take the count 1, 2, 1, 0, which gives onLoadFinish(true). A finish
            // reported before the next start also reaches 0 and fires onLoadFinish at that point.
            switch (stage) {
                case 0:
                    // The -1 sentinel makes onLoadStart fire only for the first start after a
                    // loadTemplate call; once the count is 0, later starts just increment it.
                    if (pendingCount.get() == -1) {
                        pendingCount.set(0);
                        if (resourceLoadCallback != null) {
                            resourceLoadCallback.onLoadStart();
                        }
                    }
                    pendingCount.incrementAndGet();
                    break;
                case 2:
                    hasError.set(true);
                    // fall through
                case 1:
                    if (pendingCount.decrementAndGet() == 0) {
                        if (resourceLoadCallback != null) {
                            resourceLoadCallback.onLoadFinish(hasError.get());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Copies the four corner fields into radii and requests a redraw. postInvalidate may be called
     * from any thread, and the new radii take effect when the clip path is rebuilt on the next
     * draw.
     */
    private void updateRadii() {
        radii[0] = radii[1] = leftTopRadius;
        radii[2] = radii[3] = rightTopRadius;
        radii[4] = radii[5] = rightBottomRadius;
        radii[6] = radii[7] = leftBottomRadius;
        postInvalidate();
    }

    /**
     * Turns on anti-aliasing and bitmap filtering for everything drawn through the canvas, which
     * smooths the rounded clip edge and any scaled bitmaps.
     */
    private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The clip path is rebuilt on every draw, so radius changes and size changes need no extra
        // bookkeeping. This relies on clipRect having been set by onSizeChanged.
        clipPath.reset();
        clipPath.addRoundRect(clipRect, radii, Path.Direction.CW);
        canvas.setDrawFilter(drawFilter);
        // Save and restoreToCount limit the rounded clip to the children, so the clip is gone
        // after this view finishes drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * 应用颜色滤镜
     */
    public void applyColorFilter(ColorFilter filter) {
        // Needs dragView, so a template must have been loaded. Only sticker and repeat-watermark
        // children take the filter; other widget views are skipped.
        int childCount = dragView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = dragView.getChildAt(i);
            if (childView instanceof TemplateStickerView) {
                ((TemplateStickerView) childView).applyColorFilter(filter);
            }
            if (childView instanceof TemplateRepeatWaterMarkView) {
                ((TemplateRepeatWaterMarkView) childView).applyColorFilter(filter);
            }
        }
    }

    /**
     * 隐藏选择框视图
     */
    public void hideSelectionViews() {
        // Selection frames are hidden with GONE and a sticker hides its own selection outline.
        // Nothing here shows them again.
        int childCount = dragView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = dragView.getChildAt(i);
            if (childView instanceof SelectableView) {
                childView.setVisibility(GONE);
            } else if (childView instanceof TemplateStickerView) {
                ((TemplateStickerView) childView).getStickerView().setSelectionHidden(true);
            }
        }
    }

    /**
     * Reports the start and end of each batch of image loads, as driven by loadCallback.
     */
    public interface OnResourceLoadCallback {
        void onLoadStart();

        void onLoadFinish(boolean hasError);
    }

    /**
     * 资源加载完成回调
     */
    public void setResourceLoadCallback(OnResourceLoadCallback callback) {
        this.resourceLoadCallback = callback;
    }

    /**
     * 获取缩放比例
     */
    public float getScale() {
        return scale;
    }

    /**
     * 获取当前模式
     */
    public int getScaleMode() {
        return scaleMode;
    }

    /**
     * 获取当前渲染的位图对象
     */
    public Bitmap captureBitmap() {
        // Selection frames are hidden first so they are not captured, and they stay hidden
        // afterwards.
        hideSelectionViews();
        // View.draw does not apply the view's own scaleX and scaleY, so the bitmap has dragView's
        // layout size, that is the template size times scale. A zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(dragView.getWidth(), dragView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        dragView.draw(canvas);
        // Shrinks the capture back to template units. For example, an 800-unit template at scale 2
        // is drawn 1600 px wide and scaled by 0.5 back to 800; when scale is 1 or less, the
        // capture is returned unchanged.
        if (scale > 1f) {
            float invertSx = 1f / scale;
            float invertSy = 1f / scale;
            Bitmap resultBitmap = ImageUtil.scaleBitmap(bitmap, invertSx, invertSy);
            bitmap.recycle();
            return resultBitmap;
        }
        return bitmap;
    }

    /**
     * Template size times scale, in px; it becomes the layout size of dragView.
     */
    protected int containerHeight;
    protected int containerWidth;

    /**
     * 加载模版
     */
    public void loadTemplate(final TemplateEntity model, final String source, boolean updateByPadding) {
        // A null model or an unknown type leaves the existing children in place; an unknown type
        // also shows a toast.
        if (model == null) {
            return;
        }
        TemplateType type = TemplateType.ofType(model.type);
        if (type == null) {
            Kits.ToastUtil.show("不支持的模版类型");
            return;
        }
        // Starts a new load batch and clears all views before any size checks, so an early return
        // below leaves this view empty.
        pendingCount = new AtomicInteger(-1);
        hasError = new AtomicBoolean(false);
        removeAllViews();
        if (TemplateType.REPEAT == type || TemplateType.STICKER == type) {
            if (Kits.Empty.ofString(source)) {
                return;
            }
            // REPEAT and STICKER templates take their size from the source image when none is
            // stored. mSizeSet lets the second pass skip this step.
            if (model.height <= 0 || model.width <= 0 || !model.mSizeSet) {
                // 重复水印、使用背景贴纸，高度和宽度需要计算
                if (source.startsWith("http") || source.startsWith("https")) {
                    // For a remote source, the bitmap is fetched only to read its size. The method
                    // returns now and runs again from the target once the size is known.
                    Glide.with(this)
                            .asBitmap()
                            .load(source)
                            .addListener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    if (loadCallback != null) {
                                        loadCallback.onLoadStatus(1);
                                    }
                                    // Returning false lets Glide continue and deliver the bitmap
                                    // to the target below.
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    if (loadCallback != null) {
                                        // A failed fetch counts as one load that started and
                                        // failed, which sets hasError; the template is not laid
                                        // out, because the target never receives a bitmap.
                                        loadCallback.onLoadStatus(0);
                                        loadCallback.onLoadStatus(2);
                                    }
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // Stores the measured size on the model, so the recursive call
                                    // skips the size lookup and lays the template out.
                                    model.width = resource.getWidth();
                                    model.height = resource.getHeight();
                                    model.mSizeSet = true;
                                    loadTemplate(model, source, updateByPadding);
                                }
                            });
                    return;
                } else {
                    // With inJustDecodeBounds, decodeFile reads only the image header to fill
                    // outWidth and outHeight; no pixels are decoded.
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(source, opts);
                    model.width = opts.outWidth;
                    model.height = opts.outHeight;
                    model.mSizeSet = true;
                }
            }
        }
        float widgetWidth = model.width;
        float widgetHeight = model.height;
        scale = 1f;
        // maxWidth and maxHeight are reused across loads unless updateByPadding asks for them to
        // be measured again.
        if (updateByPadding || this.maxHeight <= 0 || this.maxWidth <= 0) {
            this.maxHeight = getMeasuredHeight();
            this.maxWidth = getMeasuredWidth();
        }
        Log.d("DragableView", "maxWidth:" + maxWidth + " maxHeight:" + maxHeight);
        ViewGroup.LayoutParams selfParms = getLayoutParams();
        // A landscape or square template is scaled to fill maxHeight, and a portrait one to fill
        // maxWidth. For example, an 800x600 template with maxHeight 1200 gets scale 2 and a
        // 1600x1200 container.
        if (TemplateType.NORMAL == type) {
            if (widgetWidth >= widgetHeight) {
                scale = 1f * maxHeight / widgetHeight;
            } else {
                scale = 1f * maxWidth / widgetWidth;
            }
            containerWidth = (int) (scale * widgetWidth);
            containerHeight = (int) (scale * widgetHeight);
            // A zero container or zero maximum stops the load here, after the old children have
            // already been removed.
            if (containerHeight == 0 || containerWidth == 0) {
                return;
            }
            if (maxHeight == 0) {
                return;
            }
            if (maxWidth == 0) {
                return;
            }
            // This view always takes the full maxWidth. With SCALE_WIDTH, a container wider than
            // maxWidth sets the height to match the shrunken content: 1000 * 1200 / 1600 = 750.
            // Otherwise the height wraps a shorter container, or fills the parent when the
            // container is at least maxHeight.
            selfParms.width = maxWidth;
            if (scaleMode == SCALE_MODE.SCALE_WIDTH && containerWidth > maxWidth) {
                selfParms.height = maxWidth * containerHeight / containerWidth;
            } else {
                if (containerHeight < maxHeight) {
                    selfParms.height = containerHeight;
                } else {
                    selfParms.height = LayoutParams.MATCH_PARENT;
                }
            }
        } else if (TemplateType.REPEAT == type || TemplateType.STICKER == type) {
            // Sizes this view to the largest box with the image's aspect ratio that fits inside
            // the maximum. For example, a 2000x1000 image in 1000x1000 gives ratios 0.5 and 1.0,
            // so the view is 1000x500.
            scale = 1f;
            containerWidth = (int) widgetWidth;
            containerHeight = (int) widgetHeight;
            if (containerHeight == 0 || containerWidth == 0) {
                return;
            }
            if (maxHeight == 0) {
                return;
            }
            if (maxWidth == 0) {
                return;
            }
            float wScale = maxWidth * 1f / containerWidth;
            float hScale = maxHeight * 1f / containerHeight;
            float result = Math.min(wScale, hScale);
            selfParms.width = (int) (containerWidth * result);
            selfParms.height = (int) (containerHeight * result);
        }
        requestLayout();

        removeAllViews();
        Log.d("DragableView", "measureW:" + getMeasuredWidth() + " measureHeight:" + getMeasuredHeight());
        Log.d("DragableView", "containerW:" + containerWidth + "containerH: " + containerHeight + " mScale:" + scale);
        // A new DragableView is created on every load. Its background defaults to white, and an
        // unparseable bgColor falls back to white because parseColor throws.
        dragView = new DragableView(getContext());
        dragView.setClickable(true);
        int bgColor = Kits.Res.getColor(R.color.white);
        if (Kits.NonEmpty.ofString(model.bgColor)) {
            try {
                bgColor = Color.parseColor(model.bgColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dragView.setBackgroundColor(bgColor);
        // Lets children draw outside their own bounds inside dragView.
        dragView.setClipChildren(false);

        LayoutParams params = new LayoutParams(containerWidth, containerHeight);
        boolean verticalScroll = false;
        boolean horizontalScroll = false;
        if (TemplateType.NORMAL == type) {
            // The pivot is the left edge at mid-height. Together with START|CENTER_VERTICAL
            // gravity, the shrunken content stays vertically centred: a 1200 px tall container at
            // 0.625 becomes 750 px, which matches this view's 750 px height.
            dragView.setPivotX(0);
            dragView.setPivotY(containerHeight / 2f);
            if (scaleMode == SCALE_MODE.SCALE_WIDTH) {
                if (containerWidth > maxWidth) {
                    dragView.setEnableDrag(false);
                    // Shrinks content wider than maxWidth to fit it exactly, for example 1000 /
                    // 1600 = 0.625, and turns dragging off. Without SCALE_WIDTH the content keeps
                    // scale 1 and can be dragged instead.
                    float selfScale = maxWidth * 1f / containerWidth;
                    dragView.setScaleX(selfScale);
                    dragView.setScaleY(selfScale);
                } else {
                    dragView.setEnableDrag(true);
                }
            } else {
                dragView.setEnableDrag(true);
                dragView.setScaleX(1);
                dragView.setScaleY(1);
            }
            // Overflow becomes a scroll range. For example, 1600 - 1000 gives 600 px horizontally,
            // and horizontal overflow takes precedence over vertical overflow.
            if (containerWidth > maxWidth) {
                horizontalScroll = true;
                dragView.setMaxHorizontalScroll(containerWidth - maxWidth);
                params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            } else {
                if (containerHeight > maxHeight) {
                    verticalScroll = true;
                    dragView.setMaxVerticalScroll(containerHeight - maxHeight);
                    params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                } else {
                    params.gravity = Gravity.CENTER;
                }
            }
        } else if (TemplateType.REPEAT == type || TemplateType.STICKER == type) {
            // Uses the same fit ratio as this view's own size, pivoted at the top-left. The
            // native-size dragView therefore exactly covers the area, and dragging is disabled.
            dragView.setEnableDrag(false);
            float wScale = maxWidth * 1f / containerWidth;
            float hScale = maxHeight * 1f / containerHeight;
            float result = Math.min(wScale, hScale);
            dragView.setPivotX(0);
            dragView.setPivotY(0);
            dragView.setScaleX(result);
            dragView.setScaleY(result);
            params.gravity = Gravity.START | Gravity.TOP;
        }
        // Runs before dragView is attached and before any widgets are added, and passes the scroll
        // flags chosen above.
        if (renderCallback != null) {
            renderCallback.onRender(model, verticalScroll, horizontalScroll);
        }
        addView(dragView, params);

        // 绑定背景图
        if (Kits.NonEmpty.ofString(model.bgImg)) {
            // The background image fills the container and is the first child of dragView, so
            // every widget draws above it. Its load is counted by loadCallback.
            ImageView bgImageView = new ImageView(getContext());
            bgImageView.setAdjustViewBounds(true);
            dragView.addView(bgImageView, new LayoutParams(containerWidth, containerHeight));
            // An opacity of 0 or below is treated as unset and shown fully opaque.
            bgImageView.setAlpha(model.opacity > 0 ? model.opacity : 1f);
            ResourceLoadHelper.loadImage(bgImageView, model.bgImg, loadCallback);
        }

        List<WidgetConfig> widgetModels = model.content;
        // Extra px added around each selection frame; only NORMAL templates use it.
        int widgetHeaderPadding = Kits.Dimens.dpToPx(2f);
        if (TemplateType.STICKER == type) {
            if (Kits.NonEmpty.ofList(widgetModels)) {
                // Only the first content entry is used for stickers and repeat watermarks. It gets
                // the source image and fills the whole container.
                WidgetConfig compModel = widgetModels.get(0);
                if (compModel != null) {
                    TemplateStickerView view = new TemplateStickerView(getContext());
                    view.setBgImg(source);
                    view.setTag(view);
                    view.bindConfig(compModel, loadCallback, scale);
                    dragView.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
            }
        } else if (TemplateType.REPEAT == type) {
            if (Kits.NonEmpty.ofList(widgetModels)) {
                WidgetConfig compModel = widgetModels.get(0);
                if (compModel != null) {
                    TemplateRepeatWaterMarkView view = new TemplateRepeatWaterMarkView(getContext());
                    view.setBgImg(source);
                    view.setTag(view);
                    view.bindConfig(compModel, loadCallback, scale);
                    dragView.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
            }
        } else if (TemplateType.NORMAL == type) {
            if (Kits.NonEmpty.ofList(widgetModels)) {
                List<SelectableView> deferredViews = new ArrayList<>();
                for (int i = 0; i < widgetModels.size(); i++) {
                    WidgetConfig compModel = widgetModels.get(i);
                    // Entries for which createWidgetView returns null are skipped. Each view's tag
                    // holds its config, and the click listener reads the config back from that
                    // tag.
                    View view = TemplateUtil.createWidgetView(getContext(), compModel);
                    if (view != null) {
                        view.setTag(compModel);
                        // A widget is interactive only when the whole view is editable and the
                        // entry allows editing; every other widget is disabled.
                        if (editable && compModel.ableEdit) {
                            // 如果可编辑，绑定点击事件
                            view.setEnabled(true);
                            view.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (widgetClickCallback != null) {
                                        widgetClickCallback.onWidgetClick(v, (WidgetConfig) v.getTag());
                                    }
                                }
                            });
                            SelectableView selectableImageView = new SelectableView(getContext());
                            selectableImageView.setTag(compModel);
                            // The selection frame is bound without a load callback, so it adds
                            // nothing to the pending count.
                            selectableImageView.bindConfig(compModel, null, scale);
                            deferredViews.add(selectableImageView);

                        } else {
                            view.setEnabled(false);
                        }
                        ((ITemplateView) view).bindConfig(compModel, loadCallback, scale);
                        // The widget is bound through ITemplateView, so every view that
                        // createWidgetView returns must implement it.
                        dragView.addView(view, TemplateUtil.createLayoutParams(compModel, scale));
                    }
                }

                // 选择框最后添加，位于其他控件之上
                if (Kits.NonEmpty.ofList(deferredViews)) {
                    for (int i = 0; i < deferredViews.size(); i++) {
                        SelectableView selectableImageView = deferredViews.get(i);
                        // Each frame is placed from the same config and scale as its widget,
                        // padded by widgetHeaderPadding.
                        dragView.addView(selectableImageView, TemplateUtil.createPaddedLayoutParams((WidgetConfig) selectableImageView.getTag(), scale, widgetHeaderPadding, 0));
                    }
                }
            }
        }
    }

    /**
     * Only SCALE_WIDTH changes behaviour in loadTemplate; NONE, or any other value, gives the
     * unshrunk layout.
     */
    public interface SCALE_MODE {
        int NONE = 16;                  // 不缩放

        /**
         * 按照容器的宽缩放
         */
        int SCALE_WIDTH = 1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recreated on every size change, so the clip follows the current bounds.
        clipRect = new RectF(0f, 0f, w, h);
    }

    /**
     * 设置是否可编辑
     */
    public void setEditable(boolean editable) {
        // Read only while loadTemplate builds widgets, so it must be set before loading.
        this.editable = editable;
    }

    /**
     * 左下圆角
     */
    public void setLeftBottomRadius(float leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
        updateRadii();
    }

    /**
     * 左上圆角
     */
    public void setLeftTopRadius(float leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        updateRadii();
    }

    /**
     * 设置控件点击回调
     */
    public void setOnWidgetClickCallback(OnWidgetClickCallback widgetClickCallback) {
        this.widgetClickCallback = widgetClickCallback;
    }

    /**
     * 渲染回调
     */
    public void setOnRenderCallback(OnRenderCallback onRenderCallback) {
        this.renderCallback = onRenderCallback;
    }

    /**
     * Set the background's radius
     *
     * @param radius The radius uses px as its unit
     */
    public void setRadius(float radius) {
        leftTopRadius = radius;
        rightTopRadius = radius;
        leftBottomRadius = radius;
        rightBottomRadius = radius;
        updateRadii();
    }

    /**
     * Set the background's right bottom radius
     *
     * @param rightBottomRadius The radius uses px as its unit
     */
    public void setRightBottomRadius(float rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
        updateRadii();
    }

    /**
     * Set the background's right top radius
     *
     * @param rightTopRadius The radius uses px as its unit
     */
    public void setRightTopRadius(float rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
        updateRadii();
    }

    /**
     * 设置缩放模式
     */
    public void setScaleMode(final int scaleMode) {
        // Read only by loadTemplate, so it affects the next load, not the current layout.
        this.scaleMode = scaleMode;
    }

    /**
     * Fired only for widgets that were made interactive; receives the clicked view and the config
     * stored in its tag.
     */
    public interface OnWidgetClickCallback {
        /**
         * 控件点击回调
         */
        void onWidgetClick(View view, WidgetConfig model);
    }

    /**
     * Called on every layout pass of loadTemplate, so a host can set up scrolling for the new
     * template.
     */
    public interface OnRenderCallback {
        /**
         * 渲染回调
         */
        void onRender(TemplateEntity templateModel, boolean verticalScroll, boolean horizontalScroll);
    }
}
