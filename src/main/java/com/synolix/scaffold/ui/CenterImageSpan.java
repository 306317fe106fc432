/*
 * An image span that draws its drawable vertically centred in the line box. When measured, it
 * reports font metrics that make the line exactly as tall as the drawable, centred a little above
 * the baseline, so a picture taller than the text grows the line on both sides.
 */
package com.synolix.scaffold.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        // Centres the drawable between top and bottom, using bounds.bottom as its height, which
        // holds when the bounds start at 0. For example, top 0, bottom 60 and a drawable bottom of
        // 40 give (60-0-40)/2+0 = 10, leaving 10px above and below.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // 获取字体高度
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Line height becomes the drawable height, with its middle a quarter of the font
            // height above the baseline. For example, a drawable of 40 and a font of 20 give
            // ascent -25 and descent 15, totalling 40.
            int centerY = drHeight / 2 - fontHeight / 4;
            fm.ascent = -(drHeight / 2 + fontHeight / 4);
            fm.descent = centerY;
            fm.bottom = centerY;
            fm.top = fm.ascent;
        }
        // The reported width is rect.right, which equals the drawable's width when its bounds
        // start at x 0.
        return rect.right;
    }
}
