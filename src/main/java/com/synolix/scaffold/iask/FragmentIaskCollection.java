/*
 * Shows the community tabs: a "全部" tab holding FragmentAllPosts, then one FragmentTagPosts for
 * each recommended topic fetched from the server. loadTopics moves the LoaderLayout through
 * loading and then content or error, and the error state's retry calls it again. When topics
 * arrive, setupTabs fills parallel title and fragment lists that back the pager adapter and tab
 * layout. refresh forwards to whichever tab is current.
 */
package com.synolix.scaffold.iask;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetTieRecomTopicsRsp;
import com.duowan.oclive.TieTagInfo;
import com.synolix.ox.loading.LoaderLayout;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.dallevex.feedback.ReportUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentIaskCollection extends OXBaseFragment implements MainActivity.ITopToRefresh {
    @BindView(R.id.tab_layout)
    XTabLayout mXTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.loader_layout)
    LoaderLayout mLoaderLayout;

    /**
     * tabTitles and tabFragments are parallel lists: index i of each describes tab i.
     */
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> tabFragments = new ArrayList<>();

    private void loadTopics() {
        mLoaderLayout.showLoading();
        RxThreadUtil.autoDispose(OcLiveApi.getTieRecomTopics2(), this).subscribe(new ArkObserver<GetTieRecomTopicsRsp>() {
            @Override
            public void onSuccess(@NotNull GetTieRecomTopicsRsp getTieRecomTopicsRsp) {
                setupTabs(getTieRecomTopicsRsp.topics);
                mLoaderLayout.showContent();
            }

            @Override
            public void handleError(int errCode, String errMsg) {
                Kits.ToastUtil.show(errMsg);
                mLoaderLayout.showError();
            }
        });
    }

    private void setupTabs(List<TieTagInfo> topics) {
        // The fixed first tab shows all posts, and topic tabs follow in the order the server
        // returns them.
        tabTitles.add("全部");
        tabFragments.add(createFragment(FragmentAllPosts.class));

        for (TieTagInfo topic: topics) {
            tabTitles.add(topic.tagName);

            Bundle args = new Bundle();
            // Each topic tab receives its TieTagInfo in its arguments under "tagInfo".
            args.putParcelable("tagInfo", topic);
            FragmentTagPosts tagPostsFragment = OXBaseFragment.createFragmentWithArgs(FragmentTagPosts.class, args);
            tabFragments.add(tagPostsFragment);
        }

        class TagFragmentPagerAdapter extends FragmentPagerAdapter {
            public TagFragmentPagerAdapter(FragmentManager fragmentManager) {
                super(fragmentManager);
            }

            @Override
            public int getCount() {
                // The count follows the fragment list. getItem and getPageTitle fall back to null
                // and "" for any position beyond it.
                return tabFragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position < tabFragments.size()) {
                    return tabFragments.get(position);
                }
                return null;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                if (position < tabFragments.size()) {
                    return tabTitles.get(position);
                }
                return "";
            }
        }
        TagFragmentPagerAdapter adapter = new TagFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // A limit of size minus one keeps every tab's fragment alive while paging. For example, 3
        // topics give 4 tabs and a limit of 3.
        mViewPager.setOffscreenPageLimit(tabFragments.size() - 1);
        mXTabLayout.setupWithViewPager(mViewPager);
        mXTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Reports the selected tab's title, with the index checked against the title list.
                ReportUtil.reportEventWithParam("usr/click/tag/iask", "点击/妈咪社区/话题tag", "template",
                        tab.getPosition() < tabTitles.size() ? tabTitles.get(tab.getPosition()) : "");
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // The initial "全部" tab is reported once here, at setup.
        ReportUtil.reportEventWithParam("usr/click/tag/iask", "点击/妈咪社区/话题tag", "template", "全部");
    }

    @Override
    public void refresh() {
        int curTabIndex = mViewPager.getCurrentItem();
        // Before topics load the lists are empty, so refresh does nothing. Only tabs implementing
        // ITopToRefresh are forwarded, and FragmentAllPosts is one of them.
        if (curTabIndex < tabFragments.size()) {
            if (tabFragments.get(curTabIndex) instanceof MainActivity.ITopToRefresh) {
                ((MainActivity.ITopToRefresh) tabFragments.get(curTabIndex)).refresh();
            }
        }
    }

    @Override
    public void initView(View view) {
        mLoaderLayout.setRetryCallback(new LoaderLayout.RetryCallback() {
            @Override
            public void onRetry() {
                loadTopics();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        // Topics are first requested on lazy load rather than in initView, which only wires the
        // retry.
        loadTopics();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_iask_collection;
    }
}
