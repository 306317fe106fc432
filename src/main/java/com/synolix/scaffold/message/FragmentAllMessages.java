package com.synolix.scaffold.message;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.base.ArkListObserver;
import com.duowan.oclive.OCMsgUnReadRsp;
import com.duowan.oclive.UserMsgUnReadRsp;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.LoginHelper;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The messages tab: page 0 the selected OC's messages, page 1 the user's own (both
 * FragmentMyMessages). The tab's red dot shows what is unread on both sides.
 */
public class FragmentAllMessages extends OXBaseFragment implements MainActivity.ITopToRefresh {
    private OXNoScrollViewPager mViewPager;
    private TextView mTabOcTv;
    private TextView mTabMineTv;
    private final List<FragmentMyMessages> pages = new ArrayList<>();

    /**
     * Fetches the user's and the OCs' unread counts. Their sum goes out as MESSAGE_COUNT_CHANGED
     * (MainActivity's red dot); the user's system count is kept for its summary row. A failure
     * leaves the dot as it is.
     */
    public static void loadUnreadCounts() {
        Observable.zip(OcLiveApi.getUserMsgUnRead2(), OcLiveApi.getOcMsgUnRead(),
                (user, oc) -> Arrays.asList(new JceStruct[]{user, oc}))
                .subscribe(new ArkListObserver<List<JceStruct>>() {
                    @Override
                    public void onSuccess(@NonNull List<JceStruct> list) {
                        UserMsgUnReadRsp user = (UserMsgUnReadRsp) list.get(0);
                        OCMsgUnReadRsp oc = (OCMsgUnReadRsp) list.get(1);
                        FragmentMyMessages.sysUnreadCount = user.sysUnreadCount;
                        int total = user.sysUnreadCount + user.nonSysUnreadCount
                                + oc.sysUnreadCount + oc.nonSysUnreadCount;
                        BusFactory.getBus().post(OXEvent.create().set(EventConstant.MESSAGE_COUNT_CHANGED, total));
                    }
                });
    }

    /**
     * Listing a page's first page marks what it lists read, so the counts are fetched again once a
     * page has loaded its first page (the only load that resets its rows).
     */
    @Override
    public void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment page, @NonNull View view, Bundle state) {
                RecyclerView rows = view.findViewById(R.id.recycler_view);
                rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        if (LoginHelper.isLoggedIn(view.getContext())) {
                            loadUnreadCounts();
                        }
                    }
                });
            }
        }, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_messages;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initView(View view) {
        ImmersiveUtil.addStatusBarHeight(getContext(), view.findViewById(R.id.immersiveView));
        mViewPager = view.findViewById(R.id.view_pager);
        mTabOcTv = view.findViewById(R.id.tab_all_tv);
        mTabMineTv = view.findViewById(R.id.tab_my_tv);
        pages.clear();
        pages.add(FragmentMyMessages.create(1));
        pages.add(FragmentMyMessages.create(0));
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCanScroll(false);
        mTabOcTv.setOnClickListener(v -> selectTab(0));
        mTabMineTv.setOnClickListener(v -> selectTab(1));
        selectTab(0);
    }

    private void selectTab(int index) {
        mTabOcTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, index == 0 ? 20 : 14);
        mTabOcTv.setSelected(index == 0);
        mTabMineTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, index == 1 ? 20 : 14);
        mTabMineTv.setSelected(index == 1);
        mViewPager.setCurrentItem(index);
    }

    /**
     * The tab was opened: the page on screen reloads from its first page, and the counts follow
     * once it has loaded.
     */
    public void resetAndRefresh() {
        if (mViewPager != null) {
            pages.get(mViewPager.getCurrentItem()).refresh();
        }
    }

    @Override
    public void refresh() {
        resetAndRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // Back from the system messages, or signed in: the counts are fetched again.
        if (event.getId() == EventConstant.SYSTEM_MESSAGE_FINISHED || event.getId() == EventConstant.LOGIN_SUCCESS) {
            loadUnreadCounts();
        }
    }
}
