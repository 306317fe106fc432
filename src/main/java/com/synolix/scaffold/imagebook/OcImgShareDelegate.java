/*
 * Turns a bound view into a picture file for three share actions: saving to the gallery, sharing,
 * and opening the new-trend page. Each action checks the inherited imageReady flag. Until a save
 * succeeds, an action captures the view, writes the bitmap to getImagePath() and sets the flag,
 * and later actions reuse that file. bindView must be called before any action, since capture
 * reads shareView, and a failed write or any error in the chain ends in notifyFailure.
 */
package com.synolix.scaffold.imagebook;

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

public class OcImgShareDelegate extends ShareDelegate {

	private View shareView;

	/**
	 * The view whose picture the share actions capture; set before the first action.
	 */
	public OcImgShareDelegate bindView(View v) {
		shareView = v;
		return this;
	}

	/**
	 * The view must already be laid out: a zero width or height makes Bitmap.createBitmap throw,
	 * and that error reaches notifyFailure. At four bytes per pixel, a 1080 by 1920 view takes
	 * about 8.3 MB.
	 */
	private Bitmap renderViewToBitmap(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	private Observable<Boolean> saveCapturedImage() {
		// Capture and save happen inside map, so they run only when an action subscribes, and each
		// action captures again until one save succeeds.
		return Observable.just(shareView)
				.compose(RxThreadUtil.applySchedulers())
				.map(new Function<View, Boolean>() {
					@Override
					public Boolean apply(View view) throws Exception {
						Bitmap bitmap = renderViewToBitmap(shareView);
						if (bitmap != null) {
							return ImageUtil.saveBitmap(bitmap, getImagePath(), true);
						} else {
							return false;
						}
					}
				});
	}

	@Override
	protected void downloadAndSaveImage() {
		// Once a save has succeeded, the file is reused without capturing the view again.
		if (imageReady) {
			saveImageToGallery(getImagePath());
		} else {
			RxThreadUtil.bindToLifecycle(saveCapturedImage(), activityRef.get()).subscribe(new Consumer<Boolean>() {
				@Override
				public void accept(Boolean result) throws Exception {
					if (result) {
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

	@Override
	protected void shareImageOrUrl() {
		if (imageReady) {
			shareImage(getImagePath());
		} else {
			RxThreadUtil.bindToLifecycle(saveCapturedImage(), activityRef.get()).subscribe(new Consumer<Boolean>() {
				@Override
				public void accept(Boolean result) throws Exception {
					if (result) {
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
	protected void openTrendPage() {
		if (imageReady) {
			NewTrendActivity.start(activityRef.get(), getImagePath());
		} else {
			RxThreadUtil.bindToLifecycle(saveCapturedImage(), activityRef.get()).subscribe(new Consumer<Boolean>() {
				@Override
				public void accept(Boolean result) throws Exception {
					if (result) {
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
}
