/*
 * A small drawable that StickerView positions on a corner of the selected sticker each frame and
 * hit-tests as a circle; touch phases are forwarded to an optional ZoomIconEvent.
 */
package com.synolix.scaffold.template.widget.sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * A control drawn at one corner of the selected sticker (gravity 0 top left, 1 top right, 2
 * bottom left, 3 bottom right); touches on it go to its icon event.
 */
public class BitmapStickerIcon extends DrawableSticker {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    private final int gravity;
    private ZoomIconEvent iconEvent;
    private float x, y;
    private final float radius;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
        // The hit radius is half the larger side, e.g. a 48 by 30 drawable gives 24, and it is
        // fixed at construction.
        this.radius = Math.max(getWidth(), getHeight()) / 2f;
    }

    public int getGravity() {
        return gravity;
    }

    public void setIconEvent(ZoomIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    void place(float x, float y) {
        this.x = x;
        this.y = y;
        // Centres the drawable on the given point by shifting its top left back by half its size,
        // replacing any earlier transform.
        matrix.setTranslate(x - getWidth() / 2f, y - getHeight() / 2f);
    }

    boolean isHit(float px, float py) {
        float dx = px - x, dy = py - y;
        // Squared distances avoid a square root; a point exactly on the circle counts as a hit.
        return dx * dx + dy * dy <= radius * radius;
    }

    void onActionDown(StickerView view, MotionEvent event) {
        // Without an event, a drag that starts on the icon leaves the sticker unchanged.
        if (iconEvent != null) iconEvent.onActionDown(view, event);
    }

    void onActionMove(StickerView view, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionMove(view, event);
    }

    void onActionUp(StickerView view, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionUp(view, event);
    }
}
