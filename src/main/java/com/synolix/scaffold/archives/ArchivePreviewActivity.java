/*
 * Shows a filled-in archive template as a read-only preview and lets the user finish the archive
 * or share its image. launch and launchWithCard pack the id, template, field values and main image
 * into the Intent. handleIntent reads them back, and initView hands them to a non-editable
 * FragmentTemplateEdit and binds an ArchivePreviewShareDelegate to that same fragment. The finish
 * action asks the fragment for a saved bitmap, reads its size and passes it to
 * ArchivePreviewPresenter; results come back through the IArchivePreviewView methods showError and
 * showCompleted. The finish, share and resource-loading paths all share one loading dialog, and
 * the finish path also uses the submitting flag.
 */
package com.synolix.scaffold.archives;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.archives.presenter.ArchivePreviewPresenter;
import com.synolix.scaffold.archives.presenter.IArchivePreviewView;
import com.synolix.scaffold.share.ShareDelegate;
import com.synolix.scaffold.template.FragmentTemplateEdit;
import com.synolix.scaffold.template.entity.TemplateEntity;
import com.dallevex.feedback.ReportUtil;

import java.util.HashMap;

/**
 * 档案预览分享页面
 */
public class ArchivePreviewActivity extends OXBaseActivity<ArchivePreviewPresenter> implements ShareDelegate.OnShareListener, IArchivePreviewView, FragmentTemplateEdit.ITemplateListener {
    private long ocId;
    private long templateId;
    private long cardId;

    private String ocMainImg;

    /**
     * Guards onActionClick against a second submit. It is set before the save starts and cleared
     * only in showError, so after a failure the button works again, while a success leaves the
     * page through showCompleted.
     */
    private volatile boolean submitting;
    private ArchivePreviewShareDelegate shareDelegate;
    FragmentTemplateEdit templateFragment;

    private MaterialLoadingDialog loadingDialog;

    private TemplateEntity template;

    private HashMap<String, String> valueMap = new HashMap<>();

    /**
     * Reuses the existing dialog if there is one; the message is applied only when a new dialog is
     * built, which is why dismissLoadingDialog drops the reference so the next call shows its own
     * text.
     */
    private void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(msg);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when no dialog was showing, so the next showLoadingDialog builds a fresh
        // dialog with its message.
        loadingDialog = null;
    }

    public static void launch(Context context, long ocId, String mainImg, TemplateEntity template, HashMap<String, String> map) {
        Intent intent = new Intent(context, ArchivePreviewActivity.class);
        intent.putExtra("ocId", ocId);
        intent.putExtra("template", template);
        intent.putExtra("valueMap", map);
        intent.putExtra("ocMainImg", mainImg);
        context.startActivity(intent);
    }

    /**
     * Same extras as launch plus cardId; launch leaves cardId out, so handleIntent reads it as 0
     * in that case.
     */
    public static void launchWithCard(Context context, long cardId, long ocId, String mainImg, TemplateEntity template, HashMap<String, String> map) {
        Intent intent = new Intent(context, ArchivePreviewActivity.class);
        intent.putExtra("ocId", ocId);
        intent.putExtra("template", template);
        intent.putExtra("valueMap", map);
        intent.putExtra("cardId", cardId);
        intent.putExtra("ocMainImg", mainImg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtil.setImmersive(this);
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    protected String getActionText() {
        return "完成";
    }

    @Override
    protected void onActionClick() {
        if (submitting) {
            return;
        }
        submitting = true;
        // Disabling the action text as well as setting the flag stops taps while the save callback
        // is pending; showError re-enables it.
        findViewById(R.id.action_tv).setEnabled(false);
        showLoadingDialog("保存中");
        templateFragment.requestSaveBitmap(new ACallbackP<String>() {
            @Override
            public void accept(String path) {
                if (Kits.NonEmpty.check(path)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without
                    // allocating pixels, so the saved image's size can be sent with the upload
                    // cheaply.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    getCurrentPresenter().uploadAndSubmit(templateId, ocId, cardId, path, options.outWidth, options.outHeight);
                } else {
                    // An empty path means the fragment produced no image; showError resets the
                    // flag, the dialog and the button.
                    showError("生成失败");
                }
            }
        });
        ReportUtil.reportWithParam("usr/click/close/archive", "点击/档案/新增档案/完成页/页面操作", "button", "完成");
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // These keys must match those written by launch and launchWithCard; templateId keeps 0
        // when no template is passed.
        ocId = intent.getLongExtra("ocId", 0L);
        template = (TemplateEntity) intent.getSerializableExtra("template");
        if (template != null) {
            templateId = template.tplId;
        }
        ocMainImg = intent.getStringExtra("ocMainImg");

        cardId = intent.getLongExtra("cardId", 0L);
        // Replaces the empty map set at construction with the extra, which is null if the extra is
        // absent.
        valueMap = (HashMap) intent.getSerializableExtra("valueMap");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_archive_template_finish;
    }

    @Override
    public void initView(View view) {
        TextView tv = (TextView) findViewById(R.id.middle_tv);
        if (tv != null) {
            tv.setTextColor(Color.WHITE);
        }

        tv = (TextView) findViewById(R.id.action_tv);
        if (tv != null) {
            tv.setTextColor(Color.WHITE);
        }

        if (templateFragment == null) {
            // Created only once; a later initView reuses the same fragment and only re-applies its
            // settings.
            templateFragment = OXBaseFragment.createFragment(FragmentTemplateEdit.class);
        }
        templateFragment.setUserId(ocId);
        templateFragment.setCurrentTemplate(template);
        templateFragment.setWidgetValues(valueMap);
        templateFragment.setAvatarUrl(ocMainImg);
        // Non-editable, so the page only previews values entered earlier.
        templateFragment.setEditable(false);
        templateFragment.setTemplateListener(this);

        shareDelegate = new ArchivePreviewShareDelegate();
        // The share delegate renders from templateFragment, so it must be bound before any share
        // button is used.
        shareDelegate.bindFragment(templateFragment).bindActivity(this).setMode(Integer.MAX_VALUE - 1).setOnShareListener(this);
        getLifecycleDelegate().add(shareDelegate);

        // commitAllowingStateLoss lets the add go through even after the activity state was saved,
        // at the cost of that transaction not being restored.
        getSupportFragmentManager().beginTransaction().add(R.id.template_container, templateFragment).commitAllowingStateLoss();
    }

    @OnClick({R.id.view_share_save, R.id.view_share_qq, R.id.view_share_ground})
    void onClickOffer(View view) {
        switch (view.getId()) {
            case R.id.view_share_save: {
                showLoadingDialog("正在保存");
                // Each button sets a distinct share type on the delegate (4 for save, 1 for QQ, 5
                // for world). The save and QQ paths show the dialog, which onSuccess, onFailure or
                // onCancel dismiss; the world path shows none.
                shareDelegate.setShareType(4);
                reportShare("保存图片");
                ReportUtil.reportWithParam("usr/click/close/archive", "点击/档案/新增档案/完成页/页面操作", "button", "保存图片");
            } break;
            case R.id.view_share_qq: {
                showLoadingDialog("分享中");
                shareDelegate.setShareType(1);
                reportShare("分享至qq");
                ReportUtil.reportWithParam("usr/click/close/archive", "点击/档案/新增档案/完成页/页面操作", "button", "分享至QQ");
            } break;
            case R.id.view_share_ground: {
                shareDelegate.setShareType(5);
                reportShare("分享至世界");
                ReportUtil.reportWithParam("usr/click/close/archive", "点击/档案/新增档案/完成页/页面操作", "button", "分享至世界");
            } break;
            default:
                break;
        }
    }

    @Override
    public ArchivePreviewPresenter getPresenter() {
        return new ArchivePreviewPresenter();
    }

    @Override
    public void showError(String message) {
        // The only place that clears submitting; an empty message falls back to a generic toast.
        submitting = false;
        dismissLoadingDialog();
        findViewById(R.id.action_tv).setEnabled(true);
        if (Kits.Empty.check(message)) {
            Kits.ToastUtil.show("处理失败");
        } else {
            Kits.ToastUtil.show(message);
        }
    }

    @Override
    public void showCompleted(String docUrl) {
        dismissLoadingDialog();
        Intent intent = new Intent();
        intent.putExtra("imagePath", docUrl);
        // The result carries the uploaded document URL under imagePath before the main screen is
        // brought to the top.
        setResult(Activity.RESULT_OK, intent);
        startActivityClearTop(this, MainActivity.class);
    }

    @Override
    public void onCancel(int result) {
        dismissLoadingDialog();
    }

    @Override
    public void onSuccess(int result) {
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(int result) {
        dismissLoadingDialog();
    }

    /**
     * 上报分享类型
     */
    private void reportShare(String shareType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", shareType);
        map.put("place", "编辑档案模板的完成页");
        ReportUtil.reportWithMap("usr/click/share/archive", "点击/档案/分享", map);
    }

    @Override
    public void onEditClick(TemplateEntity template) {

    }

    @Override
    public void onResourceStart() {
        // Resource loading uses the same dialog as saving and sharing, so a dismiss here also
        // hides it for any other pending path.
        showLoadingDialog("加载中...");
    }

    @Override
    public void onResourceLoaded(boolean success) {
        if (success) {
            Kits.ToastUtil.show("啊哦~图片好像加载出错了");
        }
        dismissLoadingDialog();
    }

    @Override
    public void onRender(TemplateEntity entity, boolean success, boolean isTimeout) {

    }
}
