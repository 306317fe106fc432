/*
 * Shows two child pages, a timeline (FragmentZoneTrends) and a weekly ranking (FragmentZoneRank),
 * in a view pager whose page titles feed an XTabLayout. initView calls setupViewPager, which fills
 * the pageTitles and fragments lists in step. The pager adapter, the tab titles and the
 * page-selected analytics event all read those two lists by the same index. refresh passes a
 * top-tap refresh on to whichever page is showing, if that page implements ITopToRefresh.
 */
package com.synolix.scaffold.trend;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.dallevex.feedback.ReportUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentZoneCollection extends OXBaseFragment implements MainActivity.ITopToRefresh {
    @BindView(R.id.view_pager)
    OXNoScrollViewPager mViewPager;
    @BindView(R.id.tab_layout)
    XTabLayout mXTabLayout;

    /**
     * pageTitles and fragments are parallel lists, so index i of one belongs to index i of the
     * other. getPageTitle and onPageSelected read pageTitles with an index that is checked
     * against, or comes from, the fragments list, so both lists must stay the same length.
     */
    List<String> pageTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    private void setupViewPager() {
        // Both lists are cleared before refilling so that a second call to setupViewPager does not
        // leave duplicate pages or titles out of step.
        fragments.clear();
        pageTitles.clear();

        mViewPager.setCanScroll(true);

        pageTitles.add("时间线");
        fragments.add(createFragment(FragmentZoneTrends.class));

        pageTitles.add("本周活跃");
        fragments.add(createFragment(FragmentZoneRank.class));

        // The adapter uses the child fragment manager, so the pages are nested fragments tied to
        // this fragment's lifecycle; getCount follows the fragments list.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                if (i < fragments.size()) {
                    return fragments.get(i);
                } else {
                    return null;
                }
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // The index is checked against fragments.size() but then read from pageTitles,
                // which is only correct while the two lists have equal length.
                if (position < fragments.size()) {
                    return pageTitles.get(position);
                } else {
                    return "";
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The analytics parameter is the selected page's title text rather than its index.
                ReportUtil.reportEventWithParam("usr/click/workview_tag/world","点击/世界/世界观/tag","templete",pageTitles.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The limit is one less than the page count; with two pages it is 1, so the page that is
        // not showing stays alive and keeps its loaded list when the user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        // setupWithViewPager builds its tabs from the adapter's page titles, so it must run after
        // setAdapter.
        mXTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void refresh() {
        int currentItem = mViewPager.getCurrentItem();
        // The currentItem bound check and the instanceof check let pages that do not support
        // top-tap refresh be skipped silently.
        if (currentItem < fragments.size() && fragments.get(currentItem) instanceof MainActivity.ITopToRefresh) {
            MainActivity.ITopToRefresh iTopToRefresh = (MainActivity.ITopToRefresh) fragments.get(currentItem);
            iTopToRefresh.refresh();
        }
    }

    @Override
    public void initView(View view) {
        // setupViewPager dereferences the bound mViewPager and mXTabLayout fields, so those fields
        // must already be set when it runs.
        this.setupViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_collection;
    }
}
