/*
 * Shows a four-page tabbed screen in which each page is a FragmentAboutBlindBox told its own
 * index, with a back arrow that hides the keyboard and closes the activity. initView sets up the
 * immersive status bar and back button, then calls setupTabs, which fills two parallel lists
 * (titles and fragments) and wires them into the pager and the tab strip.
 */
package com.synolix.scaffold.oc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

import java.util.ArrayList;
import java.util.List;

public class AboutBlindBoxActivity extends OXBaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;

    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.pager)
    OXNoScrollViewPager pager;
    /**
     * Parallel to tabTitles: the fragment at index i is the page for the title at index i, so both
     * lists must keep the same size and order.
     */
    private List<OXBaseFragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Clears the tabs and both lists first, so calling it again rebuilds the pages instead of
     * appending a second set.
     */
    private void setupTabs() {
        tablayout.removeAllTabs();

        fragments.clear();
        tabTitles.clear();
        tabTitles.add("3022计划");
        tabTitles.add("使用规则");
        tabTitles.add("版权说明");
        tabTitles.add("AI\u5d3d\u5d3d申明");
        // Each fragment gets its zero-based index under extraKey, so the four pages receive 0, 1,
        // 2 and 3 and can tell which content to show.
        for (int i = 0; i < tabTitles.size(); i++) {
            Bundle mBundle=new Bundle();
            mBundle.putInt(extraKey,i);
            fragments.add(OXBaseFragment.createFragmentWithArgs(FragmentAboutBlindBox.class,mBundle));
        }
        // With four fragments the limit is 4, which keeps every page alive while the user switches
        // tabs.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setCanScroll(true);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                // A position one past the last title returns null instead of throwing; any other
                // position out of range still throws from the list lookup.
                if(position == tabTitles.size()) return null;
                return tabTitles.get(position);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Makes the ViewPager treat every page as changed whenever the adapter's data set
                // changes.
                return POSITION_NONE;
            }
        });
        // Tab labels come from getPageTitle, so this must follow setAdapter.
        tablayout.setupWithViewPager(pager);
    }

    @Override
    public void initView(View contentView) {
        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.immersiveView));
        ImmersiveUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent),true);
        mBackIv.setImageResource(R.drawable.ic_back);
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Kits.KeyBoard.hideSoftInput(AboutBlindBoxActivity.this);
                finish();
            }
        });
        // Runs last because it uses the bound tablayout and pager views.
        setupTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_oc_blindbox;
    }
}
