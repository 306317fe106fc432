/*
 * Shows one purchasable template or goods item (name, category, cover image, the user's carrot
 * balance) and drives its use button through purchase and into the flow for that item type. The
 * item arrives as a parcelled UserGoodsInfo from launch or launchById, and handleIntent stores it
 * before initView builds the screen from it. Its hasOwned flag is changed by the pay dialog
 * callback or by a purchase event, and updateUseButton renders the button from it. Depending on
 * item type, startUseFlow opens an image picker (answered in onSelectionChanged, which loads the
 * selected character's archive fields and opens the template editor), an archive-filling page, or
 * a save action. The save action shows a loading dialog that the share listener callbacks dismiss.
 */
package com.synolix.scaffold.imagebook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.GetGoodsInfoRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.UserGoodsInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ACallbackPQ;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.MemoryKV;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.archives.FillArchiveTemplateActivity;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.pick.IPickSource;
import com.synolix.scaffold.pick.PickBridge;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.share.ShareDelegate;
import com.synolix.scaffold.template.TemplateEditActivity;
import com.synolix.scaffold.template.entity.TemplateEntity;
import com.synolix.scaffold.template.entity.TemplateType;
import com.synolix.scaffold.ui.PayDialog;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.MAMIUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcTemplateDetailActivity extends OXBaseActivity implements IPickSource, ShareDelegate.OnShareListener {


    @BindView(R.id.img)
    ImageView tmplateIv;

    @BindView(R.id.name)
    TextView tmplateNameTv;

    @BindView(R.id.category)
    TextView categoryTv;

    @BindView(R.id.use_tv)
    TextView useTv;

    @BindView(R.id.use_btn)
    LinearLayout useBtn; //使用 or 购买

    @BindView(R.id.carrot)
    ImageView carrtoIv;

    @BindView(R.id.carrot_tv)
    TextView myCarrotTv;
    /**
     * Set from the intent in handleIntent and read by every later step; the pay callback and
     * onEvent set its owned flag to 1 after a purchase.
     */
    private UserGoodsInfo userGoodsInfo;
    /**
     * Created lazily on the first save and then reused, so listener and lifecycle registration
     * happen only once.
     */
    protected ShareDelegate shareDelegate;
    /**
     * Shared by showLoading and dismissLoading; null whenever no dialog is current.
     */
    protected MaterialLoadingDialog loadingDialog;
    /**
     * Starts as an empty string but is overwritten in handleIntent, becoming null if the intent
     * has no "from" extra; it is passed into both reports and into the template editor.
     */
    private String from = "";

    /**
     * Nulling the field after dismissing makes the next showLoading build a fresh dialog, so its
     * new message is applied.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }


    /**
     * A purchase event only counts when its data equals this item's goods id, so purchases of
     * other goods leave this page alone; a carrot change re-reads the cached balance.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getId() == EventConstant.GOODS_PURCHASED) {
            //购买了模板
            if (userGoodsInfo.getGoodsInfo().getId() == (long) event.getData()) {
                userGoodsInfo.setHasOwned(1);
                updateUseButton();
            }
        } else if (event.getId() == EventConstant.CARROT_CHANGED) {
            myCarrotTv.setText(String.valueOf(MemoryKV.getCarrotNum()));
        }

    }

    @SuppressLint("AutoDispose")
    public static void launchById(Context context, long id, String from) {
        // The goods record is fetched first and the page opens only on success; on failure a toast
        // is shown and nothing is started.
        OcLiveApi.getGoodsInfo2(id).subscribe(new ArkObserver<GetGoodsInfoRsp>() {
            @Override
            public void handleError(int code, String msg) {
                super.handleError(code, msg);
                Kits.ToastUtil.show("找不到商品");
            }

            @Override
            public void onSuccess(GetGoodsInfoRsp rsp) {
                Intent intent = new Intent(context, OcTemplateDetailActivity.class);
                intent.putExtra("from", from);
                // Stored under extraKey, the key handleIntent reads userGoodsInfo from.
                intent.putExtra(OXBaseActivity.extraKey, (Parcelable) rsp.goodsInfo);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Used when the caller already has the goods record, so no network request is needed.
     */
    public static void launch(Context context, UserGoodsInfo goodsInfo, String from) {
        Intent intent = new Intent(context, OcTemplateDetailActivity.class);
        intent.putExtra(extraKey, (Parcelable) goodsInfo);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_oc_template_detail;
    }

    @Override
    protected String getMiddleTitle() {
        return "模板详情";
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        userGoodsInfo = intent.getParcelableExtra(extraKey);
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        from = intent.getStringExtra("from");
    }

    @Override
    public void initView(View root) {
        // The label for the page-show report: item type 1 gives a plain-template label, refined to
        // the tiled or sticker watermark label from the parsed template JSON; type 2 is archive
        // card, type 4 is merchandise; any other type leaves it empty.
        String type = "";
        tmplateNameTv.setText(userGoodsInfo.getGoodsInfo().getName());
        categoryTv.setText(userGoodsInfo.getGoodsInfo().getCategoryName());
        updateUseButton();
        myCarrotTv.setText(String.valueOf(MemoryKV.getCarrotNum()));
        LoaderFactory.getLoader().load(tmplateIv, userGoodsInfo.getGoodsInfo().getCoverImgUrl().getUrl());
        useBtn.setOnClickListener(view -> onUseClicked(view));

        HashMap<String, String> map = new HashMap<>();
        map.put("from", from);
        // Any exception while reading item or template info is swallowed; "type" may then be
        // missing from the map, but the page-show report below still fires.
        try {
            map.put("template", userGoodsInfo.getGoodsInfo().getItemInfo().templateInfo.id + "");
            if (userGoodsInfo.getGoodsInfo().getItemInfo().getItemType() == 1) {
                type = "普通模板";
                TemplateEntity templateEntity = Kits.GsonUtil.fromJson(userGoodsInfo.getGoodsInfo().getItemInfo().templateInfo.templateJson, TemplateEntity.class);
                if (templateEntity != null) {
                    com.synolix.scaffold.template.entity.TemplateType tmpType = TemplateType.ofType(templateEntity.type);
                    if (tmpType == TemplateType.REPEAT) {
                        type = "平铺水印模板";
                    } else if (tmpType == TemplateType.STICKER) {
                        type = "贴图水印模板";
                    }
                }

            } else if (userGoodsInfo.getGoodsInfo().getItemInfo().getItemType() == 2) {
                type = "档案卡模板";
            } else if (userGoodsInfo.getGoodsInfo().getItemInfo().getItemType() == 4) {
                type = "周边物品";
            }
            map.put("type", type);
        } catch (Exception e) {

        }
        ReportUtil.reportEventWithProps("sys/pageshow/template_detail", "展现/模板详情页", map);
    }

    private void onUseClicked(View view) {
        // Payment is needed only when the item is not owned and its discount price is above zero;
        // an owned or free item goes straight to startUseFlow.
        if (userGoodsInfo.hasOwned == 0 && userGoodsInfo.getGoodsInfo().getDiscountPrice() > 0) {
            //购买 + 使用
            new
                    PayDialog(userGoodsInfo.goodsInfo.id,
                    userGoodsInfo.goodsInfo.discountPrice,
                    "模板详情页立即使用",
                    new ACallbackPQ<Integer, String>() {
                        @Override
                        public void call(Integer integer, String s) {
                            // Result 1 is a successful purchase: the item is marked owned, the use
                            // flow starts right away, and the balance is refreshed. Result 2 shows
                            // the dialog's message. Any other result does nothing.
                            if (integer == 1) {
                                userGoodsInfo.hasOwned = 1;
                                startUseFlow();
                                MAMIUtil.fetchAssetsBalance();//购买成功

                            } else if (integer == 2) {
                                Kits.ToastUtil.show(s);
                            }
                        }
                    }).showDialogCenter(OcTemplateDetailActivity.this);
        } else {
            //使用
            startUseFlow();
        }


        // This click report fires as soon as the button is pressed, before any payment finishes;
        // "type" follows the price alone, so an owned item with price 30 still reports as paid.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", userGoodsInfo.getGoodsInfo().getDiscountPrice() > 0 ? "付费" : "免费");
        map.put("from", from);
        ReportUtil.reportEventWithProps("usr/click/use/template_detail", "点击/使用按钮/模板详情页", map);
    }

    /**
     * Not owned: shows the carrot icon and the price cast to int. Owned: hides the icon and shows
     * a save label for item type 4 or a use label otherwise.
     */
    private void updateUseButton() {
        if (userGoodsInfo.hasOwned == 0) {
            carrtoIv.setVisibility(View.VISIBLE);
            useTv.setText(((int) userGoodsInfo.getGoodsInfo().getDiscountPrice()) + " 胡萝卜币");
        } else {
            carrtoIv.setVisibility(View.GONE);
            if (userGoodsInfo.getGoodsInfo().getItemType() == 4) {
                useTv.setText("保存原图");
            } else {
                useTv.setText("立即使用");
            }
        }
    }

    /**
     * The branch runs only once LoginHelper hands back character info. Item type 1 opens the image
     * picker, type 2 opens archive filling with the template info, and type 4 saves the cover
     * image through ShareDelegate.
     */
    private void startUseFlow() {
        LoginHelper.requireOcInfo(OcTemplateDetailActivity.this, new ACallbackP<OrganicCharacterInfo>() {
            @Override
            public void accept(OrganicCharacterInfo ocInfo) {
                if (userGoodsInfo.goodsInfo.itemType == 1) {
                    //选择图片
                    PickBridge bridge = new PickBridge();
                    // Limits the picker to one original-quality image; the choice comes back
                    // through onSelectionChanged, since this activity is set as the source.
                    bridge.setMode(3)
                            .setColumns(4)
                            .setSpacing(1)
                            .setMaxCount(1)
                            .setOriginal(true)
                            .setLimitSize(OcManager.getInstance().getSelectedId())
                            .setSource(OcTemplateDetailActivity.this);
                    bridge.launch(OcTemplateDetailActivity.this);
                    ReportUtil.report("sys/pageshow/upload/template_detail", "展现/模板详情页/使用按钮/传图");
                } else if (userGoodsInfo.getGoodsInfo().itemInfo.getItemType() == 2) { //档案
                    FillArchiveTemplateActivity.startWithInfo(OcTemplateDetailActivity.this, FillArchiveTemplateActivity.class, userGoodsInfo.goodsInfo.itemInfo.templateInfo, "新增档案选择模板");

                } else if (userGoodsInfo.getGoodsInfo().itemInfo.getItemType() == 4) { //保存照片
                    if (shareDelegate == null) {
                        shareDelegate = new ShareDelegate();
                        shareDelegate
                                .bindActivity(OcTemplateDetailActivity.this)
                                .setShareUrl(userGoodsInfo.getGoodsInfo().itemInfo.getTemplateInfo().getCoverImgUrl().url)
                                .setMode(2147483646)
                                .setOnShareListener(OcTemplateDetailActivity.this);
                        // Registering with the lifecycle delegate ties the delegate to this
                        // activity's lifecycle.
                        getLifecycleDelegate().add(shareDelegate);
                    }
                    // The dialog is not cancelable and stays until onSuccess, onCancel or
                    // onFailure dismisses it.
                    showLoading("保存中...");
                    shareDelegate.setShareType(4);
                }
            }
        }, 0);
    }


    /**
     * The message is applied only when a new dialog is created; if one already exists, the tips
     * argument is ignored.
     */
    private void showLoading(String tips) {
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(tips);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    @Override
    public void detachSource(Bridge bridge) {

    }


    /**
     * Handles only media of type 1. The first item whose non-empty local path is not an image ends
     * the whole loop. Otherwise the local path is used, falling back to the url.
     */
    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> images) {
        for (MediaItem mediaItem : images) {
            if (mediaItem.type == 1) {
                if (Kits.NonEmpty.string(mediaItem.path) && !ImageUtil.isImage(mediaItem.path)) {
                    return;
                }
                String imgPath = Kits.NonEmpty.string(mediaItem.path) ? mediaItem.path : mediaItem.url;
                OrganicCharacterInfo info = OcManager.getInstance().getSelected();
                // Archive attributes of the currently selected character are flattened into a
                // key-to-fieldValue map. Together with the parsed template, the image path and
                // "from", the map is handed to TemplateEditActivity. A parse or launch failure
                // shows a toast instead.
                RxThreadUtil.autoDispose(OcManager.getInstance().getArchives(info.id), this)
                        .subscribe(new Consumer<HashMap<String, ArchiveAttributeInfo>>() {
                            @Override
                            public void accept(HashMap<String, ArchiveAttributeInfo> data) throws Exception {
                                HashMap<String, String> val = new HashMap<>();
                                for (Map.Entry<String, ArchiveAttributeInfo> entry : data.entrySet()) {
                                    val.put(entry.getKey(), entry.getValue().fieldValue);
                                }

                                try {
                                    TemplateEntity templateEntity = Kits.GsonUtil.fromJson(userGoodsInfo.getGoodsInfo().getItemInfo().templateInfo.templateJson, TemplateEntity.class);
                                    TemplateEditActivity.launch(OcTemplateDetailActivity.this, from, info, templateEntity, val, imgPath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Kits.ToastUtil.show("数据异常");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A load error shows its raw message as a toast.
                                Kits.ToastUtil.show(throwable.getMessage());
                            }
                        });
            }
        }
    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge previewBridge, int i) {

    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * Each share outcome (success, cancel or failure) dismisses the save dialog, so it never stays
     * on screen after the save ends.
     */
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1 and RESULT_OK closes this detail page.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

}
