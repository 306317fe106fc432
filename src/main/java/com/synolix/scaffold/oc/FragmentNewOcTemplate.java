/*
 * Shows a horizontal strip of watermark templates to pick from, with a fixed "none" tile first.
 * The adapter's data loader requests OcLiveApi.getWatermarkTemplates2 for page 1 only, and load
 * more is turned off. The current choice lives in selected, and selectTemplate is the only place
 * that changes it: it informs callback and rebinds every item, so each tile redraws its check mark
 * against the new choice.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetWatermarkTemplatesRsp;
import com.duowan.oclive.WatermarkTemplateInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.ui.BackgroundItemView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragmentNewOcTemplate extends OXBaseFragment {

    @BindView(R.id.images_rv)
    RecyclerView mRecyclerView;

    /**
     * Created in initView; selectTemplate calls notifyDataSetChanged on it.
     */
    private MultiStyleAdapter adapter;

    /**
     * Null means the none tile is chosen; each bound template tile compares itself to this by
     * reference.
     */
    private WatermarkTemplateInfo selected;

    /**
     * The view types, which loadData also gives the DataWrappers it creates.
     */
    private static final int ITEM_NONE = 0;

    private static final int ITEM_WATERMARK_TEMPLATE = 1;

    /**
     * Receives the chosen template, or null for none, including the reset after each load.
     */
    ACallbackP<WatermarkTemplateInfo> callback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_watermark;
    }

    @Override
    public void initView(View view) {

        // Tells the RecyclerView that its own size does not change with its contents.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setDrawingCacheEnabled(true);


        adapter = new MultiStyleAdapter(getContext(), new IDataLoader() {
            @Override
            public void loadData(int page, final RecyclerViewHelper.IDataLoadedListener listener) {
                // Any other page returns without calling the listener.
                if (page == 1) {
                    RxThreadUtil.autoDispose(OcLiveApi.getWatermarkTemplates2(), FragmentNewOcTemplate.this)
                            .subscribe(new ArkObserver<GetWatermarkTemplatesRsp>() {
                                @Override
                                public void onSuccess(GetWatermarkTemplatesRsp getWatermarkTemplatesRsp) {
                                    List<WatermarkTemplateInfo> infos = getWatermarkTemplatesRsp.info;
                                    List<DataWrapper> data = new ArrayList<>();
                                    // The none tile is always position 0, so a response with three
                                    // templates yields four items: none, then the templates in
                                    // server order.
                                    data.add(new DataWrapper(ITEM_NONE, ""));
                                    for (int i = 0; i < infos.size(); i++) {
                                        data.add(new DataWrapper(ITEM_WATERMARK_TEMPLATE, (Serializable) infos.get(i)));
                                    }
                                    listener.onDataChanged(page, data);
                                    // After every load the choice resets to none, which also sends
                                    // null to callback.
                                    selectTemplate(null);
                                }
                            });
                }
            }
        });

        adapter.addDelegate(ITEM_NONE, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> dataWrapper, int i,
                             @NonNull OXBaseViewHolder holder, @NonNull List<Object> list) {
                // Clicking the none tile clears the choice.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectTemplate(null);
                    }
                });

                BackgroundItemView itemView = (BackgroundItemView) holder.itemView;
                // Checked exactly when no template is selected.
                if (selected == null) {
                    itemView.setCheckedVisible(true);
                } else {
                    itemView.setCheckedVisible(false);
                }
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
                BackgroundItemView itemView = new BackgroundItemView(viewGroup.getContext());
                // Both tile types are 60dp wide with 8dp margins on each side; this one shows the
                // none marker and no title.
                itemView.setNoneVisible(true).setTitleVisible(false);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(Kits.Dimens.dpToPx(60), ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMarginStart(Kits.Dimens.dpToPx(8));
                params.setMarginEnd(Kits.Dimens.dpToPx(8));
                itemView.setLayoutParams(params);
                return new OXBaseViewHolder(itemView);
            }
        });

        adapter.addDelegate(ITEM_WATERMARK_TEMPLATE, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> dataWrapper, int i,
                             @NonNull OXBaseViewHolder holder, @NonNull List<Object> list) {
                WatermarkTemplateInfo item = (WatermarkTemplateInfo) dataWrapper.get(i).data;
                BackgroundItemView itemView = (BackgroundItemView) holder.itemView;
                // Reference comparison, so the check mark appears only on the same object that was
                // passed to selectTemplate.
                if (selected == item) {
                    itemView.setCheckedVisible(true);
                } else {
                    itemView.setCheckedVisible(false);
                }
                // Loads the template's cover into the tile's image_iv.
                LoaderFactory.getLoader().loadImage((ImageView) holder.getView(R.id.image_iv), item.coverImgUrl);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is captured per bind, so each tile's listener selects its own
                        // template.
                        selectTemplate(item);
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
                BackgroundItemView itemView = new BackgroundItemView(viewGroup.getContext());
                // Same tile as the none item, but without the none marker.
                itemView.setNoneVisible(false).setTitleVisible(false);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(Kits.Dimens.dpToPx(60), ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMarginStart(Kits.Dimens.dpToPx(8));
                params.setMarginEnd(Kits.Dimens.dpToPx(8));
                itemView.setLayoutParams(params);
                return new OXBaseViewHolder(itemView);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The footer is hidden and load more is off, so the list stays a single page.
        adapter.setRecyclerView(mRecyclerView)
                .setDisableLoadMore(true)
                .setHideFooter(true)
                .setKeepFooter(true).init();
        adapter.startRefresh();
    }

    private void selectTemplate(WatermarkTemplateInfo data) {
        selected = data;
        if (callback != null) {
            callback.accept(selected);
        }
        // Rebinds every item rather than just the old and new choice, so both tiles' check marks
        // update without tracking positions.
        adapter.notifyDataSetChanged();
    }
}
