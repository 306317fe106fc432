/*
 * Shows a horizontal strip of goods under a row of category tabs and tracks which goods entry the
 * user has picked. A MultiStyleAdapter draws two view types: type 0 is a "none" row and type 1 is
 * a UserGoodsInfo card. Both are fed by a GoodsLoader that reads and writes this fragment's
 * package-private fields categories, categoryId and selectedGoods. Selecting a tab stores its tag
 * as categoryId, clears the list and refreshes it, so the loader fetches that category. Selection
 * changes are reported through selectionCallback, and tab changes are reported by name through the
 * optional categoryCallback.
 */
package com.synolix.scaffold.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.oclive.GoodsCategoryInfo;
import com.duowan.oclive.GoodsInfo;
import com.duowan.oclive.UserGoodsInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.recyclerview.decoration.OffsetDecoration;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentTemplateList extends OXBaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;

    /**
     * Set by CategoryObserver; while this is null or empty, GoodsLoader fetches categories instead
     * of goods.
     */
    List<GoodsCategoryInfo> categories;
    /**
     * Id of the selected tab, where 0 means the recommended list; GoodsListObserver compares it
     * with the id its request was made for and drops results that no longer match.
     */
    long categoryId;

    /**
     * Passed to the category and recommended-list requests; value 4 also turns on the leading none
     * row.
     */
    final int mode;
    /**
     * Null means nothing is chosen, and then the type-0 row shows as checked; cards are matched
     * against it by goodsInfo.id, not by reference.
     */
    UserGoodsInfo selectedGoods;
    final ACallbackP<UserGoodsInfo> selectionCallback;
    private ACallbackP<String> categoryCallback;

    private MultiStyleAdapter adapter;

    public FragmentTemplateList(int mode, ACallbackP<UserGoodsInfo> callback) {
        this.mode = mode;
        this.selectionCallback = callback;
    }

    public void setCategoryCallback(ACallbackP<String> categoryCallback) {
        this.categoryCallback = categoryCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.template_category_list;
    }

    @Override
    public void initView(final View rootView) {
        // In mode 4 the list starts with a "none" entry (view type 0) that clears the selection
        final boolean includeEmpty = mode == 4;
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tag holds the category id set by CategoryObserver; the data is cleared and
                // redrawn before startRefresh so goods from the previous tab are not left on
                // screen while the new page loads.
                FragmentTemplateList.this.categoryId = (long) tab.getTag();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                adapter.startRefresh();
                if (categoryCallback != null) {
                    categoryCallback.accept(tab.getText().toString());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        adapter = new MultiStyleAdapter(getContext(), new GoodsLoader(this, includeEmpty));
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_template_empty_item, null, false);
                return new OXBaseViewHolder(emptyView);
            }

            @Override
            protected void onBindViewHolder(@NonNull @NotNull List<DataWrapper> wrappers, int position, @NonNull @NotNull OXBaseViewHolder holder, @NonNull @NotNull List<Object> payloads) {
                // The check mark on the none row shows only while nothing is selected.
                holder.getView(R.id.checked_iv).setVisibility(selectedGoods == null ? View.VISIBLE : View.GONE);
            }
        });
        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                View templateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_layout_small, null, false);
                return new OXBaseViewHolder(templateView);
            }

            @Override
            protected void onBindViewHolder(@NonNull @NotNull List<DataWrapper> wrappers, int position, @NonNull @NotNull OXBaseViewHolder holder, @NonNull @NotNull List<Object> payloads) {
                UserGoodsInfo info = (UserGoodsInfo) wrappers.get(position).data;
                GoodsInfo goodsInfo = info.getGoodsInfo();
                holder.setText(R.id.name, goodsInfo.getName());
                // The has_own badge shows when saleType is not 3 and hasOwned is not 1; for
                // example, saleType 1 with hasOwned 0 shows it, while any goods with saleType 3
                // hides it.
                holder.getView(R.id.has_own_tv).setVisibility(info.getGoodsInfo().saleType != 3 && info.hasOwned != 1 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.carrot_tip, "" + (int) info.getGoodsInfo().getDiscountPrice());
                // The price row shows only on the selected card, and only when hasOwned is 0 and
                // saleType is not 3.
                holder.getView(R.id.carrot_layout).setVisibility(selectedGoods != null && selectedGoods.goodsInfo.id == info.goodsInfo.id && info.hasOwned == 0 && goodsInfo.getSaleType() != 3 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.checked_iv).setVisibility(selectedGoods != null && selectedGoods.goodsInfo.id == info.goodsInfo.id ? View.VISIBLE : View.GONE);
                // When the flag url is empty the view is hidden explicitly, so a recycled holder
                // does not keep a flag from an earlier card.
                if (Kits.NonEmpty.string(info.getGoodsInfo().getFlagUrl().getUrl())) {
                    holder.getView(R.id.flagImg).setVisibility(View.VISIBLE);
                    LoaderFactory.getLoader().load((ImageView)holder.getView(R.id.flagImg), info.getGoodsInfo().getFlagUrl().getUrl());
                } else {
                    holder.getView(R.id.flagImg).setVisibility(View.GONE);
                }

                LoaderFactory.getLoader().load((ImageView) holder.getView(R.id.img), goodsInfo.getIconUrl().getUrl());
            }
        });
        // State layouts 1 and 2 share the small empty layout, the footer is kept but hidden, and
        // the preload count is 3.
        adapter.setRecyclerView(recyclerView)
                .setStateLayout(1, R.layout.small_empty_layout)
                .setStateLayout(2, R.layout.small_empty_layout)
                .setKeepFooter(true)
                .setPreloadCount(3)
                .setHideFooter(true)
                .setOnItemClickListener(new RecyclerViewHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        // Positions at or past the data size, such as the footer, are ignored.
                        if (position < adapter.getData().size()) {
                            DataWrapper wrapper = adapter.getData().get(position);
                            if (wrapper.type == 0) {
                                selectedGoods = null;
                            } else {
                                selectedGoods = (UserGoodsInfo) wrapper.data;
                            }
                            // The whole list is redrawn because the check marks of both the old
                            // and the new selection change.
                            adapter.notifyDataSetChanged();
                            selectionCallback.accept(selectedGoods);
                        }
                    }
                })
                .init();
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(lm);
        OffsetDecoration decoration = new OffsetDecoration();
        // Items are spaced by 6 dp, converted to pixels.
        decoration.setSpacing(Kits.Dimens.dpToPx(6.0F), 0);
        recyclerView.addItemDecoration(decoration);
        // In mode 4 the starting state is "none selected" and is reported at once; in other modes
        // GoodsListObserver picks the first goods of a loaded list while nothing is selected.
        if (includeEmpty) {
            selectedGoods = null;
            selectionCallback.accept(null);
        }
    }

    @Override
    protected void onReload() {
        super.onReload();
        if (adapter != null) {
            adapter.startRefresh();
        }
    }
}
