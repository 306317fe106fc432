/*
 * Handles the reply to the category request that GoodsLoader makes while the fragment has no
 * categories. Both the success path and the error path rebuild the fragment's category list with a
 * fixed first entry of id 0. They then add one tab per category, tagged with its id, select tab 0,
 * and call loader.loadData again with the original page and listener. That second call now takes
 * the goods-list branch, because categories is no longer empty. On error the list holds only the
 * fixed entry, so the id-0 goods list still loads.
 */
package com.synolix.scaffold.goods;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetGoodsCategorysRsp;
import com.duowan.oclive.GoodsCategoryInfo;
import com.duowan.oclive.MiniImageInfo;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.ox.utils.Kits;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

class CategoryObserver extends ArkObserver<GetGoodsCategorysRsp> {

    final GoodsLoader loader;
    /**
     * The page and listener are kept only to resume the load that started the category fetch.
     */
    final int page;
    final RecyclerViewHelper.IDataLoadedListener listener;

    CategoryObserver(GoodsLoader goodsLoader, int page, RecyclerViewHelper.IDataLoadedListener listener) {
        super();
        this.loader = goodsLoader;
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void handleError(int code, String msg) {
        super.handleError(code, msg);
        Kits.ToastUtil.show(msg);

        // A new one-entry list is set before loadData runs, so Kits.Empty.list sees it as
        // non-empty and the reload fetches goods rather than categories again.
        loader.fragment.categories = new ArrayList<>();
        loader.fragment.categories.add(new GoodsCategoryInfo(0L, "精选", new MiniImageInfo()));

        for (GoodsCategoryInfo categoryInfo : loader.fragment.categories) {
            XTabLayout.Tab tab = loader.fragment.tabLayout.newTab();
            tab.setText(categoryInfo.getCategoryName());
            tab.setTag(categoryInfo.getId());
            loader.fragment.tabLayout.addTab(tab);
        }
        loader.fragment.categoryId = loader.fragment.categories.get(0).getId();
        loader.fragment.tabLayout.getTabAt(0).select();
        loader.loadData(page, listener);
    }

    @Override
    public void onSuccess(@NotNull GetGoodsCategorysRsp getGoodsCategorysRsp) {
        loader.fragment.categories = new ArrayList<>();
        loader.fragment.categories.add(new GoodsCategoryInfo(0L, "精选", new MiniImageInfo()));

        // A null list from the server leaves just the id-0 entry, which gives a single tab.
        if (getGoodsCategorysRsp.getList() != null) {
            loader.fragment.categories.addAll(getGoodsCategorysRsp.getList());
        }
        for (GoodsCategoryInfo categoryInfo : loader.fragment.categories) {
            XTabLayout.Tab tab = loader.fragment.tabLayout.newTab();
            tab.setText(categoryInfo.getCategoryName());
            tab.setTag(categoryInfo.getId());
            loader.fragment.tabLayout.addTab(tab);
        }
        // Entry 0 is always the fixed id-0 entry, so the loadData below requests the recommended
        // list.
        loader.fragment.categoryId = loader.fragment.categories.get(0).getId();
        loader.fragment.tabLayout.getTabAt(0).select();
        loader.loadData(page, listener);
    }
}
