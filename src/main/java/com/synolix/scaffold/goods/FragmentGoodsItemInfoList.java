/*
 * Shows a fragment with a paged, two-column staggered grid of owned items of one assets type,
 * loaded through RecyclerViewHelper, and lets the user act on an item from its button. The button
 * stores the item in selectedItem, passes through LoginHelper.requireOcInfo, then dispatches on
 * item type. Type 1 opens a single-image picker whose result arrives in onSelectionChanged, loads
 * the selected character's archives and opens the template editor. Type 2 opens the archive
 * template form. Type 4 shows a loading dialog and hands the cover URL to ShareDelegate, whose
 * listener callbacks close that dialog.
 */
package com.synolix.scaffold.goods;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.GetItemsByAssetsTypeRsp;
import com.duowan.oclive.ItemInfo;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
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
import com.synolix.scaffold.util.LoginHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FragmentGoodsItemInfoList extends OXBaseFragment implements IPickSource, ShareDelegate.OnShareListener {
    /**
     * Passed unchanged to TemplateEditActivity.launch when the editor opens.
     */
    private String sourceTag;
    @BindView(R.id.refresh_layout)
    SinkRefreshLayout sinkRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ShareDelegate shareDelegate;
    private RecyclerViewHelper<ItemInfo> recyclerHelper;
    private MaterialLoadingDialog loadingDialog;
    /**
     * Set when a use button is pressed and read later by openTemplateEditor after the picker
     * returns, so it must still hold that item across the round trip.
     */
    private ItemInfo selectedItem;

    /**
     * Sent with every page request to getItemsByAssetsType2.
     */
    private int assetsType;

    public FragmentGoodsItemInfoList(int assetsType, String sourceTag) {
        this.assetsType = assetsType;
        this.sourceTag = sourceTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oc_template_list;
    }

    /**
     * Clearing the reference after dismissing makes the next showLoadingDialog build a new dialog,
     * so a new message is applied; calling this with no dialog does nothing harmful.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Opens the detail screen for the tapped row's item, with a fixed source label.
     */
    private void onItemClick(RecyclerView parent, View v, int position) {
        GoodsDetailActivity.start(getContext(), recyclerHelper.getData().get(position), "已拥有列表");
    }

    @Override
    public void initView(View rootView) {
        // Registered with the lifecycle delegate and reporting back to this fragment, whose
        // onSuccess, onFailure and onCancel close the loading dialog.
        shareDelegate = new ShareDelegate();
        shareDelegate.bindActivity((OXBaseActivity) getActivity())
                .setMode(Integer.MAX_VALUE - 1)
                .setOnShareListener(this);
        getLifecycleDelegate().register(shareDelegate);

        (recyclerHelper = new RecyclerViewHelper<ItemInfo>() {
            @Override
            public void fetchData(int page, IDataLoadedListener<ItemInfo> listener) {
                // The request is tied to this fragment through autoDispose; on error the listener
                // still gets a call for the same page, with a null list.
                RxThreadUtil.autoDispose(OcLiveApi.getItemsByAssetsType2(assetsType, page), FragmentGoodsItemInfoList.this)
                        .subscribe(new ArkObserver<GetItemsByAssetsTypeRsp>() {
                            @Override
                            public void handleError(int code, String desc) {
                                super.handleError(code, desc);
                                listener.onDataChanged(page, null);
                            }

                            @Override
                            public void onSuccess(@NotNull GetItemsByAssetsTypeRsp info) {
                                listener.onDataChanged(page, info.getList());
                            }
                        });
            }

            @Override
            public void bindItem(OXBaseViewHolder viewHolder, int position, List payloads) {
                // Null entries leave the holder untouched.
                ItemInfo info = getData().get(position);
                if (info == null) {
                    return;
                }
                // Only types 1, 2 and 4 are bound here; rows of any other type keep whatever the
                // holder showed before.
                if (info.getItemType() == 1 || info.getItemType() == 2 || info.getItemType() == 4) {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewHolder.getView(R.id.cardview).getLayoutParams();
                    MiniImageInfo miniImageInfo = info.getTemplateInfo().getCoverImgUrl();
                    if (miniImageInfo != null) {
                        // A 600x800 cover gives "600:800", so the card height follows the image; a
                        // zero width or height falls back to "1:1". With no cover info the params
                        // are set back unchanged and no image loads.
                        lp.dimensionRatio = (miniImageInfo.width == 0 || miniImageInfo.height == 0) ? "1:1" : miniImageInfo.width + ":" + miniImageInfo.height;
                        LoaderFactory.getLoader().loadImage((ImageView) viewHolder.getView(R.id.img), miniImageInfo.getUrl());
                    }
                    viewHolder.getView(R.id.cardview).setLayoutParams(lp);
                    viewHolder.getView(R.id.has_own_tv).setVisibility(View.GONE);
                    viewHolder.setText(R.id.name, info.getTemplateInfo().getTitle());
                    // The corner badge is hidden when its URL is empty, so a recycled holder does
                    // not keep a previous row's badge.
                    if (Kits.NonEmpty.check(info.getTemplateInfo().getCornerImgUrl().getUrl())) {
                        viewHolder.getView(R.id.flagImg).setVisibility(View.VISIBLE);
                        LoaderFactory.getLoader().loadImage((ImageView) viewHolder.getView(R.id.flagImg), info.getTemplateInfo().getCornerImgUrl().getUrl());
                    } else {
                        viewHolder.getView(R.id.flagImg).setVisibility(View.GONE);
                    }
                    viewHolder.getView(R.id.carrot_tip).setVisibility(View.GONE);
                    // Type 4 items get a "save original image" label; types 1 and 2 get "use now".
                    viewHolder.setText(R.id.btn_use, info.getItemType() == 4 ? "保存原图" : "立即使用");
                    // The lambda captures this row's info, so the click acts on the item bound
                    // here rather than looking it up by position.
                    viewHolder.getView(R.id.btn_use).setOnClickListener(v -> onItemUse(info, v));
                }
            }

            private void onItemUse(ItemInfo itemInfo, View v) {
                selectedItem = itemInfo;
                FragmentGoodsItemInfoList.this.checkLoginThenAct(itemInfo);
            }

            @NonNull
            @NotNull
            @Override
            public OXBaseViewHolder createItem(@NonNull @NotNull ViewGroup parent, int viewType) {
                // Inflated without a parent; each cell then gets a rounded white background.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skin_template_item_layout, null, false);
                view.setBackgroundResource(R.drawable.bg_round_rect_corner_4_fill_ffffff);
                return new OXBaseViewHolder(view);
            }
        }).setRecyclerView(recyclerView).setOnItemClickListener((parent, view, position) -> onItemClick(parent, view, position)).setKeepFooter(true).setSinkRefreshLayout(sinkRefreshLayout).init();
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//调用两个参数的构造函数
        // With GAP_HANDLING_NONE the manager does not move items between columns to close gaps
        // after layout.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // 12dp between the two columns and 12dp below each item; see
        // StaggeredDividerItemDecoration.
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getContext(), Kits.Dimens.dpToPx(12.0F), Kits.Dimens.dpToPx(12.0F), 2));
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the first page load once the grid is set up in initView.
        recyclerHelper.startRefresh();
    }

    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> selected) {
        // Only type 1 items are handled. A local path that is not a valid image ends the whole
        // method, so later items are skipped; the picker is limited to one item.
        for (MediaItem item : selected) {
            if (item.type == 1) {
                if (Kits.NonEmpty.check(item.path) && !ImageUtil.isValidImage(item.path)) {
                    return;
                }
                // A local file path wins; otherwise the remote URL is used.
                String path = Kits.NonEmpty.check(item.path) ? item.path : item.url;
                OrganicCharacterInfo characterInfo = OcManager.getInstance().getSelectedOc();
                // Loads the archives of the currently selected character, then opens the editor;
                // an error shows its message as a toast.
                RxThreadUtil.autoDispose(OcManager.getInstance().getArchives(characterInfo.id), this).subscribe(dd -> openTemplateEditor(characterInfo, path, dd), e -> Kits.ToastUtil.showToast(e.getMessage()));
            }
        }
    }

    private void openTemplateEditor(OrganicCharacterInfo characterInfo, String path, HashMap<String, ArchiveAttributeInfo> data) throws Exception {
        HashMap<String, String> hashmap = new HashMap<>();
        // Flattens the archive into a name-to-fieldValue map for the editor.
        for (Map.Entry<String, ArchiveAttributeInfo> entry : data.entrySet()) {
            hashmap.put(entry.getKey(), entry.getValue().fieldValue);
        }

        try {
            // Parses the template JSON of the item stored in onItemUse; any exception while
            // parsing or launching shows a generic error toast instead of propagating.
            TemplateEntity m = Kits.GsonUtil.fromJson(selectedItem.templateInfo.templateJson, TemplateEntity.class);
            TemplateEditActivity.launch(getActivity(), sourceTag, characterInfo, m, hashmap, path);
        } catch (Exception e) {
            e.printStackTrace();
            Kits.ToastUtil.showToast("数据异常");
        }

    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int position) {

    }

    @Override
    public void detachSource(Bridge parent) {

    }

    /**
     * All three share outcomes close the dialog opened for a type 4 save.
     */
    @Override
    public void onFailure(int type) {
        dismissLoadingDialog();
    }

    @Override
    public void onCancel(int type) {
        dismissLoadingDialog();
    }

    @Override
    public void onSuccess(int type) {
        dismissLoadingDialog();
    }

    /**
     * The message is set only when the dialog is created, and the dialog cannot be cancelled by
     * the user; repeated calls never show it twice.
     */
    private void showLoadingDialog(String text) {
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(getContext());
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(text);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void handleItemAction(ItemInfo itemInfo, OrganicCharacterInfo oc) {
        // Type 1 opens a picker limited to one item with this fragment as source, so the choice
        // arrives in onSelectionChanged. Types other than 1, 2 and 4 do nothing.
        if (itemInfo.getItemType() == 1) {
            PickBridge bridge = new PickBridge();
            bridge.setMode(3)
                    .setColumns(4)
                    .setSpacing(1)
                    .setMaxCount(1)
                    .setOriginal(true)
                    .setLimitSize(OcManager.getInstance().getSelectedId())
                    .setSource(this);
            bridge.launch(getContext());
        } else if (itemInfo.getItemType() == 2) {
            FillArchiveTemplateActivity.startWithInfo(getContext(), FillArchiveTemplateActivity.class, itemInfo.templateInfo, "新增档案选择模板");
        } else if (itemInfo.getItemType() == 4) {
            showLoadingDialog("保存中...");
            // The dialog shown just above stays up until ShareDelegate calls one of the listener
            // methods.
            shareDelegate.setShareUrl(itemInfo.getTemplateInfo().getCoverImgUrl().url);
            shareDelegate.setShareType(4);
        }
    }

    private void checkLoginThenAct(ItemInfo itemInfo) {
        // handleItemAction runs as the callback of LoginHelper.requireOcInfo, receiving the
        // character info it supplies.
        LoginHelper.requireOcInfo(getContext(), (oc) -> handleItemAction(itemInfo, oc), 0);
    }

    /**
     * Spaces grid cells: a top gap on the first row, a split gap between columns and a gap below
     * every item.
     */
    public static class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

        private final Context context;

        /**
         * 所有间距
         */
        private final int spacing;
        /**
         * Gap added below every item.
         */
        private final int bottomSpacing;

        /**
         * 列数
         */
        private final int spanCount;

        public StaggeredDividerItemDecoration(Context context, int spacing, int bottomSpacing, int spanCount) {
            this.context = context;
            this.spacing = spacing;
            this.bottomSpacing = bottomSpacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

            // Adapter positions 0 and 1, the first row of two columns, get a fixed 12dp top gap
            // that does not depend on spacing; every other item gets none.
            if (parent.getChildAdapterPosition(view) <= 1) {
                outRect.top = Kits.Dimens.dpToPx(12.0F);//第一和第二个Item 加顶部间距
            } else {
                outRect.top = 0;
            }

            // Span index 0 is the left column and gets spacing/2 on its right; the other column
            // gets spacing/2 on its left. With spacing 12dp that is 6dp + 6dp = 12dp between
            // columns and nothing at the outer edges.
            if (layoutParams.getSpanIndex() % spanCount == 0) { //左列
                outRect.right = spacing / 2;
            } else {
                outRect.left = spacing / 2;
            }
            outRect.bottom = bottomSpacing;
        }
    }
}
