/*
 * Runs a two-page feed screen: a pager with FragmentAllTrends at position 0 and FragmentMyTrends
 * at position 1, two text tabs above it, an avatar image and a create button. Every way of
 * changing page ends in selectTab, which restyles both tabs and moves the pager, so the tabs and
 * the pager stay in step. A swipe, a tab tap and a bus event can each change the page. Tapping the
 * second tab or the create button goes through a LoginHelper.requireOcInfo callback before
 * anything happens. Login and logout events return to page 0, reload the avatar and re-evaluate
 * swiping, while the three OC events only reload the avatar.
 */
package com.synolix.scaffold.trend;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * @ Description: 动态列表
 */
public class FragmentTrend extends OXBaseFragment {

    /**
     * The four bound views are filled by FragmentTrend_ViewBinding from the inflated layout and
     * set back to null by its unbind, so they are usable only between the two.
     */
    @BindView(R.id.view_pager)
    OXNoScrollViewPager mViewPager;
    @BindView(R.id.tab_all_tv)
    TextView mTabAllTv;
    @BindView(R.id.tab_my_tv)
    TextView mTabMyTv;
    @BindView(R.id.avatar_iv)
    ImageView mOcImageView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trend;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * The adapter and page listener are installed before selectTab(0) runs, so the pager already
     * has its pages when selectTab calls setCurrentItem.
     */
    @Override
    public void initView(View view) {
        ImmersiveUtil.addStatusBarHeight(getContext(), view.findViewById(R.id.immersiveView));
        // The pages are children of this fragment through getChildFragmentManager. getItem,
        // getPageTitle and getCount must agree: positions 0 and 1 are the only pages, and other
        // positions give null or an empty title.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
                // This position order must match selectTab, where 0 styles the all tab and 1
                // styles the my tab.
                if (position == 0) {
                    return OXBaseFragment.createFragment(FragmentAllTrends.class);
                } else if (position == 1){
                    return OXBaseFragment.createFragment(FragmentMyTrends.class);
                }
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "世界";
                } else if (position == 1){
                    return "我的";
                }
                return "";
            }
        });
        // Only onPageSelected acts, so a swipe that lands on a new page restyles the tabs through
        // the same selectTab used by taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Swiping is allowed only while LoginHelper.isLoggedIn(getContext()) is true. onEvent re-checks
        // this for events C and B.
        mViewPager.setCanScroll(LoginHelper.isLoggedIn(getContext()));
        selectTab(0);
        loadAvatar();
    }

    /**
     * getActivity() returns null when the fragment is not attached, and the tap is then ignored.
     * The captured activity is the one that later starts NewTrendActivity from the callback.
     */
    @OnClick(R.id.create_iv)
    void onClickCreate(View v) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            LoginHelper.requireOcInfo(activity, info-> startNewTrendActivity(activity, info), 4);
        }
    }

    /**
     * Starts NewTrendActivity with an Intent that has no extras.
     */
    private static void startNewTrendActivity(FragmentActivity activity, OrganicCharacterInfo info) {
        activity.startActivity(new Intent(activity, NewTrendActivity.class));

    }

    /**
     * Both tab views share this handler and are told apart by view id, and any other id does
     * nothing.
     */
    @OnClick({R.id.tab_all_tv, R.id.tab_my_tv})
    void onClickTab(View view) {
        switch (view.getId()) {
            case R.id.tab_all_tv:
                selectTab(0);
                break;
            case R.id.tab_my_tv:
                // Tab 1 is only selected from the LoginHelper.requireOcInfo callback, while tab 0 is selected
                // directly.
                LoginHelper.requireOcInfo(getActivity(), info-> selectMyTabAfterLogin(info), 6);
                break;
        }
    }

    /**
     * Goes through selectTab rather than the pager directly, so the tab styling changes along with
     * the page.
     */
    private void selectMyTabAfterLogin(OrganicCharacterInfo info) {
        selectTab(1);
    }

    @OnClick(R.id.avatar_iv)
    void onClickName(View view) {
        // onMenuButtonClick() runs only when the host is MainActivity. Under any other host the tap does nothing.
        if (getContext() instanceof MainActivity) {
            ((MainActivity)getContext()).onMenuButtonClick();
        }
    }



    /**
     * The chosen tab gets SELECTED_TEXT_SIZE (20dp) and selected state, and the other gets
     * DEFAULT_TEXT_SIZE (14dp) and loses it. For a position other than 0 or 1 neither tab is
     * restyled, but setCurrentItem is still called with it.
     */
    private void selectTab(int position) {
        if (position == 0) {
            mTabAllTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SELECTED_TEXT_SIZE);
            mTabAllTv.setSelected(true);

            mTabMyTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE);
            mTabMyTv.setSelected(false);

        } else if (position == 1) {
            mTabAllTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE);
            mTabAllTv.setSelected(false);

            mTabMyTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SELECTED_TEXT_SIZE);
            mTabMyTv.setSelected(true);
        }

        mViewPager.setCurrentItem(position);
    }

    /**
     * The URL is picked by precedence, and each candidate is resized with MODE_72_72. faceUrl is
     * the start, then origImgInfo.hdUrl replaces it whenever origImgInfo is non-null, even if that
     * hdUrl is empty. waterImgInfo.hdUrl wins over both, but only when it is non-empty. For
     * example, with faceUrl set, origImgInfo null and a non-empty watermark hdUrl, the watermark
     * image is loaded.
     */
    private void loadAvatar() {
        OrganicCharacterInfo info = OcManager.getInstance().getSelectedOc();
        if (info != null) {
            String originUrl = OssImageUtil.buildResizeUrl(info.faceUrl,
                    OssImageUtil.Mode.MODE_72_72);
            String avatarUrl = originUrl;
            if (info.origImgInfo != null) {
                avatarUrl = OssImageUtil.buildResizeUrl(info.origImgInfo.hdUrl,
                        OssImageUtil.Mode.MODE_72_72);
            }
            if (info.waterImgInfo != null && !Kits.Empty.isEmpty(info.waterImgInfo.hdUrl)) {
                avatarUrl = OssImageUtil.buildResizeUrl(info.waterImgInfo.hdUrl,
                        OssImageUtil.Mode.MODE_72_72);
            }
            LoaderFactory.getLoader().loadImage(mOcImageView, avatarUrl);
        } else {
            // With no selected OC the bundled default icon is shown, which also replaces any
            // avatar loaded before.
            mOcImageView.setImageResource(R.drawable.icon_oc_default);
        }
    }

    /**
     * Delivered on the main thread because every branch touches views. Event ids other than the
     * five listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getId() == EventConstant.LOGIN_SUCCESS || event.getId() == EventConstant.LOGOUT) {
            selectTab(0);
            loadAvatar();
            mViewPager.setCanScroll(LoginHelper.isLoggedIn(getContext()));
        } else if (event.getId() == EventConstant.OC_SELECTED
            || event.getId() == EventConstant.OC_UPDATED
            || event.getId() == EventConstant.OC_IMAGE_CHANGED) {
            loadAvatar();
        }
    }

    /**
     * Tab text sizes in dp, applied by selectTab with COMPLEX_UNIT_DIP.
     */
    private static final float SELECTED_TEXT_SIZE = 20f;
    private static final float DEFAULT_TEXT_SIZE = 14f;
}
