/*
 * Guest profile page for the character whose id comes from the launch intent. initView sets up an
 * immersive, transparent status bar and prepares the follow icon, then calls loadProfile.
 * loadProfile fetches the character, builds the tab pages on success, shows OCNotFoundDialog on
 * 404 or an error view with retry otherwise, and refreshes the follow state in parallel.
 * isFollowed is shared by refreshFollowState, the toggle callbacks and onEvent, and
 * updateFollowView renders it. onDestroy reports how long the page was open.
 */
package com.synolix.scaffold.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetOrganicCharacterRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.loading.LoaderLayout;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.FixedFragmentPagerAdapter;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.Api;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.util.AppUtil;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OcHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class OcProfileActivity extends OXBaseActivity {

    @BindView(R.id.view_guide_bar)
    XTabLayout mTabLayout;
    @BindView(R.id.pager)
    OXNoScrollViewPager mViewPager;
    @BindView(R.id.loader_view)
    LoaderLayout mLoaderLayout;
    @BindView(R.id.iv_bg_cover)
    ImageView mBgIv;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.view_follow_bg)
    View mBgFollow;
    @BindView(R.id.view_follow)
    View mViewFollow;


    /**
     * fragments and pageTitles are parallel: index i of one belongs to index i of the other, and
     * setupPages clears and refills both.
     */
    private final List<OXBaseFragment> fragments = new ArrayList<>();
    private final List<String> pageTitles = new ArrayList<>();

    /**
     * Set in handleIntent; 0 when the intent carries no id.
     */
    private long ocId;
    private long startTime;
    private boolean isFollowed;
    /**
     * Shown left of the follow text only in the not-followed state; it is prepared in initView
     * before any updateFollowView call.
     */
    private Drawable followIcon;

    public static void launch(Context context, long uid) {
        OXBaseActivity.start(context, OcProfileActivity.class, uid);
    }

    /**
     * refreshFollowState runs right after subscribing, so the follow button is updated without
     * waiting for the profile response.
     */
    private void loadProfile() {
        mLoaderLayout.showLoading();
        RxThreadUtil.bind(Api.getOrganicCharacter(ocId), this).subscribe(new ArkObserver<GetOrganicCharacterRsp>() {
            @Override
            public void onFailure(int code, String msg) {
                // A 404 leaves the loader as is and closes the activity once the user dismisses
                // the not-found dialog.
                if (code == 404) {
                    FragmentDialog dialog = new OCNotFoundDialog();
                    dialog.setDismissCallback(() -> finishActivity());
                    dialog.show(OcProfileActivity.this);
                } else {
                    // Other failures show the message and the error view, whose retry callback
                    // calls loadProfile again.
                    Kits.ToastUtil.show(msg);
                    mLoaderLayout.showError();
                }
            }

            @Override
            public void onSuccess(GetOrganicCharacterRsp rsp) {
                OrganicCharacterInfo info = rsp.organicCharacterInfo;
                // A missing info or a non-positive id counts as an error even though the request
                // succeeded.
                if (info == null || info.id <= 0) {
                    mLoaderLayout.showError();
                    return;
                }

                setupPages(info);
                mLoaderLayout.showContent();
            }

            private void finishActivity() {
                OcProfileActivity.this.finish();
            }
        });
        refreshFollowState();
    }

    /**
     * Example: storyCount 3 and archiveCardCount 0 give the titles 主形象, 相册 and 故事, with an
     * offscreen limit of 2. All fragments share one bundle that carries the whole info under
     * "extra_oc_id".
     */
    private void setupPages(OrganicCharacterInfo info) {
        setMiddleText(info.nickName);
        fragments.clear();
        pageTitles.clear();
        mTabLayout.removeAllTabs();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_oc_id", info);
        pageTitles.add("主形象");
        fragments.add(OXBaseFragment.newInstance(FragmentProfileAvatar.class, bundle));
        pageTitles.add("相册");
        fragments.add(OXBaseFragment.newInstance(FragmentProfileImageBook.class, bundle));
        if (info.storyCount > 0) {
            pageTitles.add("故事");
            fragments.add(OXBaseFragment.newInstance(FragmentProfileStory.class, bundle));
        }
        if (info.archiveCardCount > 0) {
            pageTitles.add("档案卡");
            fragments.add(OXBaseFragment.newInstance(FragmentProfileArchive.class, bundle));
        }

        // A limit of size minus one keeps every page alive, so switching tabs never recreates a
        // page.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setCanScroll(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the first two pages, which are always present, use status bar mode true,
                // the same mode set at the end of setupPages; the optional pages use false.
                if (position == 0 || position == 1) {
                    AppUtil.setStatusBarMode(OcProfileActivity.this, true);
                } else {
                    AppUtil.setStatusBarMode(OcProfileActivity.this, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setAdapter(new FixedFragmentPagerAdapter(getSupportFragmentManager()) {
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
                // Returns null for one past the end instead of indexing out of range.
                if (position == fragments.size()) {
                    return null;
                }
                return pageTitles.get(position);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager treat every page as changed when the data set
                // changes, so pages are rebuilt rather than kept by position.
                return POSITION_NONE;
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);

        // Prefer the watermarked image, then the original image, then the profile image
        String bgUrl = OssImageUtil.resizeUrl(info.hdUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
        // Each later assignment overwrites the earlier one. origImgInfo wins whenever it exists,
        // even with an empty URL, while the watermark image also needs a non-empty hdUrl.
        if (info.origImgInfo != null) {
            bgUrl = OssImageUtil.resizeUrl(info.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
        }
        if (info.waterImgInfo != null && !Kits.Empty.isEmpty(info.waterImgInfo.hdUrl)) {
            bgUrl = OssImageUtil.resizeUrl(info.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
        }
        LoaderFactory.getLoader().load(mBgIv, bgUrl);
        AppUtil.setStatusBarMode(this, true);

    }

    /**
     * With a logged-in user and a current character, it first shows OcHelper.isFollowing's current
     * answer. It then queries the follow state for this one id and re-reads the answer in the
     * callback. Otherwise the page is shown as not followed.
     */
    private void refreshFollowState() {
        if (RouteServiceManager.getInstance().isLoggedIn(this) && OcManager.getInstance().getCurrentOc() != null) {
            isFollowed = OcHelper.isFollowing(OcManager.getInstance().getCurrentOcId(), ocId);
            updateFollowView();
            ArrayList<Long> list = new ArrayList<>(1);
            list.add(ocId);
            OcHelper.queryFollowState(OcManager.getInstance().getCurrentOcId(), list, new ACallback() {
                @Override
                public void call() {
                    isFollowed = OcHelper.isFollowing(OcManager.getInstance().getCurrentOcId(), ocId);
                    updateFollowView();
                }
            });
        } else {
            isFollowed = false;
            updateFollowView();
        }
    }

    /**
     * The toggle runs only if requireOcInfo hands back a non-null character.
     */
    private void requestFollow() {
        LoginHelper.requireOcInfo(this, new ACallbackP<OrganicCharacterInfo>() {
            @Override
            public void accept(OrganicCharacterInfo ocInfo) {
                if (ocInfo != null) {
                    toggleFollow();
                }
            }
        }, 13);
    }

    /**
     * isFollowed chooses the action, so the button always does the opposite of what it currently
     * shows.
     */
    private void toggleFollow() {
        if (!isFollowed) {
            OcHelper.follow(this, OcManager.getInstance().getCurrentOcId(), ocId, "客态主页", ls -> onFollowToggled(ls));
        } else {
            OcHelper.unfollow(this, OcManager.getInstance().getCurrentOcId(), ocId, ls -> onFollowToggledCallback(ls));
        }
    }

    /**
     * Flips the local flag on the callback instead of querying again; onEvent re-queries if a
     * FOLLOW_OC or UNFOLLOW_OC event is posted.
     */
    private void onFollowToggled(long[] ls) {
        isFollowed = !isFollowed;
        updateFollowView();
    }

    private void onFollowToggledCallback(long[] ls) {
        isFollowed = !isFollowed;
        updateFollowView();
    }

    private void updateFollowView() {
        // The follow area is hidden when the profile belongs to the viewer's own current
        // character.
        if (ocId == OcManager.getInstance().getCurrentOcId()) {
            mViewFollow.setVisibility(View.GONE);
        } else {
            mViewFollow.setVisibility(View.VISIBLE);
            if (isFollowed) {
                mTvFollow.setText("已关注");
                // setCompoundDrawables draws using each drawable's own bounds, which is why
                // followIcon gets explicit bounds in initView.
                mTvFollow.setCompoundDrawables(null, null, null, null);
                mBgFollow.setBackgroundResource(R.drawable.bg_round_rect_corner_29_fill_b0b3bf);
            } else {
                mTvFollow.setText("关注");
                mTvFollow.setCompoundDrawables(followIcon, null, null, null);
                mBgFollow.setBackgroundResource(R.drawable.bg_round_rect_corner_29_fill_8388ff);
            }
        }
    }

    /**
     * followIcon must be set up before loadProfile, because loadProfile calls refreshFollowState
     * and so reaches updateFollowView synchronously.
     */
    @Override
    public void initView(View view) {
        // Start of the time span that onDestroy reports.
        startTime = System.currentTimeMillis();
        ImmersiveUtil.enableImmersive(this);
        ImmersiveUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
        TextView middleTv = (TextView) findViewById(R.id.middle_tv);
        middleTv.setTextColor(Kits.Res.getColor(R.color.white));

        // Retrying repeats the whole load, including the follow-state refresh.
        mLoaderLayout.setRetryCallback(new LoaderLayout.RetryCallback() {
            @Override
            public void onRetry() {
                loadProfile();
            }
        });

        followIcon = Kits.Res.getDrawable(R.drawable.ic_oc_follow_white);
        // mutate gives this drawable its own state, so changing it does not affect other users of
        // the same resource.
        followIcon.mutate();
        // Intrinsic size bounds are required for setCompoundDrawables to draw the icon at all.
        followIcon.setBounds(0, 0, followIcon.getIntrinsicWidth(), followIcon.getIntrinsicHeight());

        loadProfile();
        updateFollowView();
    }

    @OnClick({R.id.view_follow_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_follow_bg: {
                requestFollow();
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oc_profile;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Missing extra yields ocId 0.
        ocId = intent.getLongExtra(OXBaseActivity.extraId, 0);
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    protected void onDestroy() {
        // Reports the milliseconds since initView as a string.
        ReportUtil.report("sys/pageshow/oc/guest", "展现/客态页", "time", "" + (System.currentTimeMillis() - startTime));
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // Follow, unfollow and login events only change follow state, so a re-query is enough.
        if (event.getType() == EventConstant.FOLLOW_OC || event.getType() == EventConstant.UNFOLLOW_OC || event.getType() == EventConstant.LOGIN_SUCCESS) {
            refreshFollowState();
        } else if (event.getType() == EventConstant.EVENT_CURRENT_OC_CHANGED) {
            // A change of current character can turn this into the viewer's own page, so the view
            // is re-rendered before the re-query.
            updateFollowView();
            refreshFollowState();
        }
    }
}
