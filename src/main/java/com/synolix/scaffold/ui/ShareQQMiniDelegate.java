/*
 * Saves a picture of a chosen view for sharing. setViewToCapture supplies the view.
 * downloadAndSaveImage then either reuses the image already written to getImagePath(), or runs
 * saveViewAsImage through RxThreadUtil's thread transformer to draw the view into a bitmap and
 * write it to that path, and then passes the path to saveImageToGallery. The inherited imageReady
 * flag is set only after a successful write, so a failed attempt is retried on the next call.
 * Observable.just rejects null, so setViewToCapture has to be called before the first save.
 */
package com.synolix.scaffold.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.share.ShareDelegate;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ShareQQMiniDelegate extends ShareDelegate {
    private View viewToCapture;

    // Renders the view into an ARGB bitmap of the same size.
    private Bitmap captureView(View view) {
        // The view must already be laid out, because createBitmap rejects a width or height of
        // zero, which an unmeasured view reports.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    protected Observable<Boolean> saveViewAsImage() {
        return Observable.just(viewToCapture)
                .compose(RxThreadUtil.threadTransformer())
                .map(new Function<View, Boolean>() {
                    @Override
                    public Boolean apply(View view) throws Exception {
                        // Draws the stored field rather than the emitted value; both refer to the
                        // same view.
                        Bitmap bitmap = captureView(viewToCapture);
                        if (bitmap != null) {
                            // The boolean from saveBitmap becomes the success flag that
                            // downloadAndSaveImage checks.
                            return ImageUtil.saveBitmap(bitmap, getImagePath(), true);
                        } else {
                            return Boolean.FALSE;
                        }
                    }
                });
    }

    public ShareQQMiniDelegate setViewToCapture(View view) {
        this.viewToCapture = view;
        return this;
    }

    // Reuses the already written image, otherwise renders and writes it first.
    @Override
    protected void downloadAndSaveImage() {
        // Once a write has succeeded, later calls skip drawing and writing and save the existing
        // file again.
        if (imageReady) {
            saveImageToGallery(getImagePath());
        } else {
            Observable<Boolean> saveObservable = saveViewAsImage();
            // The subscription is tied to the activity held in activityRef, so the save is
            // disposed along with that activity.
            RxThreadUtil.autoDispose(saveObservable, activityRef.get()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean success) throws Exception {
                    // A false result and a thrown error both end in notifyFailure and leave
                    // imageReady false.
                    if (success) {
                        imageReady = true;
                        saveImageToGallery(getImagePath());
                    } else {
                        notifyFailure();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    notifyFailure();
                }
            });
        }
    }
}
