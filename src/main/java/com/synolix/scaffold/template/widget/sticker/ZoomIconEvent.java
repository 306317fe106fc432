package com.synolix.scaffold.template.widget.sticker;

import android.view.MotionEvent;

/**
 * Icon event that scales and rotates the selected sticker about its centre as the icon is dragged.
 */
public class ZoomIconEvent {
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    public void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
