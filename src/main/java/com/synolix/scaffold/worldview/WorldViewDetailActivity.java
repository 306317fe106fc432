/*
 * Shows one world-view zone: a collapsing header with cover, title and visit count sits above a
 * tabbed pager, and the tabs and action buttons depend on both the zone and the chosen character.
 * handleIntent reads the zone id, an optional preset character and the source tag; initView picks
 * the character and asks the presenter for the zone details. setupViewPager, refreshActionButtons,
 * loadCover and the loading-state methods are public, so code outside the class can drive the
 * screen. The fields zoneInfo, selectedOcInfo and currentPage are shared state. hasInteractionTab
 * reads the first two to decide whether an extra first tab exists, and that shifts every tab index
 * used elsewhere. Event-bus messages keep the member count, zone data, game switch and chosen
 * character in step.
 */
package com.synolix.scaffold.worldview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.loading.LoaderLayout;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.FixedFragmentPagerAdapter;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.ui.widget.scroll.StickyNavLayout;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.NumberUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.trend.NewTrendActivity;
import com.synolix.scaffold.trend.ShareWorldViewActivity;
import com.synolix.scaffold.ui.OcAlertDialog;
import com.synolix.scaffold.util.ColorUtil;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.synolix.scaffold.util.PhotoUtil;
import com.synolix.scaffold.worldview.create.EditWorldviewActivity;
import com.synolix.scaffold.worldview.game.EditGameFirstActivity;
import com.synolix.scaffold.worldview.presenter.WorldViewDetailPresenter;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;
import com.dallevex.mtp.logwrapper.KLog;
import com.yalantis.ucrop.UCrop;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorldViewDetailActivity extends OXBaseActivity<WorldViewDetailPresenter> {
    private static final String TAG = WorldViewDetailActivity.class.getSimpleName();

    @BindView(R.id.back_iv)
    ImageView mIvBack;
    @BindView(R.id.left_tv)
    TextView mTvTopTitle;
    @BindView(R.id.topbar)
    View mTopBar;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.scroll_container)
    StickyNavLayout mStickyNavLayout;
    @BindView(R.id.iv_world_more)
    View mBtnMore;
    @BindView(R.id.scroll_content)
    OXNoScrollViewPager mViewPager;
    @BindView(R.id.loader_view)
    LoaderLayout mLoaderLayout;
    @BindView(R.id.create_iv)
    ImageView mCreateIv;
    @BindView(R.id.iv_edit)
    View mBtnEdit;
    @BindView(R.id.iv_invite)
    View mBtnInvite;
    @BindView(R.id.btn_oc_avatar)
    View mBtnOcSwitch;
    @BindView(R.id.iv_oc)
    ImageView mIvOcSwitch;
    @BindView(R.id.tv_world_name)
    TextView mTvWorldName;
    @BindView(R.id.tv_view_num)
    TextView mTvViewNum;
    @BindView(R.id.btn_join)
    TextView mJoinBtn;
    @BindView(R.id.tv_private)
    TextView mTvPrivate;

    /**
     * Index of the tab now shown. refreshActionButtons reads it to choose buttons, and onClickEdit
     * reads it to choose the editor.
     */
    private int currentPage;
    private MaterialLoadingDialog loadingDialog;
    /**
     * Zone details; null until they are loaded or an update event delivers them. Many handlers
     * check it for null before use.
     */
    public ZoneInfo zoneInfo;
    /**
     * Character the screen acts as. Null means none is chosen, which hides most actions and sends
     * 0 to the detail request.
     */
    private OrganicCharacterInfo selectedOcInfo;
    /**
     * Character passed in the launch intent. When present, initView prefers it over the globally
     * selected one.
     */
    private OrganicCharacterInfo initialOcInfo;
    /**
     * Built in step with tabTitles by setupViewPager, so index i of each list describes the same
     * tab.
     */
    private final List<OXBaseFragment> fragments = new ArrayList<>();
    private final List<String> tabTitles = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Header title opacity: 1 when scrolled to the top, falling to 0 once the header is fully
     * collapsed.
     */
    private float titleAlpha = 1f;
    private String fromSource;
    public ZoneMemberInfo currentMember;

    /**
     * Zone id from the intent, or 0 if the intent has none. It is compared with incoming events to
     * ignore other zones.
     */
    private long zoneId;

    /**
     * Turns a picked image path into a content Uri and starts cropping; the crop result comes back
     * through onActivityResult.
     */
    private void cropCoverImage(String path) {
        final Uri inputUri;
        File sourceFile = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            inputUri = FileProvider.getUriForFile(OXBaseApplication.getInstance(), "com.dallevex.oclive.FileProvider", sourceFile);
        } else {
            inputUri = Uri.fromFile(sourceFile);
        }
        PhotoUtil.startCrop(inputUri, 375, 210, true, this);
    }

    /**
     * True only when the zone is loaded, a character is chosen, the zone is joined, and that
     * character is the creator or the game switch is on. When true, the Interaction tab is added
     * at index 0 and every later tab moves up by one.
     */
    private boolean hasInteractionTab() {
        if (zoneInfo != null && selectedOcInfo != null && zoneInfo.hasJoined == 1) {
            boolean isCreator = zoneInfo.creator.id == selectedOcInfo.id;
            return isCreator || zoneInfo.gameSwitch == 1;
        }
        return false;
    }

    private void publishTrend(OrganicCharacterInfo targetOC) {
        if (zoneInfo != null) {
            NewTrendActivity.startWithZone(this, zoneInfo, selectedOcInfo, currentMember.identityInfo);
        }
    }

    /**
     * Asks for confirmation before quitting. The popup closes right away, and the quit request is
     * sent only if a character is still selected when the user confirms.
     */
    private void confirmQuitZone(PopupWindow popupView, View v) {
        OcAlertDialog dialog = new OcAlertDialog();
        dialog.setContent("确定退出当前世界观吗？")
                .setConfirmText("确认退出").setOnConfirm(new ACallback() {
            @Override
            public void call() {
                if (selectedOcInfo != null) {
                    presenter().quitZone(selectedOcInfo.id);
                }
                dialog.dismiss();
            }
        }).showDialogCenter(this);
        popupView.dismiss();
    }

    private void shareWorldView(OrganicCharacterInfo selectedOC) {
        if (zoneInfo != null) {
            ShareWorldViewActivity.start(this, zoneInfo, selectedOcInfo);
        }
    }


    /**
     * Opens the screen for a zone with a character preset. The character is cast to Parcelable so
     * it can travel in the intent and be read back by handleIntent.
     */
    public static void launchWithOcInfo(Context context, long zoneId, OrganicCharacterInfo selectedOcInfo, String from) {
        Intent in = new Intent();
        in.setClass(context, WorldViewDetailActivity.class);
        in.putExtra(extraKey, zoneId);
        in.putExtra("ocInfo", (Parcelable) selectedOcInfo);
        in.putExtra("from", from);
        context.startActivity(in);
    }

    /**
     * Opens the screen without a preset character, so initView falls back to the globally selected
     * one.
     */
    public static void launch(Context context, long zoneId, String from) {
        Intent in = new Intent();
        in.setClass(context, WorldViewDetailActivity.class);
        in.putExtra(extraKey, zoneId);
        in.putExtra("from", from);
        context.startActivity(in);
    }

    /**
     * The presenter is bound to zoneId as it stands when this is called; zoneId is set in
     * handleIntent.
     */
    @Override
    public WorldViewDetailPresenter getPresenter() {
        return new WorldViewDetailPresenter(zoneId);
    }

    /**
     * Loads details as seen by the chosen character, or with id 0 when none is chosen.
     */
    private void requestZoneDetail() {
        WorldViewDetailPresenter worldViewDetailPresenter = presenter();
        worldViewDetailPresenter.loadZoneDetail(selectedOcInfo == null ? 0 : selectedOcInfo.id);
    }

    /**
     * Rewrites only the Members title with the current count. Its index is 2 with the Interaction
     * tab and 1 without, matching the order setupViewPager builds. It needs setupViewPager to have
     * run so that the list and the adapter exist.
     */
    private void updateMemberTabTitle() {
        String memberTabTitle = "成员(" + zoneInfo.memberCount + ")";
        int idx = hasInteractionTab() ? 2 : 1;
        tabTitles.set(idx, memberTabTitle);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the chosen character's avatar at a 72×72 resized URL, or hides the switch button when
     * no character is chosen.
     */
    private void updateOcSwitch() {
        if (selectedOcInfo != null) {
            mBtnOcSwitch.setVisibility(View.VISIBLE);
            String lowUrl = OssImageUtil.buildResizeUrl(selectedOcInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
            LoaderFactory.getLoader().load(mIvOcSwitch, lowUrl);
        } else {
            mBtnOcSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * Always clears the reference, so the next showLoadingDialog builds a fresh dialog with its
     * new message.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Rebuilds both tab lists from scratch. Without the Interaction tab the order is Timeline,
     * Members, Settings (0–2); with it, everything moves up by one (0–3). pageIndex selects the
     * starting tab, and currentPage is set directly so the buttons match even before a page-change
     * callback fires.
     */
    public void setupViewPager(int pageIndex) {
        fragments.clear();
        tabTitles.clear();

        mTabLayout.newTab();

        Bundle args = new Bundle();
        // Every tab fragment gets the same bundle holding the zone and the chosen character.
        args.putParcelable("zoneInfo", zoneInfo);
        args.putParcelable("ocInfo", selectedOcInfo);

        if (hasInteractionTab()) {
            tabTitles.add("互动");
            fragments.add(OXBaseFragment.createFragmentWithArgs(FragmentInteraction.class, args));
        }
        tabTitles.add("时间线");
        tabTitles.add("成员(" + zoneInfo.memberCount + ")");
        tabTitles.add("设定");

        fragments.add(OXBaseFragment.createFragmentWithArgs(FragmentWorldTrends.class, args));
        fragments.add(OXBaseFragment.createFragmentWithArgs(FragmentWorldMemberCollection.class, args));
        fragments.add(OXBaseFragment.createFragmentWithArgs(FragmentWorldSetting.class, args));

        mViewPager.setCanScroll(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                refreshActionButtons();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pagerAdapter = new FixedFragmentPagerAdapter(getSupportFragmentManager()) {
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
                if (position == fragments.size()) {
                    return null;
                }
                return tabTitles.get(position);
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps every page but the visible one alive. With 4 tabs the limit is 3, so switching
        // tabs never recreates a fragment.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setCurrentItem(pageIndex);
        currentPage = pageIndex;
        refreshActionButtons();

        // Reports a page-show event tagged with the launch source and whether the zone is joined.
        if (zoneInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("from", fromSource);
            param.put("people", zoneInfo.hasJoined == 1 ? "已加入世界观" : "未加入世界观");
            ReportUtil.reportEventWithProps("sys/pageshow/worldview", "展现/世界观主页", param);
        }
    }


    public void showLoading() {
        mLoaderLayout.showLoadingView();
    }

    public void showContent() {
        mLoaderLayout.showContentView();
    }

    public void showError() {
        mLoaderLayout.showErrorView();
    }

    /**
     * The message is applied only when the dialog is created. A second call while the dialog
     * exists keeps the old text until dismissLoadingDialog clears it.
     */
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(message);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Sets up the collapsing header, the retry path and the first detail load. The big world name
     * starts fully visible and the top-bar title starts hidden.
     */
    @Override
    public void initView(View rootView) {
        mTvWorldName.setAlpha(1.0f);
        mTvTopTitle.setAlpha(0.0f);
        final float actionBarHeight = Kits.Res.getDimension(R.dimen.title_bar_height);
        final float statusBarHeight = ImmersiveUtil.getStatusBarHeight(this);
        // The sticky layout stops collapsing at the toolbar plus status bar height, so the tabs
        // pin just below the top bar.
        final int topHeight = (int) (actionBarHeight + statusBarHeight);
        mStickyNavLayout.setTopbarHeight(topHeight);
        mStickyNavLayout.requestLayout();
        mStickyNavLayout.setScrollListener(new StickyNavLayout.StickyScrollListener() {
            @Override
            public void onScrollStop() {
            }

            // Maps scroll progress to the header look. Y is clamped to [0, topViewHeight], then
            // titleAlpha = 1 − Y/height. For example, with height 400 and Y 100, titleAlpha is
            // 0.75 and the fraction is 0.25. The bar is then blended 25% from transparent toward
            // white, and the back and share icons 25% from white toward black.
            @Override
            public void onScrollTo(int X, int Y) {
                Log.d(TAG, "scrollTo:  scrollTo: " + Y);
                final int topViewHeight = mStickyNavLayout.getTopViewHeight();
                KLog.debug(TAG, "Y: " + Y + "topheight: " + topViewHeight);
                Y = Y < 0 ? 0 : Y;
                Y = Y > topViewHeight ? topViewHeight : Y;
                titleAlpha = 1.0f - (float) Y / topViewHeight;
                final float colorFraction = 1.0f - titleAlpha;
                KLog.debug(TAG, "ALPHA: " + titleAlpha);
                mTvWorldName.setAlpha(titleAlpha);
                mTvTopTitle.setAlpha(colorFraction);
                int color = ColorUtil.blendColors(Kits.Res.getColor(R.color.transparent), Kits.Res.getColor(R.color.white), colorFraction);
                mTopBar.setBackgroundColor(color);
                color = ColorUtil.blendColors(Kits.Res.getColor(R.color.white), Kits.Res.getColor(R.color.black), colorFraction);
                Drawable drawable = mIvBack.getDrawable();
                // mutate() gives this view its own drawable state, so the tint does not reach
                // other users of the same resource.
                drawable.mutate();
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                mIvBack.setImageDrawable(drawable);

                drawable = mIvShare.getDrawable();
                drawable.mutate();
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                mIvShare.setImageDrawable(drawable);
            }

            public void onScrollStateChange(boolean onTop, int direction) {
                Log.d(TAG, "onScrollStateChange: " + onTop + " direction: " + direction);

            }
        });
        // A retry from the error view repeats the same detail request.
        mLoaderLayout.setRetryCallback(new LoaderLayout.RetryCallback() {
            @Override
            public void onRetry() {
                requestZoneDetail();
            }
        });

        // The intent's character wins; otherwise the globally selected one is used, which may be
        // null.
        selectedOcInfo = initialOcInfo == null ? OcManager.getInstance().getSelectedOc() : initialOcInfo;
        updateOcSwitch();

        requestZoneDetail();
    }

    /**
     * Loads the cover at a screen-width resized URL built from the given thumbnail URL.
     */
    public void loadCover(String thumbUrl) {
        String mediumUrl = OssImageUtil.buildResizeUrl(thumbUrl, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
        LoaderFactory.getLoader().load(mIvCover, mediumUrl);
    }

    @OnClick(R.id.create_iv)
    void onClickCreate(View v) {
        ReportUtil.reportEventWithParam("usr/click/post", "点击/发布动态入口", "type", "世界观发布动态入口");
        // Publishing needs a character; the code passed to LoginHelper runs publishTrend with the
        // one it supplies.
        LoginHelper.requireOcInfo(this, this::publishTrend, 4);
    }

    /**
     * The edit button appears on page 0 only when the Interaction tab exists, so page 0 opens the
     * game editor. The settings tab opens the world-view editor.
     */
    @OnClick(R.id.iv_edit)
    void onClickEdit(View v) {
        if (selectedOcInfo == null) {
            return;
        }
        if (currentPage == 0) {
            EditGameFirstActivity.start(this, selectedOcInfo.id, zoneInfo);
        } else {
            EditWorldviewActivity.launch(this, zoneInfo.id, selectedOcInfo);
        }
    }

    @OnClick(R.id.back_iv)
    void onClickBack(View v) {
        onBackPressed();
    }

    @OnClick(R.id.iv_share)
    void onClickShare(View v) {
        ReportUtil.reportEventWithParam("usr/click/post", "点击/发布动态入口", "type", "分享世界观");
        // Sharing needs a character, like publishing, and uses its own request value, 12.
        LoginHelper.requireOcInfo(this, t -> shareWorldView(t), 12);
    }

    /**
     * Asks for a character first, then opens the join request with the activity's chosen
     * character, and only if one is set.
     */
    @OnClick(R.id.btn_join)
    void onClickJoin(View v) {
        if (zoneInfo != null) {
            ReportUtil.reportEvent("usr/click/apply/worldview_guest", "点击/世界观主页/申请加入按钮");
            LoginHelper.requireOcInfo(this, new ACallbackP<OrganicCharacterInfo>() {
                @Override
                public void accept(OrganicCharacterInfo selectedOC) {
                    if (selectedOcInfo != null)
                        JoinWorldApplyActivity.start(WorldViewDetailActivity.this, zoneInfo, selectedOcInfo);
                }
            }, 12);
        }
    }

    /**
     * Shows a small drop-down, shifted 12dp up, whose single entry is relabelled "退出" (quit). A
     * tap anywhere on it goes to the quit confirmation.
     */
    @OnClick(R.id.iv_world_more)
    void onClickMore(View v) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.view_report_popup_window, null);
        TextView reportTextView = (TextView) popupView.findViewById(R.id.report_tv);
        reportTextView.setText("退出");
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popupView);//设置要显示的布局
        popupWindow.setOutsideTouchable(true);//点击其他地方 使得popwindow隐藏
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//看到下层布局
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupView.setOnClickListener((t) -> confirmQuitZone(popupWindow, t));
        popupWindow.showAsDropDown(v, 0, -Kits.Dimens.dpToPx(12.0f), Gravity.TOP | Gravity.END);
    }

    /**
     * Pre-selects the current character, or the global one, in the picker. Picking one replaces
     * the chosen character, updates the avatar and reloads details as that character.
     */
    @OnClick(R.id.btn_oc_avatar)
    void onClickSwitch(View v) {
        DialogSwitchOc dialog = new DialogSwitchOc(zoneId);
        dialog.setSelectedInfo(selectedOcInfo == null ? OcManager.getInstance().getSelectedOc() : selectedOcInfo);
        dialog.setSelectListener(new ACallbackP<OrganicCharacterInfo>() {
            @Override
            public void accept(OrganicCharacterInfo t) {
                selectedOcInfo = t;
                updateOcSwitch();
                requestZoneDetail();
                dialog.dismiss();
            }
        });
        dialog.showDialog(this);
    }

    /**
     * Only the zone creator, acting as the creator's character, can change the cover; everyone
     * else's tap does nothing.
     */
    @OnClick(R.id.iv_cover)
    void onClickCover(View v) {
        if (zoneInfo == null || selectedOcInfo == null || zoneInfo.creator.id != selectedOcInfo.id) {
            return;
        }
        DialogChangeCover dialog = new DialogChangeCover();
        dialog.setCallback(new ACallbackP<String>() {
            @Override
            public void accept(String localPath) {
                cropCoverImage(localPath);
            }
        });
        dialog.showDialog(this);
    }

    @OnClick(R.id.iv_invite)
    void onClickInvite(View v) {
        if (selectedOcInfo == null) {
            return;
        }
        ReportUtil.reportEvent("usr/click/invite/worldview_member", "点击/世界观详情页/成员tab/邀请oc按钮");
        AddMemberActivity.launch(this, selectedOcInfo.id, zoneInfo);
    }

    /**
     * Every attached fragment receives the result as well, so their own requests still work when
     * the activity is the one receiving it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null)
                fragment.onActivityResult(requestCode, resultCode, data);
        }

        // A successful crop whose output file exists is uploaded as the new cover. This depends on
        // selectedOcInfo still being set, as it was when onClickCover allowed the change.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    String filePath = resultUri.getPath();
                    if (Kits.NonEmpty.isNotEmpty(filePath)) {
                        File cropFile = new File(filePath);
                        if (cropFile.exists()) {
                            presenter().uploadCover(selectedOcInfo.id, filePath);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread because every branch touches views or the pager.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    @SuppressWarnings("unused")
    public void onEvent(OXEvent event) {
        if (event.getType() == EventConstant.ZONE_MEMBER_JOINED) {
            final ZoneMemberInfo memberInfo = (ZoneMemberInfo) event.getData();
            if (memberInfo == null || memberInfo.identityInfo == null) {
                return;
            }
            // Only events for this zone change the count, by exactly one per event, and the
            // Members title is updated to match.
            if (memberInfo.identityInfo.zoneId == zoneId) {
                if (zoneInfo != null) {
                    ++zoneInfo.memberCount;
                    updateMemberTabTitle();
                }
            }
        } else if (event.getType() == EventConstant.ZONE_MEMBER_REMOVED) {
            final ZoneMemberInfo memberInfo = (ZoneMemberInfo) event.getData();
            if (memberInfo == null || memberInfo.identityInfo == null) {
                return;
            }
            if (memberInfo.identityInfo.zoneId == zoneId) {
                if (zoneInfo != null) {
                    --zoneInfo.memberCount;
                    updateMemberTabTitle();
                }
            }
        } else if (event.getType() == EventConstant.ZONE_INFO_UPDATED) {
            // A newer copy of this zone replaces the stored one. The pager is rebuilt on the
            // Settings tab: index 3 with the Interaction tab, 2 without.
            final ZoneInfo zoneInfo = (ZoneInfo) event.getData();
            if (zoneInfo != null && zoneInfo.id == zoneId) {
                this.zoneInfo = zoneInfo;
                setupViewPager(hasInteractionTab() ? 3 : 2);
            }
        } else if (event.getType() == EventConstant.SELECTED_OC_CLEARED) {
            // The cleared character is dropped, and details reload as seen with id 0.
            selectedOcInfo = null;
            requestZoneDetail();
        } else if (event.getType() == EventConstant.SELECTED_OC_READY) {
            // A character already chosen on this screen is kept; only an empty selection takes the
            // global one.
            if (selectedOcInfo == null) {
                selectedOcInfo = OcManager.getInstance().getSelectedOc();
            }
            requestZoneDetail();
        } else if (event.getType() == EventConstant.ZONE_QUIT) {
            long quitedZoneId = (long) event.getData();
            // Reloads only when the quit zone is this one and its join type is 0.
            if (zoneInfo != null && zoneInfo.id == quitedZoneId && zoneInfo.joinType == 0) {
                requestZoneDetail();
            }
        } else if (event.getType() == EventConstant.ZONE_GAME_SWITCH_CHANGED) {
            final ZoneInfo closedZoneInfo = (ZoneInfo) event.getData();
            if (closedZoneInfo != null && closedZoneInfo.id == zoneId) {
                if (zoneInfo != null) {
                    // Only the game switch is copied into the stored zone. Rebuilding on tab 0
                    // adds or removes the Interaction tab as needed.
                    zoneInfo.gameSwitch = closedZoneInfo.gameSwitch;
                    setupViewPager(0);
                }
            }
        }
    }


    /**
     * Sets every header button and label from the zone, the chosen character and the current tab.
     * Each optional button is hidden first and then shown only when its rule holds, so an earlier
     * state never lingers. It also fills in the title, visit count, background image, private
     * label and avatar.
     */
    public void refreshActionButtons() {
        if (zoneInfo != null && selectedOcInfo != null) {
            mCreateIv.setVisibility(View.GONE);
            // Publish appears on the Timeline tab of a joined zone: index 1 with the Interaction
            // tab, 0 without.
            boolean showCreate = zoneInfo.hasJoined == 1 && (hasInteractionTab() && currentPage == 1
                    || currentPage == 0 && !hasInteractionTab());
            if (showCreate) {
                mCreateIv.setVisibility(View.VISIBLE);
            }

            // Join is offered when the zone is not joined and its join type is not 2; type 2 also
            // shows the private label below.
            if (zoneInfo.hasJoined != 1 && zoneInfo.joinType != 2) {
                mJoinBtn.setVisibility(View.VISIBLE);
            } else {
                mJoinBtn.setVisibility(View.GONE);
            }

            final boolean isCreator = zoneInfo.creator.id == selectedOcInfo.id;
            mBtnEdit.setVisibility(View.GONE);
            mBtnInvite.setVisibility(View.GONE);

            if (isCreator) {
                // Invite appears only to the creator, on the Members tab: index 2 with the
                // Interaction tab, 1 without.
                boolean showInviteButton = hasInteractionTab() && currentPage == 2
                        || currentPage == 1 && !hasInteractionTab();

                if (showInviteButton) {
                    mBtnInvite.setVisibility(View.VISIBLE);
                }
                if (hasInteractionTab() && (currentPage == 3 || currentPage == 0)) {
                    mBtnEdit.setVisibility(View.VISIBLE);
                } else if (currentPage == 2 && !hasInteractionTab()) {
                    mBtnEdit.setVisibility(View.VISIBLE);
                }
            }
            // The quit menu appears only for joined members who are not the creator.
            mBtnMore.setVisibility(zoneInfo.hasJoined == 1 && !isCreator ? View.VISIBLE : View.GONE);
        } else {
            mCreateIv.setVisibility(View.GONE);
            mBtnInvite.setVisibility(View.GONE);
            mBtnEdit.setVisibility(View.GONE);
            mBtnMore.setVisibility(View.GONE);

            mJoinBtn.setVisibility(View.GONE);
            // With the zone loaded but no character chosen, Join is the only action shown.
            if (selectedOcInfo == null && zoneInfo != null) {
                mJoinBtn.setVisibility(View.VISIBLE);
            }
        }
        mTvPrivate.setVisibility(View.GONE);

        if (zoneInfo != null) {
            mTvTopTitle.setText(zoneInfo.title);
            mTvWorldName.setText(zoneInfo.title);
            mTvViewNum.setText(NumberUtil.formatCount(zoneInfo.visitCount));
            MiniImageInfo backgroundImage = zoneInfo.bgImgInfo;

            if (backgroundImage != null) {
                String mediumUrl = OssImageUtil.buildResizeUrl(backgroundImage.url, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
                LoaderFactory.getLoader().load(mIvCover, mediumUrl);
            }
            if (zoneInfo.joinType == 2) {
                mTvPrivate.setVisibility(View.VISIBLE);
            }
        }
        updateOcSwitch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The immersive setup runs after super.onCreate, which is expected to have inflated the
        // layout so that the top bar can be found.
        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.topbar));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_world_view_detail;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * Reads the launch extras. A missing zone id becomes 0, and a missing character or source
     * becomes null.
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        zoneId = intent.getLongExtra(extraKey, 0);
        initialOcInfo = intent.getParcelableExtra("ocInfo");
        fromSource = intent.getStringExtra("from");
    }
}
