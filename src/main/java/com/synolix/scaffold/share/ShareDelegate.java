/*
 * Runs one share action for an activity it holds weakly: copying a link, saving an image to the
 * gallery, opening the new-trend page, or sharing to QQ or WeChat through Umeng. Callers bind an
 * activity, set content through chainable setters, then call setShareType, which checks that the
 * target client is installed and hands off to dispatchShare. Platform shares, saves and the trend
 * page first request storage permission. Image shares prefer a local file and otherwise download
 * shareUrl into a cached PNG, which later calls reuse until the URL changes. Outcomes reach an
 * optional OnShareListener through notifySuccess, notifyFailure and onCancel, and onDestroy
 * deletes the cached file.
 */
package com.synolix.scaffold.share;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXLifecycleObserver;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.FileDownloader;
import com.synolix.ox.utils.FileUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.PathUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.trend.NewTrendActivity;
import com.synolix.scaffold.util.AppUtil;
import com.dallevex.umeng.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**
 * Setters return this for chaining. bindActivity must run before setShareType, because the share
 * starts inside setShareType and reads activityRef.
 */
public class ShareDelegate implements OXLifecycleObserver, UMShareListener {
    /**
     * Weak, so a pending download or save does not keep the activity alive. The download and save
     * callbacks recheck it and drop their result when the activity is gone or finishing.
     */
    protected WeakReference<OXBaseActivity> activityRef ;
    /**
     * Either a String thumbnail URL or an Integer drawable for web shares. For QQ mini shares in
     * QQ_MINI mode, its toString is passed as the image.
     */
    protected Object shareData;
    protected String shareContent;
    /**
     * A non-empty value takes priority over downloading shareUrl. Both the image share and the
     * trend page use it.
     */
    protected String localImagePath;
    /**
     * Serves three roles: the copied link, the link in web shares, and the source of the image to
     * download.
     */
    protected String shareUrl;
    protected String shareTitle;

    protected static final String IMAGE_DIR = PathUtil.getPath("Image", true);

    /**
     * Lazily named cache file for the downloaded image. It is reset to null whenever shareUrl
     * changes.
     */
    private String imageFilePath;

    /**
     * True once the cache file holds the image for the current shareUrl, so later shares, saves
     * and the trend page skip the download. volatile so the value written in a download callback
     * is seen by later reads.
     */
    protected volatile boolean imageReady;
    private CompositeDisposable disposables;
    /**
     * A Type value. getPlatform and dispatchShare both branch on it, and it is reported back to
     * the listener.
     */
    private int shareType;
    private OnShareListener shareListener;
    protected String shareNo;
    /**
     * dispatchShare runs only while this is non-empty.
     */
    protected String fallbackNo = "123";
    /**
     * A Mode value. Left at 0 it matches neither constant, so a granted platform share then does
     * nothing.
     */
    private int mode;

    /**
     * Order of preference: the local file first, then a download of shareUrl (reused if already
     * ready), otherwise failure.
     */
    protected void shareImageOrUrl() {
        if(!Kits.Empty.check(localImagePath)){
            shareImage(localImagePath);
        } else if (!Kits.Empty.check(shareUrl)) {
            downloadImage(shareUrl);
        } else {
            notifyFailure();
        }
    }

    /**
     * path is the URL to fetch. A ready cache skips the download without comparing URLs; this
     * holds because setShareUrl clears imageReady whenever the URL changes.
     */
    private void downloadImage(String path){
        if (imageReady) {
            shareImage(getImagePath());
        } else {
            FileDownloader.download(path, new File(getImagePath()),
                    null, new FileDownloader.DownloadListener() {
                        @Override
                        public void onProgress(Object o, int i) {

                        }

                        @Override
                        public void onResult(Object from, boolean isSuccess) {
                            // If the activity is gone or finishing, the result is dropped and the
                            // listener hears nothing.
                            if (activityRef.get() == null || activityRef.get().isFinishing()) {

                            } else if (isSuccess) {
                                imageReady = true;
                                shareImage(getImagePath());
                            } else {
                                Kits.ToastUtil.show("图片下载失败");
                                notifyFailure();
                            }
                        }
                    });
        }
    }

    /**
     * QQ_MINI passes the file path to the mini-program share. Other platforms get the file bytes
     * with the launcher logo as thumbnail. Umeng reports back through this object's
     * UMShareListener methods. A missing activity drops the share without notifying.
     */
    protected void shareImage(String imagePath) {
        if (activityRef.get() == null) {

        } else {
            if(shareType == Type.QQ_MINI) {
                ShareUtils.shareQQMiniProgram(activityRef.get(), getPlatform(), shareTitle, shareContent, imagePath, shareNo,this);
            }else {
                ShareUtils.shareImageWithThumbResource(activityRef.get(), getPlatform(), readBytes(imagePath), R.drawable.ic_launcher_logo, this);
            }
        }
    }

    /**
     * Same cache reuse as downloadImage, but the file goes to the gallery, and a failed download
     * gives no toast, only notifyFailure.
     */
    protected void downloadAndSaveImage() {
        if (imageReady) {
            saveImageToGallery(getImagePath());
        } else {
            FileDownloader.download(shareUrl, new File(getImagePath()),
                    null, new FileDownloader.DownloadListener() {
                        @Override
                        public void onProgress(Object o, int i) {

                        }

                        @Override
                        public void onResult(Object from, boolean isSuccess) {
                            if (activityRef.get() == null || activityRef.get().isFinishing()) {

                            } else if (isSuccess) {
                                imageReady = true;
                                saveImageToGallery(getImagePath());
                            } else {
                                notifyFailure();
                            }
                        }
                    });
        }
    }

    protected void requestPermissionAndDownload() {
        // Both storage permissions are needed before saving. A denial reports failure and toasts
        // that the user must enable them by hand.
        AppUtil.requestPermissions(activityRef.get(), new ACallbackP<Boolean>() {
            @Override
            public void accept(Boolean isGranted) {
                if (isGranted) {
                    downloadAndSaveImage();
                } else {
                    notifyFailure();
                    Kits.ToastUtil.show("权限被拒绝，您需要手动开启权限");
                }
            }
        }, true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected void saveImageToGallery(String imagePath) {
        // Success goes through notifySuccess, which adds the saved toast for SAVE_IMAGE. Both
        // outcomes are dropped if the activity is gone or finishing.
        AppUtil.saveImageToMediaStore(OXBaseApplication.getInstance(), new File(imagePath)).subscribe(new Consumer<Uri>() {
            @Override
            public void accept(Uri uri) throws Exception {
                if (activityRef.get() == null || activityRef.get().isFinishing()) {

                } else {
                    notifySuccess();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (activityRef.get() == null || activityRef.get().isFinishing()) {

                } else {
                    notifyFailure();
                }
            }
        });
    }

    protected void shareFallback() {
        if (Kits.NonEmpty.check(fallbackNo)) {
            dispatchShare();
        }
    }

    public String getImagePath() {
        // Example: with a clock reading of 12345 ms, the file is IMAGE_DIR + "12345.png". The name
        // stays fixed until setShareUrl or setImageFilePath changes it, so repeated calls return
        // the same file.
        if (Kits.Empty.check(imageFilePath)) {
            imageFilePath = IMAGE_DIR + System.currentTimeMillis() + ".png";
        }
        return imageFilePath;
    }

    protected byte[] readBytes(String imagePath) {
        return FileUtil.readBytes(imagePath);
    }

    public ShareDelegate setOnShareListener(OnShareListener listener) {
        shareListener = listener;
        return this;
    }

    /**
     * QQ_SHARE and QQ_MINI both map to QQ, and WECHAT maps to WeChat. CUSTOM, COPY, SAVE_IMAGE and
     * NEW_TREND have no platform and return null.
     */
    private SHARE_MEDIA getPlatform() {
        if (shareType == Type.QQ_SHARE) {
            return SHARE_MEDIA.QQ;
        } else if (shareType == Type.WECHAT) {
            return SHARE_MEDIA.WEIXIN;
        }else if(shareType ==Type.QQ_MINI){
            return SHARE_MEDIA.QQ;
        }
        return null;
    }

    protected void notifySuccess() {
        if (shareListener != null) {
            shareListener.onSuccess(shareType);
        }
        // Only the save path adds a toast on success.
        if (shareType == Type.SAVE_IMAGE) {
            Kits.ToastUtil.show("保存成功");
        }
    }

    protected void  notifyFailure() {
        if (shareListener != null) {
            shareListener.onFailure(shareType);
        }
    }

    protected void checkAndShare() {
        // Types without a platform skip the install check. Platform types need their client
        // installed, or they toast and report failure. Both passing paths go through shareFallback
        // to dispatchShare. A missing activity ends the call with no notification.
        OXBaseActivity activity = activityRef.get();
        if (activity == null) {

        } else {
            SHARE_MEDIA media = getPlatform();
            if (media == null) {
                shareFallback();
            } else if (UMShareAPI.get(activityRef.get()).isInstall(activityRef.get(), media)) {
                shareFallback();
            } else {
                Kits.ToastUtil.show("请先安装对应客户端");
                notifyFailure();
            }
        }
    }

    public ShareDelegate bindActivity(OXBaseActivity activity) {
        // Must run before setShareType. A fresh CompositeDisposable is created for each binding
        // and disposed in onDestroy.
        activityRef = new WeakReference<>(activity);
        disposables = new CompositeDisposable();
        return this;
    }

    /**
     * At the end of the lifecycle, deletes the cached image file and disposes the tracked
     * subscriptions.
     */
    @Override
    public void onDestroy() {
        if (!Kits.Empty.check(imageFilePath)) {
            FileUtil.deleteFile(imageFilePath);
        }
        if(disposables != null) {
            disposables.dispose();
        }
    }

    public ShareDelegate setShareContent(String shareContent) {
        this.shareContent = shareContent;
        return this;
    }

    public ShareDelegate setShareData(Object shareData) {
        this.shareData = shareData;
        return this;
    }

    public ShareDelegate setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public ShareDelegate setShareUrl(String shareUrl) {
        // The same URL again keeps the downloaded file and imageReady. A new URL deletes the old
        // file and clears the path, so the next getImagePath names a fresh file. Example:
        // setShareUrl("a") twice downloads once; a later setShareUrl("b") forces a new download.
        if(this.shareUrl == null || !this.shareUrl.equals(shareUrl)) {
            if (!Kits.Empty.check(imageFilePath)) {
                FileUtil.deleteFile(imageFilePath);
            }
            this.shareUrl = shareUrl;
            imageReady = false;
            imageFilePath = null;
        }
        return this;
    }

    public ShareDelegate setShareNo(String shareNo){
        this.shareNo = shareNo;
        return this;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        notifySuccess();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        notifyFailure();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (shareListener != null) {
            shareListener.onCancel(shareType);
        }
    }

    /**
     * Points the cache at another file without touching imageReady.
     */
    public void setImageFilePath(String filePath) {
        this.imageFilePath = filePath;
    }

    /**
     * Starts the share immediately, so the activity, title, content, URL, data, mode and listener
     * must already be set.
     */
    public void setShareType(@ShareType int shareType) {
        this.shareType = shareType;
        checkAndShare();
    }

    /**
     * Here a ready download wins over localImagePath, unlike in shareImageOrUrl; the bare URL is
     * the last resort.
     */
    protected void openTrendPage() {
        if (imageReady) {
            NewTrendActivity.start(activityRef.get(), getImagePath());
        } else if (!Kits.Empty.check(localImagePath)) {
            NewTrendActivity.start(activityRef.get(), localImagePath);
        } else if (!Kits.Empty.check(shareUrl)) {
            NewTrendActivity.start(activityRef.get(), shareUrl);
        } else {
            notifyFailure();
        }
    }

    public ShareDelegate setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * COPY uses the application context, so it needs no activity. A type without a platform, other
     * than these three (CUSTOM), does nothing.
     */
    protected void dispatchShare() {
        if (shareType == Type.COPY) {
            ClipboardManager cm = (ClipboardManager) OXBaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(null, shareUrl));
            Kits.ToastUtil.show("已复制到剪切板");
        } else if (shareType == Type.SAVE_IMAGE) {
            requestPermissionAndDownload();
        } else if (shareType == Type.NEW_TREND) {
            // The trend page needs write permission first; a denial reports failure.
            AppUtil.requestPermissions(activityRef.get(), new ACallbackP<Boolean>() {
                @Override
                public void accept(Boolean isGranted) {
                    if (isGranted) {
                        openTrendPage();
                    } else {
                        notifyFailure();
                    }
                }
            }, true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (getPlatform() == null) {

        } else {
            // 在各自的分享逻辑前，首先确认权限
            AppUtil.requestPermissions(activityRef.get(), new ACallbackP<Boolean>() {
                @Override
                public void accept(Boolean isGranted) {
                    if (isGranted) {
                        // UMENG_SHARE sends an image. In QQ_MINI mode, the QQ_MINI type sends a
                        // mini-program card, and other types send a web link with shareData as
                        // thumbnail.
                        if (mode == Mode.UMENG_SHARE) {
                            shareImageOrUrl();
                        } else if (mode == Mode.QQ_MINI) {
                            if (shareType == Type.QQ_MINI) {
                                ShareUtils.shareQQMiniProgram(activityRef.get(), getPlatform(), shareTitle, shareContent, shareData.toString(), shareNo,ShareDelegate.this);
                            } else {
                                if (shareData instanceof String) {
                                    ShareUtils.shareWebWithThumbUrl(activityRef.get(), getPlatform(), shareTitle, shareUrl, shareContent, shareData.toString(), ShareDelegate.this);
                                } else if (shareData instanceof Integer) {
                                    ShareUtils.shareWebWithThumbResource(activityRef.get(), getPlatform(), shareTitle, shareUrl, shareContent, (Integer) shareData, ShareDelegate.this);
                                }
                            }
                        }
                    } else {
                        notifyFailure();
                    }
                }
            }, true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    interface Mode {
        /**
         * Top-of-range values keep these apart from the Type codes 0 to 6.
         */
        int QQ_MINI = Integer.MAX_VALUE - 2;
        int UMENG_SHARE = Integer.MAX_VALUE - 1;
    }

    /**
     * Each callback receives the shareType in force when the event fired.
     */
    public interface OnShareListener {
        void onSuccess(@ShareType int type);

        void onCancel(@ShareType int type);

        void onFailure(@ShareType int type);
    }

    /**
     * Source-only marker applied to share type ints; it declares no allowed values itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Platform {
    }

    /**
     * The integers passed to setShareType; getPlatform and dispatchShare branch on them.
     */
    public interface Type {
        int CUSTOM = 0;
        int QQ_SHARE = 1;
        int WECHAT = 2;
        int COPY = 3;
        int SAVE_IMAGE = 4;
        int NEW_TREND = 5;
        int QQ_MINI = 6;
    }

}
