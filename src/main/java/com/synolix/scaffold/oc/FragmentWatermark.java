/*
 * Presents a horizontal list of watermark templates headed by a "no watermark" entry, tracks which
 * one is chosen, and reports choices and button presses to callbacks set by the host. When the
 * adapter asks for type-1 data, templates are fetched from OcLiveApi and returned as one type-0
 * entry followed by one type-1 entry per template. Two delegates render these two types. Tapping
 * any entry calls selectTemplate, which stores the choice, notifies selectCallback and redraws
 * every row so only the chosen one is checked. The previous and save buttons only invoke their
 * callbacks when these are set.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetWatermarkTemplatesRsp;
import com.duowan.oclive.WatermarkTemplateInfo;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.ui.BackgroundItemView;

import java.util.ArrayList;
import java.util.List;

public class FragmentWatermark extends OXBaseFragment {
    /**
     * The host may leave any of these callbacks null; each use checks for null first.
     */
    ACallback previousCallback;
    ACallback saveCallback;
    @BindView(R.id.previous_tv)
    TextView mPreviousTv;
    @BindView(R.id.images_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.save_tv)
    TextView mSaveTv;

    private MultiStyleAdapter adapter;
    /**
     * null means the "no watermark" entry is chosen. Rows compare against this field by reference,
     * not by equals.
     */
    private WatermarkTemplateInfo selectedTemplate;

    public void setPreviousCallback(final ACallback previousCallback) {
        this.previousCallback = previousCallback;
    }

    public void setSaveCallback(final ACallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    @Override
    public void initView(final View rootView) {
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setDrawingCacheEnabled(true);
        // The adapter's data request is answered only for type 1. For any other type the listener
        // is never called, so no rows load.
        this.adapter = new MultiStyleAdapter(this.getContext(), (type, listener) -> {
            if (type != 1) {
                return;
            }
            RxThreadUtil.bindLifecycle(OcLiveApi.getWatermarkTemplates2(), FragmentWatermark.this)
                    .subscribe(new ArkObserver() {
                        @Override
                        public void onSuccess(JceStruct struct) {
                            onTemplatesLoaded((GetWatermarkTemplatesRsp) struct);
                        }

                        public void onTemplatesLoaded(final GetWatermarkTemplatesRsp resp) {
                            final List<WatermarkTemplateInfo> templateInfos = resp.info;
                            List<DataWrapper> data = new ArrayList<DataWrapper>();
                            // First item stands for "no watermark"
                            data.add(new DataWrapper(0, ""));
                            for (int i = 0; i < templateInfos.size(); ++i) {
                                data.add(new DataWrapper(1, templateInfos.get(i)));
                            }
                            listener.onDataLoaded(type, data);
                            // Every successful load resets the choice to "no watermark" and
                            // reports null to selectCallback, so a refresh discards any earlier
                            // selection.
                            FragmentWatermark.this.selectTemplate(null);
                        }
                    });
        });
        this.adapter.addDelegate(0, (MultiStyleDelegate<List<DataWrapper>>)new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected OXBaseViewHolder createViewHolder(final ViewGroup parent) {
                BackgroundItemView itemView = new BackgroundItemView(parent.getContext());
                itemView.setNoneItem(true).setLabelVisible(false);
                // Each cell is 60dp wide with WRAP_CONTENT (-2) height and 8dp margins on both
                // sides, giving a 76dp step between cells.
                final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(Kits.Dimens.dp2px(60.0f), -2);
                layoutParams.setMarginStart(Kits.Dimens.dp2px(8.0f));
                layoutParams.setMarginEnd(Kits.Dimens.dp2px(8.0f));
                itemView.setLayoutParams(layoutParams);
                return new OXBaseViewHolder((View)itemView);
            }

            @Override
            protected void bindViewHolder(@NonNull final List<DataWrapper> dataList, final int position, @NonNull final OXBaseViewHolder holder, @NonNull final List<Object> payloads) {
                // The "none" row is checked exactly when selectedTemplate is null.
                holder.itemView.setOnClickListener((View.OnClickListener) v -> FragmentWatermark.this.selectTemplate(null));
                Object itemView = holder.itemView;
                if (FragmentWatermark.this.selectedTemplate == null) {
                    ((BackgroundItemView)itemView).setChecked(true);
                }
                else {
                    ((BackgroundItemView)itemView).setChecked(false);
                }
            }
        });
        this.adapter.addDelegate(1, (MultiStyleDelegate<List<DataWrapper>>)new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected OXBaseViewHolder createViewHolder(final ViewGroup parent) {
                BackgroundItemView itemView = new BackgroundItemView(parent.getContext());
                itemView.setNoneItem(false).setLabelVisible(false);
                final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(Kits.Dimens.dp2px(60.0f), -2);
                layoutParams.setMarginStart(Kits.Dimens.dp2px(8.0f));
                layoutParams.setMarginEnd(Kits.Dimens.dp2px(8.0f));
                itemView.setLayoutParams(layoutParams);
                return new OXBaseViewHolder((View)itemView);
            }

            @Override
            protected void bindViewHolder(@NonNull final List<DataWrapper> dataList, final int position, @NonNull final OXBaseViewHolder holder, @NonNull final List<Object> payloads) {
                final WatermarkTemplateInfo templateInfo = (WatermarkTemplateInfo)dataList.get(position).data;
                Object itemView = holder.itemView;
                // Reference equality works because the stored template is the same object that was
                // placed in the data list by the latest load.
                if (FragmentWatermark.this.selectedTemplate == templateInfo) {
                    ((BackgroundItemView)itemView).setChecked(true);
                }
                else {
                    ((BackgroundItemView)itemView).setChecked(false);
                }
                // This relies on BackgroundItemView containing a view with id image_iv; the holder
                // looks it up by that id.
                final ImageView imageView = (ImageView)holder.getView(R.id.image_iv);
                LoaderFactory.getLoader().display(imageView, templateInfo.coverImgUrl);
                holder.itemView.setOnClickListener((View.OnClickListener) v -> FragmentWatermark.this.selectTemplate(templateInfo));
            }
        });
        // Orientation 0 is horizontal, and false keeps the items in their natural left-to-right
        // order.
        final LinearLayoutManager manager = new LinearLayoutManager(this.getContext(), 0, false);
        this.mRecyclerView.setLayoutManager((RecyclerView.LayoutManager)manager);
        this.adapter.bindRecyclerView(this.mRecyclerView).enableRefresh(true).enableLoadMore(true).enableEmptyView(true).setup();
        // refresh starts the loader lambda above, which is the only place templates are fetched.
        this.adapter.refresh();
    }

    private void selectTemplate(final WatermarkTemplateInfo template) {
        this.selectedTemplate = template;
        if (this.selectCallback != null) {
            this.selectCallback.accept(this.selectedTemplate);
        }
        // A full data-set change rebinds every visible row, so each row recomputes its checked
        // state from selectedTemplate.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_watermark;
    }

    public void setSelectCallback(final ACallbackP<WatermarkTemplateInfo> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @OnClick({ R.id.previous_tv })
    void onClickPrevious(View v) {
        if (this.previousCallback != null) {
            previousCallback.call();
        }
    }

    @OnClick({ R.id.save_tv })
    void onClickSave(View v) {
        if (this.saveCallback != null) {
            saveCallback.call();
        }
    }

    /**
     * mSaveTv is set only while the view binding is active, so this must be called after the view
     * has been bound and before unbind.
     */
    public void setSaveEnabled(boolean enabled) {
        this.mSaveTv.setEnabled(enabled);
    }

    /**
     * The host sets this through setSelectCallback. It receives the chosen template, or null for
     * "no watermark", on every selection, including the automatic reset after a load.
     */
    ACallbackP<WatermarkTemplateInfo> selectCallback;
}
