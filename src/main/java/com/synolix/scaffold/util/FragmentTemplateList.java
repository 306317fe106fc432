/*
 * Shows a horizontal, paged list of goods for one goodsType, filtered by category tabs, and
 * reports the chosen item through selectCallback. While categories is empty, fetchData loads them
 * through CategoriesObserver, which puts the 精选 entry first, adds one tab per category, selects
 * tab 0 and calls fetchData again. After that, each fetchData call requests a page of 50 goods for
 * the current categoryId, using the recommended list when the id is 0. GoodsPageObserver drops any
 * response whose category no longer matches categoryId. selectedGoods is shared state: it is
 * filled from the first non-empty page or by a tap, and bindItem reads it to mark the chosen row.
 */
package com.synolix.scaffold.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetGoodsCategorysRsp;
import com.duowan.oclive.GetGoodsListRsp;
import com.duowan.oclive.GoodsCategoryInfo;
import com.duowan.oclive.GoodsInfo;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.UserGoodsInfo;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.recyclerview.decoration.OffsetDecoration;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentTemplateList extends OXBaseFragment<TempateListPresenter> {


    @Override
    public int getLayoutId() {
        return R.layout.template_category_list;
    }

    /**
     * goodsType is used by the category request and the recommended-list request. selectCallback
     * receives every item that becomes selected.
     */
    public FragmentTemplateList(int goodsType, ACallbackP<UserGoodsInfo> selectCallback) {
        this.goodsType = goodsType;
        this.selectCallback = selectCallback;
    }

    int goodsType;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;

    /**
     * Empty or null until CategoriesObserver fills it. fetchData checks this to decide whether
     * categories must be loaded before any goods.
     */
    List<GoodsCategoryInfo> categories;
    /**
     * Id of the selected tab, where 0 requests the recommended list. Each goods request records
     * the value it was sent with so that late replies can be matched.
     */
    long categoryId;

    /**
     * Called with no null check from both onItemClick and onGoodsLoaded, so it must be non-null.
     */
    ACallbackP<UserGoodsInfo> selectCallback;

    /**
     * Optional, and receives the text of each newly selected tab.
     */
    private ACallbackP<String> categoryCallback;

    public void setCategoryCallback(ACallbackP<String> categoryCallback) {
        this.categoryCallback = categoryCallback;
    }

    /**
     * Filled by the first non-empty goods page while it is still null, or by a tap. bindItem
     * compares each row's goods id with this one.
     */
    UserGoodsInfo selectedGoods;

    @Override
    public void initView(View view) {
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
             @Override
             public void onTabSelected(XTabLayout.Tab tab) {
                 // The tag is the Long set in CategoriesObserver, so the cast unboxes it straight
                 // to the category id. The old rows are cleared and the list redrawn before
                 // goodsHelper.g(), so items from the previous category are not left on screen.
                 categoryId = (long)tab.getTag();
                 goodsHelper.getData().clear();
                 goodsHelper.notifyDataSetChanged();
                 goodsHelper.g();
                 if (categoryCallback != null) {
                     categoryCallback.call(tab.getText().toString());
                 }
             }

             @Override
             public void onTabUnselected(XTabLayout.Tab tab) {

             }

             @Override
             public void onTabReselected(XTabLayout.Tab tab) {

             }
         }
        );

        goodsHelper = new GoodsListHelper(this);

        goodsHelper.setRecyclerView(recyclerView)
                .d(true)
                .setPreloadCount(3)
                .c(true)
                .setOnItemClickListener(new RecyclerViewHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        // Taps at or past the data size are ignored; with 5 items, position 5 does
                        // nothing. notifyDataSetChanged rebinds every row so the checked mark
                        // moves to the new item before selectCallback reports it.
                        if (position < goodsHelper.getData().size()) {
                            selectedGoods = goodsHelper.getData().get(position);
                            goodsHelper.notifyDataSetChanged();

                            selectCallback.call(selectedGoods);
                        }
                    }
                })
                .init();

        // The list scrolls horizontally, with a 6dp spacing converted to pixels for the current
        // screen density.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        int horizontalSpace = Kits.Dimens.dpToPx(6);
        OffsetDecoration spaceItemDecoration = new OffsetDecoration();
        spaceItemDecoration.setSpacing(horizontalSpace, 0);
        recyclerView.addItemDecoration(spaceItemDecoration);
    }

    private RecyclerViewHelper<UserGoodsInfo> goodsHelper;

    /**
     * Calls goodsHelper.g() only once initView has created the helper. Before that, goodsHelper is
     * null and only super.v() runs.
     */
    @Override
    protected void v() {
        super.v();
        if (goodsHelper != null) {
            goodsHelper.g();
        }
    }

    /**
     * Static and given the fragment explicitly, it reads goodsType and categoryId and writes
     * categories and selectedGoods through that reference.
     */
    static class GoodsListHelper extends RecyclerViewHelper<UserGoodsInfo> {

        final FragmentTemplateList fragment;

        GoodsListHelper(FragmentTemplateList fragmentTemplateList) {
            this.fragment = fragmentTemplateList;
        }

        @Override
        public void fetchData(int pageNum, RecyclerViewHelper.IDataLoadedListener listener) {
            // categories are loaded first; their callback comes back here to load the goods
            if (Kits.Empty.isEmptyCollection(this.fragment.categories)) {
                OcLiveApi.getGoodsCategorys2(this.fragment.goodsType)
                        .subscribe(new CategoriesObserver(this, pageNum, listener));
                return;
            }
            // The id is captured now so the observer can compare it with categoryId when the reply
            // arrives. For example, if a request goes out for id 7 and the user switches to id 3
            // before the reply, the id-7 page is dropped.
            long requestCategoryId = this.fragment.categoryId;
            GoodsPageObserver rspArkObserver = new GoodsPageObserver(this, requestCategoryId, listener, pageNum);
            if (requestCategoryId == 0) {
                OcLiveApi.getRecomGoodsList2(this.fragment.goodsType, pageNum, 50)
                        .subscribe(rspArkObserver);
            } else {
                OcLiveApi.getGoodsListByCategory2(requestCategoryId, pageNum, 50)
                        .subscribe(rspArkObserver);
            }
        }

        @Override
        @NonNull
        @NotNull
        public OXBaseViewHolder createItem(@NonNull @NotNull ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the layout_ attributes on the item root are not
            // applied from the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_layout_small, null, false);
            return new OXBaseViewHolder(view);
        }

        /**
         * has_own_tv is hidden when saleType is 3 or hasOwned is 1. carrot_layout, showing the
         * discount price cast to int, appears only on the selected row, and only if that item is
         * unowned (hasOwned 0) and saleType is not 3. checked_iv appears on the selected row in
         * any case. Rows are matched to selectedGoods by goods id, not by object identity.
         */
        @Override
        public void bindItem(OXBaseViewHolder holder, int position, List payloads) {
            UserGoodsInfo goodsInfo = (UserGoodsInfo) getData().get(position);
            GoodsInfo info = goodsInfo.getGoodsInfo();
            holder.setText(R.id.name, info.getName());

            holder.getView(R.id.has_own_tv).setVisibility(goodsInfo.getGoodsInfo().saleType == 3 || goodsInfo.hasOwned == 1 ?
                    View.GONE : View.VISIBLE);
            holder.setText(R.id.carrot_tip, (int) goodsInfo.getGoodsInfo().getDiscountPrice() + "");
            holder.getView(R.id.carrot_layout).setVisibility(fragment.selectedGoods.goodsInfo.id == goodsInfo.goodsInfo.id &&
                    goodsInfo.hasOwned == 0 &&
                    info.getSaleType() != 3 ? View.VISIBLE : View.GONE);
            holder.getView(R.id.checked_iv).setVisibility(fragment.selectedGoods.goodsInfo.id == goodsInfo.goodsInfo.id ? View.VISIBLE : View.GONE);

            if (Kits.NonEmpty.isNotEmpty(goodsInfo.getGoodsInfo().getFlagUrl().getUrl())) {
                holder.getView(R.id.flagImg).setVisibility(View.VISIBLE);
                LoaderFactory.getLoader().loadImage((ImageView)holder.getView(R.id.flagImg), goodsInfo.getGoodsInfo().getFlagUrl().getUrl());
            } else {
                holder.getView(R.id.flagImg).setVisibility(View.GONE);
            }
            LoaderFactory.getLoader().loadImage((ImageView)holder.getView(R.id.img), info.getIconUrl().getUrl());
        }
    }

    /**
     * Holds the page number and listener of the fetchData call that started category loading, so
     * that exact call can be repeated afterwards.
     */
    static class CategoriesObserver extends ArkObserver {

        final GoodsListHelper owner;

        final int position;

        final RecyclerViewHelper.IDataLoadedListener listener;

        CategoriesObserver(GoodsListHelper owner, int pageNum, RecyclerViewHelper.IDataLoadedListener listener) {
            this.owner = owner;
            this.position = pageNum;
            this.listener = listener;
        }

        /**
         * Casts the response to GetGoodsCategorysRsp and hands it to onCategoriesLoaded.
         */
        @Override
        public void b(@NotNull JceStruct obj) {
            onCategoriesLoaded((GetGoodsCategorysRsp) obj);
        }

        /**
         * The 精选 entry always comes first, followed by the server list when it is non-null. For
         * example, two server categories give three tabs, with the first one selected and
         * categoryId set to the first entry's id.
         */
        public void onCategoriesLoaded(@NotNull GetGoodsCategorysRsp rsp) {
            this.owner.fragment.categories = new ArrayList();
            this.owner.fragment.categories.add(new GoodsCategoryInfo(0, "精选", new MiniImageInfo()));
            if (rsp.getList() != null) {
                this.owner.fragment.categories.addAll(rsp.getList());
            }
            for (GoodsCategoryInfo info : this.owner.fragment.categories) {
                XTabLayout.Tab tab = this.owner.fragment.tabLayout.newTab();
                tab.setText(info.getCategoryName());
                tab.setTag(Long.valueOf(info.getId()));
                this.owner.fragment.tabLayout.addTab(tab);
            }
            this.owner.fragment.categoryId = ((GoodsCategoryInfo) this.owner.fragment.categories.get(0)).getId();
            this.owner.fragment.tabLayout.getTabAt(0).select();
            // Repeats the original call with the same page number and listener. categories is now
            // non-empty, so this time fetchData requests goods instead of categories again.
            this.owner.fetchData(this.position, this.listener);
        }

        /**
         * Receives an error code and message. After super.a it builds the same list with only the
         * 精选 entry and carries on as onCategoriesLoaded does, so a goods request is still made.
         */
        @Override
        public void a(int errorCode, String errorMessage) {
            super.a(errorCode, errorMessage);
            this.owner.fragment.categories = new ArrayList();
            this.owner.fragment.categories.add(new GoodsCategoryInfo(0, "精选", new MiniImageInfo()));
            for (GoodsCategoryInfo info : this.owner.fragment.categories) {
                XTabLayout.Tab tab = this.owner.fragment.tabLayout.newTab();
                tab.setText(info.getCategoryName());
                tab.setTag(Long.valueOf(info.getId()));
                this.owner.fragment.tabLayout.addTab(tab);
            }
            this.owner.fragment.categoryId = ((GoodsCategoryInfo) this.owner.fragment.categories.get(0)).getId();
            this.owner.fragment.tabLayout.getTabAt(0).select();
            this.owner.fetchData(this.position, this.listener);
        }
    }

    /**
     * Holds the category id the request was sent for, plus the page number and listener that
     * receive the result.
     */
    static class GoodsPageObserver extends ArkObserver {

        final GoodsListHelper owner;

        final long requestCategoryId;

        final RecyclerViewHelper.IDataLoadedListener listener;

        final int position;

        GoodsPageObserver(GoodsListHelper owner, long requestCategoryId, RecyclerViewHelper.IDataLoadedListener listener, int pageNum) {
            this.owner = owner;
            this.requestCategoryId = requestCategoryId;
            this.listener = listener;
            this.position = pageNum;
        }

        @Override
        public void b(@NotNull JceStruct obj) {
            onGoodsLoaded((GetGoodsListRsp) obj);
        }

        public void onGoodsLoaded(@NotNull GetGoodsListRsp rsp) {
            // ignore responses for a category that is no longer selected
            if (this.requestCategoryId == this.owner.fragment.categoryId) {
                List<UserGoodsInfo> list = rsp.getList();
                // A selection is filled in automatically only when none exists, so a tap or an
                // earlier page is never overwritten. The listener gets the list even when it is
                // null or empty.
                if (this.owner.fragment.selectedGoods == null && Kits.NonEmpty.isNotEmptyCollection(list)) {
                    this.owner.fragment.selectedGoods = (UserGoodsInfo) list.get(0);
                    this.owner.fragment.selectCallback.call(this.owner.fragment.selectedGoods);
                }
                this.listener.onDataLoaded(this.position, list);
            }
        }

        /**
         * For the category still selected, it passes null as the page data. Replies for a category
         * no longer selected are dropped, the same as successful ones.
         */
        @Override
        public void a(int errorCode, String errorMessage) {
            super.a(errorCode, errorMessage);
            if (this.requestCategoryId == this.owner.fragment.categoryId) {
                this.listener.onDataLoaded(this.position, null);
            }
        }
    }
}
