/*
 * Shows purchasable templates in a two-column staggered grid, loaded 20 per page. When albumId is
 * 0 the grid shows the recommended list with an upload tile first; any other albumId shows that
 * category's goods. Tapping the upload tile opens a one-image picker; the picked image is cropped,
 * and the crop result opens OcImageTemplateActivity. Tapping a template's use button first charges
 * for it when it is unowned and priced, then requires the character info and acts by item type: it
 * opens the picker for editing, opens the archive form, or saves the original through
 * ShareDelegate. selectedGoods is the shared state that tells onSelectionChanged which of the two
 * picker flows it is finishing.
 */
package com.synolix.scaffold.imagebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.GetGoodsListRsp;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.UserGoodsInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.ACallbackPQ;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.Kits;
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
import com.synolix.scaffold.ui.PayDialog;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.PhotoUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;
import com.yalantis.ucrop.UCrop;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FragmentOcTemplateList extends OXBaseFragment implements IPickSource {

    /**
     * Assigned by FragmentOcTemplateList_ViewBinding from the layout and set back to null when it
     * unbinds.
     */
    @BindView(R.id.refresh_layout)
    SinkRefreshLayout sinkRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Built in initView. initData calls refresh on it, so initView has to run before initData.
     */
    private MultiStyleAdapter adapter;

    /**
     * Template whose use button was tapped last. Tapping the upload tile resets it to null.
     * onSelectionChanged crops the picked image when this is null, and sends it to the template
     * editor otherwise.
     */
    private UserGoodsInfo selectedGoods;

    /**
     * 0 selects getRecomGoodsList2 with the leading upload tile; any other value is passed to
     * getGoodsListByCategory2.
     */
    private final long albumId;

    /**
     * Passed on to OcImageTemplateActivity and TemplateEditActivity along with the chosen image.
     */
    private final String albumName;

    /**
     * Created on the first type-4 use and reused for every later tap.
     */
    protected ShareDelegate shareDelegate;

    /**
     * Created by showLoading. dismissLoading sets it back to null, so the next showLoading builds
     * a new dialog with its own label.
     */
    private MaterialLoadingDialog loadingDialog;

    public FragmentOcTemplateList(long albumId, String albumName) {
        this.albumId = albumId;
        this.albumName = albumName;
    }

    /**
     * Opens a picker for a single item with this fragment as the source, so the selection comes
     * back through onSelectionChanged. Unlike the picker in handleGoodsAction, it passes
     * setOriginal(false) and sets no size limit.
     */
    private void launchPicker() {
        PickBridge bridge = new PickBridge();
        bridge.setMode(3).setColumns(4).setSpacing(1).setMaxCount(1).setOriginal(false).setSource(this);
        bridge.launch(getContext());
    }

    /**
     * Prefers the local path and falls back to the url. When both are empty, no crop starts. The
     * cropped result comes back in onActivityResult under UCrop.REQUEST_CROP.
     */
    private void cropMedia(MediaItem mediaItem) {
        File file = null;
        if (Kits.NonEmpty.text(mediaItem.path)) {
            file = new File(mediaItem.path);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri photoUri = FileProvider.getUriForFile(getActivity(), "com.dallevex.oclive.FileProvider", file);
                PhotoUtil.startCropFromFragment(photoUri, 0, 0, this, false);
            } else {
                PhotoUtil.startCropFromFragment(Uri.fromFile(file), 0, 0, this, false);
            }
        } else if (Kits.NonEmpty.text(mediaItem.url)) {
            PhotoUtil.startCropFromFragment(Uri.parse(mediaItem.url), 0, 0, this, false);
        }
    }

    /**
     * Called from every ShareDelegate listener callback, so the dialog closes whatever the outcome
     * is.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oc_template_list;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * Triggers the first page load through the IDataLoader set up in initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        adapter.refresh();
    }


    @Override
    public void initView(View rootView) {
        // Loads one page at a time with a page size of 20. On success the listener receives the
        // wrapped goods; on failure it receives null for that page.
        adapter = new MultiStyleAdapter(getContext(), new IDataLoader() {
            @Override
            public void loadData(int page, RecyclerViewHelper.IDataLoadedListener listener) {
                if (albumId == 0) {
                    RxThreadUtil.autoDispose(OcLiveApi.getRecomGoodsList2(1, page, 20), FragmentOcTemplateList.this).subscribe(new ArkObserver<GetGoodsListRsp>() {
                        @Override
                        public void onSuccess(@NotNull GetGoodsListRsp rsp) {
                            List<DataWrapper> data = new ArrayList<>();
                            // Only page 1 gets the type-0 upload tile, so the tile appears once at
                            // the head of the list. For example, page 1 with 20 goods yields 21
                            // wrappers, and page 2 with 20 goods yields 20.
                            if (page == 1) {
                                data.add(new DataWrapper(0, null));
                            }

                            if (Kits.NonEmpty.list(rsp.list)) {
                                for (UserGoodsInfo shoppingItemInfo : rsp.list) {
                                    data.add(new DataWrapper(1, shoppingItemInfo));
                                }
                            }
                            listener.onDataChanged(page, data);
                        }

                        @Override
                        public void handleError(int code, String msg) {
                            super.handleError(code, msg);

                            listener.onDataChanged(page, null);
                        }
                    });
                } else {
                    // Category lists have no upload tile, so every wrapper here has type 1.
                    RxThreadUtil.autoDispose(OcLiveApi.getGoodsListByCategory2(albumId, page, 20), FragmentOcTemplateList.this).subscribe(new ArkObserver<GetGoodsListRsp>() {
                        @Override
                        public void handleError(int code, String msg) {
                            super.handleError(code, msg);

                            listener.onDataChanged(page, null);
                        }

                        @Override
                        public void onSuccess(@NotNull GetGoodsListRsp rsp) {
                            List<DataWrapper> data = new ArrayList<>();
                            if (Kits.NonEmpty.list(rsp.list)) {
                                for (UserGoodsInfo shoppingItemInfo : rsp.list) {
                                    data.add(new DataWrapper(1, shoppingItemInfo));
                                }
                            }
                            listener.onDataChanged(page, data);
                        }
                    });
                }
            }
        });

        // Type 0 is the static upload tile. It binds no data, and onItemClick handles its taps.
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                return new OXBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oc_image_upload_loacal_item, null, false));
            }

            @Override
            protected void onBindViewHolder(@NotNull List<DataWrapper> item, int position, @NotNull OXBaseViewHolder holder, @NotNull List<Object> payloads) {

            }
        });

        // Type 1 binds one UserGoodsInfo per card. The item argument is the whole adapter list,
        // and position indexes into it.
        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NotNull List<DataWrapper> item, int position, @NotNull OXBaseViewHolder holder, @NotNull List<Object> payloads) {
                UserGoodsInfo info = (UserGoodsInfo) item.get(position).data;
                if (info == null) {
                    return;
                }

                // The card's aspect ratio follows the cover size: a 600x800 cover gives "600:800",
                // and a zero width or height gives "1:1". When there is no cover info, the ratio
                // is not touched.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.getView(R.id.cardview).getLayoutParams();
                MiniImageInfo imageInfo = info.getGoodsInfo().getCoverImgUrl();
                if (imageInfo != null) {
                    if (imageInfo.width == 0 || imageInfo.height == 0) {
                        params.dimensionRatio = "1:1";
                    } else {
                        params.dimensionRatio = imageInfo.width + ":" + imageInfo.height;
                    }

                    LoaderFactory.getLoader().load((ImageView) holder.getView(R.id.img), imageInfo.getUrl());
                }

                // The params are set back onto the card so the ConstraintLayout applies the new
                // dimensionRatio.
                holder.getView(R.id.cardview).setLayoutParams(params);

                // The tag stays hidden for sale type 3 and for owned goods.
                holder.getView(R.id.has_own_tv).setVisibility(info.getGoodsInfo().getSaleType() == 3 || info.hasOwned == 1 ? View.GONE : View.VISIBLE);

                holder.setText(R.id.name, info.getGoodsInfo().getName());

                // The flag image is shown only when its url is non-empty.
                if (Kits.NonEmpty.text(info.getGoodsInfo().getFlagUrl().getUrl())) {
                    holder.getView(R.id.flagImg).setVisibility(View.VISIBLE);
                    LoaderFactory.getLoader().load((ImageView) holder.getView(R.id.flagImg), info.getGoodsInfo().getFlagUrl().getUrl());
                } else {
                    holder.getView(R.id.flagImg).setVisibility(View.GONE);
                }


                // The price is cast to int before it becomes text, so it always shows as a whole
                // number.
                holder.setText(R.id.carrot_tip, (int) info.getGoodsInfo().getDiscountPrice() + "");
                // For hasOwned values 0 and 1, this is the same rule as has_own_tv: shown only for
                // unowned goods whose sale type is not 3.
                holder.getView(R.id.carrot_tip).setVisibility(info.hasOwned == 0 && info.getGoodsInfo().getSaleType() != 3 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.btn_use, info.getGoodsInfo().getItemInfo().itemType == 4 ? "保存原图" : "立即使用");

                // selectedGoods is set before any payment or login step, so the picker opened
                // later in handleGoodsAction routes its result to the template editor. Goods are
                // paid for only when they are unowned and their discount price is above 0.
                holder.getView(R.id.btn_use).setOnClickListener(view -> {
                    selectedGoods = info;
                    if (info.hasOwned == 0 && info.getGoodsInfo().getDiscountPrice() > 0) {
                        new PayDialog(info.goodsInfo.id, info.goodsInfo.discountPrice, "新增相册卡片使用模板", new ACallbackPQ<Integer, String>() {
                            @Override
                            public void call(Integer payType, String result) {
                                // payType 1 marks the goods owned locally, hides the tag on this
                                // card and continues. payType 2 shows the returned message. Any
                                // other value does nothing.
                                if (payType == 1) {
                                    info.hasOwned = 1;
                                    holder.getView(R.id.has_own_tv).setVisibility(View.GONE);
                                    checkLoginAndUse(info);
                                } else if (payType == 2) {
                                    Kits.ToastUtil.show(result);
                                }
                            }
                        }).showDialogCenter(getActivity());
                    } else {
                        checkLoginAndUse(info);
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skin_template_item_layout, null, false);
                view.setBackgroundResource(R.drawable.bg_round_rect_corner_4_fill_ffffff);
                return new OXBaseViewHolder(view);
            }
        });


        // Taps on a card go to onItemClick. Load-more and pull-to-refresh are driven by the helper
        // through the IDataLoader above.
        adapter.bindRecyclerView(recyclerView).setOnItemClickListener((view, viewHolder, index) -> {
            onItemClick(view, viewHolder, index);


        }).setLoadMoreEnabled(true).setRefreshLayout(sinkRefreshLayout).build();

        // Two vertical columns. GAP_HANDLING_NONE keeps items from being moved between columns to
        // fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // 12dp between columns and below each item. The span count of 2 has to match the layout
        // manager's.
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getContext(), Kits.Dimens.dpToPx(12), Kits.Dimens.dpToPx(12), 2));
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Type 0 clears selectedGoods so that the picker result goes to cropMedia. Type 1 opens the
     * template detail page instead of using the template.
     */
    private void onItemClick(RecyclerView view, View viewHolder, int index) {
        DataWrapper dataWrapper = adapter.getData().get(index);
        if (dataWrapper.type == 0) {
            selectedGoods = null;
            ReportUtil.reportEvent("usr/click/transmission/tujian", "点击/相册/新增照片/传图");
            launchPicker();
        } else if (dataWrapper.type == 1) {
            UserGoodsInfo info = (UserGoodsInfo) dataWrapper.data;

            OcTemplateDetailActivity.launch(getContext(), info, "相册tab模板列表");
        }
    }

    /**
     * requireOcInfo passes the character info to the callback, which then dispatches on the goods'
     * item type.
     */
    private void checkLoginAndUse(UserGoodsInfo info) {
        LoginHelper.requireOcInfo(getContext(), (organicCharacterInfo) -> handleGoodsAction(info, organicCharacterInfo), 0);
    }

    /**
     * Item type 1 picks an image for editing, type 2 opens the archive form, and type 4 saves the
     * cover image. Any other type does nothing.
     */
    private void handleGoodsAction(UserGoodsInfo info, OrganicCharacterInfo organicCharacterInfo) {
        if (info.getGoodsInfo().getItemType() == 1) { //图片编辑
            // Same single-item picker as the upload tile, but with setOriginal(true) and a size
            // limit taken from the selected character id. selectedGoods is non-null here, so
            // onSelectionChanged takes the template-editor branch.
            PickBridge bridge = new PickBridge();
            bridge.setMode(3).setColumns(4).setSpacing(1).setMaxCount(1).setOriginal(true).setLimitSize(OcManager.getInstance().getSelectedId()).setSource(this);
            bridge.launch(getContext());

        } else if (info.getGoodsInfo().getItemType() == 2) {//表格填写
            // Hands the goods' templateInfo to the archive form screen.
            FillArchiveTemplateActivity.startWithInfo(getContext(), FillArchiveTemplateActivity.class, info.getGoodsInfo().getItemInfo().templateInfo, "新增档案选择模板");
        } else if (info.getGoodsInfo().itemInfo.getItemType() == 4) {//保存原图
            // The delegate is created and registered with the fragment's delegates only once.
            // Later taps reuse it, with the share url of the tapped template.
            if (shareDelegate == null) {
                shareDelegate = new ShareDelegate();
                shareDelegate.bindActivity((OXBaseActivity) getActivity()).setMode(Integer.MAX_VALUE - 1).setOnShareListener(new ShareDelegate.OnShareListener() {
                    @Override
                    public void onFailure(int channel) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(int channel) {
                        dismissLoading();
                    }

                    @Override
                    public void onCancel(int channel) {
                        dismissLoading();
                    }
                });
                // Registered with the fragment's lifecycle delegate once, when the delegate is
                // first created.
                getLifecycleDelegate().register(shareDelegate);
            }
            // The non-cancelable dialog stays up until the delegate reports success, failure or
            // cancel. The url is the cover image of the tapped template's templateInfo.
            showLoading("保存中...");
            shareDelegate.setShareUrl(info.getGoodsInfo().itemInfo.getTemplateInfo().getCoverImgUrl().url);
            shareDelegate.setShareType(4);
        }
    }

    /**
     * The label is set only when the dialog is created. A call made while a dialog already exists
     * keeps the old label and just makes sure the dialog is showing.
     */
    private void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(getContext());
            loadingDialog.setCancelable(false);
            loadingDialog.setProgressLabel(msg);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void detachSource(Bridge bridge) {
    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int position) {

    }

    /**
     * Only type-1 media are handled. A local path that is not an image ends the whole method
     * rather than skipping to the next item. The picker allows one item, so at most one item is
     * routed.
     */
    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> items) {
        for (MediaItem mediaItem : items) {
            if (mediaItem.type == 1) {
                if (Kits.NonEmpty.text(mediaItem.path)) {
                    if (!ImageUtil.isImage(mediaItem.path)) {
                        return;
                    }
                }

                // A local path wins over the url, matching the order used in cropMedia.
                String realPath = Kits.NonEmpty.text(mediaItem.path) ? mediaItem.path : mediaItem.url;

                if (selectedGoods == null) {
                    ReportUtil.reportEvent("usr/click/complete/transmission", "点击/相册/新增照片/传图/选图页面/选图/完成");
                    cropMedia(mediaItem);
                    return;
                } else {
                    ReportUtil.reportEvent("sys/pageshow/upload/template", "展现/相册tab/新增照片/模板列表页/传图");

                    OrganicCharacterInfo selectedOc = OcManager.getInstance().getSelectedOc();

                    String finalRealPath = realPath;
                    // Reads the selected character's archive attributes and flattens them into a
                    // name-to-fieldValue map. It then parses the chosen template's JSON into a
                    // TemplateEntity and opens the editor with the picked image. The subscription
                    // is tied to this fragment's lifecycle.
                    RxThreadUtil.autoDispose(OcManager.getInstance().getArchives(selectedOc.id), this).subscribe(new Consumer<HashMap<String, ArchiveAttributeInfo>>() {
                        @Override
                        public void accept(HashMap<String, ArchiveAttributeInfo> data) throws Exception {
                            HashMap<String, String> resultInfo = new HashMap<>();
                            Iterator iterator = data.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();

                                resultInfo.put((String) entry.getKey(), ((ArchiveAttributeInfo) entry.getValue()).fieldValue);
                            }

                            try {
                                // A parse failure or a missing template shows a toast instead of
                                // opening the editor.
                                TemplateEntity templateEntity = Kits.GsonUtil.fromJson(selectedGoods.getGoodsInfo().getItemInfo().templateInfo.templateJson, TemplateEntity.class);
                                TemplateEditActivity.launch(getActivity(), albumName, selectedOc, templateEntity, resultInfo, finalRealPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Kits.ToastUtil.show("数据异常");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors from loading the archives are shown as their message text.
                            Kits.ToastUtil.show(throwable.getMessage());
                        }
                    });


                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful UCrop result is handled, and only when its output file exists. It then
        // opens OcImageTemplateActivity with that path and albumName.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                String path = resultUri.getPath();
                if (Kits.NonEmpty.text(path)) {
                    File f = new File(path);
                    if (f.exists()) {
                        ReportUtil.reportEvent("sys/pageshow/template/transmission", "展现/相册/新增照片/传图/选择模板");
                        OcImageTemplateActivity.start(getContext(), path, albumName);
                    }
                }

            }
        }
    }

    /**
     * Delivered on the main thread because needsEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // The event data is read as the goods id. Only the first matching card is marked owned
        // before the whole list is redrawn; later cards with the same id are left unchanged.
        if (event.getId() == EventConstant.GOODS_OWNED) {
            if (adapter == null || adapter.getData() == null) {
                return;
            }
            for (DataWrapper wrapper : adapter.getData()) {
                if (wrapper.type == 1) {
                    UserGoodsInfo info = (UserGoodsInfo) wrapper.data;
                    if (info.getGoodsInfo().getId() == (long) event.getData()) {
                        info.setHasOwned(1);
                    } else {
                        continue;
                    }

                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Spacing for the two-column staggered grid. Half of spacing goes on the inner side of each
     * column, so the gap between columns equals spacing: 12dp gives 6dp + 6dp. The outer edges get
     * no horizontal inset.
     */
    public static class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

        private final Context context;
        private final int spacing;
        private final int bottomSpacing;
        private final int spanCount; // 列数

        /*
         * context: 上下文
         * spacing: 左右间距
         * bottomSpacing: 底间距
         * spanCount: 列数
         */
        public StaggeredDividerItemDecoration(Context context, int spacing, int bottomSpacing, int spanCount) {
            this.context = context;
            this.spacing = spacing;
            this.bottomSpacing = bottomSpacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The span index comes from the staggered layout params, so it reflects the column the
            // item was actually placed in.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int column = lp.getSpanIndex(); // 获取列号
            // Adapter positions 0 and 1 count as the first row and get a fixed 12dp top. That top
            // does not follow the spacing argument.
            if (parent.getChildAdapterPosition(view) <= 1) { // 顶部item
                outRect.top = Kits.Dimens.dpToPx(12);
            } else {
                outRect.top = 0;
            }

            // With spanCount 2, span 0 is the left column and gets its half gap on the right; span
            // 1 gets its half gap on the left.
            if (column % spanCount == 0) { // 左列
                outRect.right = spacing / 2;
            } else { // 右列
                outRect.left = spacing / 2;
            }

            // item 间距
            outRect.bottom = bottomSpacing;
        }
    }

}
