/*
 * Hosts one FragmentWorldMember tab per identity group of a world, in a ViewPager with a tab bar.
 * initView reads the world, the viewer's character id and the choose flag from its arguments; each
 * resume runs loadData, which rebuilds every tab from zoneInfo.identityList without a network
 * call. setupTabs gives each tab the same arguments plus its own group and passes the callback on,
 * so setCallback must run before the tabs are built. A rebuild keeps the page the user was on; the
 * first build opens the group with the most members.
 */
package com.synolix.scaffold.worldview;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneInfo;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.loading.LoaderLayout;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ACallbackListT;
import com.synolix.scaffold.R;
import com.dallevex.feedback.ReportUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentWorldMemberCollection extends OXBaseFragment {
    @BindView(R.id.loader_layout)
    LoaderLayout mLoaderLayout;
    @BindView(R.id.tab_layout)
    XTabLayout mXTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private ZoneInfo zoneInfo;
    private long ocId;
    private boolean isChoose;
    private ACallbackListT<JceStruct> callback;

    /**
     * Parallel lists: index i holds group i's title and member page, and the pager adapter and tab
     * listener read both by position.
     */
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the group with the most members; ties keep the earliest.
     */
    private int defaultTab = 0; // 默认tab
    /**
     * Keeps setupTabs, which runs on every resume, from adding a second tab listener.
     */
    private boolean tabListenerAdded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_world_member_collection;
    }

    private void loadData() {
        // The rebuild is synchronous, so the loading state ends within this same call.
        mLoaderLayout.showLoading();
        setupTabs(zoneInfo.identityList);
        mLoaderLayout.showContent();
    }

    /**
     * 设置标签
     */
    private void setupTabs(List<ZoneAttachInfo> identityList) {
        // Read before the new adapter replaces the old one; -1 marks a first build.
        int previousTab = mViewPager.getAdapter() != null ? mViewPager.getCurrentItem() : -1;
        tabTitles.clear();
        fragments.clear();
        defaultTab = 0;
        for (int i = 0; i < identityList.size(); i++) {

            ZoneAttachInfo zoneAttachInfo = identityList.get(i);
            tabTitles.add(zoneAttachInfo.name);
            // Strict greater-than keeps the earliest group on ties: counts 3, 8, 8 give defaultTab
            // 1.
            if(zoneAttachInfo.memberCount > identityList.get(defaultTab).memberCount) {
                defaultTab = i;
            }

            Bundle args = new Bundle();
            args.putParcelable("zoneAttachInfo",zoneAttachInfo);
            args.putParcelable("zoneInfo",zoneInfo);
            args.putLong("ocId",ocId);
            args.putBoolean("isChoose", isChoose);
            FragmentWorldMember fragmentWorldMember = createFragmentWithArgs(FragmentWorldMember.class,args);
            // The callback is handed over now, before the tab binds any rows.
            fragmentWorldMember.setCallback(callback);
            fragments.add(fragmentWorldMember);
        }


        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            @NonNull
            public Fragment getItem(int position) {
                Fragment fragment = null;
                if(position < fragments.size()) {
                    fragment = fragments.get(position);
                }
                return fragment;
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                String title = "";
                if(position < fragments.size()) {
                    title = tabTitles.get(position);
                }
                return title;
            }
        });

        // Keeps every other tab alive offscreen, so switching does not rebuild them: with 4 groups
        // the limit is 3.
        mViewPager.setOffscreenPageLimit(fragments.size()-1);
        mXTabLayout.setupWithViewPager(mViewPager);
        if (!tabListenerAdded) {
            tabListenerAdded = true;
            mXTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(@NonNull XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(@NonNull XTabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(@NonNull XTabLayout.Tab tab) {
                    ReportUtil.report("usr/click/tag/world",
                            "点击/世界/话题tag", "template",
                            tab.getPosition() < tabTitles.size() ? tabTitles.get(tab.getPosition()) : "");
                }
            });
        }
        // Returns to the previous page if it still exists, else defaultTab; e.g. page 3 with only
        // 2 groups left falls back to the default.
        mViewPager.setCurrentItem(previousTab >= 0 && previousTab < fragments.size() ? previousTab : defaultTab);
    }

    /**
     * Tabs copy this only when built, so it must be set before the next loadData.
     */
    public void setCallback(ACallbackListT<JceStruct> callback) {
        this.callback = callback;
    }

    @Override
    public void initView(View root) {
        tabListenerAdded = false;
        Bundle args = getArguments();
        if (args != null) {
            zoneInfo = args.getParcelable("zoneInfo");
            // WorldViewDetailActivity passes the page's OC as "ocInfo", SelectPowerUserActivity its id as "ocId"
            OrganicCharacterInfo ocInfo = args.getParcelable("ocInfo");
            // getLong yields 0 when neither key is present.
            ocId = ocInfo != null ? ocInfo.id : args.getLong("ocId");
            isChoose = args.getBoolean("isChoose");
        }


        // Retry rebuilds the tabs from the same world data.
        mLoaderLayout.setRetryCallback(new LoaderLayout.RetryCallback() {
            @Override
            public void onRetry() {
               loadData();
            }
        });

    }

    @Override
    protected void onResumed() {
        super.onResumed();
        loadData();
    }
}
