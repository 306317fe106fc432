/*
 * Replaces PhotoViewAttacher's pinch zoom with a damped scale of its own and leaves single-finger
 * gestures to the base class. onTouch moves touchMode between 0 (no finger), 1 (one finger) and 2
 * (pinch). Once a second finger lands it stops forwarding events to super.onTouch and scales the
 * image from baseScale by the change in finger distance. The owning view can set, reset and read
 * back baseScale and the pinched flag.
 */
package com.synolix.scaffold.pick.view;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class GifAttacher extends PhotoViewAttacher {

    private int touchMode = 0;
    private Matrix currentMatrix = new Matrix();
    private Matrix baseMatrix = new Matrix();

    private PointF lastPoint = new PointF();
    private PointF startMidPoint = new PointF();

    /**
     * Cleared by any move in mode 1, so a single-finger drag after a pinch reaches the base class
     * again.
     */
    private Boolean intercepting = false;
    /**
     * Stays true from a second finger until the next ACTION_DOWN, even if that finger is too close
     * to start a pinch.
     */
    private Boolean pinched = false;

    private float startDistance = 1f;
    private float baseScale = 1f;

    public GifAttacher(ImageView imageView) {
        super(imageView);
    }

    /**
     * Yields 0 with fewer than two pointers, which never passes the 10 px threshold, so no scaling
     * follows.
     */
    private float pointerDistance(MotionEvent motionEvent) {
        float x = 0;
        float y = 0;
        if (motionEvent.getPointerCount() >= 2) {
            x = motionEvent.getX(0) - motionEvent.getX(1);
            y = motionEvent.getY(0) - motionEvent.getY(1);
        }
        return (float) Math.sqrt(x * x + y * y);
    }

    static boolean hasDrawable(ImageView imageView) {
        return null != imageView.getDrawable();
    }

    /**
     * Reads pointers 0 and 1, so it needs two pointers.
     */
    private PointF midPoint(MotionEvent motionEvent) {
        float x = (motionEvent.getX(0) + motionEvent.getX(1)) / 2;
        float y = (motionEvent.getY(0) + motionEvent.getY(1)) / 2;
        return new PointF(x, y);
    }

    public void setBaseScale(float scale) {
        baseScale = scale;
    }

    public boolean isPinched() {
        return pinched;
    }

    public void resetBaseScale() {
        baseScale = 1f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        boolean handled = false;
        // If there is no drawable or isZoomable() is false, nothing is handled or forwarded and false is
        // returned.
        if (super.isZoomable() && hasDrawable((ImageView) v)) {
            switch (ev.getAction() & MotionEvent.ACTION_MASK) { // Get the action
                // from the motion
                // event
                case MotionEvent.ACTION_DOWN:
                    intercepting = pinched = false;
                    touchMode = 1;
                    handled = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting one of two fingers returns to drag mode and saves the reached scale
                    // in baseScale, so the next pinch continues from it instead of jumping back.
                    if (ev.getPointerCount() == 1)
                        touchMode = 0;
                    if (ev.getPointerCount() == 2) {
                        touchMode = 1;
                        baseScale = getScale();
                    }
                    handled = true;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    intercepting = pinched = true;
                    startDistance = pointerDistance(ev);
                    if (startDistance > 10f) { // Ignore pointers that are too close together
                        baseMatrix.set(currentMatrix);
                        startMidPoint = midPoint(ev);
                        touchMode = 2;
                    }
                    handled = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == 1) { // One finger drag
                        intercepting = false;
                        handled = true;
                        break;
                    }
                    // Two finger scale
                    intercepting = true;
                    float newDistance = pointerDistance(ev);
                    if (newDistance > 10f) {
                        currentMatrix.set(baseMatrix);

                        float targetScale = 0;
                        // Growth is damped to 45% and shrink is cut by 0.85. For example, with
                        // startDistance 200 and baseScale 1, a distance of 300 gives ratio 1.5 and
                        // 1 + 0.5 × 0.45 = 1.225, and a distance of 100 gives ratio 0.5 and (1 −
                        // 0.5) × 0.85 = 0.425. A ratio of exactly 1 leaves targetScale at 0.
                        float scaleRatio = newDistance / startDistance;
                        if (scaleRatio > 1f) {
                            targetScale = baseScale + (scaleRatio - 1f) * 0.450f;
                        } else if (scaleRatio < 1f) {
                            targetScale = (baseScale - (1f - scaleRatio)) * 0.850f;
                        }

                        // A target outside the getMinimumScale()..getMaximumScale() range is dropped,
                        // not clamped. The zoom is always about the view centre.
                        if (targetScale >= getMinimumScale() && targetScale <= getMaximumScale()) {
                            setScale(targetScale, v.getWidth() / 2, v.getHeight() / 2, false);
                        }
                    }
                    handled = true;
                    break;
            }
            // Returns this method's own handled flag, not the base class result; during a pinch
            // the base class sees no events at all.
            if (!intercepting) {
                super.onTouch(v, ev);
            }
        }
        return handled;
    }

}
