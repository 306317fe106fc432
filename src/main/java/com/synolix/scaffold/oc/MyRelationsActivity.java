/*
 * Shows a two-page screen of fans and followed accounts for one ocId. handleIntent reads that id,
 * initView passes it to each page fragment, and initData sends it to the follow-count request.
 * When the counts arrive, the two tab labels are rewritten to include them. The count handler
 * finds tabs by index 0 and 1, so it relies on initView having already built them.
 */
package com.synolix.scaffold.oc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetFollowCountRsp;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;

import org.jetbrains.annotations.NotNull;

public class MyRelationsActivity extends OXBaseActivity {

    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private long ocId;

    /**
     * The "ocId" key must match the one read in handleIntent.
     */
    public static void open(Context context, long ocId) {
        Intent intent = new Intent();
        intent.setClass(context, MyRelationsActivity.class);
        intent.putExtra("ocId", ocId);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RxThreadUtil.autoDispose(OcLiveApi.getFollowCount2(ocId), this).subscribe(new ArkObserver<GetFollowCountRsp>() {
            @Override
            public void handleError(int errorCode, String errorMsg) {
                super.handleError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(@NotNull GetFollowCountRsp getFollowCountRsp) {
                // Example: a fansCount of 12 turns the first tab into the fans title followed by "
                // （12）". Index 0 is fans and 1 is followed, matching the page order in getItem.
                tabLayout.getTabAt(0).setText("我的粉丝 （" + getFollowCountRsp.getFansCount() + "）");
                tabLayout.getTabAt(1).setText("我的关注 （" + getFollowCountRsp.getFollowedCount() + "）");
            }
        });
    }

    @Override
    public void initView(View view) {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The page count is fixed at two: position 0 is the fans list and 1 is the
                // followed list.
                return 2;
            }

            @NonNull
            @NotNull
            @Override
            public Fragment getItem(int position) {
                // Each call builds a new FragmentRelationList. The isFans flag, true only at
                // position 0, is the only thing that tells the two pages apart.
                Fragment fragment = new FragmentRelationList();
                Bundle bundle = new Bundle();
                bundle.putLong("ocId", ocId);
                bundle.putBoolean("isFans", position == 0);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Nullable
            @org.jetbrains.annotations.Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "我的粉丝";
                } else {
                    return "我的关注";
                }
            }
        });
        // The tabs take their titles from getPageTitle here, and the counts from initData
        // overwrite them later.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Without the extra, the id falls back to OcManager's currently selected id.
        ocId = intent.getLongExtra("ocId", OcManager.getInstance().getSelectedId());
    }

    @Override
    protected String getMiddleTitle() {
        return "我的关系";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_relations;
    }
}
