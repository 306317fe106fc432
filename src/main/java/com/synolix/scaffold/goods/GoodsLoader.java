/*
 * Supplies pages to the fragment's adapter as its IDataLoader. While the fragment has no
 * categories, a request fetches them, and CategoryObserver calls loadData again afterward. Once
 * categories exist, each page request goes to the recommended list for category 0, or to the
 * per-category list otherwise, passing the page number and a fixed 50; GoodsListObserver delivers
 * the rows. autoDispose ties the subscriptions to the fragment.
 */
package com.synolix.scaffold.goods;

import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.api.OcLiveApi;

class GoodsLoader implements IDataLoader {

    final FragmentTemplateList fragment;
    final boolean includeEmptyItem;

    GoodsLoader(FragmentTemplateList fragment, boolean includeEmpty) {
        this.fragment = fragment;
        this.includeEmptyItem = includeEmpty;
    }

    @Override
    public void loadData(int page, RecyclerViewHelper.IDataLoadedListener listener) {
        // Categories are fetched first; category 0 stands for the recommended list
        if (Kits.Empty.list(fragment.categories)) {
            RxThreadUtil.autoDispose(OcLiveApi.getGoodsCategorys2(fragment.mode), fragment)
                    .subscribe(new CategoryObserver(this, page, listener));
        } else {
            long category = fragment.categoryId;
            // The category is captured now so the observer can tell whether the tab changed before
            // the reply arrives.
            GoodsListObserver observer = new GoodsListObserver(this, category, page, listener);
            if (category == 0) {
                RxThreadUtil.autoDispose(OcLiveApi.getRecomGoodsList2(fragment.mode, page, 50), fragment)
                        .subscribe(observer);
            } else {
                RxThreadUtil.autoDispose(OcLiveApi.getGoodsListByCategory2(category, page, 50), fragment)
                        .subscribe(observer);
            }
        }
    }
}
