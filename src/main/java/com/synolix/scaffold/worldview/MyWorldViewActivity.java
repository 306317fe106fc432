/*
 * Runs the world-view list screen: a two-tab pager (joined world views and recommended ones), a
 * header avatar for the selected OC, and a left drawer listing the user's OCs plus an add entry.
 * initView builds the pager, picks the first tab from initialTab, then builds the drawer and loads
 * the avatar. It needs the bound view fields to be set before it runs. Avatar taps go through
 * requestSideMenu, which puts the drawer behind login and a loaded OC list. OcManager's OC list
 * and selection feed the drawer, the avatar and the tab-0 guard, and OC and logout events refresh
 * the header from it.
 */
package com.synolix.scaffold.worldview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.oc.AddNewOcActivity;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.personalcenter.PersonalCenterActivity;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.synolix.scaffold.worldview.create.CreateWorldviewActivity;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyWorldViewActivity extends OXBaseActivity
{
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    OXNoScrollViewPager viewPager;

    @BindView(R.id.iv_oc_avatar)
    ImageView avatarIv;
    @BindView(R.id.iv_switch)
    ImageView switchIv;

    /**
     * titles.get(i) is the tab label for fragments.get(i), so both lists must be filled in the
     * same order and stay the same size.
     */
    private List<String>   titles;
    private List<Fragment> fragments;

    @BindView(R.id.ui_drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.ui_sidemenu_container)
    FrameLayout  mSideMenuContainer;
    @BindView(R.id.create_btn)
    TextView createBtn;

    /**
     * The tab to show first. It is set from the "tabPosition" extra in handleIntent and is 0 until
     * then; initView may change 0 to 1 when no OC is selected.
     */
    private int initialTab;

    /**
     * Reached only as the callback that onClickName hands to LoginHelper.requireOcInfo.
     */
    private void startCreateWorldview(OrganicCharacterInfo ocInfo) {
        OXBaseActivity.startActivity2(this, CreateWorldviewActivity.class);
    }

    /**
     * Starts this screen on the given tab. The "tabPosition" key must match the one read in
     * handleIntent, and asking for tab 0 with no selected OC still lands on tab 1.
     */
    public static void launch(Context context, int tabPosition){
        Intent intent = new Intent();
        intent.setClass(context, MyWorldViewActivity.class);
        intent.putExtra("tabPosition", tabPosition);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oc_worldview;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * Closes the drawer if it is open and opens it if it is closed. On opening it reloads the
     * header avatar and name from the current user, because they may have changed since
     * setupSideMenu filled them.
     */
    private void toggleSideMenu() {
        if (mDrawerLayout != null) {
            if (mDrawerLayout.isDrawerOpen(mSideMenuContainer)) {
                mDrawerLayout.closeDrawer(mSideMenuContainer);
            } else {
                mDrawerLayout.openDrawer(mSideMenuContainer);
                final UserBean userBean = RouteServiceManager.getInstance().getCurrentUser();
                LoaderFactory.getLoader().loadWithPlaceholder((ImageView) mSideMenuContainer.findViewById(R.id.head_iv), userBean.getFaceUrl(), R.drawable.ic_default_avatar_big);
                ((TextView) mSideMenuContainer.findViewById(R.id.user_name)).setText(userBean.getUserName());
            }
        }
    }

    /**
     * The drawer is toggled only once OcManager reports its list as loaded. Otherwise this tap
     * just asks for a refresh, the drawer stays shut, and the user must tap again.
     */
    private void openSideMenuOrCreateOc() {
        if (OcManager.getInstance().isLoaded()) {
            toggleSideMenu();
        } else {
            OcManager.getInstance().refresh();
        }
    }

    /**
     * Inflates the drawer content into mSideMenuContainer and wires the user header, the OC list
     * and the drawer listener. It is called once from initView; a second call would add another
     * copy of the menu and another listener.
     */
    private void setupSideMenu() {
        View sideMenuView = LayoutInflater.from(this).inflate(R.layout.view_oc_main_side_menu, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSideMenuContainer.addView(sideMenuView, layoutParams);

        final UserBean userBean = RouteServiceManager.getInstance().getCurrentUser();
        LoaderFactory.getLoader().loadWithPlaceholder((ImageView) sideMenuView.findViewById(R.id.head_iv), userBean.getFaceUrl(), R.drawable.ic_default_avatar_big);
        ((TextView) sideMenuView.findViewById(R.id.user_name)).setText(userBean.getUserName());

        // The header lives inside the open drawer, so requestSideMenu here closes the drawer
        // before the personal center screen starts.
        sideMenuView.findViewById(R.id.user_layout).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                requestSideMenu();
                OXBaseActivity.startActivity2(MyWorldViewActivity.this, PersonalCenterActivity.class);
            }
        });

        RecyclerView ocRecyclerView = sideMenuView.findViewById(R.id.oc_recyclerview);
        // Only load type 1 produces rows: one style-0 row for each OC from OcManager, then one
        // style-1 add row at the end. For example, two OCs give three rows: OC, OC, add. Any other
        // type gets an empty list.
        final MultiStyleAdapter adapter = new MultiStyleAdapter(this, new IDataLoader()
        {
            @Override
            public void loadData(final int type, final RecyclerViewHelper.IDataLoadedListener listener) {
                if (type == 1) {
                    List<DataWrapper> dataWrappers = new ArrayList<>();
                    for (OrganicCharacterInfo ocInfo : OcManager.getInstance().getOcList()) {
                        dataWrappers.add(new DataWrapper(0, ocInfo));
                    }
                    dataWrappers.add(new DataWrapper(1, ""));
                    listener.onDataChanged(type, dataWrappers);
                } else {
                    listener.onDataChanged(type, new ArrayList<DataWrapper>());
                }
            }
        });
        adapter.registerDelegate(0, new MultiStyleDelegate<List<DataWrapper>>()
        {
            @Override
            protected void onBindView(@NonNull final List<DataWrapper> list, final int index, @NonNull final OXBaseViewHolder holder, @NonNull final List<Object> payload) {
                // Style-0 rows are built only from OrganicCharacterInfo objects, so this cast
                // holds.
                final OrganicCharacterInfo ocInfo = (OrganicCharacterInfo) list.get(index).data;
                // The avatar URL is chosen in order. The resized faceUrl is replaced by
                // origImgInfo.hdUrl whenever origImgInfo exists, and that is replaced in turn by
                // waterImgInfo.hdUrl when it is non-empty. Every choice uses the 72x72 mode, and
                // refreshAvatar and the item view repeat the same rule.
                String thumbUrl = OssImageUtil.buildResizeUrl(ocInfo.faceUrl, OssImageUtil.Mode.MODE_72_72);
                String url = thumbUrl;
                if (ocInfo.origImgInfo != null) {
                    url = OssImageUtil.buildResizeUrl(ocInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
                }
                if (ocInfo.waterImgInfo != null && !Kits.Empty.isEmpty(ocInfo.waterImgInfo.hdUrl)) {
                    url = OssImageUtil.buildResizeUrl(ocInfo.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
                }
                holder.setImageUrl(R.id.iv_oc_avatar, url);
                holder.setText(R.id.tv_oc_nick, ocInfo.nickName);
                // Only the row whose id equals the selected id is highlighted. The else branch
                // matters because holders are reused and would otherwise keep an old highlight.
                if (ocInfo.id == OcManager.getInstance().getSelectedId()) {
                    holder.setVisibility(R.id.iv_selected, View.VISIBLE);
                    holder.setVisibility(R.id.view_select_bg, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_selected, View.GONE);
                    holder.setVisibility(R.id.view_select_bg, View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // 切换OC
                        OcManager.getInstance().setSelected(ocInfo.id, true);
                        // Rebinding the rows moves the highlight from the old OC to the new one.
                        adapter.notifyDataSetChanged();
                        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mSideMenuContainer)) {
                            mDrawerLayout.closeDrawer(mSideMenuContainer);
                        }
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oc_menu_item, parent, false);
                return new OXBaseViewHolder(view);
            }
        });
        adapter.registerDelegate(1, new MultiStyleDelegate<List<DataWrapper>>()
        {
            @Override
            protected void onBindView(@NonNull final List<DataWrapper> list, final int index, @NonNull final OXBaseViewHolder holder, @NonNull final List<Object> payload) {
                holder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        ReportUtil.reportEvent("usr/click/create/sidebar", "点击/侧边栏/新增设子");
                        // The drawer is closed right after the add screen starts, so it is not
                        // still open when the user comes back.
                        OXBaseActivity.startActivity2(MyWorldViewActivity.this, AddNewOcActivity.class);
                        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mSideMenuContainer)) {
                            mDrawerLayout.closeDrawer(mSideMenuContainer);
                        }
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oc_menu_add_item, parent, false);
                return new OXBaseViewHolder(view);
            }
        });
        // Load-more is off and the footer is kept. The rows are reloaded through startRefresh each
        // time the drawer opens.
        adapter.setRecyclerView(ocRecyclerView).setDisableLoadMore(true).setKeepFooter(true).init();
        ocRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The lock mode follows the drawer. It is locked closed while shut, so edge swipes cannot
        // open it, and unlocked while open, so it can be swiped closed.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener()
        {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Reloads the OC rows on every open, so new or changed OCs and the current
                // selection show.
                adapter.startRefresh();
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

        // Starting locked closed leaves toggleSideMenu as the only way to open the drawer.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Shows the selected OC's avatar, using the same URL order as the drawer rows, or the default
     * OC icon when no OC is selected.
     */
    private void refreshAvatar() {
        OrganicCharacterInfo ocInfo = OcManager.getInstance().getSelectedOc();
        if (ocInfo != null) {
            String thumbUrl = OssImageUtil.buildResizeUrl(ocInfo.faceUrl, OssImageUtil.Mode.MODE_72_72);
            String url = thumbUrl;
            if (ocInfo.origImgInfo != null) {
                url = OssImageUtil.buildResizeUrl(ocInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
            }
            if (ocInfo.waterImgInfo != null && !Kits.Empty.isEmpty(ocInfo.waterImgInfo.hdUrl)) {
                url = OssImageUtil.buildResizeUrl(ocInfo.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
            }
            LoaderFactory.getLoader().loadAvatar(avatarIv, url);
        } else {
            avatarIv.setImageResource(R.drawable.icon_oc_default);
        }
    }

    /**
     * The null checks cover calls made before binding or after unbind has cleared the fields.
     */
    public void closeSideMenu() {
        if (mDrawerLayout != null && mSideMenuContainer != null) {
            mDrawerLayout.closeDrawer(mSideMenuContainer);
        }
    }

    /**
     * A call while the drawer is open only closes it. Otherwise openSideMenuOrCreateOc is handed
     * to LoginHelper.requireLogin with code 8.
     */
    public void requestSideMenu() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mSideMenuContainer)) {
            mDrawerLayout.closeDrawer(mSideMenuContainer);
            return;
        }

        LoginHelper.requireLogin(MyWorldViewActivity.this, () -> openSideMenuOrCreateOc(), 8);
    }

    @Override
    public void initView(View view) {
        // Pads the immersive header by the status bar height and makes the bar transparent, so the
        // content draws behind it.
        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.immersiveView));
        ImmersiveUtil.addStatusBarHeight(this, findViewById(R.id.immersiveView));
        ImmersiveUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent), false);

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Index 0 is the joined list and index 1 the recommended list. The tab guard and the
        // logout handler both hard-code index 1 as the page that needs no OC.
        fragments.add(OXBaseFragment.createFragment(FragmentMyJoinWorldView.class));
        fragments.add(OXBaseFragment.createFragment(FragmentRecommendWorldView.class));

        titles.add("我加入的");
        titles.add("发现世界观");

        viewPager.setCanScroll(true);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state. getItem returns the fragments built above instead of creating new ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @NotNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @org.jetbrains.annotations.Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

        });

        tabLayout.setupWithViewPager(viewPager);

        // setCurrentItem runs before the page listener is added, so the tab-0 guard below does not
        // fire for the first page, and this check covers that case. Example: launching with tab 0
        // and no selected OC opens tab 1, while launching with tab 1 is left as it is.
        if (initialTab == 0 && OcManager.getInstance().getSelectedOc() == null) {
            initialTab = 1;
        }
        viewPager.setCurrentItem(initialTab);
        // Tab 0 needs a logged-in user with a selected OC. A logged-out user is sent back to tab 1
        // and the login flow starts; a logged-in user without an OC is sent back to tab 1 and
        // shown a toast.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (!RouteServiceManager.getInstance().isLoggedIn(MyWorldViewActivity.this)) {
                        viewPager.setCurrentItem(1);
                        RouteServiceManager.getInstance().login(MyWorldViewActivity.this, "", new ACallbackP<OXEvent>() {
                            @Override
                            public void accept(OXEvent event) {

                            }
                        });
                        return;
                    } else if (OcManager.getInstance().getSelectedOc() == null) {
                        viewPager.setCurrentItem(1);
                        Kits.ToastUtil.showToast("您还没有OC");
                        return;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The drawer is built after the pager, and refreshAvatar then fills the header from the
        // current selection.
        setupSideMenu();

        refreshAvatar();

    }

    /**
     * One handler serves three bound views and dispatches by id. The create button needs an OC
     * from requireOcInfo before the create screen opens, and close shuts the drawer before
     * finishing.
     */
    @OnClick({R.id.iv_oc_avatar, R.id.create_btn, R.id.close})
    void onClickName(View view) {
        switch (view.getId()) {
            case R.id.create_btn:
                LoginHelper.requireOcInfo(this, ocInfo -> startCreateWorldview(ocInfo), 12);
                ReportUtil.reportEvent("usr/click/creat/worldview_list", "点击/世界观列表页/世界观创建入口");
                break;
            case R.id.iv_oc_avatar:
                requestSideMenu();
                break;
            case R.id.close:
                closeSideMenu();
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread because every branch touches views. Logout closes the drawer, resets
     * the avatar and moves to tab 1, since tab 0 is barred without a login. OC selection, update,
     * creation and list-load events only refresh the avatar.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getType() == EventConstant.EVENT_LOGOUT) {
            closeSideMenu();
            refreshAvatar();
            // viewPager is null once unbind has run, so this check keeps a late event from
            // failing.
            if (viewPager != null) {
                viewPager.setCurrentItem(1);
            }
        } else if (event.getType() == EventConstant.EVENT_OC_SELECTED ||
                event.getType() == EventConstant.EVENT_OC_UPDATED ||
                event.getType() == EventConstant.EVENT_OC_CREATED ||
                event.getType() == EventConstant.EVENT_OC_LIST_LOADED) {
            refreshAvatar();
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra gives 0, which initView may then change to 1.
        initialTab = intent.getIntExtra("tabPosition", 0);
    }
}
