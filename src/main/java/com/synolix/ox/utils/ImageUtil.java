/*
 * Bitmap helpers for validity checks, saving, scaling, a hue, saturation and brightness color
 * filter, and a blur. The validity checks rest on getImageSize, which decodes only the header;
 * isSupportedImage adds an extension check through MediaUtil. blur runs boxBlur passes that
 * alternate between two pixel arrays, reaching rows or columns through index.
 */
package com.synolix.ox.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Point;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class ImageUtil {

    /**
     * Width and height from the file's header, without decoding the pixels; (0, 0) when it is no
     * image.
     */
    public static Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A header that fails to decode leaves outWidth and outHeight at -1, which max clamps to
        // 0, so a failed read gives (0, 0).
        return new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /**
     * An existing file whose header decodes to a non-empty image.
     */
    public static boolean isValidImage(String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        Point size = getImageSize(path);
        return size.x > 0 && size.y > 0;
    }

    public static boolean isImageValid(String path) {
        return isValidImage(path);
    }

    public static boolean checkImage(String path) {
        return isValidImage(path);
    }

    /**
     * By the file extension only.
     */
    public static boolean isImage(String path) {
        return MediaUtil.getMediaType(FilenameUtils.getExtension(path)) == MediaUtil.MEDIA_TYPE_IMAGE;
    }

    public static boolean isSupportedImage(String path) {
        return isImage(path) && isValidImage(path);
    }

    /**
     * Writes the bitmap as PNG (png true) or JPEG of quality 90, creating the folders; false on
     * failure.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, boolean png) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, png ? 100 : 90, out);
        } catch (IOException e) {
            Timber.tag("ImageUtil").e(e, "save %s", path);
            return false;
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float sx, float sy) {
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        // Filtering is on for smoother scaling; e.g. sx 0.5 and sy 2 turn 200×100 into 100×200.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Hue rotation in degrees, saturation (1 unchanged), brightness scale (1 unchanged) and alpha
     * (0..1), in that order of application.
     */
    public static ColorFilter createColorFilter(float rotation, float saturation, float scale, float alpha) {
        ColorMatrix hue = new ColorMatrix();
        // Rotates the color space by the same angle about the red, green and blue axes (0, 1, 2)
        // in turn.
        hue.setRotate(0, rotation);
        hue.postConcat(rotated(1, rotation));
        hue.postConcat(rotated(2, rotation));
        ColorMatrix sat = new ColorMatrix();
        sat.setSaturation(saturation);
        ColorMatrix lum = new ColorMatrix();
        lum.setScale(scale, scale, scale, alpha);
        // postConcat applies each added matrix after the ones before it, so hue runs first, then
        // saturation, then the scale.
        ColorMatrix all = new ColorMatrix();
        all.postConcat(hue);
        all.postConcat(sat);
        all.postConcat(lum);
        return new ColorMatrixColorFilter(all);
    }

    private static ColorMatrix rotated(int axis, float degrees) {
        ColorMatrix m = new ColorMatrix();
        m.setRotate(axis, degrees);
        return m;
    }

    /**
     * A blurred copy: three box-blur passes of the given radius in each direction.
     */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Each pass blurs rows from pixels into tmp, then columns from tmp back into pixels, so
        // the result always ends in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, radius, true);
            boxBlur(tmp, pixels, w, h, radius, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Running-sum box blur along each row (horizontal) or column. One pixel leaves the window sum
     * and one enters it at each step, so the cost per line does not grow with r. Near the ends the
     * window is cut off and the average covers fewer pixels. For example, r 1 and len 5 give
     * dst[0] the mean of pixels 0..1, dst[1] the mean of 0..2 and dst[4] the mean of 3..4. With r
     * 0 each pixel is copied unchanged.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -r; i <= r; i++) {
                if (i >= 0 && i < len) {
                    int c = src[index(line, i, w, horizontal)];
                    // Alpha is taken with >>> so the top byte comes out as 0..255 rather than as a
                    // negative value.
                    a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    count++;
                }
            }
            for (int i = 0; i < len; i++) {
                dst[index(line, i, w, horizontal)] = (int) (a / count) << 24 | (int) (red / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
                // After position i is written, the window moves to i+1: pixel i-r leaves and pixel
                // i+r+1 enters, each only when it lies inside the line.
                int out = i - r;
                int in = i + r + 1;
                if (out >= 0) {
                    int c = src[index(line, out, w, horizontal)];
                    a -= c >>> 24; red -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff;
                    count--;
                }
                if (in < len) {
                    int c = src[index(line, in, w, horizontal)];
                    a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
