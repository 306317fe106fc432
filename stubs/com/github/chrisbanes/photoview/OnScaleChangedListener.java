// Stand-in for PhotoView's scale listener (not served): told the factor of each scale change and its focus.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
