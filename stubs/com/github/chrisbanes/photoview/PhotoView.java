// Stand-in for PhotoView (not served): an ImageView zoomed through a PhotoViewAttacher, with the members
// callers use (d = setScale about a point).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        if (attacher != null) {
            attacher.b0(scaleType);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        attacher.setOnDoubleTapListener(listener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        attacher.setOnLongClickListener(listener);
    }

    public float getScale() {
        return attacher.M();
    }

    public void setScale(float scale) {
        attacher.Y(scale);
    }

    public void d(float scale, float focalX, float focalY, boolean animate) {
        attacher.Z(scale, focalX, focalY, animate);
    }

    public float getMaximumScale() {
        return attacher.J();
    }

    public void setMaximumScale(float maximumScale) {
        attacher.setMaximumScale(maximumScale);
    }

    public float getMinimumScale() {
        return attacher.L();
    }

    public void setMinimumScale(float minimumScale) {
        attacher.V(minimumScale);
    }
}
