/*
 * Shows the detail screen for the character currently selected in OcManager: a header with its
 * nickname and cover image, and four child fragments in a swipeable pager driven by a tab strip.
 * initView builds the fragment and title lists side by side, so index i in one matches index i in
 * the other. It then wires the pager adapter and tab listener and binds the header. The tab
 * listener times how long each tab stays selected and reports that when the tab is left. Event-bus
 * events rebind the header or jump to the album page. Activity results are passed on to every
 * attached child fragment.
 */
package com.synolix.scaffold.oc;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.FixedFragmentPagerAdapter;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.archives.FragmentArchives2;
import com.synolix.scaffold.imagebook.FragmentImageBook;
import com.synolix.scaffold.story.FragmentStory;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class FragmentOCDetail extends OXBaseFragment {
    /**
     * Pager pages in tab order; titles must stay the same length and in the same order, because
     * the adapter indexes both lists with the same position.
     */
    private final List<OXBaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @BindView(R.id.iv_bg_cover)
    ImageView mBgCover;
    @BindView(R.id.view_guide_bar)
    XTabLayout mTabLayout;
    @BindView(R.id.pager)
    OXNoScrollViewPager mViewPager;
    @BindView(R.id.tv_oc_nick)
    TextView mNameTv;
    // time at which the current tab was selected
    private long switchStartTime;

    /**
     * Sends one analytics event for the tab at position, carrying the whole seconds since
     * switchStartTime. Positions 0 to 3 match the order in which initView adds the fragments; any
     * other position sends nothing.
     */
    private void reportTabSwitch(int position) {
        long now = System.currentTimeMillis();
        // Integer division drops the fraction, so 1999 ms gives 1 and any stay under 1000 ms gives
        // 0, which the check below treats as too short to report.
        long delta = (now - switchStartTime) / 1000;
        if (delta <= 0) {
            return;
        }
        switch (position) {
            case 0://image
                ReportUtil.reportEventWithParam("usr/click/tab_switch", "点击/切换tab", "image", String.valueOf(delta));
                break;
            case 1://tujian
                ReportUtil.reportEventWithParam("usr/click/tab_switch", "点击/切换tab", "tujian", String.valueOf(delta));
                break;
            case 2://story
                ReportUtil.reportEventWithParam("usr/click/tab_switch", "点击/切换tab", "story", String.valueOf(delta));
                break;
            case 3://archive
                ReportUtil.reportEventWithParam("usr/click/tab_switch", "点击/切换tab", "archive", String.valueOf(delta));
                break;
        }
    }

    /**
     * Fills the header from the selected character and leaves it unchanged when none is selected.
     */
    private void bindCharacterInfo() {
        OrganicCharacterInfo oc = OcManager.getInstance().getSelectedOc();
        if (oc != null) {
            mNameTv.setText(oc.getNickName());

            String hdUrl = OssImageUtil.buildResizeUrl(oc.hdUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
            // Image choice runs from lowest to highest priority: oc.hdUrl, then origImgInfo.hdUrl
            // when origImgInfo exists, then a non-empty waterImgInfo.hdUrl, which overrides both.
            // Each is resized to screen width.
            String url = oc.origImgInfo != null ? OssImageUtil.buildResizeUrl(oc.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH) : hdUrl;
            if (oc.waterImgInfo != null && !Kits.Empty.isEmpty(oc.waterImgInfo.hdUrl)) {
                url = OssImageUtil.buildResizeUrl(oc.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
            }
            LoaderFactory.getLoader().displayImage(mBgCover, url);
        }
    }

    @Override
    public void initView(View rootView) {
        // Starts timing the first tab from view creation, because no onTabSelected fires for the
        // initial tab before the user switches.
        switchStartTime = System.currentTimeMillis();
        ImmersiveUtil.addStatusBarHeight(getContext(), rootView.findViewById(R.id.immersiveView));

        // Emptied first so that running initView again for a recreated view does not add a second
        // set of pages and titles.
        fragments.clear();
        titles.clear();
        mTabLayout.newTab();
        fragments.add(OXBaseFragment.createFragment(FragmentOCAvatar.class));
        fragments.add(OXBaseFragment.createFragment(FragmentImageBook.class));
        fragments.add(OXBaseFragment.createFragment(FragmentStory.class));
        fragments.add(OXBaseFragment.createFragment(FragmentArchives2.class));
        titles.add("主形象");
        titles.add("相册");
        titles.add("故事");
        titles.add("档案卡");

        // With four pages this keeps three off-screen pages alive, so no child fragment is torn
        // down while the user moves between tabs.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setCanScroll(true);
        mViewPager.setAdapter(new FixedFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                //防止崩溃保护
                if (position == fragments.size())
                    return null;
                // Looks up the title by the same position used for fragments; the guard above
                // returns null for a position one past the end instead of indexing past the list.
                return titles.get(position);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Reporting every page as changed makes the pager rebuild its pages whenever the
                // adapter is notified of a data change.
                return PagerAdapter.POSITION_NONE;
            }
        });
        // The tab strip takes its tabs and labels from the adapter's count and page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                switchStartTime = System.currentTimeMillis();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                // The time reported runs from the last reset in onTabSelected(), or from initView.
                int position = tab.getPosition();
                // Reports the tab being left, using the time since it was selected.
                reportTabSwitch(position);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Bound last, once the views exist; later changes arrive through onEvent.
        bindCharacterInfo();
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_object_detail;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This local list comes from the child fragment manager, not from the fragments field, so
        // it includes every attached child, including ones created by the pager.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f != null) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // Any of these four character-related events refreshes the header name and cover from
        // OcManager's current selection. The handler runs on the main thread, so it can touch
        // views directly.
        if (event.getType() == EventConstant.OC_INFO_UPDATED || event.getType() == EventConstant.OC_LIST_LOADED || event.getType() == EventConstant.OC_SWITCHED || event.getType() == EventConstant.OC_IMAGE_UPDATED) {
            bindCharacterInfo();
        } else if (event.getType() == EventConstant.SHOW_IMAGE_BOOK) {
            // Page 1 is FragmentImageBook, the second entry added in initView.
            mViewPager.setCurrentItem(1);
        }
    }

}
