/*
 * Loads goods categories from the live API and keeps them as the tab list that the template dialog
 * reads through getGoodsCategories. Every outcome builds a new list that starts with two fixed
 * entries, id -1 and id 0. Server entries follow only on success. The presenter then tells the
 * view to refresh its tabs, so the view should read the list again after each refresh.
 */
package com.synolix.scaffold.imagebook.presenter;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetGoodsCategorysRsp;
import com.duowan.oclive.GoodsCategoryInfo;
import com.duowan.oclive.MiniImageInfo;
import com.synolix.ox.ui.OXPresent;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.imagebook.OcTemplateDialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OcTemplatePresenter extends OXPresent<OcTemplateDialog> {
    /**
     * Stays empty until the first load finishes. Each load replaces this list rather than changing
     * it in place, so a reference fetched earlier through the getter keeps the old contents.
     */
    private List<GoodsCategoryInfo> goodsCategories = new ArrayList<>();

    public List<GoodsCategoryInfo> getGoodsCategories() {
        return goodsCategories;
    }


    public void loadGoodsCategories() {
        OcLiveApi.getGoodsCategorys2(1)
                .subscribe(new ArkObserver<GetGoodsCategorysRsp>() {
                    @Override
                    public void handleError(int code, String msg) {
                        // Even on failure the two fixed tabs are published, so the view still gets
                        // a usable tab set.
                        super.handleError(code, msg);

                        goodsCategories = new ArrayList<>();
                        goodsCategories.add(new GoodsCategoryInfo(-1L, "已拥有", new MiniImageInfo()));
                        goodsCategories.add(new GoodsCategoryInfo(0L, "精选", new MiniImageInfo()));
                        getView().refreshTabs();
                    }

                    @Override
                    public void onSuccess(@NotNull GetGoodsCategorysRsp rsp) {
                        goodsCategories = new ArrayList<>();
                        goodsCategories.add(new GoodsCategoryInfo(-1L, "已拥有", new MiniImageInfo()));
                        goodsCategories.add(new GoodsCategoryInfo(0L, "精选", new MiniImageInfo()));
                        // A null list in the response leaves just the two fixed tabs, the same
                        // result as the error path.
                        if (null != rsp.getList()) {
                            goodsCategories.addAll(rsp.getList());
                        }

                        getView().refreshTabs();
                    }
                });
    }

}
