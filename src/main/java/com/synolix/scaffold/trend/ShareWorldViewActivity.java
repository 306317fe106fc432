/*
 * Builds a share card for a world view (ZoneInfo) and offers three actions on it, each behind a
 * login check. A ShareQQMiniDelegate is configured with the card view, texts, cover and
 * mini-program path, and is registered with the activity's lifecycle. Setting a share type starts
 * the delegate, and its listener callbacks close the loading dialog. The QR code is fetched from
 * the API for the same mini-program path and shown when it arrives. Posting as a trend hands the
 * world and the OC to NewTrendActivity instead.
 */
package com.synolix.scaffold.trend;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.duowan.oclive.MiniProgramQRCodeRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.share.ShareDelegate;
import com.synolix.scaffold.ui.ShareQQMiniDelegate;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.feedback.ReportUtil;

/**
 * A share card of one world view: cover, title, description, creator and the mini-program QR code
 * of the world. The card is saved as an image, shared to a QQ mini program, or posted as a trend
 * of the world.
 */
public class ShareWorldViewActivity extends OXBaseActivity implements ShareDelegate.OnShareListener {

    private ZoneInfo zoneInfo;
    private OrganicCharacterInfo ocInfo;
    private ShareQQMiniDelegate shareDelegate;
    private MaterialLoadingDialog loadingDialog;

    public static void start(Context context, ZoneInfo zoneInfo, OrganicCharacterInfo ocInfo) {
        Intent intent = new Intent(context, ShareWorldViewActivity.class);
        // Casting to Parcelable picks the Parcelable overload of putExtra; handleIntent reads both
        // values back with getParcelableExtra.
        intent.putExtra("zoneInfo", (Parcelable) zoneInfo);
        intent.putExtra("ocInfo", (Parcelable) ocInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_world_view;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Either may be null; initView stops when the world is missing, while a missing OC is
        // passed on to NewTrendActivity as it is.
        zoneInfo = intent.getParcelableExtra("zoneInfo");
        ocInfo = intent.getParcelableExtra("ocInfo");
    }

    private String getMiniProgramPath() {
        // The same path goes into the share settings and the QR code request, so both lead to the
        // same world.
        return "pages/worldview/worldview?zoneId=" + zoneInfo.id;
    }

    private String getCoverUrl() {
        // Without a background image the cover URL is empty, and that value is used for both the
        // share URL and the share data.
        return zoneInfo.bgImgInfo != null ? zoneInfo.bgImgInfo.url : "";
    }

    @Override
    public void initView(View viewRoot) {
        if (zoneInfo == null) {
            // Shows an error toast and leaves the screen open with nothing bound.
            Kits.ToastUtil.show("分享参数不正确");
            return;
        }
        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.top));
        shareDelegate = new ShareQQMiniDelegate();
        // The share itself starts later, in saveImage or shareToQq, when a share type is set.
        shareDelegate.setViewToCapture(findViewById(R.id.view_to_save))
                .bindActivity(this)
                .setShareTitle(zoneInfo.title)
                .setShareContent(zoneInfo.description)
                .setShareUrl(getCoverUrl())
                .setShareData(getCoverUrl())
                .setShareNo(getMiniProgramPath())
                .setMode(2147483646)
                .setOnShareListener(this);
        // Registered so the delegate gets the activity's lifecycle callbacks.
        getLifecycleDelegate().register(shareDelegate);

        LoaderFactory.getLoader().load((ImageView) findViewById(R.id.iv_cover),
                OssImageUtil.buildResizeUrl(getCoverUrl(), OssImageUtil.Mode.MODE_SCREEN_WIDTH));
        ((TextView) findViewById(R.id.tv_world_name)).setText(zoneInfo.title);
        ((TextView) findViewById(R.id.tv_desc)).setText(zoneInfo.description);
        // The avatar and name stay as laid out when the world has no creator.
        if (zoneInfo.creator != null) {
            LoaderFactory.getLoader().loadWithPlaceholder((ImageView) findViewById(R.id.avatar_iv),
                    zoneInfo.creator.faceUrl, R.drawable.ox_shape_placeholder);
            ((TextView) findViewById(R.id.author_tv)).setText(zoneInfo.creator.nickName);
        }
        findViewById(R.id.close).setOnClickListener(v -> finish());
        // Each action runs only through LoginHelper.requireLogin, with 0 as its last argument for
        // all three.
        findViewById(R.id.view_share_save).setOnClickListener(v -> LoginHelper.requireLogin(this, this::saveImage, 0));
        findViewById(R.id.view_share_qq).setOnClickListener(v -> LoginHelper.requireLogin(this, this::shareToQq, 0));
        findViewById(R.id.view_share_trend).setOnClickListener(v -> LoginHelper.requireLogin(this, this::shareToTrend, 0));
        // The QR request is tied to this activity through RxThreadUtil.autoDispose, and its result
        // goes to showQrCode.
        RxThreadUtil.autoDispose(OcLiveApi.getMiniProgramQrCodeByInfo(getMiniProgramPath()), this).subscribe(this::showQrCode);
    }

    private void showQrCode(MiniProgramQRCodeRsp rsp) {
        // The response's buffer is handed to Glide directly; dontAnimate shows it without a fade.
        Glide.with(this).load(rsp.buffer).dontAnimate().into((ImageView) findViewById(R.id.iv_qr));
    }

    private void saveImage() {
        // The dialog stays up until the delegate reports success, cancel or failure.
        showLoading("正在保存");
        shareDelegate.setShareType(ShareDelegate.Type.SAVE_IMAGE);
        reportAction("保存图片");
    }

    private void shareToQq() {
        showLoading("分享中");
        shareDelegate.setShareType(ShareDelegate.Type.QQ_MINI);
        reportAction("分享至qq小程序");
    }

    /**
     * A trend of this world, written as the OC that opened the share.
     */
    private void shareToTrend() {
        reportAction("分享至动态");
        // No loading dialog is shown, because this opens another screen instead of going through
        // the share delegate.
        NewTrendActivity.startWithZone(this, zoneInfo, ocInfo, null);
    }

    private void showLoading(String msg) {
        // The message is set only when the dialog is created; dismissLoading drops the dialog so
        // that the next action's message is used.
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(this);
            // Not cancelable, so the user cannot dismiss it while the delegate is working.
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
        // Cleared even if it was not showing, so the next showLoading builds a fresh dialog.
        loadingDialog = null;
    }

    @Override
    public void onSuccess(int type) {
        dismissLoading();
    }

    @Override
    public void onCancel(int type) {
        dismissLoading();
    }

    @Override
    public void onFailure(int type) {
        dismissLoading();
    }

    private void reportAction(String type) {
        // Every action reports the same event, with its label as the type parameter.
        ReportUtil.reportEventWithParam("usr/click/share/worldview", "点击/世界观/分享", "type", type);
    }
}
