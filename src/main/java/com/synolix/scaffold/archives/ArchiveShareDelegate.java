/*
 * Turns a view into an image file and then opens the trend page, shares the image or saves it to
 * the gallery, through the inherited ShareDelegate actions. Each of the three actions first checks
 * imageReady. If it is set, the cached image path is used directly. Otherwise
 * createShareObservable produces the file with its subscription tied to the activity in
 * activityRef: a true result sets imageReady before acting, while false or an error calls
 * notifyFailure. Subclasses replace createShareObservable to change how the file is made, as
 * ArchivePreviewShareDelegate does.
 */
package com.synolix.scaffold.archives;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.share.ShareDelegate;
import com.synolix.scaffold.trend.NewTrendActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ArchiveShareDelegate extends ShareDelegate {

    /**
     * Set by bindView; the default createShareObservable captures this view, so bindView must run
     * first.
     */
    private View shareView;

    private Bitmap captureView(View view){
        // ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 view costs about 8.3 MB.
        // Bitmap.createBitmap throws if the view reports 0 width or height, and that error reaches
        // the error consumer and notifyFailure.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     *
     * @param v: 要给哪个view来截图
     */
    public ArchiveShareDelegate bindView(View v) {
        shareView = v;
        return this;
    }

    protected Observable<Boolean> createShareObservable() {
        // Emits the view once, applies the shared schedulers, then draws and saves the bitmap,
        // yielding true only when saveBitmap succeeds.
        return Observable.just(shareView).compose(RxThreadUtil.<View>applySchedulers()).map(new Function<View, Boolean>() {
            @Override
            public Boolean apply(View view) throws Exception {
                Bitmap bmp = captureView(shareView);
                if (bmp != null) {
                    return ImageUtil.saveBitmap(bmp, getImagePath(), true);
                }
                return false;
            }
        });
    }

    @Override
    protected void openTrendPage() {
        if (imageReady) {
            NewTrendActivity.start(activityRef.get(), getImagePath());
        } else {
            RxThreadUtil.bindToContext(createShareObservable(), activityRef.get()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean ret) throws Exception {
                    if (ret) {
                        // Marks the file as ready so that later actions on this delegate skip
                        // generating it again.
                        imageReady = true;
                        NewTrendActivity.start(activityRef.get(), getImagePath());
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

    @Override
    protected void shareImageOrUrl() {
        if (imageReady) {
            shareImage(getImagePath());
        } else {
            RxThreadUtil.bindToContext(createShareObservable(), activityRef.get()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean ret) throws Exception {
                    if (ret) {
                        imageReady = true;
                        shareImage(getImagePath());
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

    @Override
    protected void downloadAndSaveImage() {
        if (imageReady) {
            saveImageToGallery(getImagePath());
        } else {
            if (imageReady) {
                saveImageToGallery(getImagePath());
            } else {
                // Same generate-then-act pattern as shareImageOrUrl, ending in saveImageToGallery.
                RxThreadUtil.bindToContext(createShareObservable(), activityRef.get()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean ret) throws Exception {
                        if (ret) {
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
}
