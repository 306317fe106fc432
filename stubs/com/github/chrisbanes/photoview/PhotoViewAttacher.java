// Stand-in for PhotoView's zoom attacher (not served): pinch, drag and double-tap zoom of an ImageView through
// its image matrix. Scale changes are not animated.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private float minScale = 1f, midScale = 1.75f, maxScale = 3f;
    private boolean zoomEnabled = true;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private View.OnLongClickListener longClickListener;
    private OnScaleChangedListener scaleChangeListener;
    private float lastX, lastY;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(PhotoViewAttacher.this.imageView);
                }
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapListener != null) {
                    return doubleTapListener.onDoubleTap(e);
                }
                // Double tap only toggles between the medium and minimum scale, unlike PhotoView,
                // which steps from minimum to medium to maximum.
                setScale(getScale() < midScale ? midScale : minScale, e.getX(), e.getY(), true);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = getScale() * factor;
                if (target >= minScale && target <= maxScale) {
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    apply();
                    if (scaleChangeListener != null) {
                        scaleChangeListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                    }
                }
                return true;
            }
        });
    }

    public boolean isZoomable() {
        return zoomEnabled;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public float getMediumScale() {
        return midScale;
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** setScale about a focus point; the scale is kept within the minimum and maximum. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // An out-of-range scale is clamped here, unlike PhotoView, which throws
        // IllegalArgumentException.
        float target = Math.max(minScale, Math.min(maxScale, scale));
        float factor = target / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        apply();
        if (scaleChangeListener != null) {
            scaleChangeListener.onScaleChange(factor, focalX, focalY);
        }
    }

    /** setScale about the view's centre */
    public void setScale(float scale) {
        setScale(scale, imageView.getRight() / 2f, imageView.getBottom() / 2f, false);
    }

    /**
     * Neither this nor setMaximumScale checks the order of the zoom levels, unlike PhotoView,
     * which throws when minimum, medium and maximum are not ascending.
     */
    public void setMinimumScale(float minimumScale) {
        minScale = minimumScale;
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
    }

    public void setScaleType(ImageView.ScaleType type) {
        // MATRIX is ignored silently, unlike PhotoView, which throws IllegalStateException for it.
        if (type != null && type != ImageView.ScaleType.MATRIX && type != scaleType) {
            scaleType = type;
            update();
        }
    }

    public void setZoomable(boolean zoomable) {
        zoomEnabled = zoomable;
        update();
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleChangeListener = listener;
    }

    /** Fits the drawable again and drops any zoom. */
    public void update() {
        suppMatrix.reset();
        Drawable d = imageView.getDrawable();
        float viewW = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewH = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewW > 0 && viewH > 0) {
            float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
            if (scaleType == ImageView.ScaleType.CENTER) {
                baseMatrix.postTranslate((viewW - dw) / 2f, (viewH - dh) / 2f);
            } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                float s = Math.max(viewW / dw, viewH / dh);
                baseMatrix.postScale(s, s);
                baseMatrix.postTranslate((viewW - dw * s) / 2f, (viewH - dh * s) / 2f);
            } else {
                Matrix.ScaleToFit fit = scaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL
                        : scaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                        : scaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
                baseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, viewW, viewH), fit);
            }
        }
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (!zoomEnabled || imageView.getDrawable() == null) {
            return false;
        }
        scaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && ev.getPointerCount() == 1 && getScale() > minScale) {
                    // The drag is not held to the image edges and there is no fling, unlike
                    // PhotoView, which keeps the image within the view and flings it.
                    suppMatrix.postTranslate(ev.getX() - lastX, ev.getY() - lastY);
                    apply();
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            default:
                break;
        }
        gestureDetector.onTouchEvent(ev);
        return true;
    }
}
