/*
 * ImageSpan that loads its image from a Glide model the first time it is drawn or measured, swaps
 * the loaded drawable into the framework span through reflection, then re-sets the TextView's text
 * so the line is laid out again with the real size. Each draw centers the drawable vertically on
 * the text's ascent-to-descent band.
 */
package com.synolix.ox.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;

public class UrlImageSpan extends ImageSpan {
    /**
     * Kept as Object so any model Glide accepts can be passed to load.
     */
    private Object imageUrl;
    private TextView textView;
    private int width;
    private int height;
    /**
     * Set only after the reflective swap succeeds; until then each getDrawable call submits
     * another load.
     */
    private boolean drawableLoaded;
    private Context context;

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The midpoint of ascent and descent around baseline y, minus half the drawable height.
        // For y 100, ascent -30, descent 8 and a 20 px drawable, the midpoint is 89 and the image
        // is drawn from 79 to 99.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        if (!drawableLoaded) {
            Glide.with(context).load(imageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // A width or height of 0 or less falls back to the image's intrinsic size.
                    resource.setBounds(0, 0, width > 0 ? width : resource.getIntrinsicWidth(),
                            height > 0 ? height : resource.getIntrinsicHeight());
                    try {
                        // Replaces ImageSpan's private drawable with the loaded one.
                        Field mDrawable = ImageSpan.class.getDeclaredField("mDrawable");
                        mDrawable.setAccessible(true);
                        mDrawable.set(UrlImageSpan.this, resource);

                        // Clears DynamicDrawableSpan's cached reference so the old drawable is not
                        // served from the cache.
                        Field mDrawableRef = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                        mDrawableRef.setAccessible(true);
                        mDrawableRef.set(UrlImageSpan.this, null);
                        drawableLoaded = true;
                        //强制更新下 textview 的显示样式
                        if (textView != null) {
                            // Posted to the view's thread; setting the same text again forces
                            // spans to be measured and drawn anew.
                            textView.post(() -> requestTextLayout());
                        }
                    } catch (IllegalAccessException | NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    // Returning true tells Glide the listener handled the result, as the load is
                    // submitted without a target.
                    return true;
                }

                private void requestTextLayout() {
                    textView.setText(textView.getText());
                }
            }).submit();

        }
        return super.getDrawable();
    }

    /**
     * The TextView supplies the Glide context and is refreshed once the image arrives.
     */
    protected UrlImageSpan(TextView textView, Object imageUrl) {
        super(((Bitmap) null));
        this.textView = textView;
        this.context = textView.getContext();
        this.imageUrl = imageUrl;
    }
}
