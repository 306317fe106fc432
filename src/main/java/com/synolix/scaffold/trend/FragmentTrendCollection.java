/*
 * Hosts the world tabs: it loads recommended topics from the API and then builds a ViewPager whose
 * first two pages are FragmentRecoTrends and FragmentAllTrends, followed by one FragmentTagTrends
 * per topic, each given its TrendsTagInfo under "tagInfo". A LoaderLayout shows loading, error
 * with retry, or content around that request. A top-to-refresh call is forwarded to the current
 * page if it supports it, and the create button requires login info before opening
 * NewTrendActivity.
 */
package com.synolix.scaffold.trend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetTrendsRecomTopicsRsp;
import com.duowan.oclive.TrendsTagInfo;
import com.synolix.ox.loading.LoaderLayout;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.LoginHelper;
import com.dallevex.feedback.ReportUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentTrendCollection extends OXBaseFragment implements MainActivity.ITopToRefresh {
    @BindView(R.id.loader_layout)
    LoaderLayout mLoaderLayout;
    @BindView(R.id.tab_layout)
    XTabLayout mXTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Kept parallel to tabFragments: the title and the fragment for one tab share an index.
     */
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> tabFragments = new ArrayList<>();

    @Override
    public void refresh() {
        // Before topics load both lists are empty while currentItem is 0, and a page may not
        // support refresh, hence both checks.
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem < tabFragments.size() &&
                tabFragments.get(currentItem) instanceof MainActivity.ITopToRefresh) {
            ((MainActivity.ITopToRefresh) tabFragments.get(currentItem)).refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trend_collection;
    }

    @Override
    public void initView(View parent) {
        // Retry repeats the same topics request.
        mLoaderLayout.setRetryCallback(new LoaderLayout.RetryCallback() {
            @Override
            public void onRetry() {
                loadTopics();
            }
        });
    }

    @OnClick(R.id.create_iv)
    void onClickCreate(View view) {
        ReportUtil.reportEventWithParam("usr/click/post", "点击/发布动态入口", "type", "OC世界发布动态入口");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // NewTrendActivity opens only from the callback given to requireOcInfo, and nothing
            // happens when the fragment has no activity.
            LoginHelper.requireOcInfo(activity, ocInfo -> {
                activity.startActivity(new Intent(activity, NewTrendActivity.class));
            }, 4);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Topics are first requested on lazy load, not in initView.
        loadTopics();
    }

    private void loadTopics() {
        mLoaderLayout.showLoading();
        RxThreadUtil.autoDispose(OcLiveApi.getTrendsRecomTopics2(), this)
                .subscribe(new ArkObserver<GetTrendsRecomTopicsRsp>() {
                    @Override
                    public void handleError(int retCode, String message) {
                        Kits.ToastUtil.show(message);
                        mLoaderLayout.showError();
                    }

                    @Override
                    public void onSuccess(@NotNull GetTrendsRecomTopicsRsp getTrendsRecomTopicsRsp) {
                        // Tabs are built before the content is shown, so the loader never reveals
                        // an empty pager.
                        bindTopics(getTrendsRecomTopicsRsp.topics);
                        mLoaderLayout.showContent();
                    }
                });
    }

    private void bindTopics(List<TrendsTagInfo> topics) {
        // Clearing first keeps a retry or reload from adding the tabs twice.
        tabTitles.clear();
        tabFragments.clear();

        tabTitles.add("推荐");
        tabFragments.add(OXBaseFragment.createFragment(FragmentRecoTrends.class));

        tabTitles.add("全部");
        tabFragments.add(OXBaseFragment.createFragment(FragmentAllTrends.class));

        // Topic tabs follow the two fixed tabs in response order; the topics list must not be
        // null.
        for (TrendsTagInfo info : topics) {
            tabTitles.add(info.tagName);
            Bundle bundle = new Bundle();
            bundle.putParcelable("tagInfo", info);
            tabFragments.add(OXBaseFragment.createFragmentWithArgs(FragmentTagTrends.class, bundle));
        }
        // A fresh adapter on the child fragment manager is set on each bind, reading the lists
        // just built.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position < tabFragments.size())
                    return tabFragments.get(position);
                return null;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                if (position < tabFragments.size())
                    return tabTitles.get(position);
                return "";
            }
        });
        // Keeps every page alive so none is rebuilt when swiped away; with two fixed tabs and
        // three topics there are 5 pages and the limit is 4, and the two fixed tabs keep it at
        // least 1.
        mViewPager.setOffscreenPageLimit(tabFragments.size() - 1);
        mXTabLayout.setupWithViewPager(mViewPager);
        // Reports the selected tab's title, or an empty string if the position is past the title
        // list.
        mXTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                ReportUtil.reportEventWithParam("usr/click/tag/world",
                        "点击/世界/话题tag", "template", tab.getPosition() < tabTitles.size() ? tabTitles.get(tab.getPosition()) : "");
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // The first bind ever stays on tab 0 and stores the flag; every later bind, including
        // after a retry, jumps to tab 1.
        if (Kits.SP.getBoolean("first_launch_trend", false)) {
            mViewPager.setCurrentItem(1);
        } else {
            Kits.SP.put("first_launch_trend", true);
        }
    }
}
