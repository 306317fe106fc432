/*
 * Shows an archive card image and lets the user save it, share it to QQ or through the ground
 * option, edit the card or delete it. start packs the ids and image info into the intent,
 * handleIntent reads them back, and initView builds a ShareDelegate for the image URL and sizes
 * the card. Every click lands in onClickOffer, which picks a share type, opens the editor, toggles
 * the menu or asks to delete. The loading dialog shown for save and QQ share is shared state, and
 * any of the three ShareDelegate listener callbacks dismisses it.
 */
package com.synolix.scaffold.archives;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.MiniImageInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.share.ShareDelegate;
import com.synolix.scaffold.ui.OcAlertDialog;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import java.io.Serializable;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class OcArchiveShareActivity2 extends OXBaseActivity implements ShareDelegate.OnShareListener {

    @BindView(R.id.del_tv)
    TextView delTv;

    @BindView(R.id.edit_tv)
    TextView editTv;

    @BindView(R.id.archive_share_card)
    ImageView mShareCard;

    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;

    @BindView(R.id.more)
    ImageView moreIv;

    /**
     * Created lazily by showLoadingDialog and set back to null on each dismiss, so the next show
     * builds a fresh dialog.
     */
    private MaterialLoadingDialog loadingDialog;
    private ShareDelegate shareDelegate;
    /**
     * Ids read from the intent; each falls back to 0 when its extra is absent.
     */
    private long ocId;
    private long archiveId;
    private long templateId;
    /**
     * Image to show and share; initView dereferences it, so start must be passed a non-null value.
     */
    private MiniImageInfo imageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oc_archive_share2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.top));
    }

    @Override
    protected void handleIntent(Intent intent) {
        ocId = intent.getLongExtra("ocId", 0);
        archiveId = intent.getLongExtra("archiveId", 0);
        templateId = intent.getLongExtra("templateId", 0);
        // Uses the same extraKey as start, so the value written there as Serializable is cast back
        // here.
        imageInfo = (MiniImageInfo) intent.getSerializableExtra(extraKey);
    }

    public static void start(Context context, long ocId, long archiveId, long templateId, MiniImageInfo miniImageInfo) {
        Intent intent = new Intent(context, OcArchiveShareActivity2.class);
        intent.putExtra("ocId", ocId);
        intent.putExtra("archiveId", archiveId);
        intent.putExtra("templateId", templateId);
        intent.putExtra(extraKey, (Serializable) miniImageInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    protected String getMiddleTitle() {
        return "分享OC";
    }

    @Override
    public void initView(View mainView) {
        shareDelegate = new ShareDelegate();
        // The share target is the card image URL, and this activity gets the share result through
        // onSuccess, onFailure and onCancel.
        shareDelegate.bindActivity(this).setShareUrl(imageInfo.url).setMode(Integer.MAX_VALUE - 1)
                .setOnShareListener(this);
        getLifecycleDelegate().register(shareDelegate);
        // With known dimensions the card height comes from the aspect ratio; otherwise the loader
        // sizes the view itself. Example: a 1080px screen where 20dp is 60px gives width 960, and
        // a 600x900 image gives height 960*900/600 = 1440.
        if (imageInfo.width > 0 && imageInfo.height > 0) {
            // scale the card to the screen width minus 20dp margins on both sides
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mShareCard.getLayoutParams();
            int width = Kits.Dimens.getMetricsWidth() - Kits.Dimens.dpToPx(20.0F) * 2;
            // Multiplying before dividing keeps precision in integer math; dividing first would
            // truncate 900/600 to 1 and give height 960.
            params.height = width * imageInfo.height / imageInfo.width;
            LoaderFactory.getLoader().loadImage(mShareCard, imageInfo.url);
        } else {
            LoaderFactory.getLoader().loadImageAutoSize(mShareCard, imageInfo.url);
        }
    }

    /**
     * Sends a share-click event tagged with the chosen action and a fixed place label.
     */
    private void reportShare(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("place", "档案的详情页");
        ReportUtil.reportEventWithParams("usr/click/share/archive", "点击/档案/分享", params);

    }

    @OnClick({R.id.view_share_qq,
            R.id.view_share_ground,
            R.id.view_share_save,
            R.id.close, R.id.edit_tv, R.id.more, R.id.del_tv})
    void onClickOffer(View view) {
        // Only save and QQ share show a loading dialog, which the share callbacks later dismiss;
        // the ground share sets its type without one.
        switch (view.getId()) {
            case R.id.view_share_save:
                showLoadingDialog("正在保存");
                // Each share button passes its own type number to the delegate.
                shareDelegate.setShareType(4);
                reportShare("保存图片");
                break;
            case R.id.view_share_qq:
                showLoadingDialog("分享中");
                shareDelegate.setShareType(1);
                reportShare("分享至qq");
                break;
            case R.id.view_share_ground:
                shareDelegate.setShareType(5);
                reportShare("分享至世界");
                break;
            case R.id.close:
                finish();
                break;
            case R.id.more:
                // Toggles the menu layout between visible and gone on each tap of the more icon.
                menuLayout.setVisibility(menuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.edit_tv:
                menuLayout.setVisibility(View.GONE);
                // Opens the template editor with the template, oc and archive ids and a source
                // label, then finishes so this page is not left below it.
                FillArchiveTemplateActivity.start(OcArchiveShareActivity2.this, templateId, ocId, archiveId, "档案卡分享页");
                ReportUtil.reportEvent("usr/click/edit/archive_detail", "点击/档案/档案详情/编辑卡片");
                finish();
                break;
            case R.id.del_tv:
                menuLayout.setVisibility(View.GONE);
                showDeleteDialog();
                break;

        }
    }

    /**
     * Asks for confirmation; on confirm it reports the click, sends the delete request bound to
     * this activity, and dismisses the dialog at once without waiting for the response.
     */
    private void showDeleteDialog() {
        OcAlertDialog alertDialog = new OcAlertDialog();
        alertDialog.setTitleText("删除当前档案卡？").setConfirmText("确认删除").setOnConfirm(new ACallback() {
            @Override
            public void call() {
                ReportUtil.reportEvent("usr/click/delete/archive_detail", "点击/档案/档案详情/删除卡片");
                RxThreadUtil.bindToActivity(OcLiveApi.delArchiveCard2(ocId, archiveId), OcArchiveShareActivity2.this).subscribe(new ArkObserver<BaseRsp>() {

                    @Override
                    public void handleError(int err, String msg) {
                        super.handleError(err, msg);
                        // The toast shows the server message after the base observer has handled
                        // the error.
                        Kits.ToastUtil.showToastText(msg);
                    }

                    @Override
                    public void onSuccess(@NotNull BaseRsp baseRsp) {
                        // Listeners on the bus learn which archive was removed through
                        // ARCHIVE_DELETED carrying archiveId; then this page closes.
                        BusFactory.getBus().post(OXEvent.obtain().put(EventConstant.ARCHIVE_DELETED, archiveId));
                        Kits.ToastUtil.showToastText("删除成功");
                        OcArchiveShareActivity2.this.finish();
                    }
                });
                alertDialog.dismiss();
            }
        }).showDialogCenter(this);
    }

    @Override
    public void onSuccess(int resultCode) {
        // All three share outcomes end the same way: the loading dialog, if any, is dismissed and
        // dropped.
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(int error) {
        dismissLoadingDialog();
    }

    @Override
    public void onCancel(int code) {
        dismissLoadingDialog();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();

        }
        // Nulling even when it is not showing makes the next showLoadingDialog create a new dialog
        // with its new message.
        loadingDialog = null;
    }

    private void showLoadingDialog(String message) {
        // The message is set only when a dialog is created, so an existing dialog keeps its old
        // text; it is not cancelable, so only a share callback closes it.
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(message);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
