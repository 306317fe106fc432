package com.synolix.scaffold.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.oclive.GoodsCategoryInfo;
import com.duowan.oclive.UserGoodsInfo;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.recyclerview.decoration.OffsetDecoration;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

import java.util.List;

/**
 * Horizontal goods list of one goodsType, split by category tabs. The tapped item, or the first
 * item loaded, is reported to selectCallback.
 */
public class FragmentTemplateList extends OXBaseFragment<TempateListPresenter> {


    @Override
    public int getLayoutId() {
        return R.layout.template_category_list;
    }

    public FragmentTemplateList(int goodsType, ACallbackP<UserGoodsInfo> selectCallback) {
        // selectCallback is called without a null check on item click and on first load, so it
        // must not be null.
        this.goodsType = goodsType;
        this.selectCallback = selectCallback;
    }

    int goodsType;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;

    List<GoodsCategoryInfo> categories;
    /**
     * 0 is the id of the "精选" tab, which loads by goodsType instead of by category.
     */
    long categoryId;

    ACallbackP<UserGoodsInfo> selectCallback;

    private ACallbackP<String> categoryCallback;

    public void setCategoryCallback(ACallbackP<String> categoryCallback) {
        this.categoryCallback = categoryCallback;
    }

    /**
     * Null until the first non-empty page picks item 0. Item binding reads it.
     */
    UserGoodsInfo selectedGoods;

    @Override
    public void initView(View view) {
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
             @Override
             public void a(XTabLayout.Tab tab) {
                 // categoryId changes before the reload so that responses still in flight for the
                 // old category are dropped by their id check.
                 categoryId = (long)tab.a();
                 goodsHelper.b().clear();
                 goodsHelper.notifyDataSetChanged();
                 goodsHelper.g();
                 if (categoryCallback != null) {
                     categoryCallback.call(tab.f().toString());
                 }
             }

             @Override
             public void b(XTabLayout.Tab tab) {

             }

             @Override
             public void c(XTabLayout.Tab tab) {

             }
         }
        );

        goodsHelper = new FragmentTemplateList$2(this);

        goodsHelper.a(recyclerView)
                .d(true)
                .c(3)
                .c(true)
                .a(new RecyclerViewHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        // Ignores clicks on positions beyond the current data, for example right
                        // after a tab switch cleared it.
                        if (position < goodsHelper.b().size()) {
                            selectedGoods = goodsHelper.b().get(position);
                            // Rebinds every item so the check mark and price move to the new
                            // selection.
                            goodsHelper.notifyDataSetChanged();

                            selectCallback.call(selectedGoods);
                        }
                    }
                })
                .e();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        int horizontalSpace = Kits.Dimens.b(6);
        OffsetDecoration spaceItemDecoration = new OffsetDecoration();
        spaceItemDecoration.a(horizontalSpace, 0);
        recyclerView.addItemDecoration(spaceItemDecoration);
    }

    private RecyclerViewHelper<UserGoodsInfo> goodsHelper;

    @Override
    protected void v() {
        super.v();
        // goodsHelper is null before initView, and then there is nothing to reload.
        if (goodsHelper != null) {
            goodsHelper.g();
        }
    }


}
