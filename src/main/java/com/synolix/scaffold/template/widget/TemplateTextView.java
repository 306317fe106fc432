/*
 * Renders a styled text item from a WidgetConfig, clipped to a rounded rectangle. bindConfig
 * records the scale and the config, then applyConfig turns the config into text size, colors,
 * alpha, rotation, gravity, decoration, typeface and the text itself. setContent later swaps only
 * the text, keeping bold and italic from the stored config. onSizeChanged builds the clip path
 * from the view size and the radius stored by the last applyConfig, and both draw overrides clip
 * to it.
 */
package com.synolix.scaffold.template.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.template.FontManager;
import com.synolix.scaffold.template.IResourceLoadCallback;
import com.synolix.scaffold.template.entity.WidgetConfig;

public class TemplateTextView extends AppCompatTextView implements ITemplateView {

    /**
     * Set only by bindConfig and 0 until then, which makes a direct applyConfig fall back to the
     * 16dp size.
     */
    private float scale;

    /**
     * Kept for setContent, which reuses its bold and italic flags.
     */
    private WidgetConfig config;

    public TemplateTextView(@NonNull Context context) {
        this(context, null);
    }

    public TemplateTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Drops the extra font padding so the text box sits closer to the font size.
        setIncludeFontPadding(false);
    }

    private RectF bounds;
    private Path clipPath = new Path();
    float cornerRadius;

    private void updateClipPath() {
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
    }

    @Override
    public void bindConfig(WidgetConfig widget, IResourceLoadCallback callback, float v) {
        this.scale = v;
        this.config = widget;
        applyConfig(widget, callback);
    }

    /**
     * 样式
     */
    @Override
    public void applyConfig(WidgetConfig conf, IResourceLoadCallback callback) {

        // Example: fontSize 12 at scale 2 gives 24px, while a missing size or a zero scale gives
        // 0, which takes the 16dp default below.
        float fontSize = conf.fontSize * scale;
        if (fontSize <= 0) {
            fontSize = Kits.Dimens.dpToPx(16.0F);
        }
        // Stored for the clip path, which is rebuilt from it in onSizeChanged.
        cornerRadius = conf.borderRadius * scale;
        if (Kits.NonEmpty.check(conf.bgColor)) {
            try {
                this.setBackgroundColor(Color.parseColor(conf.bgColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Black unless conf.color parses; a bad color string is caught and black stays.
        int fontColor = Kits.Res.getColor(R.color.black);
        if (Kits.NonEmpty.check(conf.color)) {
            try {
                fontColor = Color.parseColor(conf.color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // setEnableRotate must be called before applyConfig for the flag to matter; when it is
        // false, the current rotation is left alone.
        if (enableRotate)
            setRotation(conf.rotate);
        setTextColor(fontColor);
        float opacity = conf.opacity;
        // The negated test maps NaN, 0 and negatives to 1.0, so opacity 0 shows fully opaque.
        if (!(opacity > 0)) {
            opacity = 1.0f;
        }
        setAlpha(opacity);
        // Pixel units, because the size was already scaled above.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        setEllipsize(TextUtils.TruncateAt.END);

        if ("italic".equals(conf.fontStyle)) {
            // A fontFamily typeface set below replaces this style, which is why italic is also
            // applied as a span further down.
            setTypeface(getTypeface(), Typeface.ITALIC);
        }
        // Any other or missing value keeps the current gravity.
        if ("left".equals(conf.textAlign)) {
            setGravity(Gravity.START);
        } else if ("center".equals(conf.textAlign)) {
            setGravity(Gravity.CENTER_HORIZONTAL);
        } else if ("right".equals(conf.textAlign)) {
            setGravity(Gravity.END);
        }
        if ("underline".equals(conf.textDecoration)) {
            // The flag is OR-ed onto the current paint flags, so flags already set are kept.
            getPaint().setFlags(getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else if ("line-through".equals(conf.textDecoration)) {
            getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (Kits.NonEmpty.check(conf.fontFamily)) {
            // Names not matched here keep the current typeface.
            if (conf.fontFamily.equals("hanyiyakuhei")) {
                setTypeface(FontManager.getInstance(getContext()).getHanyiFont());
            } else if (conf.fontFamily.equals("fangzhenglanting_round_simple")) {
                setTypeface(FontManager.getInstance(getContext()).getRoundFont());
            } else if (conf.fontFamily.equals("makefont_power_black")) {
                setTypeface(FontManager.getInstance(getContext()).getBlackFont());
            }
        }
        if (Kits.NonEmpty.check(conf.con)) {
            SpannableString spannableString = new SpannableString(conf.con);
            if (conf.fontBold) {
                // The span covers the whole string; bold comes only from the span, never from the
                // typeface.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, conf.con.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if ("italic".equals(conf.fontStyle)) {
                spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, conf.con.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            setText(spannableString);
        } else {
            // Empty or missing content clears any earlier text.
            setText("");
        }

        invalidate();
    }

    public void setContent(String content) {
        // Without a bound config the text is shown plain, with no bold or italic spans.
        if (config != null) {
            if (Kits.NonEmpty.check(content)) {
                SpannableString spannableString = new SpannableString(content);
                if (config.fontBold) {
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                if ("italic".equals(config.fontStyle)) {
                    spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                setText(spannableString);
            } else {
                setText("");
            }
        } else {
            setText(content);
        }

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
        // Clipping in draw covers the background too, and restoreToCount drops the clip once
        // drawing finishes.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds track the full view size, so the rounded clip follows every resize.
        bounds = new RectF(0, 0, w, h);
        updateClipPath();
    }

    private boolean enableRotate = true;

    public void setEnableRotate(boolean enableRotate) {
        this.enableRotate = enableRotate;
    }
}
