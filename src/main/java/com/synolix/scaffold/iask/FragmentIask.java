/*
 * Hosts a two-page pager, with FragmentAllPosts on page 0 and FragmentMyPosts on page 1, and two
 * tab labels kept in step with it. Swipes, tab taps and login or logout events all go through
 * switchTab, which restyles both tabs and then moves the pager. Swiping is allowed only while
 * logged in. Tapping the second tab or the create button first has to pass LoginHelper.checkLogin.
 * The views are injected by FragmentIask_ViewBinding, so initView and the click handlers rely on
 * those fields being bound.
 */
package com.synolix.scaffold.iask;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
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
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.LoginHelper;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class FragmentIask extends OXBaseFragment {

    @BindView(R.id.tab_all_tv)
    TextView mTabAllTv;
    @BindView(R.id.tab_my_tv)
    TextView mTabMyTv;
    @BindView(R.id.view_pager)
    OXNoScrollViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_iask;
    }

    /**
     * Returns true, so ImmersiveUtil.fitStatusBar in initView is paired with an immersive screen.
     */
    public boolean shouldImmerse() {
        return true;
    }

    @Override
    public void initView(View view) {
        // Fits the view with id immersiveView to the status bar.
        ImmersiveUtil.fitStatusBar(getContext(), view.findViewById(R.id.immersiveView));

        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // The page count is fixed at two; getItem and getPageTitle handle only positions 0
                // and 1.
                return 2;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return FragmentAllPosts.newInstance(FragmentAllPosts.class);
                } else if (position == 1) {
                    return FragmentMyPosts.newInstance(FragmentMyPosts.class);
                }
                // Not reached while getCount returns 2.
                return null;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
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
                // A swipe restyles the tabs through the same path as a tap; switchTab then calls
                // setCurrentItem with the page already shown.
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // only logged-in users may swipe over to their own posts
        mViewPager.setCanScroll(LoginHelper.isLoggedIn(getContext()));
        // Always starts on page 0 with the first tab highlighted, whatever the login state.
        switchTab(0);
    }

    @OnClick({R.id.tab_all_tv, R.id.tab_my_tv})
    void onClickTab(View view) {
        switch (view.getId()) {
            case R.id.tab_all_tv:
                switchTab(0);
                break;
            case R.id.tab_my_tv:
                // The second tab opens only if checkLogin returns true; otherwise tabs and page
                // stay as they are.
                if (LoginHelper.checkLogin(getActivity(), 7)) {
                    switchTab(1);
                }
                break;
        }
    }

    private void switchTab(int index) {
        // The chosen tab gets 20dip text and the selected state, the other 14dip and unselected;
        // an index other than 0 or 1 leaves the styles alone but still reaches setCurrentItem.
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
        mViewPager.setCurrentItem(index);
    }

    /**
     * Both login and logout reset to page 0 and recompute swiping, so a user who logs out is not
     * left on the second page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getType() == EventConstant.LOGIN_SUCCESS
                || event.getType() == EventConstant.LOGOUT) {
            switchTab(0);
            mViewPager.setCanScroll(LoginHelper.isLoggedIn(getContext()));
        }
    }

    @OnClick(R.id.create_iv)
    void onClickCreate(View view) {
        // NewPostActivity starts only after the login check passes.
        if (LoginHelper.checkLogin(getActivity(), 5)) {
            getActivity().startActivity(new Intent(getActivity(), NewPostActivity.class));
        }
    }
}
