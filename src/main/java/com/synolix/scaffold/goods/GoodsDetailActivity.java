/*
 * Shows one template or goods item passed in by intent and lets the user act on it. handleIntent
 * reads the ItemInfo, either directly or unwrapped from a UserGoodsInfo, along with the source
 * tag. initView fills in the name, the category label, the cover image and the user's carrot
 * count, and sends a page-show report. The use button runs inside LoginHelper.requireOcInfo and
 * branches on item type. Type 1 opens a single-image picker whose result reaches
 * onSelectionChanged and then TemplateEditActivity, type 2 opens FillArchiveTemplateActivity, and
 * type 4 saves the cover image through ShareDelegate behind a loading dialog that the share
 * callbacks close. Carrot-count changes arrive as events on the main thread.
 */
package com.synolix.scaffold.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.ItemInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.UserGoodsInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.MemoryKV;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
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
import com.synolix.scaffold.util.LoginHelper;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoodsDetailActivity extends OXBaseActivity implements IPickSource, ShareDelegate.OnShareListener {

    protected ItemInfo itemInfo;

    @BindView(R.id.img)
    ImageView tmplateIv;
    @BindView(R.id.name)
    TextView tmplateNameTv;
    @BindView(R.id.category)
    TextView categoryTv;

    @BindView(R.id.carrot)
    ImageView carrtoIv;

    @BindView(R.id.use_btn)
    LinearLayout useBtn;
    @BindView(R.id.use_tv)
    TextView useTv;

    @BindView(R.id.carrot_tv)
    TextView myCarrotTv;
    /**
     * Taken from the "from" extra; it goes into the page-show report and is passed to
     * TemplateEditActivity.launch.
     */
    protected String source = "";

    /**
     * The ItemInfo is stored under extraKey as a Serializable, which handleIntent reads back; from
     * ends up in source.
     */
    public static void start(Context context, ItemInfo itemInfo, String from) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(extraKey, (Serializable) itemInfo);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }


    /**
     * Created on the first type-4 use and registered with the lifecycle delegate once; later
     * presses reuse it.
     */
    protected ShareDelegate shareDelegate;
    protected MaterialLoadingDialog loadingDialog;

    /**
     * Builds a non-cancelable dialog only if none exists, so the message is set only when the
     * dialog is built; the dialog is shown unless it is already showing.
     */
    private void showLoading(String desc) {
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(desc);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Clearing the field lets the next showLoading build a fresh dialog with its own message.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void initView(View rootView) {
        String category = "";
        // Types other than 1, 2 and 4 keep an empty label and skip the block below, so no views
        // are filled, no click handler is set and no report is sent.
        switch (itemInfo.getItemType()) {
            case 1:
                category = "图鉴模板";
                break;
            case 2:
                category = "档案卡模板";
                break;
            case 4:
                category = "周边物品";
                break;
        }
        if (itemInfo.getItemType() == 1
                || itemInfo.getItemType() == 2
                || itemInfo.getItemType() == 4) {
            tmplateNameTv.setText(itemInfo.getTemplateInfo().getTitle());
            categoryTv.setText(category);
            carrtoIv.setVisibility(View.GONE);
            // Type 4 gets a different button label from types 1 and 2.
            useTv.setText(itemInfo.getItemType() == 4 ? "保存原图" : "立即使用");
            myCarrotTv.setText(String.valueOf(MemoryKV.getCarrotNum()));
            LoaderFactory.getLoader().load(tmplateIv, itemInfo.getTemplateInfo().getCoverImgUrl().getUrl());

            useBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    useTemplate();
                }
            });


            // The report properties are from, the template id and a type label.
            HashMap<String, String> params = new HashMap<>();
            params.put("from", source);


            try {
                params.put("template", "" + itemInfo.getTemplateInfo().id);
                // For type 1 the label is refined by parsing templateJson: REPEAT and STICKER each
                // get their own label, and any other type keeps the generic type-1 label.
                if (itemInfo.getItemType() == 1) {
                    category = "普通模板";
                    TemplateEntity entity = Kits.GsonUtil.fromJson(itemInfo.templateInfo.templateJson, TemplateEntity.class);
                    if (entity != null) {
                        TemplateType type = TemplateType.ofType(entity.type);

                        if (type == TemplateType.REPEAT) {
                            category = "平铺水印模板";

                        } else if (type == TemplateType.STICKER) {
                            category = "贴图水印模板";
                        }
                    }
                }
                params.put("type", category);
            } catch (Exception e) {

            }
            ReportUtil.reportEventWithProps("sys/pageshow/template_detail", "展现/模板详情页", params);
        }
    }

    /**
     * Flattens the archive map to key → fieldValue strings, then opens the template editor with
     * the OC, the parsed template and the image path; a parse or launch failure shows a toast
     * instead of propagating.
     */
    private void saveTemplate(OrganicCharacterInfo oc, String path, HashMap<String, ArchiveAttributeInfo> map) throws Exception {
        HashMap<String, String> attributeMap = new HashMap<>();

        Iterator<Map.Entry<String, ArchiveAttributeInfo>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ArchiveAttributeInfo> entry = iterator.next();
            attributeMap.put(entry.getKey(), entry.getValue().fieldValue);
        }
        try {
            TemplateEntity entity = Kits.GsonUtil.fromJson(itemInfo.templateInfo.templateJson, TemplateEntity.class);
            TemplateEditActivity.launch(this, source, oc, entity, attributeMap, path);
        } catch (Exception e) {
            e.printStackTrace();
            Kits.ToastUtil.show("数据异常");
        }
    }

    private void useTemplate() {
        LoginHelper.requireOcInfo(this, new ACallbackP<OrganicCharacterInfo>() {
            @Override
            public void accept(OrganicCharacterInfo info) {
                if (itemInfo.getItemType() == 1) {

                    PickBridge bridge = new PickBridge();
                    // A picker limited to one image, laid out in 4 columns with the original flag
                    // set, that reports back to this activity as its IPickSource; setLimitSize
                    // receives the selected OC id.
                    bridge.setMode(3)
                            .setColumns(4)
                            .setSpacing(1)
                            .setMaxCount(1)
                            .setOriginal(true)
                            .setLimitSize(OcManager.getInstance().getSelectedId())
                            .setSource(GoodsDetailActivity.this);

                    bridge.launch(GoodsDetailActivity.this);

                } else if (itemInfo.getItemType() == 2) {
                    FillArchiveTemplateActivity.startWithInfo(GoodsDetailActivity.this, FillArchiveTemplateActivity.class,
                            itemInfo.templateInfo, "新增档案选择模板");
                } else if (itemInfo.getItemType() == 4) {
                    if (shareDelegate == null) {
                        shareDelegate = new ShareDelegate();
                        shareDelegate.bindActivity(GoodsDetailActivity.this)
                                .setShareUrl(itemInfo.getTemplateInfo().getCoverImgUrl().url)
                                .setMode(2147483646)
                                .setOnShareListener(GoodsDetailActivity.this);
                        getLifecycleDelegate().register(shareDelegate);
                    }
                    // The dialog is shown before setShareType(4) and is closed only by onSuccess,
                    // onFailure or onCancel.
                    showLoading("保存中...");
                    shareDelegate.setShareType(4);
                }
            }
        }, 0);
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
        Serializable obj = intent.getSerializableExtra(extraKey);
        // A UserGoodsInfo extra is unwrapped to goodsInfo.itemInfo; an extra of any other type
        // leaves itemInfo as it was.
        if (obj instanceof UserGoodsInfo) {
            itemInfo = ((UserGoodsInfo) obj).goodsInfo.itemInfo;
        } else if (obj instanceof ItemInfo) {
            itemInfo = (ItemInfo) obj;
        }
        source = intent.getStringExtra("from");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 with RESULT_OK closes this screen as well.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // Only carrot-count events are handled, and the label is reread from MemoryKV rather than
        // taken from the event.
        if (event.getId() == EventConstant.CARROT_NUM_CHANGED) {
            myCarrotTv.setText(String.valueOf(MemoryKV.getCarrotNum()));
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> items) {
        for (MediaItem item : items) {
            if (item.type == 1) {
                if (Kits.NonEmpty.string(item.path) && !ImageUtil.isValidImage(item.path)) {
                    break;
                }
                String path = Kits.NonEmpty.string(item.path) ? item.path : item.url;
                OrganicCharacterInfo oc = OcManager.getInstance().getSelectedOc();

                RxThreadUtil.autoDispose(OcManager.getInstance().getArchives(oc.id), this)
                        .subscribe(map ->
                                saveTemplate(oc, path, map),
                                err -> Kits.ToastUtil.show(err.getMessage())
                        );

            }
        }
    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int position) {

    }

    @Override
    public void detachSource(Bridge bridge) {

    }

    @Override
    public void onSuccess(int platform) {
        dismissLoading();
    }

    @Override
    public void onFailure(int platform) {
        dismissLoading();
    }

    @Override
    public void onCancel(int platform) {
        dismissLoading();
    }
}
