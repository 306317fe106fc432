package com.synolix.scaffold.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.duowan.oclive.GoodsInfo;
import com.duowan.oclive.UserGoodsInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Loads and binds the goods. fragment holds the state shared with both response observers.
 */
class FragmentTemplateList$2 extends RecyclerViewHelper<UserGoodsInfo> {

    final FragmentTemplateList fragment;

    FragmentTemplateList$2(FragmentTemplateList fragmentTemplateList) {
        this.fragment = fragmentTemplateList;
    }

    @Override
    public void a(int pageNum, RecyclerViewHelper.IDataLoadedListener listener) {
        // categories are loaded first; their callback comes back here to load the goods
        if (Kits.Empty.a(this.fragment.categories)) {
            OcLiveApi.getGoodsCategorys2(this.fragment.goodsType)
                    .subscribe(new FragmentTemplateList$2$1(this, pageNum, listener));
            return;
        }
        // Captured now so the response can be matched against the category selected when it
        // returns.
        long requestCategoryId = this.fragment.categoryId;
        FragmentTemplateList$2$2 rspArkObserver = new FragmentTemplateList$2$2(this, requestCategoryId, listener, pageNum);
        // Page size is 50. Category 0 ("精选") requests by goodsType, and any other id requests by
        // category.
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
    public OXBaseViewHolder a(@NonNull @NotNull ViewGroup parent, int viewType) {
        // With a null parent, the root layout params of the item layout are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_layout_small, null, false);
        return new OXBaseViewHolder(view);
    }

    @Override
    public void a(OXBaseViewHolder holder, int position, List payloads) {
        UserGoodsInfo goodsInfo = (UserGoodsInfo) b().get(position);
        GoodsInfo info = goodsInfo.getGoodsInfo();
        holder.a(R.id.name, info.getName());

        // has_own_tv is hidden when saleType is 3 or hasOwned is 1.
        holder.a(R.id.has_own_tv).setVisibility(goodsInfo.getGoodsInfo().saleType == 3 || goodsInfo.hasOwned == 1 ?
                View.GONE : View.VISIBLE);
        holder.a(R.id.carrot_tip, (int) goodsInfo.getGoodsInfo().getDiscountPrice() + "");
        // Items match the selection by goodsInfo.id, not by object. The price layout shows only on
        // the selected item, and only when it is unowned and its saleType is not 3. selectedGoods
        // must be non-null here.
        holder.a(R.id.carrot_layout).setVisibility(fragment.selectedGoods.goodsInfo.id == goodsInfo.goodsInfo.id &&
                goodsInfo.hasOwned == 0 &&
                info.getSaleType() != 3 ? View.VISIBLE : View.GONE);
        holder.a(R.id.checked_iv).setVisibility(fragment.selectedGoods.goodsInfo.id == goodsInfo.goodsInfo.id ? View.VISIBLE : View.GONE);

        // Hidden when the URL is empty so that a recycled holder does not keep an earlier flag.
        if (Kits.NonEmpty.a(goodsInfo.getGoodsInfo().getFlagUrl().getUrl())) {
            holder.a(R.id.flagImg).setVisibility(View.VISIBLE);
            LoaderFactory.a().a((ImageView)holder.a(R.id.flagImg), goodsInfo.getGoodsInfo().getFlagUrl().getUrl());
        } else {
            holder.a(R.id.flagImg).setVisibility(View.GONE);
        }
        LoaderFactory.a().a((ImageView)holder.a(R.id.img), info.getIconUrl().getUrl());
    }
}
