package com.synolix.scaffold.util;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetGoodsCategorysRsp;
import com.duowan.oclive.GoodsCategoryInfo;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the categories response: builds one tab per category, then loads the requested goods
 * page.
 */
class FragmentTemplateList$2$1 extends ArkObserver {

    final FragmentTemplateList$2 owner;

    final int position;

    final RecyclerViewHelper.IDataLoadedListener listener;

    FragmentTemplateList$2$1(FragmentTemplateList$2 owner, int pageNum, RecyclerViewHelper.IDataLoadedListener listener) {
        this.owner = owner;
        this.position = pageNum;
        this.listener = listener;
    }

    @Override
    public void b(@NotNull JceStruct obj) {
        onCategoriesLoaded((GetGoodsCategorysRsp) obj);
    }

    public void onCategoriesLoaded(@NotNull GetGoodsCategorysRsp rsp) {
        this.owner.fragment.categories = new ArrayList();
        // The "精选" tab with id 0 is always first, and loading it uses goodsType.
        this.owner.fragment.categories.add(new GoodsCategoryInfo(0, "精选", new MiniImageInfo()));
        if (rsp.getList() != null) {
            this.owner.fragment.categories.addAll(rsp.getList());
        }
        // Runs once: categories is non-empty afterwards, so the goods loader never asks for
        // categories again and tabs are not added twice.
        for (GoodsCategoryInfo info : this.owner.fragment.categories) {
            XTabLayout.Tab tab = this.owner.fragment.tabLayout.a();
            tab.a(info.getCategoryName());
            tab.a(Long.valueOf(info.getId()));
            this.owner.fragment.tabLayout.a(tab);
        }
        // categoryId is set directly so that the goods load below and its response check use the
        // first tab.
        this.owner.fragment.categoryId = ((GoodsCategoryInfo) this.owner.fragment.categories.get(0)).getId();
        this.owner.fragment.tabLayout.a(0).g();
        this.owner.a(this.position, this.listener);
    }

    /**
     * On failure only the "精选" tab is built, so the list still loads by goodsType.
     */
    @Override
    public void a(int errorCode, String errorMessage) {
        super.a(errorCode, errorMessage);
        this.owner.fragment.categories = new ArrayList();
        this.owner.fragment.categories.add(new GoodsCategoryInfo(0, "精选", new MiniImageInfo()));
        for (GoodsCategoryInfo info : this.owner.fragment.categories) {
            XTabLayout.Tab tab = this.owner.fragment.tabLayout.a();
            tab.a(info.getCategoryName());
            tab.a(Long.valueOf(info.getId()));
            this.owner.fragment.tabLayout.a(tab);
        }
        this.owner.fragment.categoryId = ((GoodsCategoryInfo) this.owner.fragment.categories.get(0)).getId();
        this.owner.fragment.tabLayout.a(0).g();
        this.owner.a(this.position, this.listener);
    }
}
