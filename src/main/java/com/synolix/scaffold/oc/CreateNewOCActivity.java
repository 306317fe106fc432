/*
 * Walks the user through creating a character from one image. Step 0 shows a profile form;
 * confirming it uploads the image and posts a create request. On success the activity moves to
 * step 1, where the template list replaces the form. Picking goods renders a template over the
 * image, and saving may first require payment. The save then renders a bitmap, uploads it, updates
 * the character's image, patches the cached character and returns to MainActivity. The fields
 * step, ocInfo, ownedGoods, imagePath and uploadedUrl carry state between these stages.
 */
package com.synolix.scaffold.oc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostOrganicCharacterRsp;
import com.duowan.oclive.SkinInfo;
import com.duowan.oclive.UserGoodsInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.OXToolbar;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ACallbackPQ;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.MemoryKV;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.ox.utils.UIUtil;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.goods.FragmentTemplateList;
import com.synolix.scaffold.template.FragmentTemplateEdit;
import com.synolix.scaffold.template.entity.TemplateEntity;
import com.synolix.scaffold.template.entity.TemplateType;
import com.synolix.scaffold.ui.PayDialog;
import com.synolix.scaffold.util.MAMIUtil;
import com.synolix.scaffold.util.UploadUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class CreateNewOCActivity extends OXBaseActivity implements FragmentTemplateEdit.ITemplateListener {

    /**
     * Both parameters are ignored; the only effect is a fixed toast message.
     */
    public static void showFeatureClosed(Context context, OrganicCharacterInfo info){
        Kits.ToastUtil.show("\u529f\u80fd\u5df2\u5173\u95ed");
    }

    /**
     * Only the image path is put in the intent, under the "EXTRA_PATH" key that handleIntent reads
     * back. With no character extra, handleIntent leaves ocInfo null, so initView builds an empty
     * profile form.
     */
    public static void start(Context context, String imagePath) {
        Intent intent = new Intent();
        intent.setClass(context, CreateNewOCActivity.class);
        intent.putExtra("EXTRA_PATH", imagePath);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_oc)
    ImageView mOcImageView;
    @BindView(R.id.iv_bg_cover)
    ImageView mBgIv;
    @BindView(R.id.toolbar)
    OXToolbar mToolbar;
    /**
     * Not bound by view injection; initView creates it, with or without prefilled arguments.
     */
    FragmentEditProfile profileFragment;
    @BindView(R.id.template_container)
    View templateFragmentContainer;
    @BindView(R.id.fragment_container)
    View templateListContainer;
    @BindView(R.id.carrot_tv)
    TextView carrotTv;
    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.pre_layout)
    View mPreLayout;
    FragmentTemplateList templateListFragment;
    FragmentTemplateEdit templateEditFragment;

    /**
     * 0 is the profile form and 1 is template selection. It drives updateToolbarForStep,
     * onBackClick and onBackPressed.
     */
    private int step = 0;
    /**
     * Created lazily by showLoading and set back to null by dismissLoadingDialog. The message is
     * applied only when the dialog is created, so calling showLoading on a dialog that is already
     * open keeps the old text.
     */
    private MaterialLoadingDialog loadingDialog;
    /**
     * Set from the intent and used as the preview URL when there is no ocInfo. uploadOcImage
     * overwrites it with the path of the rendered bitmap.
     */
    private String extraImagePath;

    /**
     * Filled from the upload pair's first value in buildUpdateRequest. The update's onSuccess then
     * copies it into ocInfo and its skins.
     */
    private String uploadedUrl;
    private OrganicCharacterInfo ocInfo; // intent中传入的ocInfo
    private String uploadedImagePath; // 最后上传的ocImagePath

    private String imagePath; // 准备上传的照片的本地临时的路径
    /**
     * Goods chosen from the template list. Null means no template. A hasOwned value of 0 makes
     * showPayDialogIfNeeded open a payment dialog before editing or saving.
     */
    private UserGoodsInfo ownedGoods;


    /**
     * Shares the single loading dialog with the create and save flows, so a dialog that is already
     * open keeps its earlier message.
     */
    @Override
    public void onResourceStart(){
        showLoading("加载中...");
    }
    /**
     * The dialog is dismissed whether or not loading failed; a toast appears only on error.
     */
    @Override
    public void onResourceLoaded(boolean isError){
        if(isError){
            Kits.ToastUtil.show("啊哦~图片好像加载出错了");
        }
        dismissLoadingDialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With step still 0, the toolbar hides back and shows the action disabled until the
        // profile is confirmed.
        updateToolbarForStep();
    }

    @Override
    public void initView(View v) {
        TextView mActionTv =
                (TextView)mToolbar.findViewById(R.id.action_tv);
        mActionTv.setTextColor(Kits.Res.getColor(R.color.white));
        step = 0;
        templateFragmentContainer.setVisibility(View.INVISIBLE);
        carrotTv.setText(String.valueOf(MemoryKV.getCarrotNum()));
        TextView mTitleTv =
                (TextView)findViewById(R.id.middle_tv);
        mTitleTv.setTextColor(Kits.Res.getColor(R.color.white));

        // An existing character prefills the form with its nick and sex under the KEY_NICK and
        // KEY_SEX argument keys.
        if(ocInfo != null){
            Bundle bundle = new Bundle();
            bundle.putString("KEY_NICK", ocInfo.nickName);
            bundle.putInt("KEY_SEX", ocInfo.sex);
            profileFragment = OXBaseFragment.createFragmentWithArgs(FragmentEditProfile.class ,bundle);
        }else {
            profileFragment = OXBaseFragment.createFragment(FragmentEditProfile.class);
        }

        // Confirming the profile is the only route into createOc.
        profileFragment.setCallback(() -> onProfileConfirmed());

        // Each selection goes through onGoodsLoaded, which also handles a null selection.
        templateListFragment =
                new FragmentTemplateList(4,
                        userGoodsInfo -> onTemplateGoodsSelected(userGoodsInfo));
        templateListFragment.setCategoryCallback(tab ->
                ReportUtil.reportEventWithParam("usr/click/tab/createoc", "点击/OCtab/编辑OC/选择模板/切换tab", "tab", tab));
        // Both fragments share fragment_container. The list is added hidden so that
        // showTemplateSelection can swap the two with hide/show instead of replacing either one.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, profileFragment)
                .add(R.id.fragment_container, templateListFragment)
                .hide(templateListFragment)
                .show(profileFragment)
                .commitAllowingStateLoss();

        // The edit fragment is created at most once per activity instance. Its listener is this
        // activity, which receives onEditClick, onRender and the resource callbacks.
        if(templateEditFragment == null) {
            templateEditFragment =
                    OXBaseFragment.createFragment(FragmentTemplateEdit.class);
            templateEditFragment.setTemplateListener(this);
            templateEditFragment.setHorizontalMargin(Kits.Dimens.dpToPx(26.0f));
            templateEditFragment.setSourceType(1);
            templateEditFragment.setEditIconVisible(true);

        }
        // template_container was made INVISIBLE above, so this fragment stays unseen until
        // showOcPreviewOnly or showTemplateEditor makes the container visible.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.template_container, templateEditFragment)
                .commitAllowingStateLoss();

        // 预览图尺寸和加载图片：
        if (mPreLayout.getWidth() != 0 && mPreLayout.getHeight() != 0) {
            loadPreviewImages();
        } else {
            mPreLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so that the preview loads only once, not
                    // on every later layout pass.
                    mPreLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadPreviewImages();
                }
            });
        }

        setOnBackClickListener(view -> onBackClick(view));
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        extraImagePath = intent.getStringExtra("EXTRA_PATH");
        uploadedUrl = null;
        // Yields null when the intent carries no character under extraKey.
        ocInfo = intent.getParcelableExtra(extraKey);
        imagePath = extraImagePath;
        uploadedImagePath = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_new_oc;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        templateEditFragment.onActivityResult(requestCode, resultCode,data);
    }

    /**
     * In steps 1 and 2 the system back press is swallowed, so leaving from those steps goes
     * through the toolbar back handler in onBackClick.
     */
    @Override
    public void onBackPressed() {
        if (step == 1 || step == 2) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtil.applyToolbarImmersive(this);
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }
    @Override
    protected String getActionText() {
        return "保存";
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it writes to a view; only the carrot-count event is handled.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event){
        if(event.getId() == EventConstant.CARROT_CHANGED){
            carrotTv.setText(String.valueOf(MemoryKV.getCarrotNum()));
        }
    }

    /**
     * 通关水印选择入口
     */
    @OnClick(R.id.filter_tv)
    public void onFilterClick(View view) {
        templateEditFragment.showWatermarkDialog();
    }

    /**
     * When the payment dialog opens, saving is deferred to its success callback. Otherwise the
     * preview is saved immediately.
     */
    @Override
    protected void onActionClick() {
        super.onActionClick();
        if(!showPayDialogIfNeeded(() -> saveOcPreview(), "创建OC选完模板保存")){
            saveOcPreview();
        }
    }

    @Override
    public void onEditClick(TemplateEntity templateInfo) {
        // Debounces rapid taps before any payment check or navigation happens.
        if (UIUtil.isFastClick()) {
            return;
        }
        if (!showPayDialogIfNeeded(() -> {
            openTemplateEditor();
        }, "创建OC编辑付费模板")) {
            openTemplateEditor();
        }
    }

    @Override
    public void onRender(TemplateEntity entity, boolean isFirst, boolean isChanged) {
        filterTv.setVisibility(View.GONE);
        // 只有首个内容可编辑的水印模板才显示滤镜入口
        if (entity != null) {
            TemplateType type = TemplateType.ofType(entity.type);
            if ((type == TemplateType.REPEAT || type == TemplateType.STICKER) && Kits.NonEmpty.isNonEmpty(entity.content)
                    && entity.content.get(0).ableEdit) {
                filterTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing when no goods are selected. Otherwise it parses the goods' template JSON on
     * every call and opens the editor with the current image and character.
     */
    private void openTemplateEditor() {
        if (ownedGoods != null) {
            TemplateEntity entity = Kits.GsonUtil.fromJson(ownedGoods.goodsInfo.itemInfo.templateInfo.templateJson, TemplateEntity.class);
            EditOcTemplateActivity.start(this, imagePath, ocInfo, entity);
        }
    }

    private void onProfileConfirmed() {
        createOc();
    }

    private void onTemplateGoodsSelected(UserGoodsInfo goodsInfo) {
        onGoodsLoaded(goodsInfo);
    }

    /**
     * Step 0 simply closes the activity. In step 1 with a character, the server copy is deleted
     * first. The local copy is removed only on code 200, but the activity finishes on any
     * successful response. A network error keeps the user on the page with a toast. Step 1 without
     * a character does nothing.
     */
    private void onBackClick(View view) {
        if (step == 0) {
            finish();
        } else if (step == 1) {
            if (ocInfo != null) {
                ReportUtil.reportEvent("usr/click/quit/createoc", "点击/OCtab/编辑OC/选择模板/退出");
                RxThreadUtil.autoDispose(OcLiveApi.deleteOrganicCharacter2(ocInfo.id),CreateNewOCActivity.this).subscribe(new ArkObserver<BaseRsp>(){
                    @Override
                    public void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        Kits.ToastUtil.show("网络异常");
                    }

                    @Override
                    public void onSuccess(BaseRsp rsp) {
                        if(rsp.code == 200){
                            OcManager.getInstance().removeOc(ocInfo.id);
                        }
                        finish();
                    }
                });
            }
        } else if (step == 2) {
            enterEditStep();
        }
    }

    /**
     * Returns to template selection with the preview fixed (not editable) and redrawn; the scale
     * mode value is passed through as is.
     */
    private void enterEditStep() {
        step = 1;
        updateToolbarForStep();
        templateListContainer.setVisibility(View.VISIBLE);
        carrotTv.setVisibility(View.VISIBLE);
        templateEditFragment.setEditable(false);
        templateEditFragment.setScaleMode(16);
        templateEditFragment.refreshTemplate();
    }

    /**
     * Returns true only when the dialog was shown, and callers then leave the action to the
     * callback. Example: hasOwned is 0, so the dialog opens and true is returned. A result of 1
     * sets hasOwned to 1, so the next call returns false and the caller acts at once. A result of
     * 2 shows the dialog's message, and any other result is ignored.
     */
    private boolean showPayDialogIfNeeded(ACallback onSuccess, String from) {
        boolean needShow = false;
        if (ownedGoods != null && ownedGoods.hasOwned == 0) {
            needShow = true;
            PayDialog dialog = new PayDialog(ownedGoods.goodsInfo.id, ownedGoods.goodsInfo.discountPrice,
                    from, new ACallbackPQ<Integer, String>() {
                @Override
                public void call(Integer result, String obj) {
                    if (result == 1) {
                        ownedGoods.hasOwned = 1;
                        onSuccess.call();
                        MAMIUtil.fetchAssetsBalance();
                    } else if (result == 2) {
                        Kits.ToastUtil.show(obj);
                    }
                }
            });
            dialog.showDialogCenter(this);
        }
        return needShow;
    }

    private void saveOcPreview() {
        // Debounced because a second tap would start a second render and upload.
        if (UIUtil.isFastClick()) {
            return;
        }

        // With no template, nothing is rendered or uploaded: the click is reported with template
        // "0" and the user returns to MainActivity. FLAG_ACTIVITY_CLEAR_TOP together with
        // FLAG_ACTIVITY_SINGLE_TOP brings an existing MainActivity instance forward and clears the
        // activities above it.
        if(ownedGoods == null) {
            Map<String, String> map = new HashMap<>();
            map.put("from", "预览保存");
            map.put("template", "0");
            ReportUtil.reportEventWithProps("usr/click/save/oc", "点击/OCtab/编辑OC/保存", map);
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("from", "预览保存");
        if (ownedGoods != null && ownedGoods.goodsInfo != null && ownedGoods.goodsInfo.itemInfo != null
                && ownedGoods.goodsInfo.itemInfo.templateInfo != null) {
            long templateId = ownedGoods.goodsInfo.itemInfo.templateInfo.id;
            map.put("template", templateId + "");
            TemplateEntity entity = Kits.GsonUtil.fromJson(ownedGoods.goodsInfo.itemInfo.templateInfo.templateJson, TemplateEntity.class);
            String templateType = "";
            // The type key is reported only when the template JSON parses. A type that matches
            // none of the three branches is reported as an empty label.
            if (entity != null) {
                TemplateType type = TemplateType.ofType(entity.type);
                if (type == TemplateType.NORMAL) {
                    templateType = "图鉴卡模板";
                } else if (type == TemplateType.STICKER) {
                    templateType = "贴图水印模板";
                } else if (type == TemplateType.REPEAT) {
                    templateType = "平铺水印模板";
                }
                map.put("type", templateType);
            }
        }
        ReportUtil.reportEventWithProps("usr/click/save/oc", "点击/OCtab/编辑OC/保存", map);

        // The loading dialog stays up until uploadOcImage succeeds or showError dismisses it.
        showLoading("处理中");
        templateEditFragment.requestSaveBitmap(localPath -> {
            uploadOcImage(localPath);
        });
    }

    private void showTemplateSelection() {
        // Reached only after a successful create, so ocInfo is non-null from here on, which later
        // back and save handling depends on.
        step = 1;
        updateToolbarForStep();
        ReportUtil.reportEvent("sys/pageshow/template/oc", "展现/OCtab/编辑OC/选择模板");
        getSupportFragmentManager().beginTransaction()
                .hide(profileFragment)
                .show(templateListFragment)
                .commitAllowingStateLoss();
        carrotTv.setVisibility(View.VISIBLE);
    }

    /**
     * Cancelling is disabled, so the dialog closes only through dismissLoadingDialog.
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

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Set to null even when the dialog was not showing, so the next showLoading creates a new
        // dialog that carries its own message.
        loadingDialog = null;
    }

    private void loadPreviewImages() {
        // The image view is capped at the measured container size, which is why this waits for
        // layout.
        mOcImageView.setMaxWidth(mPreLayout.getWidth());
        mOcImageView.setMaxHeight(mPreLayout.getHeight());
        String url = null;
        // An existing character previews its HD image and tells the edit fragment its id.
        // Otherwise the local path from the intent is used. The same source fills both the cover
        // background and the main image.
        if (ocInfo != null) {
            templateEditFragment.setUserId(ocInfo.id);
            url = ocInfo.origImgInfo.hdUrl;
        } else {
            url = extraImagePath;
        }
        LoaderFactory.getLoader().loadBackground(mBgIv, url);
        LoaderFactory.getLoader().loadImage(mOcImageView, url);
    }

    /**
     * Flattens archive entries to key → fieldValue for template text replacement. Every value must
     * be an ArchiveAttributeInfo, or the cast throws.
     */
    private void applyTemplate(TemplateEntity entity, HashMap archives) {
        Map replaceMap = new HashMap<>();
        Set<Map.Entry> entrySet = archives.entrySet();
        for (Map.Entry entry : entrySet) {
            Timber.tag("TimerPrint").d("k = %s , v = %s", entry.getKey(), entry.getValue());
            ArchiveAttributeInfo value = (ArchiveAttributeInfo) entry.getValue();
            replaceMap.put(entry.getKey(), value.fieldValue);
        }
        filterTv.setVisibility(View.GONE);
        templateEditFragment.setImageUrl(imagePath);
        templateEditFragment.setTemplate(entity, replaceMap);
    }

    /**
     * Shows the plain character image and hides the template, which is the state used when the
     * selection is cleared.
     */
    private void showOcPreviewOnly() {
        mOcImageView.setVisibility(View.VISIBLE);
        templateFragmentContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .hide(templateEditFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Requires both ownedGoods and ocInfo to be non-null. The template is parsed at once, but it
     * is applied only after the archives arrive asynchronously; a failed fetch is only logged, so
     * the container stays without a template.
     */
    private void showTemplateEditor() {
        mOcImageView.setVisibility(View.INVISIBLE);
        templateFragmentContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .show(templateEditFragment)
                .commitAllowingStateLoss();
        final TemplateEntity entity = Kits.GsonUtil.fromJson(ownedGoods.goodsInfo.itemInfo.templateInfo.templateJson,
                TemplateEntity.class);
        RxThreadUtil.autoDispose(OcManager.getInstance().getArchives(ocInfo.id),CreateNewOCActivity.this).subscribe(archives -> applyTemplate(entity, (HashMap) archives),
                e -> Timber.tag("createOc").e(e));
    }

    /**
     * Goods with a null itemInfo are stored, but the view is left unchanged.
     */
    private void onGoodsLoaded(UserGoodsInfo goods) {
        ownedGoods = goods;
        if (ownedGoods == null) {
            // 保存直接退出
            showOcPreviewOnly();
        } else if (goods.goodsInfo.itemInfo != null) {
            showTemplateEditor();
        }
    }

    /**
     * Uploads imagePath, then chains the create request through buildCreateRequest. Results are
     * delivered via the shared thread transformer and disposed with the activity. Success requires
     * a returned character with an id greater than 0; otherwise a failure toast is shown.
     */
    private void createOc() {
        showLoading("正在创建OC");
        RxThreadUtil.autoDispose(UploadUtil.uploadAsObservable(imagePath)
                .flatMap(new Function<Pair<String, String>, ObservableSource<PostOrganicCharacterRsp>>() {
                    @Override
                    public ObservableSource<PostOrganicCharacterRsp> apply(Pair<String, String> stringStringPair) throws Exception {
                        return buildCreateRequest(stringStringPair);
                    }
                })
                .compose(RxThreadUtil.threadTransformer()),CreateNewOCActivity.this)
                .subscribe(new ArkObserver<PostOrganicCharacterRsp>() {
                    @Override
                    public void handleError(int code, String msg)
                    {
                        super.handleError(code, msg);
                        showError(msg);
                    }

                    @Override
                    public void onSuccess(PostOrganicCharacterRsp rsp) {
                        if(rsp.ocInfo != null && rsp.ocInfo.id > 0) {
                            OcManager.getInstance().addOc(rsp.ocInfo);
                            ocInfo = rsp.ocInfo;
                            dismissLoadingDialog();
                            // The toolbar title takes the nick from the form, since the response
                            // is not read for it.
                            setMiddleText(profileFragment.getNickName());
                            showTemplateSelection();
                        } else {
                            dismissLoadingDialog();
                            Kits.ToastUtil.show("处理失败");
                        }
                    }
                });
    }

    /**
     * The pair's first value is kept as uploadedImagePath, and its second value is sent for both
     * image arguments of the create call.
     */
    private ObservableSource buildCreateRequest(Pair<String, String> imagePath) throws Exception {
        uploadedImagePath = imagePath.first;
        String nick = profileFragment.getNickName();
        int sex = profileFragment.getSex();
        return OcLiveApi.postOrganicCharacter2(nick, sex, imagePath.second, imagePath.second);
    }

    /**
     * Uploads the rendered bitmap and updates the existing character's image. This relies on
     * ocInfo being set by an earlier create or by the intent.
     */
    private void uploadOcImage(String path) {
        extraImagePath = path;
        RxThreadUtil.autoDispose(UploadUtil.uploadAsObservable(path)
                .flatMap(new Function<Pair<String, String>, ObservableSource<BaseRsp>>() {
                    @Override
                    public ObservableSource<BaseRsp> apply(Pair<String, String> stringStringPair) throws Exception {
                        return buildUpdateRequest(stringStringPair);
                    }
                })
                .compose(RxThreadUtil.threadTransformer()),this)
                .subscribe(new ArkObserver<BaseRsp>() {
                    @Override
                    public void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        showError(msg);
                    }

                    @Override
                    public void onSuccess(BaseRsp rsp) {
                        // 手动刷新一下OC数据
                        ocInfo.url = uploadedUrl;
                        // The image holders are created when absent, so the HD URLs can always be
                        // written. Only the first skin is patched.
                        if (ocInfo.origImgInfo == null) {
                            ocInfo.origImgInfo = new ImageInfo();
                        }
                        ocInfo.origImgInfo.hdUrl = uploadedUrl;
                        if(Kits.NonEmpty.isNonEmpty(ocInfo.skinInfos)) {
                            SkinInfo skin = ocInfo.skinInfos.get(0);
                            if(skin.waterImgInfo == null) {
                                skin.waterImgInfo = new ImageInfo();
                            }

                            if(skin.origImgInfo == null) {
                                skin.origImgInfo = new ImageInfo();
                            }

                            skin.origImgInfo.hdUrl = uploadedUrl;
                            skin.waterImgInfo.hdUrl = uploadedUrl;
                        }
                        ocInfo.nickName = profileFragment.getNickName();
                        ocInfo.sex = profileFragment.getSex();

                        // The cached character list is refreshed only after the local copy has
                        // been updated, and then the user returns to MainActivity.
                        OcManager.getInstance().refresh();
                        dismissLoadingDialog();
                        Intent intent = new Intent(CreateNewOCActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Step 0 shows the action but disables it; step 1 enables it; step 2 enables it but hides
     * it. Any other value leaves the toolbar unchanged.
     */
    private void updateToolbarForStep() {
        switch (step) {
            case 0:
                // Steps 0 and 2 reset the back icon and hide it, while step 1 shows back with
                // whatever icon is already set.
                mToolbar.setBackIcon(R.drawable.ic_back);
                mToolbar.setBackVisible(false);
                mToolbar.setActionEnabled(false);
                mToolbar.setActionVisible(true);
                break;

            case 1:
                mToolbar.setBackVisible(true);
                mToolbar.setActionEnabled(true);
                mToolbar.setActionVisible(true);
                break;

            case 2:
                mToolbar.setBackIcon(R.drawable.ic_back);
                mToolbar.setBackVisible(false);
                mToolbar.setActionEnabled(true);
                mToolbar.setActionVisible(false);
                break;
        }
    }

    private ObservableSource buildUpdateRequest(Pair<String, String> imagePath) throws Exception {
        // The first value becomes the URL written into ocInfo on success. The second value fills
        // both image arguments, as in the create request.
        uploadedUrl = imagePath.first;
        return OcLiveApi.updateOcImg(ocInfo.id,
                profileFragment.getNickName(),
                profileFragment.getSex(),
                imagePath.second,
                imagePath.second);
    }

    private void showError(String errorMsg) {
        dismissLoadingDialog();
        // Re-enables the toolbar action so the user can retry. An empty message falls back to a
        // generic failure toast.
        mToolbar.setActionEnabled(true);
        if (Kits.Empty.isEmpty(errorMsg)) {
            Kits.ToastUtil.show("处理失败");
        } else {
            Kits.ToastUtil.show(errorMsg);
        }
    }
}
