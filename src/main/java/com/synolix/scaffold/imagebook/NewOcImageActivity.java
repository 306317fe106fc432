/*
 * Lets the user preview a local image, pick an optional watermark template from a horizontal list,
 * and save the result as a new skin. The save runs as a chain of callbacks: startSave asks for
 * storage permission, downloadWatermark fetches the chosen template, processImage calls
 * composeAndSave to render 640x1136 PNGs, uploadImages uploads them, and submitSkin posts the
 * resulting URLs and closes the activity. Every failing step ends in onProcessFailed, which resets
 * the submitting flag, the loading dialog and the save button so the chain can be started again.
 * The path and URL fields are shared between these steps and are only valid in that order.
 */
package com.synolix.scaffold.imagebook;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetWatermarkTemplatesRsp;
import com.duowan.oclive.PostSkinRsp;
import com.duowan.oclive.WatermarkTemplateInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.FileDownloader;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.PathUtil;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.ui.BackgroundItemView;
import com.synolix.scaffold.util.AppUtil;
import com.synolix.scaffold.util.UploadUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class NewOcImageActivity extends OXBaseActivity {

    /**
     * 原图
     */
    @BindView(R.id.iv_oc_img)
    ImageView mIvImage;

    /**
     * 背景
     */
    @BindView(R.id.iv_bg_cover)
    ImageView mIvBg;

    /**
     * 模板列表
     */
    @BindView(R.id.rv_watermark)
    RecyclerView mRecyclerView;

    /**
     * 选中的水印
     */
    @BindView(R.id.iv_watermark_cover)
    ImageView mIvWaterCover;

    @BindView(R.id.btn_save)
    TextView mBtnSave;

    /**
     * Local path read from the intent in handleIntent; it is both the preview source and the file
     * decoded by composeAndSave.
     */
    private String imagePath;// 原图
    /**
     * Null means the "none" item is selected; list items compare against it by reference.
     */
    private WatermarkTemplateInfo selectedWatermark;
    private MultiStyleAdapter adapter;

    /**
     * Guards startSave against a second run while a chain is in progress; cleared only by
     * onProcessFailed.
     */
    private volatile boolean submitting;

    /**
     * Remote URLs written by the upload callbacks and sent by submitSkin.
     */
    private String originUrl;
    private String watermarkUrl;
    /**
     * Local PNG paths written by composeAndSave and read by the upload methods.
     */
    private String originPath;
    private String watermarkPath;
    private String outputDir = PathUtil.getPath("Image", true);
    /**
     * Counted down once by each of uploadOrigin and uploadWatermark, whether they upload, skip or
     * fail.
     */
    private CountDownLatch uploadLatch;

    @Override
    public void initView(View rootView) {
        // The same image is loaded twice: full-size in the foreground and again as the background
        // cover.
        LoaderFactory.getLoader().loadFullImage(mIvImage, imagePath);
        LoaderFactory.getLoader().loadImage(mIvBg, imagePath);

        TextView middleTv = findViewById(R.id.middle_tv);
        middleTv.setTextColor(Kits.Res.getColor2(R.color.white));

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setDrawingCacheEnabled(true);

        // Only action 1 fetches templates; any other action leaves the listener uncalled.
        adapter = new MultiStyleAdapter(NewOcImageActivity.this, new IDataLoader() {
            @Override
            public void loadData(final int action, final RecyclerViewHelper.IDataLoadedListener listener) {
                if (action == 1) {
                    RxThreadUtil.autoDispose(OcLiveApi.getWatermarkTemplates2(), NewOcImageActivity.this)
                            .subscribe(new ArkObserver<GetWatermarkTemplatesRsp>() {
                                @Override
                                public void onSuccess(GetWatermarkTemplatesRsp rsp) {
                                    List<WatermarkTemplateInfo> info = rsp.info;
                                    List<DataWrapper> list = new ArrayList<>();
                                    // A type-0 entry is placed first so the list always starts
                                    // with a "none" choice, followed by one type-1 entry per
                                    // template.
                                    list.add(new DataWrapper(0, ""));
                                    for (int i = 0; i < info.size(); i++) {
                                        list.add(new DataWrapper(1, info.get(i)));
                                    }
                                    listener.onDataChanged(action, list);

                                    // Each reload clears the selection, hides the overlay and
                                    // redraws the check marks.
                                    selectWatermark(null);
                                }
                            });
                }
            }
        });
        // Type 0 is the "none" item: tapping it clears the selection, and it shows as checked
        // while nothing is selected.
        adapter.registerDelegate(0,
                new MultiStyleDelegate<List<DataWrapper>>() {
                    @Override
                    protected void onBindViewHolder(
                            @NonNull List<DataWrapper> items,
                            int position,
                            @NonNull OXBaseViewHolder holder,
                            @NonNull List<Object> payloads
                    ) {

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectWatermark(null);
                            }
                        });

                        BackgroundItemView iv = (BackgroundItemView) holder.itemView;
                        if (selectedWatermark == null) {
                            iv.setCheckedVisible(true);
                        } else {
                            iv.setCheckedVisible(false);
                        }

                    }

                    @Override
                    protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {

                        BackgroundItemView iv = new BackgroundItemView(parent.getContext());
                        iv.setNoneVisible(true).setTitleVisible(false);
                        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(Kits.Dimens.dpToPx(60.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMarginStart(Kits.Dimens.dpToPx(8.0F));
                        layoutParams.setMarginEnd(Kits.Dimens.dpToPx(8.0F));
                        iv.setLayoutParams(layoutParams);

                        return new OXBaseViewHolder(iv);
                    }
                });

        // Type 1 is a template item showing its cover image; tapping it selects that template.
        adapter.registerDelegate(1,
                new MultiStyleDelegate<List<DataWrapper>>() {
                    @Override
                    protected void onBindViewHolder(
                            @NonNull List<DataWrapper> items,
                            int position,
                            @NonNull OXBaseViewHolder holder,
                            @NonNull List<Object> payloads
                    ) {

                        final WatermarkTemplateInfo info = (WatermarkTemplateInfo) items.get(position).data;
                        BackgroundItemView iv = (BackgroundItemView) holder.itemView;
                        // Reference comparison, so after a reload only the instance passed to
                        // selectWatermark shows as checked.
                        if (selectedWatermark == info) {
                            iv.setCheckedVisible(true);
                        } else {
                            iv.setCheckedVisible(false);
                        }
                        LoaderFactory.getLoader().loadImage((ImageView) holder.getView(R.id.image_iv), info.coverImgUrl);

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectWatermark(info);
                            }
                        });

                    }

                    @Override
                    protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                        BackgroundItemView iv = new BackgroundItemView(parent.getContext());
                        iv.setNoneVisible(false).setTitleVisible(false);
                        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(Kits.Dimens.dpToPx(60.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMarginStart(Kits.Dimens.dpToPx(8.0F));
                        layoutParams.setMarginEnd(Kits.Dimens.dpToPx(8.0F));
                        iv.setLayoutParams(layoutParams);
                        return new OXBaseViewHolder(iv);
                    }
                });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter
                .setRecyclerView(mRecyclerView)
                .setDisableLoadMore(true)
                .setHideFooter(true)
                .setKeepFooter(true)
                .init();

        adapter.startRefresh();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersiveUtil.applyToolbarImmersive(this);

    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);

        // May be null or empty; startSave then does nothing.
        imagePath = intent.getStringExtra(OXBaseActivity.extraKey);

    }

    /**
     * Renders the image centered on a white 640x1136 canvas over a faint enlarged copy of itself,
     * saves it, then optionally draws the watermark on top and saves again. Returns false when a
     * save fails; on success originPath is set, and watermarkPath is set or cleared.
     */
    private boolean composeAndSave(String watermarkFilePath) {

        final int width = 640;
        final int height = 1136;

        final Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(out);
        // White fill shows where neither the background copy nor the image covers the canvas.
        canvas.drawColor(Kits.Res.getColor2(R.color.white));

        // get origin size，根据输出尺寸选择合适倍率，节省内存
        int sampleSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First decode reads only the dimensions so a subsample factor can be picked before
        // loading pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, options);
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;

        // The longer side picks the factor: a 3000x4000 portrait gives 4000 / 1136 = 3; an image
        // already within 640x1136 keeps 1.
        if (imgHeight > imgWidth) {
            if (imgHeight > height) {
                sampleSize = imgHeight / height;
            }
        } else {
            if (imgWidth > width) {
                sampleSize = imgWidth / width;
            }
        }
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inSampleSize = sampleSize;
        options1.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options1);

        int w;
        int h;
        int realWidth = bitmap.getWidth();
        int realHeight = bitmap.getHeight();

        // Fits inside 640x1136 keeping aspect ratio. For a decoded 1000x2000 image, h =
        // 2000*640/1000 = 1280 > 1136, so w = 1000*1136/2000 = 568 and h = 1136. For 1280x720, h =
        // 360 fits and w = 640.
        h = realHeight * width / realWidth;
        if (h > height) {
            w = realWidth * height / realHeight;
            h = height;
        } else {
            w = width;
        }

        bitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);

        // 放大后居中裁剪，作为半透明背景
        w = (int) (bitmap.getWidth() * 2.5f);
        int scaleHeight = (int) (bitmap.getHeight() * 2.5f);
        Bitmap stretchBmp = Bitmap.createScaledBitmap(bitmap, w, scaleHeight, false);
        if (stretchBmp != null) {

            int offsetX = 0;
            if (w > width) {
                offsetX = (w - width) / 2;
                w = width;
            }
            offsetX = offsetX <= 0 ? 0 : offsetX;

            int offsetY = 0;
            if (scaleHeight > height) {
                offsetY = (scaleHeight - height) / 2;
                h = height;
            } else {
                // When the enlarged height fits, the whole height is kept and offsetY stays 0.
                h = scaleHeight;
            }
            offsetY = offsetY <= 0 ? 0 : offsetY;
            final Bitmap crop = Bitmap.createBitmap(stretchBmp, offsetX, offsetY, w, h);
            stretchBmp.recycle();

            // Centers a crop that may be smaller than the canvas on either axis.
            final float top = (height - crop.getHeight()) / 2f;
            final float left = (width - crop.getWidth()) / 2f;

            Paint paint = new Paint();
            // Alpha 25 of 255 draws the background copy at roughly 10% opacity.
            paint.setAlpha(25);
            canvas.drawBitmap(crop, left, top, paint);
            crop.recycle();
        }

        // For the 568x1136 example the image is drawn at left = 36, top = 0.
        final float top = (height - bitmap.getHeight()) / 2f;
        final float left = (width - bitmap.getWidth()) / 2f;
        canvas.drawBitmap(bitmap, left, top, null);
        bitmap.recycle();

        boolean res;

        // The timestamp prefix gives each attempt its own file name in outputDir.
        final String originFileName = System.currentTimeMillis() + "origin.png";
        File file = new File(outputDir, originFileName);
        res = ImageUtil.saveBitmap(out, file.getAbsolutePath(), true);

        if (!res) {
            return false;
        } else {
            originPath = file.getAbsolutePath();
        }

        // 水印
        if (!Kits.Empty.isEmptyString(watermarkFilePath)) {
            int waterSample = 1;
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = waterSample;
            options2.inJustDecodeBounds = false;

            Bitmap waterBmp = BitmapFactory.decodeFile(watermarkFilePath, options2);

            int waterH;
            int waterW;
            int waterWidth = waterBmp.getWidth();
            int waterHeight = waterBmp.getHeight();

            // Same fit-inside rule as the main image, so the watermark covers the canvas width or
            // height and is centered.
            waterH = waterHeight * width / waterWidth;
            if (waterH > height) {
                waterW = waterWidth * height / waterHeight;
                waterH = height;
            } else {
                waterW = width;
            }

            waterBmp = Bitmap.createScaledBitmap(waterBmp, waterW, waterH, false);

            final float waterTop = (height - waterBmp.getHeight()) / 2f;
            final float waterLeft = (width - waterBmp.getWidth()) / 2f;
            canvas.drawBitmap(waterBmp, waterLeft, waterTop, null);
            waterBmp.recycle();

            final String waterFileName = System.currentTimeMillis() + "water" + ".png";
            file = new File(outputDir, waterFileName);
            // The canvas is saved again after the watermark is drawn, so this file holds the
            // background, the image and the watermark together.
            res = ImageUtil.saveBitmap(out, file.getAbsolutePath(), true);
            watermarkPath = file.getAbsolutePath();
        } else {
            watermarkPath = null;
            watermarkUrl = null;
        }

        if (!res) {
            return false;
        }

        return true;
    }

    /**
     * Runs composeAndSave through RxThreadUtil.threadTransformer and the activity's autoDispose.
     * On true it starts the uploads; on false or any thrown error it reports failure.
     */
    private void processImage(final String watermarkPath) {

        Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean res = composeAndSave(watermarkPath);
                // A Throwable thrown inside create's subscribe is delivered to the error consumer
                // below.
                emitter.onNext(res);
            }
        });
        RxThreadUtil.autoDispose(observable.compose(RxThreadUtil.threadTransformer()), this).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                if (o) {
                    uploadImages();
                } else {
                    onProcessFailed(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onProcessFailed(null);
            }
        });
    }

    /**
     * Starts both uploads, blocks the subscribing thread until both have counted down, then checks
     * the URLs. It fails if there is no origin URL, or if a watermark file exists but has no URL.
     */
    private void uploadImages() {
        Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                final boolean[] error = {false};
                // Created on every attempt because a CountDownLatch cannot be reset.
                uploadLatch = new CountDownLatch(2);

                uploadOrigin(uploadLatch);
                uploadWatermark(uploadLatch);

                uploadLatch.await();

                // A missing watermark is not an error: with watermarkPath null only originUrl
                // matters.
                if (Kits.Empty.isEmptyString(originUrl) || (Kits.NonEmpty.isNotEmptyString(watermarkPath) && Kits.Empty.isEmptyString(watermarkUrl))) {
                    error[0] = true;
                }

                if (error[0]) {
                    emitter.onNext(false);
                } else {
                    emitter.onNext(true);
                }
            }
        });
        RxThreadUtil.autoDispose(observable.compose(RxThreadUtil.threadTransformer()), this).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                if (!o) {
                    onProcessFailed(null);
                } else {
                    submitSkin();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onProcessFailed(null);
            }
        });
    }

    /**
     * An empty URL means no watermark was chosen, so composition starts at once; otherwise the
     * template is downloaded to outputDir first.
     */
    private void downloadWatermark(String url) {
        if (Kits.Empty.isEmptyString(url)) {
            processImage(null);
        } else {

            // Fixed name, so every attempt targets the same local file.
            final File file = new File(outputDir, "watermark.png");
            FileDownloader.download(url, file, null, new FileDownloader.DownloadListener() {
                @Override
                public void onProgress(Object o, int i) {
                }

                @Override
                public void onResult(Object o, boolean ok) {
                    if (ok) {
                        processImage(file.getAbsolutePath());
                    } else {
                        onProcessFailed(null);
                    }
                }
            });

        }
    }

    private MaterialLoadingDialog loadingDialog;

    /**
     * The message is applied only when the dialog is created; since dismissLoading drops the
     * instance, each chain gets a new dialog.
     */
    private void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(msg);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Common end of every failed step: it allows another save and shows the given message, or a
     * default text when none is given.
     */
    private void onProcessFailed(String msg) {
        submitting = false;
        dismissLoading();
        mBtnSave.setEnabled(true);
        if (Kits.Empty.isEmptyString(msg)) {
            Kits.ToastUtil.showToastText("处理失败");
        } else {
            Kits.ToastUtil.showToastText(msg);
        }
    }

    /**
     * Final step: posts the uploaded URLs for the currently selected OC. On success it registers
     * the returned skin with OcManager and closes the activity; on a server error it reports the
     * server's message.
     */
    private void submitSkin() {
        long ocId = OcManager.getInstance().getSelectedId();
        Observable<PostSkinRsp> observable = OcLiveApi.postSkin2(ocId, originUrl, watermarkUrl);
        RxThreadUtil.autoDispose(observable, this).subscribe(new ArkObserver<PostSkinRsp>() {
            @Override
            public void handleError(int code, String msg) {
                super.handleError(code, msg);
                onProcessFailed(msg);
            }

            @Override
            public void onSuccess(PostSkinRsp rsp) {
                dismissLoading();
                OcManager.getInstance().addSkin(rsp.skinInfo);
                finish();
            }
        });
    }

    /**
     * Updates the full-size overlay preview and redraws the list so the check marks follow the
     * selection.
     */
    private void selectWatermark(WatermarkTemplateInfo info) {
        selectedWatermark = info;
        if (Kits.Empty.isNull(selectedWatermark)) {
            mIvWaterCover.setVisibility(View.GONE);

            // 卸载bitmap
            mIvWaterCover.setImageBitmap(null);
        } else {
            // 卸载bitmap
            mIvWaterCover.setImageBitmap(null);
            mIvWaterCover.setVisibility(View.VISIBLE);
            LoaderFactory.getLoader().loadImageWithPlaceholder(mIvWaterCover, selectedWatermark.watermarkUrl, R.color.transparent);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_save})
    void onClickName(View view) {
        startSave(imagePath);
    }

    /**
     * The unsynchronized check skips the lock in the common case; the check repeated under the
     * lock makes sure only one caller sets submitting.
     */
    private void startSave(String imgPath) {

        if (submitting || Kits.Empty.isEmptyString(imgPath)) {
            return;
        }

        synchronized (this) {
            if (submitting) {
                return;
            }
            submitting = true;
        }

        // 1、下载、合成水印
        // 2、上传图片
        // 3、post skin
        mBtnSave.setEnabled(false);
        showLoading("上传中");
        AppUtil.requestPermissions(this, new ACallbackP<Boolean>() {
            @Override
            public void accept(Boolean ok) {
                if (ok) {
                    // A null selection becomes an empty URL, which downloadWatermark treats as "no
                    // watermark".
                    downloadWatermark(selectedWatermark == null ? "" : selectedWatermark.watermarkUrl);
                } else {
                    onProcessFailed(null);
                }
            }
        }, true, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    protected String getMiddleTitle() {
        return "上传图鉴";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_oc_image;
    }

    /**
     * If an earlier attempt already produced originUrl, the upload is skipped and the existing URL
     * is kept.
     */
    private void uploadOrigin(CountDownLatch latch) {
        if (Kits.NonEmpty.isNotEmptyString(originUrl)) {
            latch.countDown();
            return;
        }
        UploadUtil.uploadBatch(originPath, 1, new IOSSService.BatchUploadListener() {

            @Override
            public void onFileUploaded(String localPath, String objectKey, String remoteUrl, int index) {
                originUrl = remoteUrl;
                // uploadLatch is the same latch uploadImages passed in; success and error each
                // count down once, so the wait always ends.
                uploadLatch.countDown();
            }

            @Override
            public void onUploadProgress(String localPath, String objectKey, int current, int total) {

            }

            @Override
            public void onUploadError(String localPath, String objectKey, String errMsg, int index) {
                // Clearing the URL makes the check in uploadImages report failure.
                originUrl = null;
                uploadLatch.countDown();
            }
        });
    }

    private void uploadWatermark(CountDownLatch latch) {
        // No watermark was composed, so its slot in the latch is released at once.
        if (Kits.Empty.isEmptyString(watermarkPath)) {
            latch.countDown();
            return;
        }
        UploadUtil.uploadBatch(watermarkPath, 1, new IOSSService.BatchUploadListener() {

            @Override
            public void onFileUploaded(String localPath, String objectKey, String remoteUrl, int index) {
                watermarkUrl = remoteUrl;
                uploadLatch.countDown();
            }

            @Override
            public void onUploadProgress(String localPath, String objectKey, int current, int total) {

            }

            @Override
            public void onUploadError(String localPath, String objectKey, String errMsg, int index) {
                watermarkUrl = null;
                uploadLatch.countDown();
            }
        });
    }
}
