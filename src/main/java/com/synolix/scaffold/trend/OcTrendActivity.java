/*
 * Hosts one character's feed. handleIntent takes the character id from the launching intent, and
 * initView puts a FragmentMyTrends for that id into the container. When that id is the character
 * OcManager has selected, initView also shows the avatar, switch and create controls and builds a
 * drawer side menu. The menu lists the user's characters plus an add row and lets the user switch
 * the selected character. OcManager, not this activity, holds that selection. Avatar taps go
 * through requestSideMenu, which applies a login check before toggling the drawer, and event bus
 * notifications about characters redraw the header avatar.
 */
package com.synolix.scaffold.trend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.oc.AddNewOcActivity;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.personalcenter.PersonalCenterActivity;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class OcTrendActivity extends OXBaseActivity {
    @BindView(R.id.iv_oc_avatar)
    ImageView avatarIv;
    @BindView(R.id.iv_switch)
    ImageView switchIv;
    @BindView(R.id.ui_drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.ui_sidemenu_container)
    FrameLayout mSideMenuContainer;
    @BindView(R.id.create_iv)
    ImageView createIv;

    private long ocId;

    /**
     * Reached only after LoginHelper.requireOcInfo hands over a character (see onClickCreate).
     * NewTrendActivity is started with no extras.
     */
    private void openNewTrend(OrganicCharacterInfo characterInfo) {
        startActivity2(this, NewTrendActivity.class);
    }

    /**
     * If OcManager has not finished loading characters, the drawer is not opened. A refresh starts
     * instead, and the user has to tap again.
     */
    private void onSwitchClick() {
        if (OcManager.getInstance().isLoaded()) {
            toggleSideMenu();
        } else {
            OcManager.getInstance().refresh();
        }
    }

    /**
     * The id goes under the "ocId" extra, which handleIntent reads back.
     */
    public static void launch(Context context, long ocId) {
        Intent intent = new Intent();
        intent.setClass(context, OcTrendActivity.class);
        intent.putExtra("ocId", ocId);
        context.startActivity(intent);
    }

    /**
     * On opening, it reads the user from RouteServiceManager again and refills the avatar and
     * name, because setupSideMenu fills them only once. Closing leaves them as they are.
     */
    private void toggleSideMenu() {
        if(null != mDrawerLayout) {
            if(mDrawerLayout.isDrawerOpen(mSideMenuContainer)) {
                mDrawerLayout.closeDrawer(mSideMenuContainer);
            } else {
                mDrawerLayout.openDrawer(mSideMenuContainer);
                UserBean user = RouteServiceManager.getInstance().getUser();
                //fill data to sidemenu
                ImageView headIv = mSideMenuContainer.findViewById(R.id.head_iv);
                LoaderFactory.getLoader().loadImageWithPlaceholder(headIv, user.getFaceUrl(), R.drawable.ic_default_avatar_big);
                ((TextView)mSideMenuContainer.findViewById(R.id.user_name)).setText(user.getUserName());
            }
        }
    }
    /**
     * Called once from initView, and only on the selected character's own page. The menu is
     * inflated without a parent and then added to fill the container.
     */
    private void setupSideMenu() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.view_oc_main_side_menu, null);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSideMenuContainer.addView(menuView, lp);

        UserBean user = RouteServiceManager.getInstance().getUser();
        ImageView headIv = menuView.findViewById(R.id.head_iv);
        LoaderFactory.getLoader().loadImageWithPlaceholder(headIv, user.getFaceUrl(), R.drawable.ic_default_avatar_big);
        ((TextView)menuView.findViewById(R.id.user_name)).setText(user.getUserName());
        menuView.findViewById(R.id.user_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestSideMenu();
                startActivity2(OcTrendActivity.this, PersonalCenterActivity.class);
            }
        });
        RecyclerView list = menuView.findViewById(R.id.oc_recyclerview);
        // Single-page loader. Page 1 yields one type-0 row for each character in OcManager,
        // followed by one type-1 add row, so three characters give four rows. Any later page is
        // empty.
        MultiStyleAdapter adapter = new MultiStyleAdapter(this, (page, listener) -> {
            if(page == 1) {
                List<DataWrapper> data = new ArrayList<>();
                for(OrganicCharacterInfo info : OcManager.getInstance().getOcList()) {
                    data.add(new DataWrapper(0, info));
                }
                data.add(new DataWrapper(1, ""));
                listener.onDataChanged(page, data);
            }else{
                listener.onDataChanged(page, new ArrayList<>());
            }
        });
        MultiStyleAdapter finalAdapter = adapter;
        // A type-0 row shows one character. Tapping it makes that character the selected one,
        // re-binds so the selection marker moves, and closes the drawer.
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {

            @Override
            protected void bindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                OrganicCharacterInfo info = (OrganicCharacterInfo) data.get(position).data;
                String iconUrl = info.faceUrl;
                // Icon precedence: faceUrl comes first, origImgInfo.hdUrl replaces it when
                // origImgInfo exists, and waterImgInfo.hdUrl replaces that when it is non-empty.
                // Each choice is resized to the 72x72 mode. For example, with origImgInfo present
                // and an empty waterImgInfo.hdUrl, the resized origImgInfo.hdUrl is used.
                iconUrl = OssImageUtil.buildResizeUrl(iconUrl, OssImageUtil.Mode.MODE_72_72);
                if(null != info.origImgInfo) {
                    iconUrl = info.origImgInfo.hdUrl;
                    iconUrl = OssImageUtil.buildResizeUrl(iconUrl, OssImageUtil.Mode.MODE_72_72);
                }
                if(null != info.waterImgInfo && !Kits.Empty.isEmpty(info.waterImgInfo.hdUrl)) {
                    iconUrl = info.waterImgInfo.hdUrl;
                    iconUrl = OssImageUtil.buildResizeUrl(iconUrl, OssImageUtil.Mode.MODE_72_72);
                }
                holder.setImageUrl(R.id.iv_oc_avatar, iconUrl);
                holder.setText(R.id.tv_oc_nick, info.nickName);
                // Only the row whose id equals OcManager's selected id shows both selection views.
                // Every other row hides them, which also resets recycled rows.
                if(info.id == OcManager.getInstance().getSelectedId()) {
                    holder.setVisibility(R.id.iv_selected, View.VISIBLE);
                    holder.setVisibility(R.id.view_select_bg, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_selected, View.GONE);
                    holder.setVisibility(R.id.view_select_bg, View.GONE);
                }
                // click
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 切换
                        OcManager.getInstance().setSelected(info.id, true);
                        finalAdapter.notifyDataSetChanged();
                        if(null != mDrawerLayout) {
                            if(mDrawerLayout.isDrawerOpen(mSideMenuContainer)) {
                                mDrawerLayout.closeDrawer(mSideMenuContainer);
                            }
                        }
                    }
                });
            }

            @Override
            protected OXBaseViewHolder createViewHolder(ViewGroup parent) {
                View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oc_menu_item, parent, false);
                return new OXBaseViewHolder(headView);
            }

        });

        // Type 1 is the trailing add row. A tap reports a click event, opens AddNewOcActivity and
        // closes the drawer.
        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {

            @Override
            protected void bindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ReportUtil.reportEvent("usr/click/create/sidebar", "点击/侧边栏/新增设子");
                        startActivity2(OcTrendActivity.this, AddNewOcActivity.class);
                        if(null != mDrawerLayout) {
                            if(mDrawerLayout.isDrawerOpen(mSideMenuContainer)) {
                                mDrawerLayout.closeDrawer(mSideMenuContainer);
                            }
                        }
                    }
                });
            }

            @Override
            protected OXBaseViewHolder createViewHolder(ViewGroup parent) {
                View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oc_menu_add_item, parent, false);
                return new OXBaseViewHolder(headView);
            }

        });
        // Marked single-page, which matches the loader above returning rows only for page 1.
        adapter.setRecyclerView(list)
                .setSinglePage(true)
                .setKeepFooter(true)
                .init();
        list.setLayoutManager(new LinearLayoutManager(this));
        // The drawer stays locked closed except while it is open. Opening reloads the list from
        // OcManager and unlocks the drawer so it can be swiped shut, and closing locks it again.
        // So it opens only through toggleSideMenu, not by an edge swipe.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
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
        // Initial lock, so the drawer cannot be swiped open before the first open made in code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    /**
     * Uses the same icon precedence as the side menu rows. With no selected character, the default
     * icon resource is shown.
     */
    private void refreshAvatar() {
        OrganicCharacterInfo info = OcManager.getInstance().getSelectedOc();
        if(null != info) {
            String iconUrl = info.faceUrl;
            iconUrl = OssImageUtil.buildResizeUrl(iconUrl, OssImageUtil.Mode.MODE_72_72);
            if(null != info.origImgInfo) {
                iconUrl = info.origImgInfo.hdUrl;
                iconUrl = OssImageUtil.buildResizeUrl(iconUrl, OssImageUtil.Mode.MODE_72_72);
            }
            if(null != info.waterImgInfo && !Kits.Empty.isEmpty(info.waterImgInfo.hdUrl)) {
                iconUrl = info.waterImgInfo.hdUrl;
                iconUrl = OssImageUtil.buildResizeUrl(iconUrl, OssImageUtil.Mode.MODE_72_72);
            }
            LoaderFactory.getLoader().loadImage(avatarIv, iconUrl);
        } else {
            avatarIv.setImageResource(R.drawable.icon_oc_default);
        }
    }
    /**
     * Closes without first checking whether the drawer is open, unlike requestSideMenu.
     */
    public void closeSideMenu() {
        if(null != mDrawerLayout) {
            if(null != mSideMenuContainer) {
                mDrawerLayout.closeDrawer(mSideMenuContainer);
            }
        }
    }
    /**
     * An open drawer is closed at once, with no login check. Otherwise the login requirement runs
     * first, and onSwitchClick follows once it is met.
     */
    public void requestSideMenu() {
        if(mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mSideMenuContainer)) {
            mDrawerLayout.closeDrawer(mSideMenuContainer);
            return;
        }
        LoginHelper.requireLogin(this, () -> {
            onSwitchClick();
        }, 8);
    }
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // If the extra is missing, the selected character's id is used, so the page treats itself
        // as the user's own.
        ocId = intent.getLongExtra("ocId", OcManager.getInstance().getSelectedId());
    }

    @Override
    protected String getMiddleTitle() {
        String title = "动态";
        // Any ocId other than the selected character's gets the alternate title.
        if (ocId != OcManager.getInstance().getSelectedId()) {
            title = "TA的动态";
        }
        return title;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_oc_trend;
    }

    @Override
    public void initView(View viewRoot) {
        // The fragment receives ocId under the same "ocId" key and replaces whatever the container
        // holds.
        Bundle args = new Bundle();
        args.putLong("ocId", ocId);
        FragmentMyTrends fragmentMyTrends = OXBaseFragment.createFragmentWithArgs(FragmentMyTrends.class, args);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragmentMyTrends).commit();
        // Avatar, switch icon, side menu and create button are set up only on the selected
        // character's page. For another character, the create button is hidden and no side menu is
        // built.
        if (ocId == OcManager.getInstance().getSelectedId()) {
            avatarIv.setVisibility(View.VISIBLE);
            switchIv.setVisibility(View.VISIBLE);
            setupSideMenu();
            refreshAvatar();
            createIv.setVisibility(View.VISIBLE);
        } else {
            createIv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_oc_avatar)
    void onClickName(View view) {
        requestSideMenu();
    }

    @OnClick(R.id.create_iv)
    void onClickCreate(View view) {
        // The click is reported before the character check, so it is logged even when
        // requireOcInfo does not call back.
        ReportUtil.reportEventWithParam("usr/click/post", "点击/发布动态入口", "type", "我的动态入口");
        LoginHelper.requireOcInfo(this, (characterInfo) -> {
            openNewTrend(characterInfo);
        }, 6);
    }

    /**
     * Delivered on the main thread, so views can be changed directly. A switch also closes the
     * drawer, while creations, updates, deletions and avatar changes only redraw the header
     * avatar.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getId() == EventConstant.EVENT_OC_SWITCHED) {
            closeSideMenu();
            refreshAvatar();
        } else if (event.getId() == EventConstant.EVENT_OC_CREATED || event.getId() == EventConstant.EVENT_OC_UPDATED || event.getId() == EventConstant.EVENT_OC_DELETED || event.getId() == EventConstant.EVENT_OC_AVATAR_CHANGED) {
            refreshAvatar();
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }
}
