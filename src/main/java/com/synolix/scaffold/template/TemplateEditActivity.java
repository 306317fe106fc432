/*
 * Hosts a template edit fragment, shows a blocking dialog while its images load, and on the
 * toolbar action turns the edited template into an uploaded image saved to the server. Extras
 * written by launch are read back in handleIntent, and initView passes them into the fragment
 * before adding it. Saving runs as a chain: the fragment renders a local file, uploadAndSave
 * uploads it on a background thread, saveToServer posts the uploaded location, and success returns
 * to MainActivity. The isSaving flag and the disabled action button keep a second save from
 * starting until showSaveError resets both. Analytics events fire on page show and on save, with a
 * different event for the custom-upload source.
 */
package com.synolix.scaffold.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostSkinRsp;
import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.template.entity.TemplateEntity;
import com.synolix.scaffold.template.entity.TemplateType;
import com.synolix.scaffold.util.UploadUtil;
import com.dallevex.feedback.ReportUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class TemplateEditActivity extends OXBaseActivity implements FragmentTemplateEdit.ITemplateListener {


    /**
     * The cast selects the Parcelable overload of putExtra, which matches the getParcelableExtra
     * read in handleIntent; no templateId extra is written here.
     */
    public static void launch(Activity activity, String from,OrganicCharacterInfo characterInfo, TemplateEntity template, HashMap<String, String> values, String defaultImg){
        Intent intent=new Intent(activity,TemplateEditActivity.class);
        intent.putExtra(extraKey,(Parcelable) characterInfo);
        intent.putExtra("template",template);
        intent.putExtra("valueMap",values);
        intent.putExtra("defaultImg",defaultImg);
        intent.putExtra("from",from);
        activity.startActivity(intent);
    }

    @Override
    public void initView(View view) {
        // The fragment is configured only when first created; a later initView call adds the same
        // instance without reapplying settings.
        if(editFragment ==null){
            editFragment = OXBaseFragment.createFragment(FragmentTemplateEdit.class);
            editFragment.setScaleMode(1);
            editFragment.setEditable(true);
            editFragment.setWidgetValues(valueMap);
            editFragment.setTemplateId(templateId);
            editFragment.setCurrentTemplate(template);
            editFragment.setImageUrl(defaultImage);
            // Only entries whose from equals the custom-upload string get source type 256; all
            // others keep the fragment's default.
            if ("自定义上传编辑".equals(from)){
                editFragment.setSourceType(256);
            }
            // characterInfo is null when the extra is absent, and then no user id is set.
            if(characterInfo !=null){
                editFragment.setUserId(characterInfo.id);
            }
            editFragment.setTemplateListener(this);
        }
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved, at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction()
            .add(R.id.template_container,
                 editFragment)
            .commitAllowingStateLoss();
        // template must be non-null here because its tplId and type are read; a type matching none
        // of the three cases is reported with an empty label.
        if (!"自定义上传编辑".equals(from)){
            HashMap<String, String> props = new HashMap<>();
            props.put("from",from);
            props.put("template", template.tplId + "");
            TemplateType templateType = TemplateType.ofType(template.type);
            String typeSrt = "";
            if (templateType == TemplateType.NORMAL) {
                typeSrt = "图鉴卡模板";
            }else if (templateType == TemplateType.STICKER){
                typeSrt = "贴图水印模板";
            }else if (templateType == TemplateType.REPEAT){
                typeSrt = "平铺水印模板";
            }
            props.put("type",typeSrt);
            ReportUtil.reportEventWithProps("sys/pageshow/edit/template","展现/相册模板编辑器",props);
        }
    }

    /**
     * The message is applied only when the dialog is created; if the loading dialog from
     * onResourceStart is still open when the user saves, it keeps its loading text instead of the
     * saving one.
     */
    private void showLoading(String msg){
        if(loadingDialog ==null){
            loadingDialog = new MaterialLoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(msg);
        }
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    private void dismissLoading(){
        if(loadingDialog !=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        // Clearing the reference means the next showLoading builds a fresh dialog carrying its own
        // message.
        loadingDialog =null;
    }

    @Override
    protected String getMiddleTitle() {
        return "编辑模版";
    }

    @Override
    protected String getActionText() {
        return "保存";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ox_ic_back_72x72;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template_edit;
    }
    private OrganicCharacterInfo characterInfo;
    private MaterialLoadingDialog loadingDialog;
    private FragmentTemplateEdit editFragment;
    private TemplateEntity template;
    private long templateId;
    private String defaultImage;
    /**
     * Set when a save starts and cleared only by showSaveError; volatile because the save
     * callbacks may arrive on other threads.
     */
    private volatile boolean isSaving;
    private String from;
    /**
     * Creation time in milliseconds, used for the elapsed time reported with the save event.
     */
    private long startTime;

    /**
     * Replaced by the extra in handleIntent, which leaves it null when the intent has no valueMap.
     */
    private HashMap<String,String> valueMap = new HashMap<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the fragment, which initView must already have created.
        editFragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtil.applyToolbarImmersive(this);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onResourceStart() {
        showLoading("加载中...");
    }

    @Override
    public void onResourceLoaded(boolean fail) {
        if (fail){
            Kits.ToastUtil.show("啊哦~图片好像加载出错了");
        }

        dismissLoading();
    }

    @Override
    public void onEditClick(TemplateEntity template) {

    }

    @Override
    public void onRender(TemplateEntity template, boolean complete, boolean fromCache) {

    }

    /**
     * Resets the save guard and re-enables the action button so the user can retry; a null or
     * empty message falls back to a generic toast.
     */
    private void showSaveError(String errMsg){
        isSaving =false;
        dismissLoading();
        findViewById(R.id.action_tv).setEnabled(true);

        if(Kits.Empty.check(errMsg)){
            Kits.ToastUtil.show("处理失败");
        } else {
            Kits.ToastUtil.show(errMsg);
        }
    }

    @Override
    protected void onActionClick() {
        // Ignores taps while a save is in flight, on top of the disabled button.
        if(isSaving){
            //正在处理中
            return;
        }
        if ("自定义上传编辑".equals(from)){
            ReportUtil.reportEventWithParam("usr/click/template/transmission","点击/相册/新增照片/传图/选择模板/完成","template",template.tplId + "");
        }else{
            HashMap<String, String> props = new HashMap<>();
            // Elapsed milliseconds since onCreate, e.g. created at 1000 and saved at 6500 gives
            // "5500".
            long time = System.currentTimeMillis();
            props.put("time",(time - startTime)+"");
            props.put("from",from);
            props.put("template", template.tplId + "");
            // Same type-to-label mapping as the page-show event, checked in a different order.
            TemplateType templateType = TemplateType.ofType(template.type);
            String typeSrt = "";
            if (templateType == TemplateType.NORMAL) {
                typeSrt = "图鉴卡模板";
            }else if (templateType == TemplateType.REPEAT){
                typeSrt = "平铺水印模板";
            }else if (templateType == TemplateType.STICKER){
                typeSrt = "贴图水印模板";
            }
            props.put("type",typeSrt);
            ReportUtil.reportEventWithProps("usr/click/save/template_edit","点击/相册模板编辑器/保存",props);
        }


        // The guard and the disabled button are set before the asynchronous render so a fast
        // second tap cannot start another save.
        isSaving =true;
        findViewById(R.id.action_tv).setEnabled(false);

        showLoading("保存中");

        editFragment.requestSaveBitmap(new ACallbackP<String>() {
            @Override
            public void accept(String s) {
                // A null or empty path means the fragment failed to render the image.
                if(Kits.NonEmpty.check(s)){
                    uploadAndSave(s);
                } else {
                    showSaveError("生成失败");
                }
            }
        });

    }

    private void uploadAndSave(String path) {
        // autoDispose ties the subscription to this activity and threadTransformer sets the
        // threads it runs on; each emitted value reaches the first consumer.
        RxThreadUtil.autoDispose(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                uploadToOss(path, emitter);
            }
        }).compose(RxThreadUtil.threadTransformer()), this).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // A non-empty value is taken as the uploaded file's location and posted to the
                // server; an empty one shows the generic save error.
                if(Kits.NonEmpty.check(s)){
                    saveToServer(s);
                } else {
                    showSaveError("");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any error in the upload stream ends the save with the generic message.
                showSaveError(null);
            }
        });
    }

    private void uploadToOss(String path, ObservableEmitter<String> emitter) {
        // onFileUploaded forwards its first string argument downstream as the uploaded location.
        UploadUtil.uploadBatch(path, 1, new IOSSService.BatchUploadListener() {
            @Override
            public void onFileUploaded(String s, String key, String s2, int i) {
                emitter.onNext(s);
            }

            @Override
            public void onUploadProgress(String s, String key, String s2, int i) {
                emitter.onNext("");
            }

            @Override
            public void onUploadError(String s, String s2, int i, int i2) {

            }
        });
    }

    private void saveToServer(String path){
        // The skin is posted for the character selected in OcManager, not the characterInfo from
        // the intent.
        RxThreadUtil.autoDispose(OcLiveApi.postSkin2(OcManager.getInstance().getSelectedId(), path, ""),this).subscribe(new ArkObserver<PostSkinRsp>() {

            @Override
            public void handleError(int code, String msg) {
                // The base handler runs first, then the UI is reset with the server's message.
                super.handleError(code, msg);
                showSaveError(msg);
            }

            @Override
            public void onSuccess(PostSkinRsp postSkinRsp) {
                // isSaving is not reset on success; the result carries the uploaded location and
                // the new skin is added to OcManager after navigating to MainActivity.
                dismissLoading();
                Intent intent = new Intent();
                intent.putExtra("imagePath",path);
                setResult(RESULT_OK,intent);
                startActivityClearTop(TemplateEditActivity.this, MainActivity.class);
                OcManager.getInstance().addSkin(postSkinRsp.skinInfo);
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Keys match those written by launch; extraKey comes from the base activity.
        characterInfo = intent.getParcelableExtra(extraKey);
        template = (TemplateEntity) intent.getSerializableExtra("template");
        // Falls back to 0 when the intent carries no templateId extra, as with intents built by
        // launch.
        templateId = intent.getLongExtra("templateId",0);
        // An unchecked cast that yields null when the extra is missing.
        valueMap = (HashMap<String, String>) intent.getSerializableExtra("valueMap");
        defaultImage = intent.getStringExtra("defaultImg");

        from = intent.getStringExtra("from");
    }
}
