/*
 * Lets the user edit a character image on a template, then uploads the rendered result and records
 * it as the character's image. The intent supplies the character, the template and a default
 * image. Once the character's archive attributes load, a FragmentTemplateEdit is added and filled
 * with them. Pressing the toolbar action reports a click event, asks the fragment for a saved
 * bitmap file, uploads it and calls OcLiveApi.updateOcImg. On success the in-memory character gets
 * the new URL, OcManager refreshes and MainActivity is brought back to the front; one lazily
 * created loading dialog covers both saving and the fragment's resource loading.
 */
package com.synolix.scaffold.oc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SkinInfo;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.OXToolbar;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.ox.utils.UIUtil;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.template.FragmentTemplateEdit;
import com.synolix.scaffold.template.entity.TemplateEntity;
import com.synolix.scaffold.template.entity.TemplateType;
import com.synolix.scaffold.util.UploadUtil;
import com.dallevex.feedback.ReportUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * As the fragment's ITemplateListener, it lets the fragment's resource loading drive the same
 * loading dialog that saving uses.
 */
public class EditOcTemplateActivity extends OXBaseActivity implements FragmentTemplateEdit.ITemplateListener {

    /**
     * Template read from the intent; both the click report in saveTemplate and the fragment setup
     * read its tplId and type.
     */
    private TemplateEntity templateEntity;
    /**
     * Stays null until the archive request succeeds, which is why saveTemplate and
     * onActivityResult check it.
     */
    private FragmentTemplateEdit templateFragment;
    /**
     * Character from the intent; its id keys the archive request and the update call, and
     * onSuccess writes the uploaded URL into it.
     */
    private OrganicCharacterInfo characterInfo;

    @BindView(R.id.toolbar)
    OXToolbar mToolbar;

    /**
     * Set back to null by dismissLoading, so the next showLoading builds a new dialog and its
     * message takes effect.
     */
    private MaterialLoadingDialog loadingDialog;

    /**
     * Written from the upload result inside updateOcWithImage, before the update request runs, and
     * read back in onSuccess.
     */
    private String uploadedUrl;

    /**
     * Image the fragment shows at first, passed in through start.
     */
    private String defaultImageUrl;

    private volatile boolean saving;

    /**
     * Packs the three inputs under the keys handleIntent reads back; the Parcelable cast picks the
     * putExtra overload that stores the character as a parcel, matching getParcelableExtra.
     */
    public static void start(Activity activity, String defaultImg, OrganicCharacterInfo info,
                             TemplateEntity entity) {
        Intent intent = new Intent(activity, EditOcTemplateActivity.class);
        intent.putExtra("template", entity);
        intent.putExtra("ocInfo", (Parcelable) info);
        intent.putExtra("defaultImg", defaultImg);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtil.applyToolbarImmersive(this);
    }

    @Override
    protected void onActionClick() {
        // The toolbar action, labelled by getActionText, starts the save.
        saveTemplate();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        this.characterInfo = intent.getParcelableExtra("ocInfo");
        this.templateEntity = (TemplateEntity) intent.getSerializableExtra("template");
        defaultImageUrl = intent.getStringExtra("defaultImg");
    }

    @Override
    protected String getActionText() {
        return "保存";
    }

    private void saveTemplate() {
        // Returns early when UIUtil.isFastClick reports a rapid repeat, so a double tap does not
        // start a second save.
        if (UIUtil.isFastClick()) {
            return;
        }
        // Only the click report needs the template; without one the save still goes on.
        if (templateEntity != null) {
            Map<String, String> params = new HashMap<>();
            params.put("template", templateEntity.tplId + "");
            params.put("from", "编辑页保存");
            // Maps the template type to a report label; a type other than NORMAL, STICKER or
            // REPEAT is reported with an empty label.
            String type = "";
            if (TemplateType.ofType(templateEntity.type) == TemplateType.NORMAL) {
                type = "图鉴卡模板";
            } else if (TemplateType.ofType(templateEntity.type) == TemplateType.STICKER) {
                type = "贴图水印模板";
            } else if (TemplateType.ofType(templateEntity.type) == TemplateType.REPEAT) {
                type = "平铺水印模板";
            }
            params.put("type", type);
            ReportUtil.reportEventWithProps("usr/click/save/oc",
                    "点击/OCtab/编辑OC/保存", params);
        }

        // The fragment exists only after the archives have loaded, so saving before then just
        // shows a failure toast.
        if (templateFragment == null) {
            Kits.ToastUtil.show("处理失败");
            return;
        }
        // The dialog stays up across the bitmap save, the upload and the update request; onSuccess
        // or onSubmitFinished dismisses it.
        showLoading("处理中");
        // The fragment renders the edited template to a file and hands its path to
        // uploadAndSubmit.
        templateFragment.requestSaveBitmap(this::uploadAndSubmit);
    }

    private void showLoading(String message) {
        // The message is applied only when the dialog is created, so a call while one exists keeps
        // the old text.
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(message);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Dropping the reference makes the next showLoading build a fresh dialog with its own
        // message.
        loadingDialog = null;
    }

    private void uploadAndSubmit(String file) {
        // Emits a pair whose first value becomes uploadedUrl and whose second is sent to the
        // server as both image arguments.
        Observable<Pair<String, String>> pair = UploadUtil.uploadAsObservable(file);
        Observable<BaseRsp> observable = pair.flatMap(this::updateOcWithImage);
        // The chained upload and update run with threadTransformer and are tied to this activity
        // by RxThreadUtil.autoDispose.
        RxThreadUtil.autoDispose(observable.compose(RxThreadUtil.threadTransformer()), this)
                .subscribe(new ArkObserver<BaseRsp>() {

                    @Override
                    public void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        // A failure in either the upload or the update lands here and shows the
                        // server message, or a generic toast when it is empty.
                        onSubmitFinished(msg);
                    }

                    @Override
                    public void onSuccess(BaseRsp baseRsp) {
                        // Mirrors the new URL into the in-memory character: its own url and
                        // original HD image, and, when it has skins, both images of the first
                        // skin, creating any missing ImageInfo first.
                        characterInfo.url = uploadedUrl;
                        if (characterInfo.origImgInfo == null) {
                            characterInfo.origImgInfo = new ImageInfo();
                        }
                        characterInfo.origImgInfo.hdUrl = uploadedUrl;
                        if (Kits.NonEmpty.check(characterInfo.skinInfos)) {
                            SkinInfo skinInfo = characterInfo.skinInfos.get(0);
                            if (skinInfo.waterImgInfo == null) {
                                skinInfo.waterImgInfo = new ImageInfo();
                            }
                            if (skinInfo.origImgInfo == null) {
                                skinInfo.origImgInfo = new ImageInfo();
                            }
                            skinInfo.origImgInfo.hdUrl = uploadedUrl;
                            skinInfo.waterImgInfo.hdUrl = uploadedUrl;
                        }

                        // Asks OcManager to reload its data after the local copy has been updated.
                        OcManager.getInstance().refresh();

                        dismissLoading();
                        Intent intent = new Intent(EditOcTemplateActivity.this, MainActivity.class);
                        // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity in this
                        // task and finishes every activity above it, this one included, instead of
                        // stacking a new copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
    }

    private ObservableSource<BaseRsp> updateOcWithImage(Pair<String, String> it) throws Exception {
        // Stored here so that onSuccess, which only receives a BaseRsp, can write the URL into the
        // character.
        uploadedUrl = it.first;
        // Name and sex are sent from the character as they are; only the image arguments come from
        // the upload.
        return OcLiveApi.updateOcImg(characterInfo.id, characterInfo.getNickName(),
                characterInfo.getSex(),
                it.second, it.second);
    }

    private void onSubmitFinished(String msg) {
        // Resets the save state and re-enables the toolbar action so the user can retry.
        saving = false;
        dismissLoading();
        mToolbar.setActionEnabled(true);

        if (Kits.Empty.check(msg)) {
            Kits.ToastUtil.show("处理失败");
        } else {
            Kits.ToastUtil.show(msg);
        }
    }

    @Override
    protected String getMiddleTitle() {
        return "模版编辑";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ox_ic_back_72x72;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oc_template_edit;
    }

    /**
     * characterInfo and templateEntity are dereferenced here without a null check. The template
     * fragment appears only after the archives arrive; on error it is logged, a toast is shown and
     * no fragment is added. The page-show event is sent right away, independent of that request.
     */
    @Override
    public void initView(View view) {
        Observable<HashMap<String, ArchiveAttributeInfo>> archive = OcManager.getInstance().getArchives(characterInfo.id);
        RxThreadUtil.autoDispose(archive, this)
                .subscribe(this::showTemplateFragment,
                        e -> {
                            Timber.tag("createOc").e(e);
                            Kits.ToastUtil.show("处理失败");
                        });
        // Same label mapping as saveTemplate, but reported as a page-show event with its own from
        // value.
        Map<String, String> params = new HashMap<>();
        params.put("from", "创建OC时编辑模板");
        params.put("template", templateEntity.tplId + "");
        String type = "";
        if (TemplateType.ofType(templateEntity.type) == TemplateType.NORMAL) {
            type = "图鉴卡模板";
        } else if (TemplateType.ofType(templateEntity.type) == TemplateType.STICKER) {
            type = "贴图水印模板";
        } else if (TemplateType.ofType(templateEntity.type) == TemplateType.REPEAT) {
            type = "平铺水印模板";
        }
        params.put("type", type);
        ReportUtil.reportEventWithProps("sys/pageshow/edit/template",
                "展现/相册模板编辑器", params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the fragment only once it exists; earlier ones stop here.
        if (templateFragment != null) {
            templateFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showTemplateFragment(HashMap attribute) throws Exception {
        // Flattens each ArchiveAttributeInfo to its fieldValue under the same key, so {k: info
        // with fieldValue v} becomes {k: v} for the fragment's widgets.
        Map map = new HashMap<>();
        for (Object o : attribute.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Timber.tag("TimerPrint").d("k = %s , v = %s", entry.getKey(), entry.getValue());
            map.put(entry.getKey(), ((ArchiveAttributeInfo) entry.getValue()).fieldValue);
        }
        // Configured only on first creation; the character id doubles as the fragment's user id.
        if (templateFragment == null) {
            templateFragment = OXBaseFragment.createFragment(FragmentTemplateEdit.class);
            templateFragment.setEditable(true);
            templateFragment.setImageUrl(defaultImageUrl);
            templateFragment.setScaleMode(1);
            templateFragment.setCurrentTemplate(templateEntity);
            templateFragment.setWidgetValues(map);
            templateFragment.setUserId(characterInfo.id);
            templateFragment.setSourceType(16);
            templateFragment.setTemplateListener(EditOcTemplateActivity.this);
        }
        // commitAllowingStateLoss lets the commit go through even if the activity state was
        // already saved when the asynchronous result arrived.
        getSupportFragmentManager().beginTransaction().add(R.id.template_container, templateFragment)
                .commitAllowingStateLoss();
    }

    /**
     * The editor's edit and render notifications need no handling on this screen.
     */
    @Override
    public void onEditClick(TemplateEntity templateEntity) {
    }

    @Override
    public void onRender(TemplateEntity templateEntity, boolean show, boolean render) {
    }

    @Override
    public void onResourceStart() {
        // Shares the save dialog; if one is already showing, its message stays.
        showLoading("加载中...");
    }

    @Override
    public void onResourceLoaded(boolean b) {
        // A true flag shows the image-load error toast; the dialog is dismissed either way.
        if (b) {
            Kits.ToastUtil.show("啊哦~图片好像加载出错了");
        }
        dismissLoading();
    }
}
