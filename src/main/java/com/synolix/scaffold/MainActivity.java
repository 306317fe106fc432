/*
 * The app's main screen. It hosts four tab pages in a pager that cannot be swiped, a side drawer
 * that lists the user's characters, and one-at-a-time ad and gift dialogs. initView wires the
 * pager adapter to the pages map, attaches the tab listeners, then calls initTabs to fill the map,
 * initSideMenu to build the drawer, and selectRequestedTab to open the tab that handleIntent read
 * from the launching intent. Every dialog goes through showDialog, whose dialogShowing flag lets
 * only one be visible. A gift found while the screen is in the background waits in pendingGiftId
 * until onResume. Bus events are handed to the presenter.
 */
package com.synolix.scaffold;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.AdsInfo;
import com.duowan.oclive.AdsRsp;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.EnableFetchMeetGiftRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.OXActivityManager;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.widget.FixedFragmentPagerAdapter;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.ui.widget.xtablayout.OnTapListener;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.MemoryKV;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.iask.FragmentIaskSocial;
import com.synolix.scaffold.launch.LaunchAdManager;
import com.synolix.scaffold.message.FragmentAllMessages;
import com.synolix.scaffold.oc.AddNewOcActivity;
import com.synolix.scaffold.oc.FragmentOcPrimary;
import com.synolix.scaffold.oc.OcGiftDialog;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.oc.dialog.AdvertiseDialog;
import com.synolix.scaffold.personalcenter.PersonalCenterActivity;
import com.synolix.scaffold.trend.FragmentOcSocial;
import com.synolix.scaffold.ui.PostGuideDialog;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.synolix.scaffold.util.SettingKV;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * des 主页面
 *
 */
public class MainActivity extends OXBaseActivity<MainPresenter> {

    /**
     * Pages that implement this are refreshed when their tab is tapped. The tap listener in
     * initView checks for it with instanceof, so pages that don't implement it are skipped.
     */
    public interface ITopToRefresh {
        void refresh();
    }

    @BindView(R.id.view_pager)
    OXNoScrollViewPager mViewPager;
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.ui_drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.ui_sidemenu_container)
    FrameLayout mSideMenuContainer;

    /**
     * Maps tab index 0 to 3 to a title and its fragment. The pager adapter looks pages up by
     * position, so the keys must stay contiguous from 0 for getItem and getPageTitle to find an
     * entry.
     */
    private final LinkedHashMap<Integer, Pair<String, OXBaseFragment>> pages = new LinkedHashMap<>();
    private int currentTab = 0;
    /**
     * Tab asked for by the intent. Any value outside 0 to 3, including -1, means no tab is
     * selected.
     */
    private int requestedTab;
    /**
     * Time of the last tab switch in epoch milliseconds. reportTabStay uses it to work out how
     * long the old tab stayed open.
     */
    private long lastTabSwitchTime;
    /**
     * Above zero means a gift dialog is waiting to be shown. showGiftDialog resets it to zero once
     * it has shown the dialog.
     */
    private long pendingGiftId;
    /**
     * Passed to the gift dialog in the "carrot" argument.
     */
    private int carrotCount;

    /**
     * 当前是否展示对话框
     */
    private boolean dialogShowing = false;

    /**
     * Loads the ad list with autoDispose tied to this activity, so the request ends with the
     * activity. A failure is consumed by the empty error handler and shows nothing.
     */
    private void loadAds() {
        RxThreadUtil.autoDispose(OcLiveApi.getAdsList2(1), this)
                .subscribe(adsRsp -> showAdvertise(adsRsp), throwable -> {
                });
    }

    /**
     * Only the first ad in the list is shown. Because it goes through showDialog, it is dropped if
     * another dialog is already visible.
     */
    private void showAdvertise(AdsRsp rsp) throws Exception {
        List<AdsInfo> adsList = rsp.adsList;
        if (!Kits.Empty.isEmpty(adsList)) {
            AdsInfo adsInfo = adsList.get(0);
            if (adsInfo != null) {
                ReportUtil.reportEventWithParam("sys/pageshow/window/activity",
                        "\u5c55\u73b0/\u6d3b\u52a8\u5f39\u7a97", "adid", "" + adsInfo.id);
                Bundle bundle = new Bundle();
                bundle.putParcelable("adinfo", adsInfo);
                AdvertiseDialog dialog = new AdvertiseDialog();
                dialog.setArguments(bundle);
                showDialog(dialog);
            }
        }
    }

    /**
     * If the character list has not loaded yet, this only asks for a refresh and the drawer does
     * not move, so the user has to tap again.
     */
    private void checkLoginThenToggleSideMenu() {
        if (OcManager.getInstance().isLoaded()) {
            toggleSideMenu();
        } else {
            OcManager.getInstance().refresh();
        }
    }

    /**
     * Avatar and name are reloaded each time the drawer opens, because the user may have changed
     * them after initSideMenu first filled them in.
     */
    private void toggleSideMenu() {
        if (mDrawerLayout != null) {
            if (mDrawerLayout.isDrawerOpen(mSideMenuContainer)) {
                mDrawerLayout.closeDrawer(mSideMenuContainer);
            } else {
                mDrawerLayout.openDrawer(mSideMenuContainer);
                UserBean user = RouteServiceManager.getLoginService().getUserBean();
                LoaderFactory.getLoader().loadImage((ImageView) mSideMenuContainer.findViewById(R.id.head_iv),
                        user.getFaceUrl(), R.drawable.ic_default_avatar_big);
                ((TextView) mSideMenuContainer.findViewById(R.id.user_name)).setText(user.getUserName());
            }
        }
    }

    /**
     * The stay is counted in whole seconds by integer division. For example, 1500 ms gives 1 and
     * is reported, while 900 ms gives 0 and nothing is reported. Index 0 to 3 picks the tab label,
     * and any other index reports nothing.
     */
    private void reportTabStay(int old) {
        long stay = (System.currentTimeMillis() - lastTabSwitchTime) / 1000;
        if (stay <= 0) {
            return;
        }
        switch (old) {
            case 0:
                ReportUtil.reportEventWithParam("usr/click/tab_switch", "\u70b9\u51fb/\u5207\u6362tab",
                        "oc", String.valueOf(stay));
                break;
            case 1:
                ReportUtil.reportEventWithParam("usr/click/tab_switch", "\u70b9\u51fb/\u5207\u6362tab",
                        "world", String.valueOf(stay));
                break;
            case 2:
                ReportUtil.reportEventWithParam("usr/click/tab_switch", "\u70b9\u51fb/\u5207\u6362tab",
                        "iask", String.valueOf(stay));
                break;
            case 3:
                ReportUtil.reportEventWithParam("usr/click/tab_switch", "\u70b9\u51fb/\u5207\u6362tab",
                        "notice", String.valueOf(stay));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the drawer content once: a user header that opens the personal center, and a list of
     * characters with an "add" row at the end.
     */
    private void initSideMenu() {
        View menuRoot = LayoutInflater.from(this)
                .inflate(R.layout.view_oc_main_side_menu, null, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSideMenuContainer.addView(menuRoot, lp);
        UserBean user = RouteServiceManager.getLoginService().getUserBean();
        LoaderFactory.getLoader().loadImage((ImageView) menuRoot.findViewById(R.id.head_iv), user.getFaceUrl(),
                R.drawable.ic_default_avatar_big);
        ((TextView) menuRoot.findViewById(R.id.user_name)).setText(user.getUserName());
        menuRoot.findViewById(R.id.user_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuButtonClick();
                OXBaseActivity.startActivity2(MainActivity.this, PersonalCenterActivity.class);
            }
        });
        RecyclerView rv = menuRoot.findViewById(R.id.oc_recyclerview);
        MultiStyleAdapter adapter = new MultiStyleAdapter(this, new IDataLoader() {
            @Override
            public void loadData(int dataSourceType, RecyclerViewHelper.IDataLoadedListener listener) {
                // Data source type 1 yields one type-0 row per character, then one type-1 add row.
                // Two characters give three rows. Any other type gives an empty list.
                if (dataSourceType == 1) {
                    List<DataWrapper> list = new ArrayList<>();
                    for (OrganicCharacterInfo info : OcManager.getInstance().getOcList()) {
                        list.add(new DataWrapper(0, info));
                    }
                    list.add(new DataWrapper(1, ""));
                    listener.onDataChanged(dataSourceType, list);
                } else {
                    listener.onDataChanged(dataSourceType, new ArrayList());
                }
            }
        });
        // A final alias so the anonymous listeners below can refer to the adapter.
        MultiStyleAdapter finalAdapter = adapter;
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position,
                            @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                OrganicCharacterInfo oc = (OrganicCharacterInfo) data.get(position).data;
                // Image precedence: the watermarked HD image if it has a URL, else the original HD
                // image, else the face URL. Each is resized to the 72x72 mode.
                String faceUrl = OssImageUtil.buildResizeUrl(oc.faceUrl, OssImageUtil.Mode.MODE_72_72);
                String originUrl = faceUrl;
                if (oc.origImgInfo != null) {
                    originUrl = OssImageUtil.buildResizeUrl(oc.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
                }
                String displayUrl = originUrl;
                if (oc.waterImgInfo != null && !Kits.Empty.isEmptyString(oc.waterImgInfo.hdUrl)) {
                    displayUrl = OssImageUtil.buildResizeUrl(oc.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
                }
                holder.setImageUrl(R.id.iv_oc_avatar, displayUrl);
                holder.setText(R.id.tv_oc_nick, oc.nickName);
                // Only the row whose id matches the selected character shows the selected marker
                // and background.
                if (oc.id == OcManager.getInstance().getSelectedId()) {
                    holder.setVisibility(R.id.iv_selected, View.VISIBLE);
                    holder.setVisibility(R.id.view_select_bg, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_selected, View.GONE);
                    holder.setVisibility(R.id.view_select_bg, View.GONE);
                }
                // handle item click
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full refresh after changing the selection moves the marker from the
                        // old row to the new one.
                        OcManager.getInstance().setSelected(oc.id, true);
                        finalAdapter.notifyDataSetChanged();
                        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mSideMenuContainer)) {
                            mDrawerLayout.closeDrawer(mSideMenuContainer);
                        }
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_oc_menu_item, parent, false);
                return new OXBaseViewHolder(view);
            }
        });
        // handle add new item
        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position,
                            @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReportUtil.reportEvent("usr/click/create/sidebar",
                                "\u70b9\u51fb/\u4fa7\u8fb9\u680f/\u65b0\u589e\u8bbe\u5b50");
                        OXBaseActivity.startActivity2(MainActivity.this, AddNewOcActivity.class);
                        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mSideMenuContainer)) {
                            mDrawerLayout.closeDrawer(mSideMenuContainer);
                        }
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_oc_menu_add_item, parent, false);
                return new OXBaseViewHolder(view);
            }
        });
        // Load-more is turned off because the whole list comes from memory in a single call, and
        // the footer is kept.
        adapter.setRecyclerView(rv)
                .setDisableLoadMore(true)
                .setKeepFooter(true)
                .init();
        rv.setLayoutManager(new LinearLayoutManager(this));
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The list is rebuilt on every open so that characters added or selected elsewhere
                // appear.
                finalAdapter.startRefresh();
                // The drawer is unlocked only while open, so a swipe can close it. When closed it
                // is locked shut, so an edge swipe cannot open it and only onMenuButtonClick can.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // Starts locked closed to match the onDrawerClosed state before any open happens.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * If a dialog is already showing, the new one is dropped without a queue. The flag is set
     * before showing, and the dismiss callback clears it and posts a chat-update-seen event.
     */
    private void showDialog(FragmentDialog dialog) {
        if (dialogShowing) {
            return;
        }
        dialog.setDismissCallback(new FragmentDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                dialogShowing = false;
                BusFactory.getBus().post(OXEvent.create().set(EventConstant.KEY_CHAT_UPDATE_SEEN, null));
            }
        });
        dialogShowing = true;
        dialog.showDialogCenter(this);
    }

    /**
     * If another dialog blocks this one, pendingGiftId stays set, so the next onResume tries
     * again.
     */
    private void showGiftDialog() {
        if (dialogShowing) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("carrot", carrotCount);
        OcGiftDialog dialog = new OcGiftDialog();
        dialog.setArguments(bundle);
        showDialog(dialog);
        // 上报回执
        RxThreadUtil.autoDispose(OcLiveApi.reportGiftOper2(pendingGiftId, 1), this)
                .subscribe(new ArkObserver<BaseRsp>() {
                    @Override
                    public void onSuccess(BaseRsp baseRsp) {
                    }
                });
        pendingGiftId = 0;
    }

    /*
     * 选择启动后要展示的tab
     * */
    private void selectRequestedTab() {
        // The range check protects getTabAt from an index without a tab. It covers the -1 that
        // handleIntent stores when the intent has no usable tab.
        if (mTabLayout != null &&
                requestedTab >= 0 && requestedTab <= 3) {
            mTabLayout.getTabAt(requestedTab).select();
        }
    }

    /**
     * 根据页面显示适当的沉浸式状态栏
     */
    private void updateImmersiveBar() {
        // The first page uses dark status icons only when the user has a character. The other
        // three pages always use them.
        int i = mViewPager.getCurrentItem();
        switch (i) {
            case 0:
                ImmersiveUtil.setDarkStatusIcons(this, OcManager.getInstance().hasOc());
                break;
            case 1:
            case 2:
            case 3:
                ImmersiveUtil.setDarkStatusIcons(this, true);
                break;
        }
    }

    private void initTabs() {
        // Clearing and refilling the map, followed by notifyDataSetChanged with the adapter's
        // POSITION_NONE, makes the pager drop and re-create its pages.
        pages.clear();
        pages.put(0, new Pair<>(
                Kits.Res.getString(R.string.main_page_bottom_bar_0),
                OXBaseFragment.createFragment(FragmentOcPrimary.class)));
        pages.put(1, new Pair<>(
                Kits.Res.getString(R.string.main_page_bottom_bar_1),
                OXBaseFragment.createFragment(FragmentOcSocial.class)));
        pages.put(2, new Pair<>(
                Kits.Res.getString(R.string.main_page_bottom_bar_2),
                OXBaseFragment.createFragment(FragmentIaskSocial.class)));
        pages.put(3, new Pair<>(
                Kits.Res.getString(R.string.main_page_bottom_bar_3),
                OXBaseFragment.createFragment(FragmentAllMessages.class)));
        mViewPager.getAdapter().notifyDataSetChanged();

        // Icons are set after the adapter changes, because the tab layout rebuilds its tabs from
        // the pager's titles.
        mTabLayout.getTabAt(0).setIcon(R.drawable.selector_main_page_0);
        mTabLayout.getTabAt(1).setIcon(R.drawable.selector_main_page_1);
        mTabLayout.getTabAt(2).setIcon(R.drawable.selector_main_page_2);
        mTabLayout.getTabAt(3).setIcon(R.drawable.selector_main_page_3);
        // set custom view in last tab, set red dot invisible by default
        mTabLayout.getTabAt(3).setCustomView(R.layout.tab_msg_custom_layout);
        View redDot = mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.msg_num_tv);
        redDot.setVisibility(View.GONE);

        // 如果已登录,尝试拉取未读消息红点
        if (RouteServiceManager.getLoginService().checkLogin(this)) {
            FragmentAllMessages.loadUnreadCounts();
        }
        updateImmersiveBar();
    }

    @Override
    public void initData(Bundle bundle) {
        // Upgrade, dynamic config and pending-click handling are all handed to the presenter.
        presenter().checkUpgrade();
        presenter().checkDynamicConfig();
        presenter().handlePendingClick();
        OXActivityManager.getInstance().setCurrentActivity(this);
    }

    public void closeSideMenu() {
        if (mDrawerLayout != null && mSideMenuContainer != null) {
            mDrawerLayout.closeDrawer(mSideMenuContainer);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter getPresenter() {
        return new MainPresenter();
    }

    @Override
    protected boolean isDoubleBackToExit() {
        return true;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    protected void fetchMeetGift() {
        RxThreadUtil.autoDispose(OcLiveApi.enableFetchMeetGift2(), this)
                .subscribe(new ArkObserver<EnableFetchMeetGiftRsp>() {
                    @Override
                    public void onSuccess(EnableFetchMeetGiftRsp giftRsp) {
                        // When enable is 1, the gift is stored. It is shown at once only if the
                        // activity is resumed and the id is positive. Otherwise onResume shows it
                        // later. Any other value clears the pending gift.
                        if (giftRsp.enable == 1) {
                            pendingGiftId = giftRsp.gifId;
                            carrotCount = giftRsp.carrotCount;
                            // If owner resumed, show up immediately, otherwise do it later on resume
                            if (pendingGiftId > 0 && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                                showGiftDialog();
                            }
                        } else {
                            pendingGiftId = 0;
                        }
                    }
                });
    }

    /**
     * The red dot is hidden when the count is zero or below, and counts above 99 show as "99+".
     * For example, 150 is shown as 99+ and 7 as 7.
     */
    public void setMessageCount(int count) {
        if (mTabLayout != null) {
            TextView redDot = mTabLayout.getTabAt(3).getCustomView().findViewById(R.id.msg_num_tv);
            redDot.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
            String text = count > 99 ? "99+" : String.valueOf(count);
            redDot.setText(text);
        }
    }

    /**
     * An open drawer closes directly. Opening it first goes through a login check, then
     * checkLoginThenToggleSideMenu.
     */
    public void onMenuButtonClick() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mSideMenuContainer)) {
            mDrawerLayout.closeDrawer(mSideMenuContainer);
        } else {
            LoginHelper.requireLogin(this, () -> checkLoginThenToggleSideMenu(), 8);
        }
    }

    @Override
    public void initView(View contentView) {
        // Starts the stay timer, so the first tab's stay is measured from screen creation.
        lastTabSwitchTime = System.currentTimeMillis();
        LaunchAdManager.getInstance().fetchLaunchAds();
        // Records the first-launch version passed here as a string.
        SettingKV.saveFirstLaunchVersion("1.7.2");
        ImmersiveUtil.applyToolbarImmersive(MainActivity.this);
        ImmersiveUtil.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.transparent), true);
        // A limit of 3 keeps all four pages alive, the current one plus three. Switching tabs
        // therefore does not re-create fragments.
        mViewPager.setOffscreenPageLimit(3);
        // Swiping between pages is disabled, so pages change only through the tab layout.
        mViewPager.setCanScroll(false);
        mViewPager.setAdapter(new FixedFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pages.get(position).second;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.get(position).first;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // enable notifyDataSetChanges() work as expected
                return POSITION_NONE;
            }
        });
        // The adapter must already be set here, because the tab layout builds its tabs from the
        // pager.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                updateImmersiveBar();
                // currentTab is read from the pager, which the tab layout has already moved to the
                // selected page.
                currentTab = mViewPager.getCurrentItem();
                if (currentTab == 1) {
                    // world tab
                    if (OcManager.getInstance().getSelectedOc() != null) {
                        // 已经创建了设子
                        long uid = RouteServiceManager.getLoginService().getUserBean().getUserId();
                        // Both flags are stored per user by prefixing the user id to the key. The
                        // post guide shows once per user, after the first character has been
                        // created.
                        boolean isOcWorldDebut = Kits.SP.getBoolean(uid + "isFirstCreateOc", false);
                        boolean isDialogShow = Kits.SP.getBoolean(uid + "postGuideDialog", false);
                        if (!isDialogShow && isOcWorldDebut) {
                            Kits.SP.put(uid + "postGuideDialog", Boolean.TRUE);
                            // 进入设子世界后展示第一次发帖指引
                            new PostGuideDialog().showDialog(MainActivity.this);
                            ReportUtil.reportEvent("sys/pageshow/newreports",
                                    "\u5c55\u73b0/\u65b0\u4eba\u62a5\u9053\u5f39\u7a97");
                        }
                    }
                } else if (currentTab == 2) {
                    ReportUtil.reportEventWithParam("sys/pageshow/iask",
                            "\u5c55\u73b0/iasktab", "from", "1");
                } else if (currentTab == 3) {
                    ((FragmentAllMessages) pages.get(3).second).resetAndRefresh();
                }
                // Restarts the timer so the next onTabUnselected measures time spent on this tab.
                lastTabSwitchTime = System.currentTimeMillis();
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                int index = tab.getPosition();
                // Reports how long the tab being left was open, using its index and
                // lastTabSwitchTime.
                reportTabStay(index);
            }
        });
        mTabLayout.setTapListener(new OnTapListener() {
            @Override
            public void onTapUp(int index) {
                // A tap on a tab whose page supports it asks that page to refresh.
                if (pages.containsKey(index)
                        && pages.get(index).second instanceof ITopToRefresh) {
                    ((ITopToRefresh) pages.get(index).second).refresh();
                }
            }

            @Override
            public void onTapDown(int index) {

            }
        });
        // Order matters. The tabs need the adapter and listeners above, and selectRequestedTab
        // needs the tabs built by initTabs.
        initTabs();
        initSideMenu();
        selectRequestedTab();
        HashMap<String, String> params = new HashMap<>();
        // The app-show report carries the notification permission state and the launch source. The
        // source extra is used if present, or else a default value.
        params.put("notice",
                NotificationManagerCompat.from(this).areNotificationsEnabled()
                        ? "\u5f00\u542f"
                        : "\u5173\u95ed");
        params.put("source", getIntent().hasExtra("source")
                ? getIntent().getStringExtra("source")
                : "\u70b9\u51fbICON\u5524\u8d77");
        ReportUtil.reportEventWithProps("sys/pageshow/app",
                "\u5c55\u73b0/app", params);

        loadAds();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every non-null fragment the manager holds, so pages that started
        // an activity also receive its result.
        List<Fragment> fl = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fl) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and only otherwise falls through to the base handling.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mSideMenuContainer)) {
            mDrawerLayout.closeDrawer(mSideMenuContainer);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent e) {
        // The event is delivered on the main thread and handed to the presenter without filtering.
        presenter().onEvent(e);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reset before super, so a value is present only if it is set during that call. If nothing
        // sets it, -1 makes selectRequestedTab do nothing.
        requestedTab = -1;
        super.onNewIntent(intent);
        // When the intent targets the messages tab that is already showing, and a push message
        // type is stored, a read event is posted for that type. The type is then cleared so it is
        // sent only once.
        if (requestedTab == 3 && mViewPager.getCurrentItem() == requestedTab
                && MemoryKV.getPushMsgType() != 0) {
            BusFactory.getBus().post(OXEvent.create().set(EventConstant.KEY_CHAT_PUSH_MSG_READ, MemoryKV.getPushMsgType()));
            MemoryKV.setPushMsgType(0);
        }
        selectRequestedTab();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows a gift that fetchMeetGift stored while the activity was not resumed.
        if (pendingGiftId > 0) {
            showGiftDialog();
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        try {
            // A missing extra gives null, which throws when unboxed to int, and an extra of
            // another type fails the cast. Both cases are caught and stored as -1.
            requestedTab = (Integer) intent.getSerializableExtra(OXBaseActivity.extraKey);
        } catch (Exception e) {
            requestedTab = -1;
        }
    }
}
