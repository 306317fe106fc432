/*
 * Shows a two-page pager, a community collection page and the user's own posts page, with two text
 * tabs that mirror the current page. Tab clicks and swipes both go through selectTab, which
 * restyles the tabs and moves the pager. The second tab and the create button only act after
 * LoginHelper.checkLogin passes. Swiping is allowed only while logged in: it is set from the login
 * state at start and updated on LOGIN and LOGOUT events. The adapter keeps references to both
 * child pages so that refresh can forward to the page being shown.
 */
package com.synolix.scaffold.iask;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.LoginHelper;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class FragmentIaskSocial extends OXBaseFragment implements MainActivity.ITopToRefresh {
    @BindView(R.id.view_pager)
    OXNoScrollViewPager mViewPager;
    @BindView(R.id.tab_all_tv)
    TextView mTabAllTv;
    @BindView(R.id.tab_my_tv)
    TextView mTabMyTv;

    /**
     * Set by the adapter in getItem and instantiateItem, and read by refresh; null until the pager
     * has created that page.
     */
    private FragmentIaskCollection collectionFragment;
    private FragmentMyPosts myPostsFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_iask_social;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @OnClick({R.id.tab_all_tv, R.id.tab_my_tv})
    void onClickTab(View v) {
        switch (v.getId()) {
            case R.id.tab_all_tv:
                selectTab(0);
                break;
            case R.id.tab_my_tv:
                if (LoginHelper.checkLogin(getActivity(), 7)) {
                    selectTab(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only 0 and 1 restyle the tabs, enlarging the chosen one to 20dip and shrinking the other to
     * 14dip, but any index is passed on to the pager.
     */
    private void selectTab(int index) {
        if (index == 0) {
            mTabAllTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            mTabAllTv.setSelected(true);

            mTabMyTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mTabMyTv.setSelected(false);

        } else if (index == 1) {
            mTabAllTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mTabAllTv.setSelected(false);

            mTabMyTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            mTabMyTv.setSelected(true);
        }
        // When this comes from onPageSelected, the pager is already on this page, so ViewPager
        // reports no new selection and the round trip ends here.
        mViewPager.setCurrentItem(index);
    }

    @OnClick(R.id.create_iv)
    void onClickCreate(View view) {
        // Opens the post editor only if the login check passes.
        if (LoginHelper.checkLogin(getActivity(), 5)) {
            getActivity().startActivity(new Intent(getActivity(), NewPostActivity.class));
        }
    }

    @Override
    public void refresh() {
        if (mViewPager.getCurrentItem() == 0) {
            collectionFragment.refresh();
        } else if (mViewPager.getCurrentItem() == 1) {
            myPostsFragment.refresh();
        }
    }

    @Override
    public void initView(View view) {
        ImmersiveUtil.addStatusBarHeight(getContext(), view.findViewById(R.id.immersiveView));
        // Both page fields are assigned in instantiateItem, which also covers pages restored without getItem.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    collectionFragment = OXBaseFragment.createFragment(FragmentIaskCollection.class);
                    return collectionFragment;
                } else if (position == 1) {
                    myPostsFragment = OXBaseFragment.createFragment(FragmentMyPosts.class);
                    return myPostsFragment;
                }
                // Only two positions exist because getCount returns 2, so this branch is not
                // reached by the pager.
                return null;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                if (position == 0) {
                    collectionFragment = (FragmentIaskCollection) item;
                } else if (position == 1) {
                    myPostsFragment = (FragmentMyPosts) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    // Titles follow the same order as getItem: position 0 is the collection page
                    // and position 1 is the user's posts.
                    return "妈咪社区";
                } else if (position == 1) {
                    return "我的";
                }
                return "";
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab styling in step when the page changes by swipe rather than by a
                // tab click.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Uses the login state at view creation. onEvent changes it afterwards.
        mViewPager.setCanScroll(LoginHelper.isLoggedIn(getContext()));
        // Styles the first tab as selected on start, because the pager opens on position 0.
        selectTab(0);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getType() == EventConstant.LOGOUT) {
            // On logout, returns to the first page before locking swipes, because the second page
            // needs a login and could not be reached again by swiping.
            selectTab(0);
            mViewPager.setCanScroll(false);
        } else if (event.getType() == EventConstant.LOGIN) {
            mViewPager.setCanScroll(true);
        }
    }
}
