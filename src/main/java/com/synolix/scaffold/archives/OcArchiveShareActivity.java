/*
 * Shows a share card for one character passed in through the launch intent, and lets the user
 * share it to the in-app world feed, save it as an image, or share it to QQ. start puts the
 * character into the intent, handleIntent reads it back, and initView builds an
 * ArchiveShareDelegate bound to the card view before setupContent fills the card. setupContent
 * requests a mini-program QR code asynchronously, loads the cover and background images, and
 * copies the text and grade maps from the archive input views into the share views. The save and
 * QQ buttons open a loading dialog, and the delegate's success, failure and cancel callbacks close
 * it.
 */
package com.synolix.scaffold.archives;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.duowan.oclive.MiniProgramQRCodeRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.share.ShareDelegate;
import com.synolix.scaffold.ui.archive.ArchiveShareGradeView;
import com.synolix.scaffold.ui.archive.ArchivesGradeView;
import com.synolix.scaffold.ui.archive.ArchivesInputView;
import com.synolix.scaffold.ui.archive.ArchivesTextView;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

public class OcArchiveShareActivity extends OXBaseActivity implements ShareDelegate.OnShareListener {
    @BindView(R.id.archive_share_card)
    View mShareCard;

    @BindView(R.id.qr_iv)
    ImageView qrIv;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_bg_cover)
    ImageView mIvBg;

    /**
     * The same key is used by start to write the character and by handleIntent to read it back, so
     * both must keep using this constant.
     */
    static final String KEY_DATA = "data";

    private OrganicCharacterInfo characterInfo;
    private ArchiveShareDelegate shareDelegate;

    public static void start(Context context, OrganicCharacterInfo data) {
        Intent intent = new Intent(context, OcArchiveShareActivity.class);
        // The cast picks the Parcelable overload of putExtra, so the passed object must implement
        // Parcelable or this line throws ClassCastException.
        intent.putExtra(OcArchiveShareActivity.KEY_DATA, (Parcelable) data);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent it) {
        super.handleIntent(it);
        characterInfo = it.getParcelableExtra(OcArchiveShareActivity.KEY_DATA);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersiveUtil.setImmersive(this);
    }


    @Override
    public void initView(View rootView) {
        ((TextView) findViewById(R.id.middle_tv)).setTextColor(Kits.Res.getColor(R.color.white));
        shareDelegate = new ArchiveShareDelegate();
        // The activity is passed as the share listener, so the delegate reports results through
        // onSuccess, onFailure and onCancel below.
        shareDelegate.bindView(mShareCard).bindActivity((OXBaseActivity)this).setMode(2147483646).setOnShareListener(this);
        getLifecycleDelegate().register(shareDelegate);
        // setupContent reads characterInfo, so it depends on handleIntent having stored the
        // character before this point.
        setupContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oc_archive_share;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }


    @Override
    protected String getMiddleTitle() {
        return "分享OC";
    }


    @OnClick({R.id.view_share_ground, R.id.view_share_save, R.id.view_share_qq})
    void onClickOffer(final View v) {
        // Only the save and QQ cases open the loading dialog, so only those rely on a later
        // listener callback to dismiss it.
        switch (v.getId()) {
            case R.id.view_share_ground:
                this.shareDelegate.setShareType(5);
                this.reportShare("分享至世界");
                break;
            case R.id.view_share_save:
                this.showLoading("正在保存");
                this.shareDelegate.setShareType(4);
                this.reportShare("保存图片");
                break;
            case R.id.view_share_qq:
                this.showLoading("分享中");
                this.shareDelegate.setShareType(1);
                this.reportShare("分享至qq");
                break;
        }
    }

    private void reportShare(final String type) {
        ReportUtil.reportEventWithParam("usr/click/share/archive", "点击/档案/分享", "type", type);
    }

    private MaterialLoadingDialog loadingDialog;

    /**
     * The message is set only when the dialog is created. While a dialog exists, a second call
     * keeps the old text: tapping save ("正在保存") and then QQ before any callback still shows
     * "正在保存". Because dismissLoading drops the instance, the next call after a dismissal builds a
     * new dialog with the new text.
     */
    private void showLoading(final String text) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new MaterialLoadingDialog(this);
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.setMessage(text);
        }
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    private void dismissLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        // Clearing the field forces showLoading to create a fresh dialog next time, so the new
        // message is applied.
        this.loadingDialog = null;
    }


    @Override
    public void onSuccess(final int type) {
        this.dismissLoading();
    }

    @Override
    public void onFailure(final int type) {
        this.dismissLoading();
    }

    @Override
    public void onCancel(final int type) {
        this.dismissLoading();
    }


    private void setupContent() {
        // The request is bound to this activity's lifecycle. Errors are only printed, which leaves
        // the QR image view empty.
        RxThreadUtil.bindLifecycle(OcLiveApi.getMiniProgramQRCode(characterInfo.id), this)
                .subscribe(rsp -> showQrCode(rsp), Throwable::printStackTrace);

        // Prefer the watermarked image, fall back to the original one
        String coverUrl;
        String bgUrl;
        // The original image is used when the watermark info is null or its hdUrl is empty;
        // otherwise the watermarked URL is used. Both sizes are always taken from the same source
        // URL.
        if (characterInfo.waterImgInfo == null) {
            coverUrl = OssImageUtil.getResizedUrl(characterInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_480);
            bgUrl = OssImageUtil.getResizedUrl(characterInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
        } else {
            if (Kits.Empty.isEmpty(characterInfo.waterImgInfo.hdUrl)) {
                coverUrl = OssImageUtil.getResizedUrl(characterInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_480);
                bgUrl = OssImageUtil.getResizedUrl(characterInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
            }else {
                coverUrl = OssImageUtil.getResizedUrl(characterInfo.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_480);
                bgUrl = OssImageUtil.getResizedUrl(characterInfo.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
            }
        }

        LoaderFactory.getLoader().load(ivCover, coverUrl);
        LoaderFactory.getLoader().display(mIvBg, bgUrl);

        // These setters are called on the classes rather than on an instance, so the maps pass
        // from the input views to the share views through class-level state.
        ArchivesTextView.setInputTextMap(ArchivesInputView.getInputTextMap());
        ArchiveShareGradeView.setGradeMap(ArchivesGradeView.getGradeMap());

        // The event carries a null payload; only the constant tells receivers that the share
        // screen opened.
        BusFactory.getBus().post(OXEvent.obtain().setup(EventConstant.ARCHIVE_SHARE_OPENED, null));
    }

    /**
     * Glide decodes the bytes in rsp.buffer, and centerInside scales the QR image to fit inside
     * the view without cropping it.
     */
    private void showQrCode(MiniProgramQRCodeRsp rsp) throws Exception {
        Glide.with(this)
                .load(rsp.buffer)
                .centerInside()
                .into(qrIv);
    }
}
