/*
 * Wraps a drawable with a transform matrix and gives StickerView the geometry it needs: drawing
 * through the matrix, corners and centre in view coordinates, and a hit test.
 */
package com.synolix.scaffold.template.widget.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A drawable placed on a StickerView by its own matrix (move, scale, rotate).
 */
public class DrawableSticker {
    protected final Drawable drawable;
    protected final Matrix matrix = new Matrix();

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are set once from the intrinsic size; all placement afterwards goes through the
        // matrix.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public int getWidth() {
        // At least 1, so a drawable with no intrinsic size (reported as -1) still gets bounds, and
        // the scale divisions in StickerView never divide by zero.
        return Math.max(drawable.getIntrinsicWidth(), 1);
    }

    public int getHeight() {
        return Math.max(drawable.getIntrinsicHeight(), 1);
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        // save and restore keep this matrix from affecting whatever is drawn after this sticker.
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    /** The four corners on the view: x0,y0 (top left), x1,y1 (top right), x2,y2 (bottom left), x3,y3 (bottom right). */
    public float[] getMappedCorners() {
        // The pairs follow the order in which BitmapStickerIcon's gravity constants index them:
        // gravity g reads pts[2g] and pts[2g+1].
        float[] pts = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    public float[] getMappedCenter() {
        float[] pts = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(pts);
        return pts;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one scaled to zero, makes the sticker
        // untouchable.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] pt = {x, y};
        // The touch is mapped back into the drawable's own space, so rotated or scaled stickers
        // are tested against their true outline.
        inverse.mapPoints(pt);
        return new RectF(0, 0, getWidth(), getHeight()).contains(pt[0], pt[1]);
    }
}
