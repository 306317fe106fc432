/*
 * Shows the finished archive card for one character, lets the user share or save it, and submits
 * the rendered card. The Intent supplies the character, an optional card id and a template id, and
 * handleIntent stores them; bindArchiveInfo needs the character already set, because it reads
 * characterInfo.id before any null check. bindArchiveInfo loads the QR code and images and fills
 * two static maps for the card views from the character and its JSON extInfo. The share buttons
 * pass a share type to the ArchiveShareDelegate, whose listener callbacks close the loading
 * dialog. The action button renders the card, reads its size and passes it to the presenter, which
 * answers through showError or showCompleted.
 */
package com.synolix.scaffold.archives;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.archives.entity.OcExtInfoEntity;
import com.synolix.scaffold.archives.presenter.ArchivePreviewPresenter;
import com.synolix.scaffold.archives.presenter.IArchivePreviewView;
import com.synolix.scaffold.share.ShareDelegate;
import com.synolix.scaffold.ui.archive.ArchiveShareGradeView;
import com.synolix.scaffold.ui.archive.ArchivesTextView;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ArchiveFullPreviewActivity extends OXBaseActivity<ArchivePreviewPresenter> implements ShareDelegate.OnShareListener, IArchivePreviewView {

    @BindView(R.id.archive_share_card)
    View mShareCard;
    @BindView(R.id.qr_iv)
    ImageView qrIv;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.iv_bg_cover)
    ImageView mIvBg;
    private ArchiveShareDelegate shareDelegate;

    /**
     * Created lazily by showLoadingDialog and shared by the share, save and submit flows;
     * dismissLoadingDialog nulls it so the next show builds a fresh one.
     */
    private MaterialLoadingDialog loadingDialog;

    private OrganicCharacterInfo characterInfo;

    private long cardId;

    private long templateId;

    /**
     * Set when a submit starts and cleared only by showError, so a failed render or a presenter
     * error re-enables submitting, while a success leaves it set as the activity moves on.
     */
    private volatile boolean submitting;

    /**
     * 取消waiting
     */
    private void dismissLoadingDialog() {
        // Nulling after dismiss matters because showLoadingDialog sets the message only when it
        // creates the dialog; reusing the old one would show, say, the share text during a later
        // save.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    private void bindArchiveInfo() {

        // Fetched asynchronously and tied to this activity's lifecycle. Failures are swallowed, so
        // the QR image simply stays empty.
        RxThreadUtil.autoDispose(OcLiveApi.getMiniProgramQrCodeByOcId(characterInfo.id), this).subscribe(rsp -> loadQrCode(rsp), throwable -> { });

        String qrImgUrl = "";
        String bgImgUrl = "";

        // The watermarked image is preferred when it has an hdUrl; otherwise the original image is
        // used, and origImgInfo must then be non-null. One source URL gives a 480 resize for the
        // cover and a screen-width resize for the background.
        if (characterInfo.waterImgInfo != null && !Kits.Empty.isEmptyString(characterInfo.waterImgInfo.hdUrl)) {
            qrImgUrl = OssImageUtil.buildResizeUrl(characterInfo.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_480);
            bgImgUrl = OssImageUtil.buildResizeUrl(characterInfo.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH);

        } else {
            qrImgUrl = OssImageUtil.buildResizeUrl(characterInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_480);
            bgImgUrl = OssImageUtil.buildResizeUrl(characterInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
        }

        LoaderFactory.getLoader().loadImage(ivCover, qrImgUrl);
        LoaderFactory.getLoader().loadBackground(mIvBg, bgImgUrl);

        // Label-to-value maps read by the card views. When the character is null, both stay empty
        // and the event is still posted.
        HashMap<String, String> textTagValues = new HashMap<>();
        HashMap<String, String> gradeMap = new HashMap<>();
        OrganicCharacterInfo characterInfo = this.characterInfo;
        if (characterInfo != null) {
            textTagValues.put("生日", characterInfo.birthday);
            textTagValues.put("年龄", characterInfo.age);
            textTagValues.put("身高", characterInfo.height);
            textTagValues.put("姓名", characterInfo.nickName);
            textTagValues.put("体重", characterInfo.weight);
            textTagValues.put("婚姻", characterInfo.marriage);
            textTagValues.put("身世经历", characterInfo.lifeExperience);
            textTagValues.put("星座", characterInfo.constellation);
            textTagValues.put("一句话简介", characterInfo.content);
            textTagValues.put("性格特征", characterInfo.personality);
            textTagValues.put("世界观", characterInfo.worldView);
            textTagValues.put("风格", characterInfo.style);
            // Only 1 and 2 have their own labels; any other code, such as 0 or 3, maps to the
            // third label.
            int sex = characterInfo.sex;
            if (sex == 1) {
                textTagValues.put("性别", "男");
            } else if (sex == 2) {
                textTagValues.put("性别", "女");
            } else {
                textTagValues.put("性别", "其他");
            }
            // extInfo is JSON decoded into OcExtInfoEntity. Its style and constellation replace
            // the values put above only when they are non-empty, so those earlier puts must come
            // first. Every other extended field is put as it is, null included.
            String ext = characterInfo.extInfo;
            if (!Kits.Empty.isEmptyString(ext)) {
                OcExtInfoEntity entity = Kits.GsonUtil.fromJson(ext, OcExtInfoEntity.class);
                if (entity != null) {
                    if (Kits.NonEmpty.isNotEmptyString(entity.style)) {
                        textTagValues.put("风格", entity.style);
                    }
                    if (Kits.NonEmpty.isNotEmptyString(entity.constellation)) {
                        textTagValues.put("星座", entity.constellation);
                    }
                    textTagValues.put("最大优点", entity.advantage);
                    textTagValues.put("经典语录", entity.classicQuotations);
                    textTagValues.put("种族", entity.race);
                    textTagValues.put("瞳色", entity.pupilColor);
                    textTagValues.put("肤色", entity.skinColour);
                    textTagValues.put("肤质", entity.skinType);
                    textTagValues.put("身材", entity.figure);
                    textTagValues.put("发色", entity.hairColor);
                    textTagValues.put("发长和发质", entity.hair);
                    textTagValues.put("其他特征", entity.otherFeatures);
                    textTagValues.put("需要", entity.need);
                    textTagValues.put("默认表情", entity.expression);
                    textTagValues.put("死亡时间", entity.deathTime);
                    textTagValues.put("死因", entity.deathReason);
                    textTagValues.put("妈咪姓名", entity.mommyName);
                    textTagValues.put("最喜欢的", entity.like);
                    textTagValues.put("最讨厌的", entity.hate);
                    textTagValues.put("最害怕的", entity.fear);
                    textTagValues.put("最担忧的", entity.worry);
                    textTagValues.put("最大缺点", entity.shortcoming);
                    textTagValues.put("病症", entity.disease);

                    // Each grade key is paired with one entity field; without extInfo, or when it
                    // fails to decode, the grade map stays empty.
                    gradeMap.put("疯狂", entity.mentality);
                    gradeMap.put("迟钝", entity.reaction);
                    gradeMap.put("慵懒", entity.diligent);
                    gradeMap.put("无趣", entity.humor);
                    gradeMap.put("学渣", entity.learning);
                    gradeMap.put("正经", entity.doubi);
                    gradeMap.put("感性", entity.reason);
                    gradeMap.put("谦虚", entity.arrogant);
                    gradeMap.put("邪恶", entity.kindhearted);
                    gradeMap.put("软弱", entity.firm);
                    gradeMap.put("濒死", entity.healthy);

                }
            }
        }

        // These are static setters, so the values are shared rather than held per view; the update
        // event is posted only after both maps are set.
        ArchivesTextView.setTextValues(textTagValues);
        ArchiveShareGradeView.setGradeMap(gradeMap);

        BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.ARCHIVE_INFO_UPDATED, null));

    }

    /**
     * Loads the QR image from the response's buffer with Glide, fitted inside qrIv. The request is
     * tied to this activity, so Glide stops it along with the activity's lifecycle.
     */
    private void loadQrCode(MiniProgramQRCodeRsp rsp) throws Exception {
        ((RequestBuilder) Glide
                .with(this)
                .load(rsp.buffer)
                .fitCenter())
                .into(qrIv);
    }

    /**
     * Puts no card id, so handleIntent reads 0 for cardId; startWithCardId is the variant that
     * supplies one.
     */
    public static void start(Context context, OrganicCharacterInfo characterInfo, long templateId) {
        Intent intent = new Intent(context, ArchiveFullPreviewActivity.class);
        intent.putExtra(OXBaseActivity.extraKey, (Parcelable) characterInfo);
        intent.putExtra("templateId", templateId);
        context.startActivity(intent);
    }

    public static void startWithCardId(Context context, long cardId, OrganicCharacterInfo characterInfo, long templateId) {
        Intent intent = new Intent(context, ArchiveFullPreviewActivity.class);
        intent.putExtra(OXBaseActivity.extraKey, (Parcelable) characterInfo);
        intent.putExtra("cardId", cardId);
        intent.putExtra("templateId", templateId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oc_archive_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtil.applyToolbarImmersive(this);
    }

    @Override
    public void initView(View rootView) {
        TextView tv = findViewById(R.id.middle_tv);
        if (tv != null) {
            tv.setTextColor(Color.WHITE);
        }

        tv = (TextView) findViewById(R.id.action_tv);
        if (tv != null) {
            tv.setTextColor(Color.WHITE);
        }

        // The delegate renders mShareCard and reports share results back through this activity's
        // OnShareListener methods. Registering it with the lifecycle delegate lets it follow this
        // activity's lifecycle.
        shareDelegate = new ArchiveShareDelegate();
        shareDelegate.bindView(mShareCard)
                .bindActivity(this)
                .setMode(2147483646)
                .setOnShareListener(this);

        getLifecycleDelegate().register(shareDelegate);

        // Runs last so that the bound views and the share delegate exist before the images and
        // text are loaded.
        bindArchiveInfo();
    }

    @Override
    public ArchivePreviewPresenter getPresenter() {
        return new ArchivePreviewPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        this.characterInfo = intent.getParcelableExtra(extraKey);
        // Both ids default to 0 when the extra is absent, and that 0 is passed on unchanged to
        // uploadAndSubmit.
        this.cardId = intent.getLongExtra("cardId", 0);
        this.templateId = intent.getLongExtra("templateId", 0);

    }

    @Override
    protected String getMiddleTitle() {
        return "";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    /**
     * QQ and save show the loading dialog first, while sharing to the ground shows none. The
     * dialog is closed by onSuccess, onCancel or onFailure, not here.
     */
    @OnClick({R.id.view_share_qq, R.id.view_share_save, R.id.view_share_ground})
    void onClickOffer(View view) {
        switch (view.getId()) {
            case R.id.view_share_qq:
                showLoadingDialog("分享中");
                shareDelegate.setShareType(1);
                reportShare("分享至qq");
                ReportUtil.reportEventWithParam("usr/click/close/archive", "点击/档案/新增档案/完成页/页面操作",
                        "button", "分享至QQ");
                break;
            case R.id.view_share_save:
                showLoadingDialog("正在保存");
                shareDelegate.setShareType(4);
                reportShare("保存图片");
                ReportUtil.reportEventWithParam("usr/click/close/archive", "点击/档案/新增档案/完成页/页面操作",
                        "button", "保存图片");
                break;
            case R.id.view_share_ground:
                shareDelegate.setShareType(5);
                reportShare("分享至世界");
                ReportUtil.reportEventWithParam("usr/click/close/archive", "点击/档案/新增档案/完成页/页面操作",
                        "button", "分享至世界");
                break;
        }
    }


    /**
     * Reuses an existing dialog without changing its message, and calls show only when the dialog
     * is not already visible, so repeated calls never stack dialogs.
     */
    private void showLoadingDialog(String text) {
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(text);

        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Every share button reports the same event, with its own type and a fixed place value.
     */
    private void reportShare(String type) {
        HashMap<String, String> props = new HashMap<>();
        props.put("type", type);
        props.put("place", "编辑档案模板的完成页");
        ReportUtil.reportEventWithProps("usr/click/share/archive", "点击/档案/分享", props);
    }

    @Override
    protected String getActionText() {
        return "完成";
    }

    @Override
    protected void onActionClick() {

        // Both this flag and the disabled button block a second submit until showError resets
        // them.
        if (submitting) { //重复提交
            return;
        }
        submitting = true;
        findViewById(R.id.action_tv).setEnabled(false);
        showLoadingDialog("保存中");
        // The render emits true when the card image was written. False and an error both end in
        // showError, which restores the button.
        RxThreadUtil.autoDispose(shareDelegate.createShareObservable(), this)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            String imagePath = shareDelegate.getImagePath();
                            // inJustDecodeBounds reads only the image header, so the width and
                            // height are known without loading the pixels; the null bitmap that
                            // decodeFile then returns is ignored.
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(imagePath, opts);
                            // The upload result comes back through showError or showCompleted.
                            // characterInfo.id here again assumes the character was supplied.
                            getCurrentPresenter().uploadAndSubmit(templateId, characterInfo.id, cardId, imagePath, opts.outWidth, opts.outHeight);
                        } else {
                            showError("生成失败");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError("生成失败");
                    }
                });

        // Reported once per accepted tap, right after subscribing and before the render finishes;
        // a repeated tap returns earlier and reports nothing.
        ReportUtil.reportEventWithParam("usr/click/close/archive", "点击/档案/新增档案/完成页/页面操作",
                "button", "完成");

    }

    /**
     * Resets the submit state set in onActionClick; an empty message falls back to a generic toast
     * text.
     */
    @Override
    public void showError(String msg) {
        submitting = false;

        dismissLoadingDialog();
        findViewById(R.id.action_tv).setEnabled(true);
        if (Kits.Empty.isEmptyString(msg)) {
            Kits.ToastUtil.showToastText("处理失败");
        } else {
            Kits.ToastUtil.showToastText(msg);
        }

    }

    /**
     * These share callbacks only close the dialog. They do not touch submitting or the action
     * button.
     */
    @Override
    public void onSuccess(int errorDesc) {
        dismissLoadingDialog();
    }

    @Override
    public void onCancel(int errorDesc) {
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(int errorDesc) {
        dismissLoadingDialog();
    }

    /**
     * Returns the uploaded image URL under the imagePath key, then clears the stack back to
     * MainActivity; submitting is left set.
     */
    @Override
    public void showCompleted(String imageUrl) {
        dismissLoadingDialog();
        Intent data = new Intent();
        data.putExtra("imagePath", imageUrl);
        setResult(Activity.RESULT_OK, data);
        startActivityClearTop(this, MainActivity.class);
    }
}
