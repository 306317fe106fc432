/*
 * Hosts two pages in a ViewPager with a tab strip, each page a FragmentGoodsItemInfoList for one
 * assets type, and styles every tab with its own TextView. The page count and titles come from the
 * adapter set in initView, and the tabs are styled only after the strip is linked to the pager.
 */
package com.synolix.scaffold.goods;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

public class FragmentMyGoods extends OXBaseFragment {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Passed to each page as its source tag.
     */
    private final String userId;

    public FragmentMyGoods(String userId) {
        this.userId = userId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_goods;
    }

    @Override
    public void initView(View rootView) {
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Page 0 lists assets type 1 and page 1 type 4; a new fragment is built each time
                // the adapter asks for one.
                return new FragmentGoodsItemInfoList(position == 0 ? 1 : 4, userId);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Nullable
            @org.jetbrains.annotations.Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Page 0 is titled "illustrated guide", page 1 "merchandise".
                return position == 0 ? "图鉴" : "周边";
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // The tabs are read after setupWithViewPager, so the loop covers the tabs made for the
        // adapter's two pages.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tv = new TextView(getContext());
            // Each tab is a fixed 48x24dp box, 12dp from the start, with selector-driven text
            // color and background.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Kits.Dimens.dpToPx(48.0F), Kits.Dimens.dpToPx(24.0F));
            layoutParams.gravity = Gravity.START;
            layoutParams.setMarginStart(Kits.Dimens.dpToPx(12.0F));
            tv.setLayoutParams(layoutParams);
            tv.setId(android.R.id.text1);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.selector_selected_white_default_b0b3bf));
            tv.setBackgroundResource(R.drawable.selector_trend_order_text_bg);
            tabLayout.getTabAt(i).setCustomView(tv);
        }
    }
}
