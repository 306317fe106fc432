/*
 * Receives one page of goods for one category and passes it to the adapter's listener as
 * DataWrapper rows. It keeps the category id the request was made for and ignores replies once
 * that id no longer matches the fragment's categoryId, so a late reply for an earlier tab is not
 * shown. Depending on the loader's includeEmptyItem, it also adds the leading type-0 none row or
 * makes the automatic first selection.
 */
package com.synolix.scaffold.goods;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetGoodsListRsp;
import com.duowan.oclive.UserGoodsInfo;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

class GoodsListObserver extends ArkObserver<GetGoodsListRsp> {

    final GoodsLoader loader;
    final long categoryId;
    final int page;
    final RecyclerViewHelper.IDataLoadedListener listener;

    GoodsListObserver(GoodsLoader goodsLoader, long category, int page, RecyclerViewHelper.IDataLoadedListener listener) {
        super();
        this.loader = goodsLoader;
        this.categoryId = category;
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void handleError(int code, String msg) {
        super.handleError(code, msg);
        Kits.ToastUtil.show(msg);

        // A null result tells the listener that this page failed, but only while its category is
        // still selected.
        if (categoryId == loader.fragment.categoryId) {
            listener.onDataChanged(page, null);
        }
    }

    @Override
    public void onSuccess(@NotNull GetGoodsListRsp getGoodsListRsp) {

        // Results for a category that is no longer selected are dropped
        if (categoryId == loader.fragment.categoryId) {
            List<DataWrapper> wrappers = new ArrayList<>();

            // The type-0 row is added only at the top of page 1 of category 0 when the none row is
            // enabled; for example, page 2, or category 5, gets goods rows only.
            if (categoryId == 0 && page == 1 && loader.includeEmptyItem) {
                wrappers.add(new DataWrapper(0, null));
            }

            for (UserGoodsInfo goods : getGoodsListRsp.list) {
                wrappers.add(new DataWrapper(1, goods));
            }

            if (!loader.includeEmptyItem) {
                // Without a none row, the first goods of a non-empty reply becomes the selection
                // if nothing is selected yet, and the caller is notified through
                // selectionCallback.
                if (loader.fragment.selectedGoods == null && Kits.NonEmpty.list(getGoodsListRsp.list)) {
                    loader.fragment.selectedGoods = getGoodsListRsp.list.get(0);
                    loader.fragment.selectionCallback.accept(loader.fragment.selectedGoods);
                }
            }
            listener.onDataChanged(page, wrappers);
        }
    }
}
