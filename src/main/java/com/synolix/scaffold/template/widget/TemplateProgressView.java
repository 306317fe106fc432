/*
 * Renders a template progress widget as a seek bar whose shapes come from the widget config.
 * bindConfig stores the scale and applyConfig builds the drawables with it. The track and fill are
 * sized from the config height, and the round thumb has the same diameter. The progress value
 * comes from the config text on a 0 to 100 range. drawableStateChanged keeps the bar from fading
 * when the view is disabled.
 */
package com.synolix.scaffold.template.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.NumberUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.template.IResourceLoadCallback;
import com.synolix.scaffold.template.entity.WidgetConfig;

import java.lang.reflect.Field;

public class TemplateProgressView extends AppCompatSeekBar implements ITemplateView {
    /**
     * Template units to px, set by bindConfig before any drawable is built.
     */
    private float scale;

    public TemplateProgressView(@NonNull Context context) {
        this(context, null);
    }

    public TemplateProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private LayerDrawable createProgressDrawable(WidgetConfig data) {
        // The config height is the bar thickness in px: a height of 10 at scale 2 gives a 20 px
        // bar.
        float corner = data.borderRadius * scale;
        float width = data.height * scale;

        // 背景圆角矩形
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        if (Kits.NonEmpty.ofString(data.bgColor)) {
            try {
                backgroundDrawable.setColor(Color.parseColor(data.bgColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A width of 1 with the bar height as the height gives a minimum intrinsic size; the bar
        // still stretches horizontally to the view width.
        backgroundDrawable.setSize(1, (int) width); // 最小size
        backgroundDrawable.setCornerRadius(corner);

        // 进度圆角矩形
        GradientDrawable todoDrawable = new GradientDrawable();
        todoDrawable.setShape(GradientDrawable.RECTANGLE);
        if (Kits.NonEmpty.ofString(data.color)) {
            try {
                todoDrawable.setColor(Color.parseColor(data.color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        todoDrawable.setSize(1, (int) width); // 最小size
        todoDrawable.setCornerRadius(corner);

        // 裁剪drawable, 递增
        ClipDrawable progressDrawable = new ClipDrawable(todoDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        // Layer 0 is the full background track and layer 1 is the fill. The fill is wrapped in a
        // ClipDrawable that shows only the left part matching the drawable level, which
        // ProgressBar sets from the progress value.
        Drawable[] arrayDrawable = new Drawable[2];
        arrayDrawable[0] = backgroundDrawable;
        arrayDrawable[1] = progressDrawable;

        LayerDrawable layerDrawable = new LayerDrawable(arrayDrawable);
        // ProgressBar finds the background and progress layers by these ids in order to update the
        // fill level.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        // Layer height and gravity need API 23 or later; they keep both layers at the bar
        // thickness and centred vertically. On older versions the layers use their own sizing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layerDrawable.setLayerHeight(0, (int) width);
            layerDrawable.setLayerHeight(1, (int) width);
            layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);
            layerDrawable.setLayerGravity(1, Gravity.CENTER_VERTICAL);
        }
        return layerDrawable;
    }

    @Override
    public void bindConfig(WidgetConfig model, IResourceLoadCallback callback, float scale) {
        // Must be stored before applyConfig, since every size below is multiplied by it.
        this.scale = scale;
        applyConfig(model, callback);
    }

    @Override
    public void applyConfig(WidgetConfig data, IResourceLoadCallback callback) {
        LayerDrawable layerDrawable = createProgressDrawable(data);
        setProgressDrawable(layerDrawable);
        // Removes the default padding so the track spans the full view width.
        setPadding(0, 0, 0, 0);
        int width = (int) (data.height * scale);
        // 自定义滑块资源
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        // The thumb is a circle with the same diameter as the bar: 20 px for the 20 px bar in the
        // example above.
        thumb.setSize(width, width);
        thumb.setCornerRadius(width / 2);
        thumb.setColor(Kits.Res.getColor(R.color.white));
        if (Kits.NonEmpty.ofString(data.thumbColor)) {
            try {
                thumb.setColor(Color.parseColor(data.thumbColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setThumb(thumb);

        setThumbOffset(0);
        // With split track off, the track is drawn continuously under the thumb, with no gap
        // around it.
        setSplitTrack(false);
        // With a maximum of 100, the parsed con value is read directly as a percentage; 0 is the
        // default passed to the parser.
        setMax(100);
        setRotation(data.rotate);
        setAlpha(data.opacity > 0 ? data.opacity : 1f);
        setProgress(NumberUtil.parseIntOrDefault(data.con, 0));
        // setMaxHeight exists only from API 29. Older versions write ProgressBar's mMaxHeight
        // field through reflection instead, and if that fails the stack trace is printed and the
        // height is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setMaxHeight(width);
        } else {
            try {
                Field declaredField = ProgressBar.class.getDeclaredField("mMaxHeight");
                declaredField.setAccessible(true);
                declaredField.set(this, width);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        // When the view is disabled, AbsSeekBar lowers the progress drawable's alpha, and the edit
        // view disables widgets that cannot be edited. Resetting the alpha to 255 afterwards keeps
        // the bar at full colour in every state.
        super.drawableStateChanged();
        Drawable drawable = getProgressDrawable();
        if (drawable != null) {
            drawable.setAlpha(255);
        }
    }
}
