/*
 * Blends two ARGB colors by decoding each RGB channel with gamma 2.2, interpolating by ratio and
 * re-encoding, while alpha is interpolated directly.
 */
package com.synolix.scaffold.util;

public class ColorUtil {

    /**
     * 混合两种颜色
     *
     * @param color1 原色
     * @param color2 上色
     * @param ratio  比例，范围为0到1
     */
    public static int blendColors(int color1, int color2, float ratio) {
        float a1 = ((color1 >> 24) & 0xFF) / 255.0f;
        float r1 = (float) (Math.pow(((color1 >> 16) & 0xFF) / 255f, 2.2));
        float g1 = (float) (Math.pow(((color1 >> 8) & 0xFF) / 255f, 2.2));
        float b1 = (float) (Math.pow(((color1 >> 0) & 0xFF) / 255f, 2.2));

        float r2 = (float) (Math.pow(((color2 >> 16) & 0xFF) / 255f, 2.2));
        float g2 = (float) (Math.pow(((color2 >> 8) & 0xFF) / 255f, 2.2));
        float b2 = (float) (Math.pow(((color2 >> 0) & 0xFF) / 255f, 2.2));


        // Example: opaque black and white at 0.5 give linear 0.5, re-encoded as 0.5^(1/2.2)·255 ≈
        // 186, so the result is 0xFFBABABA rather than 0xFF808080.
        float r = r1 + (r2 - r1) * ratio;
        float g = g1 + (g2 - g1) * ratio;
        float b = b1 + (b2 - b1) * ratio;
        float a = a1 + (((color2 >> 24) & 0xFF) / 255.0f - a1) * ratio;

        r = (float) Math.pow(r, 1 / 2.2) * 255;
        g = (float) Math.pow(g, 1 / 2.2) * 255;
        b = (float) Math.pow(b, 1 / 2.2) * 255;
        a *= 255;
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }

}
