/*
 * Turns a WidgetConfig's reference geometry into FrameLayout.LayoutParams at a given scale, with
 * or without extra room for padding and border. It also creates the widget view class that matches
 * the config's type string.
 */
package com.synolix.scaffold.template;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.synolix.scaffold.template.entity.TemplateWidgetType;
import com.synolix.scaffold.template.entity.WidgetConfig;
import com.synolix.scaffold.template.widget.TemplateImageView;
import com.synolix.scaffold.template.widget.TemplateProgressView;
import com.synolix.scaffold.template.widget.TemplateQrImageView;
import com.synolix.scaffold.template.widget.TemplateTextView;
import com.synolix.scaffold.template.widget.TemplateWaterMarkImageView;

public class TemplateUtil {

    /**
     * Grows the frame by padding plus border on every side and shifts it up and left by the same
     * amount, so the content stays at its unpadded position. Example: width 100, left 20, scale
     * 1.5, padding 4, border 2 gives width 150+8+4=162 and leftMargin 30-4-2=24. The int casts
     * truncate toward zero, so 10.9 becomes 10.
     */
    public static android.widget.FrameLayout.LayoutParams createPaddedLayoutParams(WidgetConfig config,float scale,int padding,int border) {
        int width = (int) (config.width * scale) + padding * 2 + border * 2;
        int height = (int) (config.height * scale) + padding * 2 + border * 2;
        int top = (int) (config.top * scale) - padding - border;
        int left = (int) (config.left * scale) - padding - border;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,height);
        layoutParams.topMargin = top;
        layoutParams.leftMargin = left;
        return layoutParams;
    }

    /**
     * Same scaling with no padding, e.g. top 12 at scale 0.5 gives topMargin 6.
     */
    public static FrameLayout.LayoutParams createLayoutParams(WidgetConfig config, float scale) {
        int width = (int) (config.width * scale);
        int height = (int) (config.height * scale);
        int top = (int) (config.top * scale);
        int left = (int) (config.left * scale);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.topMargin = top;
        layoutParams.leftMargin = left;
        return layoutParams;
    }

    /**
     * Returns null when the type string is null or unknown, and also for any constant without a
     * case here. Callers must handle null.
     */
    public static View createWidgetView(Context context, WidgetConfig config) {
        TemplateWidgetType type = TemplateWidgetType.ofType(config.type);
        if (type != null) {
            switch (type) {
                case TEXT:
                    return new TemplateTextView(context);
                case IMG:
                    return new TemplateImageView(context);
                case QRCODE:
                    return new TemplateQrImageView(context);
                case PROGRESS:
                    return new TemplateProgressView(context);
                case WATERMARK:
                    return new TemplateWaterMarkImageView(context);
            }
        }

        return null;
    }


}
