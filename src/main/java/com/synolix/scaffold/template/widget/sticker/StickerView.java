/*
 * Draws a stack of DrawableStickers above its children and moves, scales and rotates them by
 * touch. Stickers are kept in add order, so later ones draw on top and are hit first. A down event
 * captures the touched icon or sticker together with its matrix, distance and angle from the
 * centre. Move events rebuild the matrix from that snapshot, either by translating or, through the
 * icon's event calling zoomAndRotateCurrentSticker, by scaling and rotating. dispatchDraw places
 * the icons on the current corners in every frame, so icon hit tests use the positions from the
 * last draw.
 */
package com.synolix.scaffold.template.widget.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer of stickers over the view below it. A touch selects the top sticker under the finger and
 * drags it; dragging one of the icons at the selected sticker's corners acts through the icon's
 * event. The selected sticker gets a frame and its icons unless the selection is hidden (as when
 * the picture is saved). Locked, it ignores touches; constrained, a sticker's centre stays inside
 * the view.
 */
public class StickerView extends FrameLayout {
    /**
     * Draw order is list order; findSticker walks the list backwards so the topmost sticker wins.
     */
    private final List<DrawableSticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawableSticker currentSticker;
    /**
     * Set only between a down on an icon and the following up or cancel.
     */
    private BitmapStickerIcon currentIcon;
    private boolean locked;
    private boolean constrained;
    private boolean selectionHidden;
    /**
     * Snapshot taken on ACTION_DOWN; every move starts from it, so moves do not accumulate
     * rounding errors.
     */
    private float downX, downY;
    private final Matrix downMatrix = new Matrix();
    private float downDistance, downRotation;

    public StickerView(@NonNull Context context) {
        this(context, null);
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Clears the flag that lets a ViewGroup skip drawing itself.
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setSelectionHidden(boolean hidden) {
        this.selectionHidden = hidden;
        invalidate();
    }

    /**
     * Adds the sticker centred and scaled to fit half the view, and selects it. Before the view has
     * a size the placement waits for the layout.
     */
    public StickerView addSticker(final DrawableSticker sticker) {
        // Before the first layout the size is 0, so the call is reposted to the message queue
        // until the view has a size.
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addSticker(sticker));
            return this;
        }
        // Fits the sticker into half the view and centres it, e.g. a 200 by 100 sticker in a 1000
        // by 800 view gets scale min(2.5, 4) = 2.5 and offset (250, 275).
        float scale = Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight());
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        // The new sticker becomes the selection, so its frame and icons show at once.
        currentSticker = sticker;
        invalidate();
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so stickers always lie over them.
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // When the selection is hidden or the view is locked, stickers still draw but without
        // frame and icons.
        if (currentSticker != null && !selectionHidden && !locked) {
            float[] c = currentSticker.getMappedCorners();
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                int g = icon.getGravity();
                // Gravity picks the corner pair, e.g. RIGHT_BOTTOM (3) uses c[6] and c[7].
                icon.place(c[2 * g], c[2 * g + 1]);
                icon.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // When locked, touches go to the FrameLayout's own handling and no sticker changes.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Icons are tested before stickers, so a corner icon wins over a sticker beneath
                // it; a miss on both clears the selection.
                currentIcon = findIcon(downX, downY);
                if (currentIcon == null) {
                    currentSticker = findSticker(downX, downY);
                }
                // The snapshot is taken for an icon hit too, since zoomAndRotateCurrentSticker
                // measures from this same centre distance and angle.
                if (currentSticker != null) {
                    downMatrix.set(currentSticker.getMatrix());
                    float[] center = currentSticker.getMappedCenter();
                    downDistance = distance(center[0], center[1], downX, downY);
                    downRotation = rotation(center[0], center[1], downX, downY);
                }
                if (currentIcon != null) {
                    currentIcon.onActionDown(this, event);
                }
                invalidate();
                // Returning false when nothing was hit lets the gesture go elsewhere, and this
                // view then gets no moves for it.
                return currentIcon != null || currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.onActionMove(this, event);
                } else if (currentSticker != null) {
                    // Resets to the down matrix and applies the whole offset since the down,
                    // rather than the step since the last move.
                    currentSticker.getMatrix().set(downMatrix);
                    currentSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
                    constrain(currentSticker);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The icon's own up handler runs before the hit state is dropped; the sticker
                // stays selected.
                if (currentIcon != null) {
                    currentIcon.onActionUp(this, event);
                    currentIcon = null;
                }
                return true;
            default:
                return true;
        }
    }

    /** Scales and rotates the selected sticker about its centre, as the touch moved from where it went down. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // A zero start distance (a down exactly on the centre) would divide by zero, so nothing
        // happens.
        if (currentSticker == null || downDistance == 0) {
            return;
        }
        float[] center = currentSticker.getMappedCenter();
        // Ratio and angle change are measured against the down point, e.g. a finger moving from
        // 100 to 150 px from the centre and from 0 to 90 degrees gives scale 1.5 and a 90 degree
        // turn.
        float scale = distance(center[0], center[1], event.getX(), event.getY()) / downDistance;
        float degrees = rotation(center[0], center[1], event.getX(), event.getY()) - downRotation;
        currentSticker.getMatrix().set(downMatrix);
        // Scaling and rotating about the centre leave the centre fixed, so the next move measures
        // from the same point.
        currentSticker.getMatrix().postScale(scale, scale, center[0], center[1]);
        currentSticker.getMatrix().postRotate(degrees, center[0], center[1]);
        invalidate();
    }

    private void constrain(DrawableSticker sticker) {
        if (!constrained) {
            return;
        }
        float[] center = sticker.getMappedCenter();
        // Clamps the centre into the view and shifts by the difference, e.g. a centre at x -30
        // gives dx 30; the sticker's body may still hang over the edge.
        float dx = Math.max(0, Math.min(getWidth(), center[0])) - center[0];
        float dy = Math.max(0, Math.min(getHeight(), center[1])) - center[1];
        sticker.getMatrix().postTranslate(dx, dy);
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null || selectionHidden) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            if (icon.isHit(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private DrawableSticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float cx, float cy, float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
    }
}
