/*
 * Shows a shareable preview card for either a trend (`ObjectContent`) or a forum post (`TieInfo`).
 * The item arrives as a serialized extra put there by `startForTrend` or `startForTie`. Most
 * getters read from `objectContent` when it is set and from `tieInfo` otherwise. `initView` fills
 * in the author, time, text, optional zone details and images, and configures a
 * `ShareQQMiniDelegate` to capture `viewToSave`. It also requests a QR code for the mini-program
 * path in the background. The save and QQ buttons first require login, then show a blocking
 * loading dialog and give the delegate a share type. Any of the delegate's result callbacks closes
 * that dialog.
 */
package com.synolix.scaffold.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.MiniProgramQRCodeRsp;
import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.TieInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.share.ShareDelegate;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.feedback.ReportUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ShareQQMiniActivity extends OXBaseActivity  implements ShareDelegate.OnShareListener {


    @BindView(R.id.zone_des)
    TextView mZoneDes;
    @BindView(R.id.identity_tv)
    TextView mIdentityTv;
    @BindView(R.id.zone_info)
    SimpleWorldViewItemView mSimpleWorldViewItemView;

    @BindView(R.id.avatar_iv)
    ShapeableImageView avatarIv;

    @BindView(R.id.author_tv)
    TextView authorTv;

    @BindView(R.id.content_tv)
    TextView contentTv;

    @BindView(R.id.images_ll)
    LinearLayout imagesLl;

    @BindView(R.id.time_tv)
    TextView timeTv;

    @BindView(R.id.iv_qr)
    ImageView ivQr;

    @BindView(R.id.view_to_save)
    View viewToSave;

    @BindView(R.id.view_share_save)
    LinearLayout viewShareSave;

    @BindView(R.id.view_share_qq)
    LinearLayout viewShareQq;

    @BindView(R.id.share_layout)
    LinearLayout shareLayout;

    @BindView(R.id.title_tv)
    TextView titleTv;

    ObjectContent objectContent;
    TieInfo tieInfo;

    /**
     * Built and registered in `initView`. It receives the title, content, image URL and
     * mini-program path computed by the getters below.
     */
    private ShareQQMiniDelegate shareDelegate;
    /**
     * Created lazily by `showLoading`. `dismissLoadingDialog` resets it to null, so the next
     * `showLoading` builds a fresh dialog with the new message.
     */
    private MaterialLoadingDialog loadingDialog;

    /**
     * The field is cleared even when the dialog was not showing, so the next `showLoading` always
     * creates a new dialog.
     */
    private void dismissLoadingDialog() {
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Adds one full-width image per entry, each wrapped in a flat CardView with 8dp corners and a
     * 12dp gap above every image but the first. `setAdjustViewBounds` lets the wrap-content height
     * follow the image's aspect ratio. An empty list hides the whole container instead.
     */
    private void addImages(List<ImageInfo> imageList) {
        if(Kits.Empty.collection(imageList)) {
            imagesLl.setVisibility(View.GONE);
            return;
        }
        imagesLl.setVisibility(View.VISIBLE);
        for(int i=0; i < Kits.Size.of(imageList); i++) {
            ImageView imageView = new ImageView(ShareQQMiniActivity.this);
            imageView.setAdjustViewBounds(true);
            ImageInfo imageInfo = imageList.get(i);
            // Loads a version of the HD URL that `OssImageUtil` resizes for screen width.
            LoaderFactory.getLoader().loadFullImage(imageView, OssImageUtil.buildResizeUrl(imageInfo.hdUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH));
            CardView cardView = new CardView(ShareQQMiniActivity.this);
            cardView.setRadius(Kits.Dimens.dpToPx(8));
            cardView.setCardElevation(0);
            cardView.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if( i != 0) {
                layoutParams.topMargin = Kits.Dimens.dpToPx(12);
            }
            imagesLl.addView(cardView, layoutParams);
        }
    }

    private String getNickName() {
        // This and the other either-or getters need one of the two items to be non-null;
        // `initView` returns before calling them when both are null.
        return objectContent != null ? objectContent.ocInfo.nickName : tieInfo.user.nickName;
    }

    /**
     * Picks the first match in this order: a fixed trend label if a trend is shown, otherwise the
     * post's title when it is non-empty, otherwise a fixed post label.
     */
    private String getShareTitle() {
        String shareTitle = "帖子动态分享";
        if(objectContent != null){
            shareTitle = "世界动态分享";
        } else if(tieInfo != null && Kits.NonEmpty.text(tieInfo.title)) {
            shareTitle = tieInfo.title;
        }
        return  shareTitle;
    }

    private String getContentTitle() {
        // Trends have no title line, and the empty string makes `initView` hide `titleTv`.
        return objectContent != null ? "" : tieInfo.title;
    }

    private long getObjectId() {
        return objectContent != null ? objectContent.publishLogId : tieInfo.id;
    }

    private String getPublishTimeText() {
        return Kits.Date.format(objectContent != null ? objectContent.publishTime : tieInfo.publishTime);
    }

    public String getContentText() {
        return objectContent != null ? objectContent.content : tieInfo.content;
    }

    public String getAvatarUrl() {
        return objectContent != null ? objectContent.ocInfo.faceUrl : tieInfo.user.faceUrl;
    }

    /**
     * Uses the first image's HD URL, or the author's avatar when there are no images. It returns
     * an empty string when neither item is set.
     */
    public String getShareImageUrl() {
        String url = "";
        if(objectContent != null) {
            url = Kits.NonEmpty.collection(objectContent.imageList) ? objectContent.imageList.get(0).hdUrl : objectContent.ocInfo.faceUrl;
        } else if(tieInfo != null) {
            url = Kits.NonEmpty.collection(tieInfo.imageList) ? tieInfo.imageList.get(0).hdUrl : tieInfo.user.faceUrl;
        }
        return url;
    }

    /**
     * Builds the page path with the id from `getObjectId`. For example, a trend with
     * `publishLogId` 42 gives `pages/trendDetail/trendDetail?objectId=42`. The same path is shared
     * and encoded into the QR code, so both lead to the same page.
     */
    public String getMiniProgramPath() {
        return objectContent != null ? "pages/trendDetail/trendDetail?objectId=" + getObjectId() :
                "pages/forum/forum_detail/forum_detail?objectId=" + getObjectId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_qq_mini;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Each start method puts only one of the two extras, so exactly one of these fields is
        // normally non-null.
        objectContent = (ObjectContent) intent.getSerializableExtra("trendInfo");
        tieInfo = (TieInfo) intent.getSerializableExtra("tieInfo");
    }

    @Override
    public void initView(View viewRoot) {
        // With neither item present, a toast is shown and the rest of setup, including creating
        // `shareDelegate`, is skipped.
        if(objectContent == null && tieInfo == null) {
            Kits.ToastUtil.show("分享参数不正确");
            return;
        }
        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.top));
        shareDelegate = new ShareQQMiniDelegate();
        // The delegate captures `viewToSave`, so whatever that view shows when a share starts is
        // what gets saved or shared.
        shareDelegate
                .setViewToCapture(viewToSave)
                .bindActivity(this)
                .setShareTitle(getShareTitle())
                .setShareContent(getContentText())
                .setShareUrl(getShareImageUrl())
                .setShareNo(getMiniProgramPath())
                .setMode(2147483646)
                .setOnShareListener(this);

        getLifecycleDelegate().register(shareDelegate);

        LoaderFactory.getLoader().loadWithPlaceholder(avatarIv, getAvatarUrl(), R.drawable.ox_shape_placeholder);
        authorTv.setText(getNickName());
        timeTv.setText(getPublishTimeText());

        // All three zone views start hidden; only the branches below make one visible.
        mZoneDes.setVisibility(View.GONE);
        mIdentityTv.setVisibility(View.GONE);
        mSimpleWorldViewItemView.setVisibility(View.GONE);

        // Zone details appear only for a trend with `objectType` 15 and a `miniZoneInfo`. `type` 0
        // shows the zone card; any other type shows member details, but only when the member id is
        // positive.
        if(objectContent != null && objectContent.objectType == 15 && objectContent.miniZoneInfo != null) {
            if(objectContent.type == 0) {
                mSimpleWorldViewItemView.bindMiniZoneInfo(objectContent.miniZoneInfo);
                mSimpleWorldViewItemView.setVisibility(View.VISIBLE);
            } else if(objectContent.zoneMemberInfo != null && objectContent.zoneMemberInfo.id > 0) {

                ZoneMemberInfo zoneMemberInfo = objectContent.zoneMemberInfo;

                ZoneAttachInfo medal = zoneMemberInfo.identityInfo;

                if(medal != null) {
                    mIdentityTv.setText(medal.name);

                    int radius = Kits.Dimens.dpToPx(8);
                    ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
                    // Pills use 8dp corners, with opaque red passed as the fallback color.
                    drawable.getPaint().setColor(Kits.ColorUtil.parseColor(medal.color, 0xffff0000));
                    mIdentityTv.setBackground(drawable);
                    mIdentityTv.setVisibility(View.VISIBLE);
                }

                // Within this branch `type` is already non-zero, so the "from zone" line is built
                // only when it equals 1.
                if(objectContent != null && objectContent.objectType == 15 && objectContent.type == 1) {
                    String name = objectContent.miniZoneInfo.title;
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append("来自").append(" ").append(name);
                    // The span covers the last `name.length()` characters, which is exactly the
                    // zone name. For a three-letter name the text is two prefix characters, a
                    // space, then the name, so the span runs from 3 to 6. It is set before the
                    // description is appended, and the exclusive flags keep the appended text
                    // uncolored.
                    ssb.setSpan(new ForegroundColorSpan(Kits.Res.getColor(R.color.color_ff82af)), ssb.length() - name.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if(Kits.NonEmpty.text(zoneMemberInfo.description)) {
                        ssb.append(" 的").append(zoneMemberInfo.description);
                    }
                    mZoneDes.setText(ssb);
                    mZoneDes.setVisibility(View.VISIBLE);
                }
            }
        }

        String content = getContentText();
        if(Kits.NonEmpty.text(content)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(content);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        String title = getContentTitle();
        if(Kits.NonEmpty.text(title)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        // A null or empty image list hides the image container.
        addImages(objectContent != null ? objectContent.imageList : tieInfo.imageList);
        // `autoDispose` ties the request to this activity. On failure the QR image is cleared, so
        // no stale code is left showing.
        RxThreadUtil.autoDispose(OcLiveApi.getMiniProgramQrCodeByInfo(getMiniProgramPath()), this).subscribe(this::showQrCode, throwable -> ivQr.setImageDrawable(null));
    }

    private void showQrCode(MiniProgramQRCodeRsp rsp) throws Exception{
        // Glide decodes the raw bytes returned in `rsp.buffer`. `dontAnimate` shows the code
        // without a fade-in.
        Glide.with(ShareQQMiniActivity.this).load(rsp.buffer).dontAnimate().into(ivQr);
    }

    @OnClick({R.id.view_share_save, R.id.view_share_qq, R.id.close})
    void onClickOffer(View view) {
        // Close finishes the screen. Save and QQ share pass their action to
        // `LoginHelper.requireLogin` so that it runs behind a login requirement.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.view_share_qq:
                LoginHelper.requireLogin(this, this::shareToQq, 0);
                break;
            case R.id.view_share_save:
                LoginHelper.requireLogin(this, this::saveImage, 0);
                break;
        }
    }

    private void saveImage() {
        // The dialog stays up until one of the delegate callbacks below dismisses it.
        showLoading("正在保存");
        shareDelegate.setShareType(4);
        reportAction("保存图片");
    }

    private void shareToQq() {
        showLoading("分享中");
        shareDelegate.setShareType(6);
        reportAction("分享至qq小程序");
    }

    private void showLoading(String msg) {
        // The message is set only when the dialog is created. The dialog is not cancelable, so the
        // user waits for the share result.
        if(loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(msg);
        }
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onSuccess(int channel) {
        dismissLoadingDialog();
    }

    @Override
    public void onCancel(int channel) {
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(int channel) {
        dismissLoadingDialog();
    }

    public static void startForTrend(Context context, ObjectContent objectContent) {
        Intent intent = new Intent(context, ShareQQMiniActivity.class);
        // The casts select the `Serializable` overload of `putExtra`. The keys `"trendInfo"` and
        // `"tieInfo"` must match those read in `handleIntent`.
        intent.putExtra("trendInfo", (Serializable) objectContent);
        context.startActivity(intent);
    }

    public static void startForTie(Context context, TieInfo tieInfo) {
        Intent intent = new Intent(context, ShareQQMiniActivity.class);
        intent.putExtra("tieInfo", (Serializable) tieInfo);
        context.startActivity(intent);
    }

    /**
     * Reports the share action, with the item's content text sent as the `place` property.
     */
    private void reportAction(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("place", getContentText());
        ReportUtil.reportEventWithProps("usr/click/share/archive", "点击/档案/分享", map);
    }
}
