/*
 * Lets the user pick a free or paid template for a chosen picture, preview it, and save the result
 * as a skin for the current character. The list fragment reports a pick through onGoodsPicked.
 * That stores userGoodsInfo and either shows the plain picture or has the edit fragment render the
 * template with the character's archive attributes. Saving and opening the full editor both go
 * through checkPaid, which runs the action at once when nothing is owed and otherwise only after a
 * successful payment. A save renders the template to a file, or takes the original picture,
 * uploads it, posts the URL as a skin and returns to the main screen.
 */
package com.synolix.scaffold.imagebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostSkinRsp;
import com.duowan.oclive.UserGoodsInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.OXToolbar;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ACallbackP;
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
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.template.FragmentTemplateEdit;
import com.synolix.scaffold.template.TemplateEditActivity;
import com.synolix.scaffold.template.entity.TemplateEntity;
import com.synolix.scaffold.template.entity.TemplateType;
import com.synolix.scaffold.ui.PayDialog;
import com.synolix.scaffold.util.MAMIUtil;
import com.synolix.scaffold.util.UploadUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Implements the edit fragment's listener so loading, render and edit-icon events from the
 * template preview come back here.
 */
public class OcImageTemplateActivity extends OXBaseActivity implements FragmentTemplateEdit.ITemplateListener {

    @BindView(R.id.iv_oc)
    ImageView mOcImageView;

    @BindView(R.id.iv_bg_cover)
    ImageView mBgIv;

    @BindView(R.id.toolbar)
    OXToolbar mToolbar;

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
     * Current character taken from OcManager when the intent is handled; attribute fetches and the
     * editor launch depend on it, so initView closes the screen when it is null.
     */
    private OrganicCharacterInfo organicCharacterInfo;
    /**
     * Local path of the chosen picture: the preview image, the template's image URL, the editor's
     * input, and the file uploaded when no template applies.
     */
    private String imagePath;
    private String fromSource;
    /**
     * Guards against double submits; set at the start of submitTemplate and cleared only by
     * onSaveFailed, because a successful save leaves the screen.
     */
    private boolean submitting;
    /**
     * Last item from the template list, null when none is picked; hasOwned == 0 marks an item that
     * must be paid for before use, and a successful payment sets it to 1.
     */
    private UserGoodsInfo userGoodsInfo;
    private HashMap<String, String> attributeMap = new HashMap<>();
    /**
     * Created lazily by showLoading and dropped by dismissLoading, so the next showLoading builds
     * a fresh dialog with its own message.
     */
    private MaterialLoadingDialog loadingDialog;

    /**
     * The extras are read back under the same keys in handleIntent.
     */
    public static void start(Context context, String path, String from) {
        Intent intent = new Intent();
        intent.setClass(context, OcImageTemplateActivity.class);
        intent.putExtra("EXTRA_PATH", path);
        intent.putExtra("EXTRA_FROM", from);
        context.startActivity(intent);
    }

    /**
     * Called by the edit fragment while template resources load; onResourceLoaded hides the dialog
     * whether or not loading failed.
     */
    @Override
    public void onResourceStart() {
        showLoading("加载中...");
    }

    @Override
    public void onResourceLoaded(boolean hasError) {
        if (hasError) {
            Kits.ToastUtil.show("啊哦~图片好像加载出错了");
        }
        dismissLoading();
    }

    @Override
    public void onEditClick(TemplateEntity templateEntity) {
        // Quick repeated taps are dropped before any pay dialog or fetch starts.
        if (UIUtil.isFastClick())
            return;
        // checkPaid returns true when it has shown a pay dialog, which then launches the editor
        // itself after payment; false means nothing is owed, so the editor opens now.
        if (!checkPaid(() -> launchTemplateEdit(), "自定义上传图片编辑付费模板")) {
            launchTemplateEdit();
        }
    }

    @Override
    public void initView(View rootView) {
        if (organicCharacterInfo == null) {
            finish();
            return;
        }
        TextView mActionTv = (TextView) mToolbar.findViewById(R.id.action_tv);
        mActionTv.setTextColor(Kits.Res.getColor(R.color.white));

        TextView mMiddleTv = (TextView) findViewById(R.id.middle_tv);
        mMiddleTv.setTextColor(Kits.Res.getColor(R.color.white));

        carrotTv.setText(String.valueOf(MemoryKV.getCarrotNum()));

        // Picks from the list go through onGoodsPicked to applyGoodsInfo.
        templateListFragment = new FragmentTemplateList(4, this::onGoodsPicked);
        templateListFragment.setCategoryCallback(categories -> {

        });

        // The edit fragment is created only once, so a later initView reuses the same instance and
        // its settings.
        if (templateEditFragment == null) {
            templateEditFragment = OXBaseFragment.createFragment(FragmentTemplateEdit.class);
            templateEditFragment.setTemplateListener(this);
            templateEditFragment.setHorizontalMargin(Kits.Dimens.dpToPx(26.0F));
            templateEditFragment.setUserId(organicCharacterInfo.id);
            templateEditFragment.setSourceType(17);
            templateEditFragment.setEditIconVisible(true);
        }
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost of the change not being restored later.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.template_container, templateEditFragment)
                .replace(R.id.fragment_container, templateListFragment)
                .commitAllowingStateLoss();

        // The preview caps need the preview layout's measured size, so loading waits for the first
        // layout pass while that size is zero; the listener removes itself so loading happens
        // once.
        if (mPreLayout.getWidth() != 0 && mPreLayout.getHeight() != 0) {
            loadPreviewImages();
        } else {
            mPreLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mPreLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadPreviewImages();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        templateEditFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtil.applyToolbarImmersive(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getId() == EventConstant.CARROT_CHANGED) {
            carrotTv.setText(String.valueOf(MemoryKV.getCarrotNum()));
        }
    }

    @OnClick(R.id.filter_tv)
    public void onFilterClick(View view) {
        templateEditFragment.showWatermarkDialog();
    }

    @Override
    protected void onActionClick() {
        super.onActionClick();
        // Same pattern as onEditClick: for an unpaid item the save runs only from the pay dialog's
        // success callback.
        if (!checkPaid(() -> submitTemplate(), "自定义上传图片选完模板保存")) {
            submitTemplate();
        }
    }

    @Override
    public void onRender(TemplateEntity templateEntity, boolean replaceEnable, boolean blendEnable) {
        // Hidden first so each render starts with no filter button; a null template keeps it
        // hidden.
        filterTv.setVisibility(View.GONE);
        if (templateEntity != null) {
            TemplateType templateType = TemplateType.ofType(templateEntity.type);
			// 仅 REPEAT 和 STICKER 类型且首个内容可编辑时显示滤镜
            if (templateType == TemplateType.REPEAT || templateType == TemplateType.STICKER) {
                if (Kits.NonEmpty.ofList(templateEntity.content) && templateEntity.content.get(0).ableEdit) {
                    filterTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        imagePath = intent.getStringExtra("EXTRA_PATH");
        fromSource = intent.getStringExtra("EXTRA_FROM");
        organicCharacterInfo = OcManager.getInstance().getCurrentOc();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oc_image_template;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    protected String getActionText() {
        return "保存";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    private void launchTemplateEdit() {
        // Without a picked item that has template data there is nothing to edit, so the tap is
        // ignored.
        if (userGoodsInfo == null || organicCharacterInfo == null || userGoodsInfo.goodsInfo.itemInfo == null)
            return;
        // The template is parsed from the item's JSON before the attribute fetch, and this same
        // instance is handed to the editor.
        TemplateEntity templateEntity = Kits.GsonUtil.fromJson(userGoodsInfo.goodsInfo.itemInfo.templateInfo.templateJson, TemplateEntity.class);
        RxThreadUtil.bindToLifecycle(OcManager.getInstance().getArchiveAttributes(organicCharacterInfo.id), this)
                .subscribe(new Consumer<HashMap<String, ArchiveAttributeInfo>>() {
                    @Override
                    public void accept(HashMap<String, ArchiveAttributeInfo> hashMap) throws Exception {
                        // Attribute infos are flattened to their fieldValue strings, keeping the
                        // keys of the fetched map.
                        HashMap<String, String> map = new HashMap<>();
                        for (Map.Entry<String, ArchiveAttributeInfo> entry : hashMap.entrySet()) {
                            map.put(entry.getKey(), entry.getValue().fieldValue);
                        }
                        // Launch errors are caught here, so they show the generic data toast
                        // instead of reaching the error consumer with the throwable's message.
                        try {
                            TemplateEditActivity.launch(OcImageTemplateActivity.this, "自定义上传编辑", organicCharacterInfo, templateEntity, map, imagePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Kits.ToastUtil.show("数据异常");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Kits.ToastUtil.show(throwable.getMessage());
                    }
                });
    }

    /**
     * Returns true when a picked item is not owned and a pay dialog was shown. The callback then
     * runs only on result 1, after hasOwned is set to 1 so later checks pass without paying again.
     * Result 2 shows the dialog's message. Returns false when nothing is picked or the item is
     * owned, leaving the caller to act directly.
     */
    private boolean checkPaid(ACallback callback, String type) {
        if (userGoodsInfo != null && userGoodsInfo.hasOwned == 0) {
            new PayDialog(userGoodsInfo.goodsInfo.id, userGoodsInfo.goodsInfo.discountPrice, type, new ACallbackPQ<Integer, String>() {
                @Override
                public void call(Integer integer, String s) {
                    if (integer == 1) {
                        userGoodsInfo.hasOwned = 1;
                        callback.call();
                        MAMIUtil.fetchAssetsBalance();
                    } else if (integer == 2) {
                        Kits.ToastUtil.show(s);
                    }
                }
            }).showDialogCenter(this);
            return true;
        }

        return false;
    }

    private void submitTemplate() {
        // Fast taps and a save already in flight are both ignored; the loading dialog appears only
        // after these checks.
        if (UIUtil.isFastClick()) {
            return;
        }
        if (submitting) {
            return;
        }
        submitting = true;
        showLoading("保存中");

        // With no template picked, or an item without template data, the original image is
        // uploaded as is and reported with template id "0".
        if (userGoodsInfo == null || userGoodsInfo.goodsInfo.itemInfo == null) {
            uploadAndSubmit(imagePath);
            ReportUtil.report("usr/click/template/transmission", "点击/相册/新增照片/传图/选择模板/完成", "template", "0");
        } else {
            // The report carries the template id and is sent before the bitmap is rendered.
            ReportUtil.report("usr/click/template/transmission", "点击/相册/新增照片/传图/选择模板/完成", "template", userGoodsInfo.goodsInfo.itemInfo.templateInfo.id + "");
            // The edit fragment renders the composed template to a file; an empty path means
            // rendering failed, and the save ends with a message.
            templateEditFragment.requestSaveBitmap(new ACallbackP<String>() {
                @Override
                public void accept(String path) {
                    if (Kits.NonEmpty.ofString(path)) {
                        uploadAndSubmit(path);
                    } else {
                        onSaveFailed("生成失败");
                    }
                }
            });
        }
    }

    private void loadPreviewImages() {
        // The foreground image is bounded by the preview area's measured size, which is why this
        // runs only after layout.
        mOcImageView.setMaxWidth(mPreLayout.getWidth());
        mOcImageView.setMaxHeight(mPreLayout.getHeight());

        String url = imagePath;
        // The same picture feeds both the background view and the foreground view.
        LoaderFactory.getLoader().loadBackground(mBgIv, url);
        LoaderFactory.getLoader().loadImage(mOcImageView, url);
    }

    private void applyGoodsInfo(UserGoodsInfo goodsInfo) {
        userGoodsInfo = goodsInfo;
        // A null pick shows the plain picture. An item without template data is stored but leaves
        // the layout as it was, and submitTemplate then uploads the original picture.
        if (goodsInfo == null) {
            showNoGoodsLayout();
        } else {
            if (goodsInfo.goodsInfo.itemInfo == null)
                return;

            // 有装扮显示合成的模板，隐藏preview的oc图片
            showGoodsLayout();
        }
    }

    private void onGoodsPicked(UserGoodsInfo goodsInfo) {
        applyGoodsInfo(goodsInfo);
    }

    /**
     * The message is set only when the dialog is created; while a dialog exists, a new message is
     * ignored.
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
        // Cleared even when not showing, so the next showLoading builds a new dialog.
        loadingDialog = null;
    }

    /**
     * The plain picture stays visible and the template layout is INVISIBLE, keeping its space in
     * the layout.
     */
    private void showNoGoodsLayout() {
        mOcImageView.setVisibility(View.VISIBLE);
        templateFragmentContainer.setVisibility(View.VISIBLE);
        View templateLayout = templateEditFragment.getTemplateLayout();
        if (templateLayout != null) {
            templateLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void showGoodsLayout() {
        // The composed template replaces the plain picture, which is made INVISIBLE so the area
        // keeps its size.
        mOcImageView.setVisibility(View.INVISIBLE);
        templateFragmentContainer.setVisibility(View.VISIBLE);
        View templateLayout = templateEditFragment.getTemplateLayout();
        if (templateLayout != null) {
            templateLayout.setVisibility(View.VISIBLE);
        }

        TemplateEntity templateEntity = Kits.GsonUtil.fromJson(userGoodsInfo.goodsInfo.itemInfo.templateInfo.templateJson, TemplateEntity.class);
        // Attributes for the current character are fetched tied to this activity's lifecycle; a
        // failure is only logged, and the template is then not rendered.
        RxThreadUtil.bindToLifecycle(OcManager.getInstance().getArchiveAttributes(organicCharacterInfo.id), this).subscribe(it -> bindTemplateAttributes(templateEntity, it), e -> Timber.tag("createOc").e(e));
    }

    /**
     * Flattens attributes to fieldValue strings the same way launchTemplateEdit does, then gives
     * the edit fragment the picture and the template with those values; onRender later decides on
     * the filter button.
     */
    private void bindTemplateAttributes(TemplateEntity templateEntity, HashMap<String, ArchiveAttributeInfo> attributeInfoMap) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ArchiveAttributeInfo> entry : attributeInfoMap.entrySet()) {
            Timber.tag("TimerPrint").d("k = %s , v = %s", entry.getKey(), entry.getValue());
            map.put(entry.getKey(), entry.getValue().fieldValue);
        }
		// 隐藏滤镜，根据渲染的模板判断是否显示
        filterTv.setVisibility(View.GONE);
        templateEditFragment.setImageUrl(imagePath);

        templateEditFragment.setTemplate(templateEntity, map);
    }


    private void onSaveFailed(String msg) {
        submitting = false;
        dismissLoading();
        // Null and empty messages both fall back to the generic toast, so the two failure paths in
        // uploadAndSubmit look the same to the user.
        if (Kits.Empty.ofString(msg)) {
            Kits.ToastUtil.show("处理失败");
        } else {
            Kits.ToastUtil.show(msg);
        }
    }

    private void uploadAndSubmit(String path) {
        // Wraps the listener-based upload in an Observable on RxThreadUtil's schedulers. The
        // upload reports failure as an empty string, not as an error, so the empty check below
        // handles it.
        RxThreadUtil.bindToLifecycle(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                uploadImage(path, emitter);
            }
        }).compose(RxThreadUtil.applySchedulers()), this).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (Kits.NonEmpty.ofString(s)) {
                    postSkin(s);
                } else {
                    onSaveFailed("");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onSaveFailed(null);
            }
        });
    }

    private void uploadImage(String path, ObservableEmitter<String> emitter) {

        UploadUtil.upload(path, 1, new IOSSService.BatchUploadListener() {
            @Override
            public void onProgress(String objectKey, String file, int percent, int index) {

            }

            // Each success emits the uploaded file's URL and onFailure emits an empty string; the
            // emitter is never completed.
            @Override
            public void onSuccess(String objectKey, String file, String url, int index) {
                emitter.onNext(url);
            }

            @Override
            public void onFailure(String objectKey, String file, String message, int index) {
                emitter.onNext("");
            }
        });
    }

    private void postSkin(final String url) {
        // Registers the uploaded URL as a skin for the current character id from OcManager.
        Observable<PostSkinRsp> mallObservable = OcLiveApi.postSkin2(OcManager.getInstance().getCurrentOcId(), url, "");
        RxThreadUtil.bindToLifecycle(mallObservable, this).subscribe(new ArkObserver<PostSkinRsp>() {
            @Override
            public void handleError(int i, String msg) {
                // A server error clears the submitting flag and shows the server's message, so the
                // user can try again.
                super.handleError(i, msg);
                onSaveFailed(msg);
            }

            @Override
            public void onSuccess(PostSkinRsp postSkinRsp) {
                // On success the result carries the uploaded URL under imagePath, the app returns
                // to MainActivity with the activities above it cleared, and the new skin is added
                // to OcManager.
                dismissLoading();
                Intent intent = new Intent();
                intent.putExtra("imagePath", url);
                setResult(Activity.RESULT_OK, intent);
                OXBaseActivity.startActivityClearTop(OcImageTemplateActivity.this, MainActivity.class);
                OcManager.getInstance().addSkin(postSkinRsp.skinInfo);
            }
        });
    }
}
