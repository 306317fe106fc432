package com.synolix.scaffold.util;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetGoodsListRsp;
import com.duowan.oclive.UserGoodsInfo;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Handles one goods page. requestCategoryId is the category that was current when the page was
 * requested.
 */
class FragmentTemplateList$2$2 extends ArkObserver {

    final FragmentTemplateList$2 owner;

    final long requestCategoryId;

    final RecyclerViewHelper.IDataLoadedListener listener;

    final int position;

    FragmentTemplateList$2$2(FragmentTemplateList$2 owner, long requestCategoryId, RecyclerViewHelper.IDataLoadedListener listener, int pageNum) {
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
            // Only the first non-empty result picks a selection. It is set before the list is
            // handed over, because item binding reads selectedGoods.
            if (this.owner.fragment.selectedGoods == null && Kits.NonEmpty.a(list)) {
                this.owner.fragment.selectedGoods = (UserGoodsInfo) list.get(0);
                this.owner.fragment.selectCallback.call(this.owner.fragment.selectedGoods);
            }
            // list may be null or empty and is passed on as is.
            this.listener.a(this.position, list);
        }
    }

    @Override
    public void a(int errorCode, String errorMessage) {
        super.a(errorCode, errorMessage);
        // Errors for a stale category are dropped too, so the listener hears nothing about that
        // page.
        if (this.requestCategoryId == this.owner.fragment.categoryId) {
            this.listener.a(this.position, null);
        }
    }
}
